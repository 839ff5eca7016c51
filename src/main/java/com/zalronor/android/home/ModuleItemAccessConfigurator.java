/*
 * getAllowedModuleItems runs the service and assistance-call constants through isAllowed, which
 * ties each gated tile to one or two protected features and lets every other tile through, while
 * the data and profile constants pass on unfiltered. Each kept list keeps the order of its
 * constant list, and an assistance-call tile is configured from the user before it is added. All
 * four lists are fresh ArrayLists handed to one HomeTileCategories.
 */
package com.zalronor.android.home;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.zalronor.android.access.ProtectedFeature;
import com.zalronor.android.zalronor_user.UserData;

import java.util.List;

import javax.inject.Inject;

import static com.zalronor.android.home.ModuleItem.*;

/**
 * Chooses the tiles of the general home (HomeFragment) for one user: health data, services,
 * profile and assistance calls. Tiles that rest on a protected feature are shown only when one of
 * the user's services grants it. Each call returns new lists, which the caller may reorder.
 */
public class ModuleItemAccessConfigurator {

    /**
     * The order of each constant list is the order its tiles come out in; these lists are
     * immutable, so they are copied before they are handed out.
     */
    private static final List<ModuleItem> DATA_ITEMS = ImmutableList.of(Weight, BloodPressure, Steps, Psyche, Diabetes,
            Cholesterol, Temperature, Pain, Biology, HealthScoreboard);

    private static final List<ModuleItem> SERVICES_ITEMS = ImmutableList.of(News, Notes, Appointment, SymptomReporting,
            PatientSnapshot, TrendHypertension, TrendDiabetes, TrendCholesterol);

    private static final List<ModuleItem> PROFILE_ITEMS = ImmutableList.of(HealthProfile, EmergencyCareSummary,
            CardioMedicalHistory, CancerMedicalHistory, UserAccount, ConnectedObjects);

    private static final List<ModuleItem> ASSISTANCE_CALL_ITEMS = ImmutableList.of(AssistanceCallGeneral, AssistanceCallPsyche,
            AssistanceCallBloodPressure, AssistanceCallNutrition, AssistanceCallHospitalization);

    @Inject
    public ModuleItemAccessConfigurator() {
    }

    /**
     * The user must not be null, because gated tiles call user.hasProtectedFeature in isAllowed
     * and assistance tiles pass it to configureByUser. Example: a user whose only feature is
     * HYPERTENSION_MONITORING_TREND gets News, Notes, Appointment, SymptomReporting and
     * TrendHypertension as services, and no assistance-call tiles.
     */
    public HomeTileCategories getAllowedModuleItems(UserData user) {
        List<ModuleItem> servicesItems = Lists.newArrayList();
        for (ModuleItem item : SERVICES_ITEMS) {
            if (isAllowed(item, user)) {
                servicesItems.add(item);
            }
        }

        List<ModuleItem> assistanceCallItems = Lists.newArrayList();
        for (ModuleItem item : ASSISTANCE_CALL_ITEMS) {
            if (isAllowed(item, user)) {
                // The tile shows the icon of the user's matching service.
                item.configureByUser(user);
                assistanceCallItems.add(item);
            }
        }

        // The copies let the caller reorder or remove tiles without touching the immutable
        // constants.
        return new HomeTileCategories(Lists.newArrayList(DATA_ITEMS), servicesItems,
                Lists.newArrayList(PROFILE_ITEMS), assistanceCallItems);
    }

    /**
     * Items missing from the switch rest on no protected feature and are always allowed.
     */
    static boolean isAllowed(ModuleItem item, UserData user) {
        switch (item) {
            case PatientSnapshot:
                return user.hasProtectedFeature(ProtectedFeature.CANCER_PATIENT_SNAPSHOT);
            case TrendHypertension:
                // A trend tile needs either the screening or the monitoring feature of its
                // condition, and one of the two is enough.
                return user.hasProtectedFeature(ProtectedFeature.HYPERTENSION_SCREENING_TREND)
                        || user.hasProtectedFeature(ProtectedFeature.HYPERTENSION_MONITORING_TREND);
            case TrendDiabetes:
                return user.hasProtectedFeature(ProtectedFeature.DIABETES_SCREENING_TREND)
                        || user.hasProtectedFeature(ProtectedFeature.DIABETES_MONITORING_TREND);
            case TrendCholesterol:
                return user.hasProtectedFeature(ProtectedFeature.DYSLIPIDEMIA_SCREENING_TREND)
                        || user.hasProtectedFeature(ProtectedFeature.DYSLIPIDEMIA_MONITORING_TREND);
            // Each assistance-call tile needs its own feature; data and profile tiles never reach
            // this switch.
            case AssistanceCallGeneral:
                return user.hasProtectedFeature(ProtectedFeature.GENERAL_ASSISTANCE_CALL);
            case AssistanceCallPsyche:
                return user.hasProtectedFeature(ProtectedFeature.PSYCHE_ASSISTANCE_CALL);
            case AssistanceCallBloodPressure:
                return user.hasProtectedFeature(ProtectedFeature.HYPERTENSION_ASSISTANCE_CALL);
            case AssistanceCallNutrition:
                return user.hasProtectedFeature(ProtectedFeature.NUTRITION_ASSISTANCE_CALL);
            case AssistanceCallHospitalization:
                return user.hasProtectedFeature(ProtectedFeature.HOSPITALIZATION_ASSISTANCE_CALL);
            default:
                return true;
        }
    }
}
