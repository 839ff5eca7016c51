package com.zalronor.android.access;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Sets;

import java.util.EnumSet;
import java.util.Map;
import java.util.Set;

/**
 * Static catalog that maps between the administrator {@link BusinessServiceId} and
 * the {@link ProtectedFeature} available for each service.
 */
public enum ProtectedFeature {
    /**
     * Extended health score board survey result
     */
    HEALTH_SCORE_BOARD_EXTENDED_RESULT,

    /**
     * Dyslipidemia trend chart under screening tabs
     */
    DYSLIPIDEMIA_SCREENING_TREND,

    /**
     * Dyslipidemia trend chart under monitoring tabs
     */
    DYSLIPIDEMIA_MONITORING_TREND,


    /**
     * Hypertension trend chart under screening tabs
     */
    HYPERTENSION_SCREENING_TREND,

    /**
     * Hypertension trend chart under monitoring tabs
     */
    HYPERTENSION_MONITORING_TREND,

    /**
     * Diabetes trend chart under screening tabs
     */
    DIABETES_SCREENING_TREND,

    /**
     * Diabetes screening tasks
     */
    DIABETES_SCREENING_TASKS,

    /**
     * Diabetes trend chart under monitoring tabs
     */
    DIABETES_MONITORING_TREND,

    /**
     * Diabetes monitoring tasks
     */
    DIABETES_MONITORING_TASKS,

    /**
     * Notes attached media
     */
    NOTE_MEDIA_ATTACHMENT,

    /**
     * Syndicated news feed
     */
    SYNDICATED_NEWS_FEED,

    /**
     * Stress service assistance call
     */
    PSYCHE_ASSISTANCE_CALL,

    /**
     * Hypertension service assistance call
     */
    HYPERTENSION_ASSISTANCE_CALL,

    /**
     * General services assistance call
     */
    GENERAL_ASSISTANCE_CALL,

    /**
     * Nutrition service assistance call
     */
    NUTRITION_ASSISTANCE_CALL,

    /**
     * Hospitalization service assistance call
     */
    HOSPITALIZATION_ASSISTANCE_CALL,

    /**
     * Cancer patient snapshot feature
     */
    CANCER_PATIENT_SNAPSHOT,

    /**
     * General Health Care Pathway
     */
    GENERAL_HEALTH_CARE_PATHWAY,

    /**
     * Urology Surgery Home
     */
    SURGERY_UROLOGY_HOME,

    /**
     * Urology surgery assistance call
     */
    SURGERY_UROLOGY_ASSISTANCE_CALL,

    /**
     * Urology Surgery tasks
     */
    SURGERY_UROLOGY_TASKS,

    /**
     * Orthopedics surgery tasks
     */
    SURGERY_ORTHOPEDICS_TASKS,

    /**
     * Orthopedics Surgery Home
     */
    SURGERY_ORTHOPEDICS_HOME,

    /**
     * Orthopedics Surgery assistance call
     */
    SURGERY_ORTHOPEDICS_ASSISTANCE_CALL,

    /**
     * Surgery setup feature
     */
    SURGERY_SETUP,

    /**
     * Surgery symptoms reporting feature
     */
    SURGERY_SYMPTOMS_REPORTING,

    /**
     * Orthopedics surgery scar tracking feature
     */
    SURGERY_SCAR_TRACKING,

    /**
     * Syndication news feed for surgery services
     */
    SURGERY_NEWS_FEED;

    /**
     * Static catalog of the features granted by each business service
     */
    public static Map<BusinessServiceId, Set<ProtectedFeature>> catalog = new ImmutableMap.Builder<BusinessServiceId, Set<ProtectedFeature>>()
            .put(BusinessServiceId.SERVICE_TYPE_SURGERY_UROLOGY, Sets.immutableEnumSet(SURGERY_SYMPTOMS_REPORTING,
                    SURGERY_SETUP, SURGERY_UROLOGY_HOME, SURGERY_NEWS_FEED, SURGERY_UROLOGY_ASSISTANCE_CALL, SURGERY_UROLOGY_TASKS))
            .put(BusinessServiceId.SERVICE_TYPE_SURGERY_ORTHOPEDICS, Sets.immutableEnumSet(SURGERY_SYMPTOMS_REPORTING,
                    SURGERY_SCAR_TRACKING, SURGERY_SETUP, SURGERY_ORTHOPEDICS_HOME, SURGERY_NEWS_FEED, SURGERY_ORTHOPEDICS_ASSISTANCE_CALL, SURGERY_ORTHOPEDICS_TASKS))
            .put(BusinessServiceId.SERVICE_TYPE_CANCER_SNAPSHOT_REPORT, Sets.immutableEnumSet(CANCER_PATIENT_SNAPSHOT))
            .put(BusinessServiceId.SERVICE_TYPE_SURVEY_HEALTHSCOREBOARD_STATISTICS, Sets.immutableEnumSet(HEALTH_SCORE_BOARD_EXTENDED_RESULT))
            .put(BusinessServiceId.SERVICE_TYPE_SCREENING_DYSLIPIDEMIA, Sets.immutableEnumSet(DYSLIPIDEMIA_SCREENING_TREND))
            .put(BusinessServiceId.SERVICE_TYPE_MONITORING_DYSLIPIDEMIA, Sets.immutableEnumSet(DYSLIPIDEMIA_MONITORING_TREND))
            .put(BusinessServiceId.SERVICE_TYPE_SCREENING_HYPERTENSION, Sets.immutableEnumSet(HYPERTENSION_SCREENING_TREND))
            .put(BusinessServiceId.SERVICE_TYPE_MONITORING_HYPERTENSION, Sets.immutableEnumSet(HYPERTENSION_MONITORING_TREND))
            .put(BusinessServiceId.SERVICE_TYPE_SCREENING_DIABETES, Sets.immutableEnumSet(DIABETES_SCREENING_TREND, DIABETES_SCREENING_TASKS))
            .put(BusinessServiceId.SERVICE_TYPE_MONITORING_DIABETES, Sets.immutableEnumSet(DIABETES_MONITORING_TREND, DIABETES_MONITORING_TASKS))
            .put(BusinessServiceId.SERVICE_TYPE_NOTES_ATTACHMENT, Sets.immutableEnumSet(NOTE_MEDIA_ATTACHMENT))
            .put(BusinessServiceId.SERVICE_TYPE_CONTENT_SYNDICATION, Sets.immutableEnumSet(SYNDICATED_NEWS_FEED))
            .put(BusinessServiceId.SERVICE_TYPE_ASSISTANCE_CALL_STRESS, Sets.immutableEnumSet(PSYCHE_ASSISTANCE_CALL))
            .put(BusinessServiceId.SERVICE_TYPE_ASSISTANCE_CALL_BLOODPRESSURE, Sets.immutableEnumSet(HYPERTENSION_ASSISTANCE_CALL))
            .put(BusinessServiceId.SERVICE_TYPE_ASSISTANCE_CALL_GENERAL, Sets.immutableEnumSet(GENERAL_ASSISTANCE_CALL))
            .put(BusinessServiceId.SERVICE_TYPE_ASSISTANCE_CALL_NUTRITION, Sets.immutableEnumSet(NUTRITION_ASSISTANCE_CALL))
            .put(BusinessServiceId.SERVICE_TYPE_ASSISTANCE_CALL_HOSPITALIZATION, Sets.immutableEnumSet(HOSPITALIZATION_ASSISTANCE_CALL))
            .put(BusinessServiceId.SERVICE_TYPE_GENERAL_HEALTH_CARE_PATHWAY, Sets.immutableEnumSet(GENERAL_HEALTH_CARE_PATHWAY))
            .put(BusinessServiceId.SERVICE_TYPE_UKNOWN, EnumSet.noneOf(ProtectedFeature.class))
            .build();
}
