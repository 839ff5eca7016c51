/*
 * Holds the contract type strings and two lookup tables that turn service identifiers and contract
 * types into Android string resource ids for display. SERVICE_NAME is keyed by BusinessServiceId
 * and PROVIDER_NAME by the contract type constants declared here. Both tables are immutable and
 * are built once, when the class initialises.
 */
package com.zalronor.android.access;

import com.google.common.collect.ImmutableMap;
import com.zalronor.android.R;

import java.util.Map;

public class ContractServiceConstants {



    /**
     * CONTRACT_TYPE_ERROR has no entry in PROVIDER_NAME, so a lookup with it returns null.
     */
    public static final String CONTRACT_TYPE_ERROR = "ERROR";
    /**
     * These strings are the keys of PROVIDER_NAME and are matched with String.equals, so spelling
     * and case must match exactly.
     */
    public static final String CONTRACT_TYPE_RPS = "RPS";
    public static final String CONTRACT_TYPE_ACM_EST_EMPLOYEES = "ACM_EST_EMPLOYEES";
    public static final String CONTRACT_TYPE_UP_CANCER_1 = "UP_CANCER_1";
	public static final String CONTRACT_TYPE_CHIC_UROLOGY = "CHIC_UROLOGY";
	public static final String CONTRACT_TYPE_IMM_ORTHOPEDICS = "IMM_ORTHOPEDICS";
	public static final String CONTRACT_TYPE_VIP = "VIP";

    /**
     * Fallback contract type. PROVIDER_NAME maps it to the same resource as CONTRACT_TYPE_VIP.
     */
    public static final String CONTRACT_TYPE_UNKNOWN = "UNKNOWN";

    /**
     * Maps each service to its display string resource. SERVICE_ZALRONOR_FREE and SERVICE_TYPE_UKNOWN
     * are absent, so get() returns null for them and callers must handle that. ImmutableMap
     * rejects duplicate keys at class load, so adding a service twice fails with
     * IllegalArgumentException when this class initialises. Iteration keeps insertion order.
     */
    public static final Map<BusinessServiceId,Integer> SERVICE_NAME = ImmutableMap.<BusinessServiceId,Integer>builder()
            .put(BusinessServiceId.SERVICE_TYPE_SURGERY_UROLOGY,R.string.contract_service_surgery_urology)
            .put(BusinessServiceId.SERVICE_TYPE_SURGERY_ORTHOPEDICS,R.string.contract_service_surgery_orthopedics)
            .put(BusinessServiceId.SERVICE_TYPE_CANCER_SNAPSHOT_REPORT,R.string.contract_service_cancer_snapshot_report)
            .put(BusinessServiceId.SERVICE_TYPE_SURVEY_HEALTHSCOREBOARD_STATISTICS,R.string.contract_service_survey_healthscoreboard_statistics)
            .put(BusinessServiceId.SERVICE_TYPE_SCREENING_DYSLIPIDEMIA,R.string.contract_service_screening_dyslipidemia)
            .put(BusinessServiceId.SERVICE_TYPE_MONITORING_DYSLIPIDEMIA,R.string.contract_service_monitoring_dyslipidemia)
            .put(BusinessServiceId.SERVICE_TYPE_SCREENING_HYPERTENSION,R.string.contract_service_screening_hypertension)
            .put(BusinessServiceId.SERVICE_TYPE_MONITORING_HYPERTENSION,R.string.contract_service_monitoring_hypertension)
            .put(BusinessServiceId.SERVICE_TYPE_SCREENING_DIABETES,R.string.contract_service_screening_diabetes)
            .put(BusinessServiceId.SERVICE_TYPE_MONITORING_DIABETES,R.string.contract_service_monitoring_diabetes)
            .put(BusinessServiceId.SERVICE_TYPE_NOTES_ATTACHMENT,R.string.contract_service_notes_attachment)
            .put(BusinessServiceId.SERVICE_TYPE_CONTENT_SYNDICATION,R.string.contract_service_content_syndication)
            .put(BusinessServiceId.SERVICE_TYPE_ASSISTANCE_CALL_STRESS,R.string.contract_service_assistance_call_stress)
            .put(BusinessServiceId.SERVICE_TYPE_ASSISTANCE_CALL_BLOODPRESSURE,R.string.contract_service_assistance_call_bloodpressure)
            .put(BusinessServiceId.SERVICE_TYPE_ASSISTANCE_CALL_GENERAL,R.string.contract_service_assistance_call_general)
            .put(BusinessServiceId.SERVICE_TYPE_ASSISTANCE_CALL_NUTRITION,R.string.contract_service_assistance_call_nutrition)
            .put(BusinessServiceId.SERVICE_TYPE_ASSISTANCE_CALL_HOSPITALIZATION,R.string.contract_service_assistance_call_hospitalization)
            .put(BusinessServiceId.SERVICE_TYPE_GENERAL_HEALTH_CARE_PATHWAY,R.string.contract_service_general_health_care_pathway)
            .build();


	/**
	 * Maps contract type strings to provider-name resources. Lookups compare with String.equals,
	 * so "rps" finds nothing where "RPS" does. Any type that is not listed, including
	 * CONTRACT_TYPE_ERROR, returns null, so a caller that wants a default name has to look up
	 * CONTRACT_TYPE_UNKNOWN itself. VIP and UNKNOWN share one resource, which ImmutableMap allows
	 * because only keys must be unique. A repeated key makes build throw IllegalArgumentException
	 * while the class initialises.
	 */
	public static final Map<String,Integer> PROVIDER_NAME = ImmutableMap.<String,Integer>builder()

				/*
             * Contract Types
			 */

            .put(CONTRACT_TYPE_RPS,R.string.contract_service_provider_rps)
            .put(CONTRACT_TYPE_ACM_EST_EMPLOYEES,R.string.contract_service_provider_acm)
            .put(CONTRACT_TYPE_UP_CANCER_1, R.string.contract_service_provider_up)
			.put(CONTRACT_TYPE_CHIC_UROLOGY, R.string.contract_service_provider_chic)
			.put(CONTRACT_TYPE_IMM_ORTHOPEDICS, R.string.contract_service_provider_imm)
            .put(CONTRACT_TYPE_VIP,R.string.contract_service_provider_zalronor)
            .put(CONTRACT_TYPE_UNKNOWN,R.string.contract_service_provider_zalronor).build();

    /**
     * The private constructor stops instantiation, since the class serves only static constants.
     */
    private ContractServiceConstants() {
    }
}
