/*
 * Lists the service identifiers, each paired with a dotted string id, and converts between that
 * string form and the constants. from turns an incoming string into a constant and falls back to
 * the unknown constant, while servicesContainingFeature reads ProtectedFeature.catalog to find the
 * services whose feature collection holds a given feature.
 */
package com.zalronor.android.access;

import com.google.common.collect.FluentIterable;
import com.google.common.collect.Maps;

import java.util.Set;

/**
 * list of zalronor service id
 */
public enum BusinessServiceId {

    SERVICE_TYPE_SURGERY_UROLOGY("service.surgery.urology"),
    SERVICE_TYPE_SURGERY_ORTHOPEDICS("service.surgery.orthopedics"),
    SERVICE_TYPE_CANCER_SNAPSHOT_REPORT("service.cancer.snapshot_report"),
	SERVICE_TYPE_SURVEY_HEALTHSCOREBOARD_STATISTICS("service.survey.healthscoreboard.statistics"),
	SERVICE_TYPE_SCREENING_DYSLIPIDEMIA("service.screening.dyslipidemia"),
	SERVICE_TYPE_MONITORING_DYSLIPIDEMIA("service.monitoring.dyslipidemia"),
	SERVICE_TYPE_SCREENING_HYPERTENSION("service.screening.hypertension"),
	SERVICE_TYPE_MONITORING_HYPERTENSION("service.monitoring.hypertension"),
	SERVICE_TYPE_SCREENING_DIABETES("service.screening.diabetes"),
	SERVICE_TYPE_MONITORING_DIABETES("service.monitoring.diabetes"),
	SERVICE_TYPE_NOTES_ATTACHMENT("service.notes.attachment"),
	SERVICE_TYPE_CONTENT_SYNDICATION("service.content.syndication"),
	SERVICE_TYPE_ASSISTANCE_CALL_STRESS("service.assistance.call.stress"),
	SERVICE_TYPE_ASSISTANCE_CALL_BLOODPRESSURE("service.assistance.call.bloodpressure"),
	SERVICE_TYPE_ASSISTANCE_CALL_GENERAL("service.assistance.call.general"),
	SERVICE_TYPE_ASSISTANCE_CALL_NUTRITION("service.assistance.call.nutrition"),
	SERVICE_TYPE_ASSISTANCE_CALL_HOSPITALIZATION("service.assistance.call.hospitalization"),
	SERVICE_TYPE_GENERAL_HEALTH_CARE_PATHWAY("service.general.healthcare.pathway"),
	SERVICE_ZALRONOR_FREE("service.free"),
    SERVICE_TYPE_UKNOWN("service.unkonwn");

    /**
     * The text that from compares against; ids should stay distinct, because from returns the
     * first match in declaration order.
     */
    public final String id;


	BusinessServiceId(String id) {
		this.id = id;
	}

	public static BusinessServiceId from(String idToParse) {
		// Scans values() in declaration order. An unmatched string such as "service.other" yields
		// SERVICE_TYPE_UKNOWN. A null idToParse throws NullPointerException, because equals is
		// called on it.
		return FluentIterable.from(values())
                .firstMatch(id -> idToParse.equals(id.id))
                .or(SERVICE_TYPE_UKNOWN);
	}

    /**
     * @return A non-null set
     */
    public static Set<BusinessServiceId> servicesContainingFeature(ProtectedFeature feature){
        // Maps.filterEntries returns a live view, not a copy, so the predicate runs again on each
        // read and the set follows any later change to the catalog.
        return Maps.filterEntries(ProtectedFeature.catalog, entry -> entry.getValue().contains(feature)).keySet();
    }
}
