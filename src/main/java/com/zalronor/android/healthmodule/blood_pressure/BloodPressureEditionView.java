/*
 * Lists the callbacks an edit screen implements for BloodPressureEditionPresenterImpl: result and
 * error notices, setters that fill the form, and getters the presenter reads input from.
 */
package com.zalronor.android.healthmodule.blood_pressure;

import com.zalronor.android.measure.blood_pressure.BloodPressureData;

import org.joda.time.DateTime;

public interface BloodPressureEditionView {

    void onSaveSuccess();

    void onDeleteSuccess();

    void onNoValues();

    /**
     * isSaveAttempt is true when the check comes from onSave and false when it comes from a
     * per-field check.
     */
    void onInvalidSystolicValue(int value, boolean isSaveAttempt);

    void onInvalidDiastolicValue(int value, boolean isSaveAttempt);

    void onIncompatibleValues();

    void onSaveFail();

    void onValueWarning();

    void onEmergencyWarning();

    void onDeleteFail();

    void setViewCreationMode(boolean isCreation);

    void setPressureData(BloodPressureData pressureData);

    void setSystolicValue(int systolicValue);

    void setDiastolicValue(int diastolicValue);

    int getSystolicValue();

    int getDiastolicValue();

    void setDateValue(DateTime dateValue);

    void showDatePicker(DateTime dateTime);

    void onInvalidDate(DateTime currentDate);
}
