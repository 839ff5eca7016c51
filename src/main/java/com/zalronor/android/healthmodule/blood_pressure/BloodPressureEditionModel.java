/*
 * Contract for the state behind the blood-pressure edit screen. It holds one reading in memory
 * with setters and getters for its date and pressures, offers validation checks that leave the
 * reading unchanged, and has save and delete operations that persist it.
 */
package com.zalronor.android.healthmodule.blood_pressure;

import com.zalronor.android.measure.blood_pressure.BloodPressureData;

import org.joda.time.DateTime;

public interface BloodPressureEditionModel {
	void saveBloodPressure();
	void deleteBloodPressure();

    // Blood Pressure Management
    void initBloodPressure(BloodPressureData bloodPressure);
    void setDate(DateTime currentDateTime);
    void setSystolic(int systolic);
    void setDiastolic(int diastolic);
    int getSystolic();
    int getDiastolic();
    BloodPressureData getBloodPressure();

    // Edition Management
    boolean isSystolicValid(int systolic);
    boolean isDiastolicValid(int diastolic);
    boolean areCompatibleValues(int systolic, int diastolic);
    /**
     * Compares a new pair of values with earlier data; the implementation applies this check only
     * while creating a reading.
     */
    boolean isDeltaValid(int systolic, int diastolic);
    DateTime getDate();
    boolean isDateValid(DateTime currentDateTime);
    /**
     * True while the held reading has no stored row yet; the implementation tests for an id of -1.
     */
    boolean isCreating();
}
