/*
 * Contract between the blood-pressure edit view and its logic. It seeds the reading, reacts to
 * date and pressure input, reports unsaved edits, and saves or deletes the reading.
 */
package com.zalronor.android.healthmodule.blood_pressure;

import com.zalronor.android.measure.blood_pressure.BloodPressureData;

import org.joda.time.DateTime;

public interface BloodPressureEditionPresenter {
	void initBloodPressure(BloodPressureData bloodPressureToEdit);

	void onViewInitialized();

    void onDateClick();

	boolean onDateChanged(DateTime currentDateTime);

    void onCheckSystolic(int systolic);

    void onCheckDiastolic(int diastolic);

    boolean hasUnsavedBloodPressure();

    void onSave(boolean updateLastMeasuresList);

	void onDelete();

}
