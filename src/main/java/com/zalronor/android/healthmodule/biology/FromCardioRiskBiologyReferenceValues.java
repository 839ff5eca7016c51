/*
 * Marker subtype of reference values whose limits depend on a cardio risk.
 */
package com.zalronor.android.healthmodule.biology;

public interface FromCardioRiskBiologyReferenceValues extends BiologyReferenceValues {

}
