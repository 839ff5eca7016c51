/*
 * Display modes for the healthcare pathway; CompletedTaskAdapter disables every row in
 * SURGERY_COMPLETED_ONLY.
 */
package com.zalronor.android.m003_healthcare_pathway

enum class HealthcarePathwayMode {
    COMPLETED_ONLY,
    SURGERY_COMPLETED_ONLY,
    GENERAL,
    SURGERY,
}
