/*
 * Lists each screen that can be reported as a screen view, pairing the name sent to analytics with
 * the activity class whose simple name goes along with it, or null where no class is given.
 * ZalronorAnalytics.sendScreenViewHit reads only screenName and screenClass. Most names come from
 * TrackerConstants; a few are written inline, so those exist only here.
 */
package com.zalronor.android.analytics

import com.zalronor.android.connection.ConnectionActivity
import com.zalronor.android.connection.premium.PremiumActivationActivity
import com.zalronor.android.content.news.NewsShellActivity
import com.zalronor.android.healthmodule.blood_pressure.BloodPressureModuleActivity
import com.zalronor.android.healthmodule.cholesterol.CholesterolModuleActivity
import com.zalronor.android.healthmodule.pain.PainEditionActivity
import com.zalronor.android.healthmodule.pain.PainModuleActivity
import com.zalronor.android.healthmodule.steps.StepsModuleActivity
import com.zalronor.android.healthmodule.symptom.PatientDeclarationEditionActivity
import com.zalronor.android.healthmodule.symptom.PatientDeclarationsHistoryActivity
import com.zalronor.android.healthmodule.temperature.TemperatureEditionActivity
import com.zalronor.android.healthmodule.temperature.TemperatureModuleActivity
import com.zalronor.android.healthmodule.weight.WeightEditionActivity
import com.zalronor.android.healthmodule.weight.WeightModuleActivity
import com.zalronor.android.home.HomeActivity
import com.zalronor.android.m002_data_sources.DataSourcesActivity
import com.zalronor.android.m002_data_sources.ble.BleScanningActivity
import com.zalronor.android.m003_healthcare_pathway.RecommendedMedicalTasksActivity
import com.zalronor.android.m003_healthcare_pathway.SurgeryCompletedTasksActivity
import com.zalronor.android.m006_appointments.AppointmentModuleActivity
import com.zalronor.android.m006_appointments.information.AppointmentInformationActivity
import com.zalronor.android.m006_appointments.information.AppointmentPractitionerResearchActivity
import com.zalronor.android.m006_appointments.preparation.AppointmentPreparationActivity
import com.zalronor.android.m006_appointments.preparation.AppointmentSelectionActivity
import com.zalronor.android.m006_appointments.preparation.AppointmentTypeSelectionActivity
import com.zalronor.android.m006_appointments.report.AppointmentReportEditionActivity
import com.zalronor.android.tutorial.TutorialActivity

import kotlin.reflect.KClass

/**
 * screenName is what identifies a screen in reports; screenClass only adds an activity's simple
 * name, so several entries may share one class.
 */
enum class ZalronorScreen (val screenName: String, val screenClass: KClass<*>?) {
    /**
     * HOME and HOME_SURGERY both send HomeActivity as the class, so only Home versus HomeSurgery
     * separates them.
     */
    HOME(TrackerConstants.TRACKER_SCREEN_VIEW_SCREEN_NAME_HOME, HomeActivity::class),
    HOME_SURGERY(TrackerConstants.TRACKER_SCREEN_VIEW_SCREEN_NAME_HOME_SURGERY, HomeActivity::class),

    STEPS(TrackerConstants.TRACKER_SCREEN_VIEW_SCREEN_NAME_STEPS, StepsModuleActivity::class),
    BLOOD_PRESSURE(TrackerConstants.TRACKER_SCREEN_VIEW_SCREEN_NAME_BLOOD_PRESSURE, BloodPressureModuleActivity::class),
    CHOLESTEROL(TrackerConstants.TRACKER_SCREEN_VIEW_SCREEN_NAME_CHOLESTEROL, CholesterolModuleActivity::class),
    WEIGHT(TrackerConstants.TRACKER_SCREEN_VIEW_SCREEN_NAME_WEIGHT, WeightModuleActivity::class),
    NEWS(TrackerConstants.TRACKER_SCREEN_VIEW_SCREEN_NAME_NEWS, NewsShellActivity::class),
    PAIN(TrackerConstants.TRACKER_SCREEN_VIEW_SCREEN_NAME_PAIN, PainModuleActivity::class),
    /**
     * PAIN and PAIN_EDITION use different activities as well as different names.
     */
    PAIN_EDITION(TrackerConstants.TRACKER_SCREEN_VIEW_SCREEN_NAME_PAIN_EDITION, PainEditionActivity::class),
    TEMPERATURE(TrackerConstants.TRACKER_SCREEN_VIEW_SCREEN_NAME_TEMPERATURE, TemperatureModuleActivity::class),

    /**
     * Every surgery entry carries null, so sendScreenViewHit passes a null class name and only
     * names such as SurgeryGuideHygiene tell these screens apart.
     */
    SURGERY_INFORMATION(TrackerConstants.TRACKER_SCREEN_VIEW_SCREEN_NAME_SURGERY_INFORMATION, null),
    SURGERY_GUIDE(TrackerConstants.TRACKER_SCREEN_VIEW_SCREEN_NAME_SURGERY_GUIDE, null),
    SURGERY_GUIDE_OTHER(TrackerConstants.TRACKER_SCREEN_VIEW_SCREEN_NAME_SURGERY_GUIDE_OTHER, null),
    SURGERY_GUIDE_HYGIENE(TrackerConstants.TRACKER_SCREEN_VIEW_SCREEN_NAME_SURGERY_GUIDE_HYGIENE, null),
    SURGERY_GUIDE_GENERAL_INFORMATION(TrackerConstants.TRACKER_SCREEN_VIEW_SCREEN_NAME_SURGERY_GUIDE_GENERAL_INFORMATION, null),
    SURGERY_GUIDE_POSTOPERATIVE_PRECAUTION(TrackerConstants.TRACKER_SCREEN_VIEW_SCREEN_NAME_SURGERY_GUIDE_POSTOPERATIVE_PRECAUTION, null),
    SURGERY_GUIDE_UNSETTLING_SIGNS(TrackerConstants.TRACKER_SCREEN_VIEW_SCREEN_NAME_SURGERY_GUIDE_UNSETTLING_SIGNS, null),
    SURGERY_GUIDE_SPECIFIC_QUESTIONS(TrackerConstants.TRACKER_SCREEN_VIEW_SCREEN_NAME_SURGERY_GUIDE_SPECIFIC_QUESTIONS, null),
    SURGERY_EMERGENCY(TrackerConstants.TRACKER_SCREEN_VIEW_SCREEN_NAME_SURGERY_EMERGENCY, null),
    SURGERY_EMERGENCY_DIALER(TrackerConstants.TRACKER_SCREEN_VIEW_SCREEN_NAME_SURGERY_EMERGENCY_DIALER, null),
    SURGERY_UNHANDlED_SYMPTOMS_EMERGENCY_DIALER(TrackerConstants.TRACKER_SCREEN_VIEW_SCREEN_NAME_SURGERY_UNHANDlED_SYMPTOMS_EMERGENCY_DIALER, null),

    /**
     * Scanning and registered both send BleScanningActivity; the removed entry has no class,
     * unlike THERMOMETER_REMOVED further down, which sends the same name with DataSourcesActivity.
     */
    BLE_THERMOMETER_SCANNING(TrackerConstants.TRACKER_SCREEN_VIEW_SCREEN_NAME_BLE_THERMOMETER_SCANNING, BleScanningActivity::class),
    BLE_THERMOMETER_REGISTERED(TrackerConstants.TRACKER_SCREEN_VIEW_SCREEN_NAME_BLE_THERMOMETER_REGISTERED, BleScanningActivity::class),
    BLE_THERMOMETER_REMOVED(TrackerConstants.TRACKER_SCREEN_VIEW_SCREEN_NAME_BLE_THERMOMETER_REMOVED, null),

    /**
     * Three screens share ConnectionActivity; COLLECT_CREDENTIALS uses the inline name
     * CollectCredentials rather than a TrackerConstants value.
     */
    FORGOT_PASSWORD(TrackerConstants.TRACKER_SCREEN_NAME_FORGOT_PASSWORD, ConnectionActivity::class),
    SIGN_IN(TrackerConstants.TRACKER_SCREEN_NAME_SIGN_IN, ConnectionActivity::class),
    COLLECT_CREDENTIALS("CollectCredentials", ConnectionActivity::class),
    /**
     * The welcome screen is reported with PremiumActivationActivity as its class.
     */
    USER_WELCOME(TrackerConstants.TRACKER_SCREEN_NAME_DATA_USER_WELCOME, PremiumActivationActivity::class),

    /**
     * The data-sources and healthcare-pathway screens each send their own activity class alongside
     * the name.
     */
    DATA_SOURCES(TrackerConstants.TRACKER_SCREEN_NAME_DATA_SOURCES, DataSourcesActivity::class),
    HEALTHCARE_PATHWAY(TrackerConstants.TRACKER_SCREEN_NAME_HEALTHCARE_PATHWAY, RecommendedMedicalTasksActivity::class),
    COMPLETED_SURGERY_DETAILS(TrackerConstants.TRACKER_SCREEN_NAME_COMPLETED_SURGERY_DETAILS, SurgeryCompletedTasksActivity::class),

    /**
     * Assistance entries have no class, so a screen view for any of them sends a null class name.
     */
    ASSISTANCE_STRESS(TrackerConstants.TRACKER_SCREEN_ASSISTANCE_STRESS, null),
    ASSISTANCE_BLOODPRESSURE(TrackerConstants.TRACKER_SCREEN_ASSISTANCE_BLOODPRESSURE, null),
    ASSISTANCE_GENERAL(TrackerConstants.TRACKER_SCREEN_ASSISTANCE_GENERAL, null),
    ASSISTANCE_NUTRITION(TrackerConstants.TRACKER_SCREEN_ASSISTANCE_NUTRITION, null),
    ASSISTANCE_HOSPITALIZATION(TrackerConstants.TRACKER_SCREEN_ASSISTANCE_HOSPITALIZATION, null),

    /**
     * Appointment screens each have their own activity; APPOINTMENT_SELECTION is the only one
     * whose name, AppointmentSelection, is written inline.
     */
    APPOINTMENTS(TrackerConstants.TRACKER_SCREEN_NAME_APPOINTMENTS, AppointmentModuleActivity::class),
    APPOINTMENT_REPORT(TrackerConstants.TRACKER_SCREEN_NAME_APPOINTMENT_REPORT, AppointmentReportEditionActivity::class),
    APPOINTMENT_SELECTION("AppointmentSelection", AppointmentSelectionActivity::class),
    APPOINTMENT_TYPE_SELECTION(TrackerConstants.TRACKER_SCREEN_NAME_APPOINTMENT_TYPE_SELECTION, AppointmentTypeSelectionActivity::class),
    APPOINTMENT_INFO_EDITION(TrackerConstants.TRACKER_SCREEN_NAME_APPOINTMENT_INFO_EDITION, AppointmentInformationActivity::class),
    APPOINTMENT_PRACTITIONER_SELECTION(TrackerConstants.TRACKER_SCREEN_NAME_APPOINTMENT_PRACTITIONER_SELECTION, AppointmentPractitionerResearchActivity::class),
    APPOINTMENT_PREPARATION(TrackerConstants.TRACKER_SCREEN_NAME_APPOINTMENT_PREPARATION, AppointmentPreparationActivity::class),

    /**
     * These edition and tutorial entries pair TrackerConstants names with their own activity
     * classes.
     */
    TEMPERATURE_EDITION(TrackerConstants.TRACKER_SCREEN_VIEW_SCREEN_NAME_TEMPERATURE_EDITION, TemperatureEditionActivity::class),
    WEIGHT_EDITION(TrackerConstants.TRACKER_SCREEN_VIEW_SCREEN_NAME_WEIGHT_EDITION, WeightEditionActivity::class),
    TUTORIAL(TrackerConstants.TRACKER_SCREEN_NAME_TUTORIAL, TutorialActivity::class),
    /**
     * The two patient-declaration entries use inline names, so their reported names appear nowhere
     * else.
     */
    PATIENT_DECLARATION_EDITION("PatientDeclarationEdition", PatientDeclarationEditionActivity::class),
    PATIENT_DECLARATION_HISTORY("PatientDeclarationHistory", PatientDeclarationsHistoryActivity::class),
    /**
     * Sends the same name as BLE_THERMOMETER_REMOVED, BleThermometerRemoved, but with
     * DataSourcesActivity as the class, so the two differ only in the class name sent.
     */
    THERMOMETER_REMOVED(TrackerConstants.TRACKER_SCREEN_VIEW_SCREEN_NAME_BLE_THERMOMETER_REMOVED, DataSourcesActivity::class),

    /**
     * Inline name with no class: a screen view for it reports Unknown with a null class name.
     */
    UNKNOWN("Unknown", null)
}
