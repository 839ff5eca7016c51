/*
 * Defines the catalogue of home and menu modules. Each ModuleItem constant ties a menu item id to
 * a display Type, an activity class to launch (null for several entries), a Bundle of launch
 * extras and a tracker category name. Type carries the drawable, name and description resources, a
 * ModuleId and a mutable imageUrl. forItemId maps a clicked menu id back to its constant, and
 * configureByUser fills imageUrl from the user's matching service for the five assistance-call
 * entries. Both enums are parceled by ordinal alone, so the declaration order of constants is part
 * of the parcel format.
 */
package com.zalronor.android.home;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.Optional;
import com.zalronor.android.R;
import com.zalronor.android.access.BusinessServiceId;
import com.zalronor.android.access.ZalronorService;
import com.zalronor.android.common.ModuleId;
import com.zalronor.android.emergency_care_summary.EmCaSummActivity;
import com.zalronor.android.healthmodule.biology.BiologyModuleActivity;
import com.zalronor.android.healthmodule.blood_pressure.BloodPressureModuleActivity;
import com.zalronor.android.healthmodule.blood_pressure.HypertensionTrendActivity;
import com.zalronor.android.healthmodule.cholesterol.CholesterolModuleActivity;
import com.zalronor.android.healthmodule.cholesterol.CholesterolTrendActivity;
import com.zalronor.android.healthmodule.diabetes.DiabetesTrendActivity;
import com.zalronor.android.healthmodule.diabetes.GlycemiaModuleActivity;
import com.zalronor.android.healthmodule.healthscoreboard.HealthScoreboardActivity;
import com.zalronor.android.healthmodule.pain.PainModuleActivity;
import com.zalronor.android.healthmodule.psyche.PsycheModuleActivity;
import com.zalronor.android.healthmodule.steps.StepsModuleActivity;
import com.zalronor.android.healthmodule.surgery.SurgeryGuideActivity;
import com.zalronor.android.healthmodule.temperature.TemperatureModuleActivity;
import com.zalronor.android.healthmodule.weight.WeightCommunityPieActivity;
import com.zalronor.android.healthmodule.weight.WeightModuleActivity;
import com.zalronor.android.healthprofile.HealthProfileViewActivity;
import com.zalronor.android.m002_data_sources.DataSourcesActivity;
import com.zalronor.android.m003_healthcare_pathway.RecommendedMedicalTasksActivity;
import com.zalronor.android.m006_appointments.AppointmentModuleActivity;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.remote_monitoring.PatientSnapshotActivity;
import com.zalronor.android.user_account.UserAccountViewActivity;

/**
 * enum of ModuleItems (module type + extras)
 */
public enum ModuleItem implements Parcelable {
    /**
     * Psyche's extras come from packPsycheExtras, a Bundle holding ZALRONOR_KEEP_CURRENT_ACTIVITY
     * set to true, while most other entries get an empty Bundle from noExtra. As the first
     * constant it has ordinal 0, which is the int written when it is parceled.
     */
    Psyche(R.id.sliding_menu_psyche,
            Type.PSYCHE,
            PsycheModuleActivity.class,
            packPsycheExtras(),
            "" /* no tracker category name */),
    /**
     * Weight has ordinal 1. Inserting or moving a constant above it shifts the ordinals that
     * writeToParcel emits and createFromParcel expects.
     */
    Weight(R.id.sliding_menu_weight,
	    Type.WEIGHT,
	    WeightModuleActivity.class,
	    noExtra(),
	    ""),
    Steps(R.id.sliding_menu_steps,
	    Type.STEPS,
	    StepsModuleActivity.class,
	    noExtra(),
	    ""),
    BloodPressure(R.id.sliding_menu_blood_pressure,
	    Type.BLOOD_PRESSURE,
	    BloodPressureModuleActivity.class,
	    noExtra(),
	    ""),
    Cholesterol(R.id.sliding_menu_cholesterol,
	    Type.CHOLESTEROL,
	    CholesterolModuleActivity.class,
	    noExtra(),
	    ""),
    Diabetes(R.id.sliding_menu_glycemia,
	    Type.DIABETES,
	    GlycemiaModuleActivity.class,
	    noExtra(),
	    ""),
    /**
     * EmergencyCareSummary and ZalronorLiveWeight also set the keep-current-activity flag. Each
     * does so through its own factory, which builds a fresh Bundle with the same single key.
     */
    EmergencyCareSummary(R.id.sliding_menu_emcasum,
	    Type.EMCASUMM,
	    EmCaSummActivity.class,
            packEcsExtras(),
	    ""),
    Pain(R.id.sliding_menu_pain,
	    Type.PAIN,
	    PainModuleActivity.class,
	    noExtra(),
	    ""),
    Temperature(R.id.sliding_menu_temperature,
	    Type.TEMPERATURE,
	    TemperatureModuleActivity.class,
	    noExtra(),
	    ""),
    Biology(R.id.sliding_menu_biology,
	    Type.BIOLOGY,
	    BiologyModuleActivity.class,
	    noExtra(),
	    ""),
    PatientSnapshot(R.id.sliding_menu_patient_snapshot,
	    Type.PATIENT_SNAPSHOT,
	    PatientSnapshotActivity.class,
	    noExtra(),
	    ""),
    /**
     * Its type, WEIGHT_ZALRONOR_LIVE, reuses the weight drawable but has its own name, description
     * and ModuleId.
     */
    ZalronorLiveWeight(R.id.sliding_menu_zalronor_live,
	    Type.WEIGHT_ZALRONOR_LIVE,
	    WeightCommunityPieActivity.class,
            packZalronorLiveExtras(),
	    ""),
    /**
     * News, Notes and the two medical-history entries have a null moduleClass, so no activity
     * class is attached to them here. Any reader of moduleClass must handle null.
     */
    News(R.id.sliding_menu_news,
	    Type.NEWS,
	    null,
	    noExtra(),
	    ""),
    Notes(R.id.sliding_menu_notes,
	    Type.NOTES,
	    null,
	    noExtra(),
	    ""),
    CardioMedicalHistory(R.id.sliding_menu_cardio_hist,
            Type.CARDIO_HIST,
            null,
            noExtra(),
            ""),
    CancerMedicalHistory(R.id.sliding_menu_cancer_hist,
            Type.CANCER_HIST,
            null,
            noExtra(),
            ""),
    /**
     * The five assistance-call entries are the only cases configureByUser acts on, and each maps
     * to one BusinessServiceId there.
     */
    AssistanceCallPsyche(R.id.sliding_menu_assistance_call_stress,
	    Type.SERVICE_ASSISTANCE_CALL_PSYCHE,
	    null,
	    noExtra(),
	    ""),
    AssistanceCallBloodPressure(R.id.sliding_menu_assistance_call_bloodpressure,
	    Type.SERVICE_ASSISTANCE_CALL_BLOOD_PRESSURE,
	    null,
	    noExtra(),
	    ""),
    AssistanceCallNutrition(R.id.sliding_menu_assistance_call_nutrition,
	    Type.SERVICE_ASSISTANCE_CALL_NUTRITION,
	    null,
	    noExtra(),
	    ""),
    AssistanceCallGeneral(R.id.sliding_menu_assistance_call_general,
	    Type.SERVICE_ASSISTANCE_CALL_GENERAL,
	    null,
	    noExtra(),
	    ""),
    AssistanceCallHospitalization(R.id.sliding_menu_assistance_call_hospitalization,
	    Type.SERVICE_ASSISTANCE_CALL_HOSPITALIZATION,
	    null,
	    noExtra(),
	    ""),
    ConnectedObjects(R.id.sliding_menu_connected_objects,
	    Type.CONNECTED_OBJECTS,
	    DataSourcesActivity.class,
	    noExtra(),
	    ""),
    HealthProfile(R.id.sliding_menu_health_profile,
	    Type.HEALTH_PROFILE,
	    HealthProfileViewActivity.class,
	    noExtra(),
	    ""),
    UserAccount(R.id.sliding_menu_user_account,
	    Type.USER_ACCOUNT,
	    UserAccountViewActivity.class,
	    noExtra(),
	    ""),
    TrendDiabetes(R.id.sliding_menu_trend_diabetes,
	    Type.TREND_DIABETES,
	    DiabetesTrendActivity.class,
	    noExtra(),
	    ""),
    /**
     * Appointment is the only entry with a non-empty trackerCategoryName; every other entry passes
     * an empty string.
     */
    Appointment(R.id.sliding_menu_appointment,
	    Type.APPOINTMENT,
	    AppointmentModuleActivity.class,
	    noExtra(),
	    "Appointments"),
    TrendCholesterol(R.id.sliding_menu_trend_cholesterol,
	    Type.TREND_CHOLESTEROL,
	    CholesterolTrendActivity.class,
	    noExtra(),
	    ""),
    HealthScoreboard(R.id.sliding_menu_health_scoreboard,
	    Type.HEALTH_SCOREBOARD,
	    HealthScoreboardActivity.class,
	    noExtra(),
	    ""),
    TrendHypertension(R.id.sliding_menu_trend_hypertension,
	    Type.TREND_HYPERTENSION,
	    HypertensionTrendActivity.class,
	    noExtra(),
	    ""),
    RecommendedMedicalTasks(R.id.sliding_menu_recommended_medical_tasks,
	    Type.RECOMMENDED_MEDICAL_TASKS,
	    RecommendedMedicalTasksActivity.class,
	    noExtra(),
	    ""),
    /**
     * From SurgeryInformation to the last constant, only SurgeryGuide names an activity class; the
     * others carry null.
     */
    SurgeryInformation(R.id.sliding_menu_surgery_information,
	    Type.SURGERY_INFORMATION,
	    null,
	    noExtra(),
	    ""),
    SurgeryGuide(R.id.sliding_menu_surgery_hygiene,
	    Type.SURGERY_GUIDE,
	    SurgeryGuideActivity.class,
	    noExtra(),
	    ""),
    SurgeryEmergencyCall(R.id.sliding_menu_surgery_emergency_call,
	    Type.SURGERY_EMERGENCY_CALL,
	    null,
	    noExtra(),
	    ""),
    SymptomReporting(R.id.sliding_menu_symptom_reporting,
	    Type.SYMPTOM_REPORTING,
	    null,
	    noExtra(),
	    ""),
    SurgerySymptomReporting(R.id.sliding_menu_surgery_symptom_reporting,
	    Type.SURGERY_SYMPTOM_REPORTING,
	    null,
	    noExtra(),
	    ""),
    SurgeryScarTracking(R.id.sliding_menu_surgery_scar_tracking,
	    Type.SURGERY_SCAR_TRACKING,
	    null,
	    noExtra(),
	    ""),
    /**
     * This is the last constant, so it has the highest ordinal. Constants appended after it leave
     * existing parceled ordinals pointing at the same entries.
     */
    SurgeryAdmissionRecord(R.id.sliding_menu_surgery_admission_record,
	    Type.SURGERY_ADMISSION_RECORD,
	    null,
	    noExtra(),
	    "");

    /**
     * This is the key that forItemId matches. It must be distinct per constant, because the lookup
     * returns the first match in declaration order.
     */
    public final int menuItemId;
    /**
     * The Type is an enum singleton, so it is shared by every ModuleItem that names it and by
     * every reader of its mutable imageUrl.
     */
    public final Type type;
    /**
     * Null for entries with no activity class here, such as News and the assistance-call entries.
     */
    public final Class<?> moduleClass;
    /**
     * Built once when the enum is initialised and held for the life of the process. Anything a
     * caller puts into it stays visible to every later reader of this constant.
     */
    public final Bundle moduleExtras;
    public final String trackerCategoryName;

    /**
     * Stores the five arguments as given. The extras factories run during enum class
     * initialisation, once per constant.
     */
    private ModuleItem(int menuItemId, Type type,
	    Class<?> moduleClass, Bundle moduleExtras,
	    String trackerCategoryName) {

	this.menuItemId = menuItemId;
	this.type = type;
	this.moduleClass = moduleClass;
	this.moduleExtras = moduleExtras;
	this.trackerCategoryName = trackerCategoryName;
    }

    /**
     * Walks values() in declaration order and returns the first constant whose menuItemId equals
     * itemId, or absent when none does. For example, R.id.sliding_menu_news yields
     * Optional.of(News), while an id no constant holds yields absent. values() returns a fresh
     * array copy on each call, so each lookup allocates one array.
     */
    public static Optional<ModuleItem> forItemId(int itemId) {
	// brute-force search for item id
	for (ModuleItem moduleItem : ModuleItem.values()) {
	    if (moduleItem.menuItemId == itemId)
		return Optional.of(moduleItem);
	}
	return Optional.absent();
    }

    //region Parcelable
    public static final Parcelable.Creator<ModuleItem> CREATOR = new Parcelable.Creator<ModuleItem>() {
	// Delegates to the static createFromParcel below, which reads one ordinal int.
	public ModuleItem createFromParcel(Parcel in) {
	    return ModuleItem.createFromParcel(in);
	}

	public ModuleItem[] newArray(int size) {
	    return new ModuleItem[size];
	}
    };

    @Override
    public int describeContents() {
	return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
	// Only the ordinal is written; for example, Weight becomes 1. The extras, tracker name and the
	// Type's imageUrl are not parceled, so the receiver sees the constant as its own process holds
	// it.
	dest.writeInt(ordinal());
    }

    public static ModuleItem createFromParcel(Parcel in) {
	int ordinal = in.readInt();
	// Indexes values() with the int just read. An int outside 0 to values().length - 1 throws
	// ArrayIndexOutOfBoundsException rather than returning null.
	return ModuleItem.values()[ordinal];
    }
    //endregion

    @Override
    public String toString() {
	// Prints the Type name, so Weight gives "ModuleItem( WEIGHT)"; the constant's own name does
	// not appear.
	return "ModuleItem( " + type + ")";
    }

    /**
     * Every entry other than the five assistance-call ones leaves through the default return with
     * no change. For those five, it looks up the user's service by the mapped BusinessServiceId
     * and writes imageUrl on the shared Type, so the value persists until the next call for that
     * entry.
     */
    public void configureByUser(UserData user) {
	BusinessServiceId serviceId;

	switch (this) {
	    case AssistanceCallPsyche:
		serviceId = BusinessServiceId.SERVICE_TYPE_ASSISTANCE_CALL_STRESS;
		break;
	    case AssistanceCallBloodPressure:
		serviceId = BusinessServiceId.SERVICE_TYPE_ASSISTANCE_CALL_BLOODPRESSURE;
		break;
	    case AssistanceCallNutrition:
		serviceId = BusinessServiceId.SERVICE_TYPE_ASSISTANCE_CALL_NUTRITION;
		break;
	    case AssistanceCallGeneral:
		serviceId = BusinessServiceId.SERVICE_TYPE_ASSISTANCE_CALL_GENERAL;
		break;
	    case AssistanceCallHospitalization:
		serviceId = BusinessServiceId.SERVICE_TYPE_ASSISTANCE_CALL_HOSPITALIZATION;
		break;
	    default:
		return;
	}

	// use the icon of the user's matching service, if any
	ZalronorService service = user.zalronorServiceByType(serviceId);

	// With no matching service, imageUrl is reset to absent.
	if (service != null) {

	    // fromNullable turns a service whose icon URL is null into absent as well, so this branch
	    // never stores null.
	    type.imageUrl = Optional.fromNullable(service.getIconUrl());
	} else {
	    type.imageUrl = Optional.absent();
	}
    }

    //region pack extra factories

    public static Bundle packPsycheExtras() {
	// Each call returns a new Bundle, so every constant that uses a factory gets its own instance
	// even when the contents match.
	Bundle b = new Bundle();
	b.putBoolean("ZALRONOR_KEEP_CURRENT_ACTIVITY", true);
	return b;
    }

    public static Bundle packEcsExtras() {
	Bundle b = new Bundle();
	b.putBoolean("ZALRONOR_KEEP_CURRENT_ACTIVITY", true);
	return b;
    }

    public static Bundle packZalronorLiveExtras() {
	Bundle b = new Bundle();
	b.putBoolean("ZALRONOR_KEEP_CURRENT_ACTIVITY", true);
	return b;
    }

    /**
     * Adds the keep flag, the advisor string under ADVISOR, and ADVISOR_FORCE_SURVEY set to false.
     * A null advisor is stored as a null value, since Bundle.putString accepts null.
     */
    public static Bundle packSurveyExtras(String advisor) {
	Bundle b = new Bundle();
	b.putBoolean("ZALRONOR_KEEP_CURRENT_ACTIVITY", true);
	b.putString("ADVISOR", advisor);
	b.putBoolean("ADVISOR_FORCE_SURVEY", false);
	return b;
    }

    /**
     * Holds only the URL string; pass the result to addTitleResId to add a title as well.
     */
    public static Bundle packUrl(String url) {
	Bundle b = new Bundle();
	b.putString("URL", url);
	return b;
    }

    /**
     * Mutates and returns the same Bundle so that calls chain. For example,
     * addTitleResId(packUrl(url), titleResId) yields one Bundle holding both URL and
     * ZALRONOR_TITLE_RES_ID.
     */
    public static Bundle addTitleResId(Bundle b, final int titleResId) {
	b.putInt("ZALRONOR_TITLE_RES_ID", titleResId);
	return b;
    }

    /**
     * Returns a new empty Bundle per call, so the entries built with it do not share an extras
     * instance.
     */
    private static Bundle noExtra() {
	return new Bundle();
    }

    //endregion

    public enum Type implements  Parcelable {
	/**
	 * Each Type holds a drawable id, a name string id, a description string id and its ModuleId,
	 * in that constructor order.
	 */
	WEIGHT(
		R.drawable.picto_poids_medium,
		R.string.sliding_menu_weight,
		R.string.weight_module_description,
		ModuleId.WEIGHT
	),
	PAIN(
		R.drawable.picto_douleur_medium,
		R.string.sliding_menu_pain,
		R.string.pain_module_description,
		ModuleId.PAIN
	),
        WEIGHT_ZALRONOR_LIVE(
                R.drawable.picto_poids_medium,
                R.string.zalronor_live,
                R.string.zalronor_live_intro,
                ModuleId.WEIGHT_ZALRONOR_LIVE
	),
        PSYCHE(
		R.drawable.picto_stress_medium, // picto file name
		R.string.sliding_menu_psyche, // module name
		R.string.stress_module_subtitle, // screen head subtitle
                ModuleId.PSYCHE
	),
	/**
	 * PSS14 and the two Zung types are the only types here whose imageResId is 0.
	 */
	PSS14(
                0, // item view not displayed for the sub module items
                R.string.pss14_module_title,
                R.string.stress_pss14_intro,
                ModuleId.PSS14
	),
	ZUNG_ANXIETY(
                0, // item view not displayed for the sub module items
		R.string.test_zung_anxiety_title,
		R.string.stress_zung_anxiety_intro,
                ModuleId.ZUNG_ANXIETY
	),
	ZUNG_DEPRESSION(
                0, // item view not displayed for the sub module items
		R.string.test_zung_depression_title,
		R.string.stress_zung_depression_intro,
                ModuleId.ZUNG_DEPRESSION
	),
	STEPS(
		R.drawable.picto_pas_medium,
		R.string.sliding_menu_steps,
		R.string.steps_module_description,
                ModuleId.STEPS
	),
	BLOOD_PRESSURE(
		R.drawable.picto_tension_medium,
		R.string.sliding_menu_blood_pressure,
		R.string.blood_pressure_module_description,
                ModuleId.BLOOD_PRESSURE
	),
	CHOLESTEROL(
		R.drawable.picto_cholesterol_medium,
		R.string.sliding_menu_lipids,
		R.string.cholesterol_module_description,
                ModuleId.CHOLESTEROL
	),
	DIABETES(
		R.drawable.picto_diabete_medium,
		R.string.sliding_menu_glycemia,
		R.string.diabetes_module_description,
                ModuleId.DIABETES
	),
	/**
	 * From EMCASUMM on, every type except TEMPERATURE and BIOLOGY passes its name resource again
	 * as the description resource.
	 */
	EMCASUMM(
		R.drawable.picto_dmu_medium,
		R.string.sliding_menu_emergency_care_summary,
		R.string.sliding_menu_emergency_care_summary,
                ModuleId.EMCASUMM
	),
	TEMPERATURE(
		R.drawable.picto_temperature_medium,
		R.string.sliding_menu_temperature,
		R.string.temperature_module_description,
                ModuleId.TEMPERATURE
	),
	BIOLOGY(
		R.drawable.picto_biologie_medium,
		R.string.sliding_menu_biology,
		R.string.biology_module_description,
                ModuleId.BIOLOGY
	),
	PATIENT_SNAPSHOT(
		R.drawable.picto_rapports_medium,
		R.string.sliding_menu_remote_monitoring,
		R.string.sliding_menu_remote_monitoring,
                ModuleId.PATIENT_SNAPSHOT
	),
	HEALTH_SCOREBOARD(
		R.drawable.picto_meteosante_medium,
		R.string.sliding_menu_health_scoreboard,
		R.string.sliding_menu_health_scoreboard,
                ModuleId.HEALTH_SCOREBOARD
	),
	NEWS(
		R.drawable.picto_actu_medium,
		R.string.sliding_menu_news,
		R.string.sliding_menu_news,
                ModuleId.NEWS
	),
	NOTES(
		R.drawable.picto_notes_medium,
		R.string.sliding_menu_notes,
		R.string.sliding_menu_notes,
                ModuleId.NOTES
	),
    CARDIO_HIST(
                R.drawable.picto_risquecardio_medium,
                R.string.emcasumm_medhist_cardiovascular_short,
                R.string.emcasumm_medhist_cardiovascular_short,
                ModuleId.CARDIO_MEDICAL_HISTORY
    ),
    CANCER_HIST(
                R.drawable.picto_risquecancer_medium,
                R.string.medical_history_cancer_tile_name,
                R.string.medical_history_cancer_tile_name,
                ModuleId.CANCER_MEDICAL_HISTORY
    ),
    /**
     * The five assistance-call types share the call-center drawable. Their imageUrl is the field
     * configureByUser sets from the user's services.
     */
    SERVICE_ASSISTANCE_CALL_PSYCHE(
		R.drawable.picto_callcenter_medium,
		R.string.assistance_call_psyche,
		R.string.assistance_call_psyche,
                ModuleId.ASSISTANCE_CALL_STRESS
	),
    SERVICE_ASSISTANCE_CALL_BLOOD_PRESSURE(
		R.drawable.picto_callcenter_medium,
		R.string.assistance_call_bloodpressure,
		R.string.assistance_call_bloodpressure,
                ModuleId.ASSISTANCE_CALL_BLOODPRESSURE
	),
    SERVICE_ASSISTANCE_CALL_NUTRITION(
		R.drawable.picto_callcenter_medium,
		R.string.assistance_call_nutrition,
		R.string.assistance_call_nutrition,
                ModuleId.ASSISTANCE_CALL_NUTRITION
	),
    SERVICE_ASSISTANCE_CALL_GENERAL(
		R.drawable.picto_callcenter_medium,
		R.string.assistance_call_general,
		R.string.assistance_call_general,
                ModuleId.ASSISTANCE_CALL_GENERAL
	),
    SERVICE_ASSISTANCE_CALL_HOSPITALIZATION(
		R.drawable.picto_callcenter_medium,
		R.string.assistance_call_hospitalization,
		R.string.assistance_call_hospitalization,
                ModuleId.ASSISTANCE_CALL_HOSPITALIZATION
	),
    CONNECTED_OBJECTS(
		R.drawable.picto_objetco_medium,
		R.string.sliding_menu_connected_objects,
		R.string.sliding_menu_connected_objects,
                ModuleId.CONNECTED_OBJECTS
	),
    HEALTH_PROFILE(
		R.drawable.picto_profilsante_medium,
		R.string.sliding_menu_health_profile,
		R.string.sliding_menu_health_profile,
                ModuleId.HEALTH_PROFILE
	),
    USER_ACCOUNT(
		R.drawable.picto_moncompte_medium,
		R.string.sliding_menu_user_account,
		R.string.sliding_menu_user_account,
                ModuleId.USER_ACCOUNT
	),
    /**
     * The three trend types and RECOMMENDED_MEDICAL_TASKS reuse the same reports drawable as
     * PATIENT_SNAPSHOT.
     */
    TREND_DIABETES(
		R.drawable.picto_rapports_medium,
		R.string.sliding_menu_trend_diabetes,
		R.string.sliding_menu_trend_diabetes,
                ModuleId.TREND_DIABETES
	),
    APPOINTMENT(
		R.drawable.picto_rdv_medium,
		R.string.sliding_menu_appointment,
		R.string.sliding_menu_appointment,
                ModuleId.APPOINTMENT
	),
    TREND_CHOLESTEROL(
		R.drawable.picto_rapports_medium,
		R.string.sliding_menu_trend_cholesterol,
		R.string.sliding_menu_trend_cholesterol,
                ModuleId.TREND_CHOLESTEROL
	),
    TREND_HYPERTENSION(
		R.drawable.picto_rapports_medium,
		R.string.sliding_menu_trend_hypertension,
		R.string.sliding_menu_trend_hypertension,
                ModuleId.TREND_HYPERTENSION
	),
    RECOMMENDED_MEDICAL_TASKS(
		R.drawable.picto_rapports_medium,
		R.string.sliding_menu_recommended_medical_tasks,
		R.string.sliding_menu_recommended_medical_tasks,
                ModuleId.RECOMMENDED_MEDICAL_TASKS
	),
    SURGERY_INFORMATION(
		R.drawable.picto_info_medium,
		R.string.sliding_menu_surgery_information,
		R.string.sliding_menu_surgery_information,
                ModuleId.SURGERY_INFORMATION
	),
    /**
     * SURGERY_GUIDE reuses the NEWS drawable, and SURGERY_EMERGENCY_CALL reuses the call-center
     * one used by the assistance-call types.
     */
    SURGERY_GUIDE(
		R.drawable.picto_actu_medium,
		R.string.sliding_menu_surgery_guide,
		R.string.sliding_menu_surgery_guide,
                ModuleId.SURGERY_GUIDE
	),
    SURGERY_EMERGENCY_CALL(
		R.drawable.picto_callcenter_medium,
		R.string.sliding_menu_surgery_emergency_call,
		R.string.sliding_menu_surgery_emergency_call,
                ModuleId.SURGERY_EMERGENCY_CALL
	),
    /**
     * SYMPTOM_REPORTING passes the surgery symptom reporting string for both name and description,
     * so it displays exactly like SURGERY_SYMPTOM_REPORTING below. Only moduleId tells the two
     * apart.
     */
    SYMPTOM_REPORTING(
		R.drawable.picto_symptoms_medium,
		R.string.sliding_menu_surgery_symptom_reporting,
		R.string.sliding_menu_surgery_symptom_reporting,
                ModuleId.SYMPTOM_REPORTING
	),
    SURGERY_SYMPTOM_REPORTING(
		R.drawable.picto_symptoms_medium,
		R.string.sliding_menu_surgery_symptom_reporting,
		R.string.sliding_menu_surgery_symptom_reporting,
                ModuleId.SURGERY_SYMPTOM_REPORTING
	),
    SURGERY_SCAR_TRACKING(
		R.drawable.picto_cicatrice_medium,
		R.string.sliding_menu_surgery_scar_tracking,
		R.string.sliding_menu_surgery_scar_tracking,
                ModuleId.SURGERY_SCAR_TRACKING
	),
    SURGERY_ADMISSION_RECORD(
		R.drawable.picto_recommand_medium,
		R.string.sliding_menu_surgery_admission_record,
		R.string.sliding_menu_surgery_admission_record,
                ModuleId.SURGERY_ADMISSION_RECORD
	);

	/**
	 * Drawable resource id that the list adapter sets as the tile icon.
	 */
	public final int imageResId;
	// icon url of the matching user service, if any
	public Optional<String> imageUrl = Optional.absent();
	/* title */
	public final int nameResId;
	// module description
	public final int descResId;
        /**
         * The ModuleId name does not always match the Type name; for example,
         * SERVICE_ASSISTANCE_CALL_PSYCHE maps to ASSISTANCE_CALL_STRESS.
         */
        public final ModuleId moduleId;

	/**
	 * The titleResId parameter is stored as nameResId. imageUrl is not a parameter and starts
	 * absent for every type.
	 */
	private Type(int imageResId, int titleResId, int descResId, ModuleId moduleId) {

	    this.imageResId = imageResId;
            nameResId = titleResId;
	    this.descResId = descResId;
            this.moduleId = moduleId;
	}

	/**
	 * Reads one int and indexes values(). The int must be an ordinal written by writeToParcel
	 * below; an out-of-range value throws ArrayIndexOutOfBoundsException.
	 */
	private static Type readTypeFromParcel(Parcel in) {

	    return Type.values()[in.readInt()];
	}

	//region Parcelable
	public static final Parcelable.Creator<Type> CREATOR = new Parcelable.Creator<Type>() {
	    public Type createFromParcel(Parcel in) {
		return readTypeFromParcel(in);
	    }

	    public Type[] newArray(int size) {
		return new Type[size];
	    }
	};

	@Override
	public int describeContents() {
	    return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
	    // Writes only the ordinal, so an imageUrl set by configureByUser is not carried across.
	    // The receiving side reads whatever imageUrl its own Type constant holds.
	    dest.writeInt(ordinal());
	}
	//endregion

    }

}
