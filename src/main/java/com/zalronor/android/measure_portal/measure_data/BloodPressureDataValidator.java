/*
 * Static checks on blood pressure readings: plausibility of a single reading, and whether two
 * readings differ enough to matter.
 */
package com.zalronor.android.measure_portal.measure_data;

import com.zalronor.android.measure.blood_pressure.BloodPressureData;

public class BloodPressureDataValidator extends MeasureDataValidator {

    /**
     * All three checks are evaluated and combined. For example, 120/80 passes, while 60/70 fails
     * because the systolic value is not above the diastolic one.
     */
    public static boolean isBloodPressureValid(BloodPressureData bloodPressure) {

        boolean isSystolicValid = isSystolicValid(bloodPressure.getSystolicPressure());
        boolean isDiastolicValid = isDiastolicValid(bloodPressure.getDiastolicPressure());
        boolean isSysOverDiaValid = isSysOverDiaValid(bloodPressure.getSystolicPressure(), bloodPressure.getDiastolicPressure());

        return isSystolicValid && isDiastolicValid && isSysOverDiaValid;
    }

    /**
     * The bound is strict, so 50 is rejected and 51 accepted.
     */
    public static boolean isSystolicValid(int sysValue) {
        return sysValue > 50;
    }

    /**
     * The bound is strict, so 30 is rejected and 31 accepted.
     */
    public static boolean isDiastolicValid(int diaValue) {
        return diaValue > 30;
    }

    public static boolean isSysOverDiaValid(int sysValue, int diaValue) {
        return sysValue > diaValue;
    }

    /**
     * Compare two blood pressure data and say if the systolic or diastolic delta between them is 20 or more
     */
    public static boolean isBloodPressureDeltaReached(BloodPressureData bloodPressureDataBefore, BloodPressureData bloodPressureDataAfter) {

        // Deltas are after minus before, so their sign follows the direction of change. For
        // example, 130/85 to 112/85 gives a systolic delta of -18, which is not reached, while
        // 130/85 to 110/85 gives -20, which is reached.
        int systolicDelta = bloodPressureDataAfter.getSystolicPressure() - bloodPressureDataBefore.getSystolicPressure();
        int diastolicDelta = bloodPressureDataAfter.getDiastolicPressure() - bloodPressureDataBefore.getDiastolicPressure();
        return systolicDelta >= 20 || systolicDelta <= -20 ||
                diastolicDelta >= 20 || diastolicDelta <= -20;
    }
}
