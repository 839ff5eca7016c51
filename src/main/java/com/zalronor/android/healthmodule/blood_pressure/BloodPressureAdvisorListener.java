/*
 * Callback through which blood pressure advisor feedback text is passed on to be saved.
 */
package com.zalronor.android.healthmodule.blood_pressure;

public interface BloodPressureAdvisorListener {
    void onSaveBloodPressureAdvisorResults(String feedback);
}
