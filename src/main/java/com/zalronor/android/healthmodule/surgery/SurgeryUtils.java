package com.zalronor.android.healthmodule.surgery;

import org.joda.time.DateTime;

import rx.functions.Func1;

/**
 * Stateful filters meant for Observable.filter; each returned function keeps its own previous
 * value, so one instance must not be shared between subscriptions.
 */
public class SurgeryUtils {
    /**
     * Provides a Function that returns true if the given {@link SurgeryInfo} object passed as parameter is distinct
     * from the last one. If a {@link SurgeryInfo} is equal to the previous one, the function will return False otherwise True.
     * @return Func1 the function
     */
    public static Func1<SurgeryInfo, Boolean> getDistinctDateFilter() {
        // Passes a SurgeryInfo only when its surgery date differs from the last one passed; a null
        // SurgeryInfo throws here, and a null date is taken as the first value then compared with
        // isEqual.
        return new Func1<SurgeryInfo, Boolean>() {
            private DateTime previousSurgeryDate;

            @Override
            public Boolean call(SurgeryInfo surgeryInfo) {
                // isEqual compares instants, so two dates in different time zones at the same
                // moment count as a duplicate.
                if (previousSurgeryDate == null || !previousSurgeryDate.isEqual(surgeryInfo.getSurgeryDate())) {
                    previousSurgeryDate = surgeryInfo.getSurgeryDate();
                    return true;
                }
                else {
                    return false;
                }
            }
        };
    }

    /**
     * Provides a Function that returns true if the given {@link SurgeryInfo} object passed as parameter is distinct
     * from the last one and not null. If a {@link SurgeryInfo} is equal to the previous one or is null, the function will return False otherwise True.
     * @return Func1 the function
     */
    public static Func1<SurgeryInfo, Boolean> filterNotNullDistinctSurgeryDate() {
        // Same as the date filter but drops null SurgeryInfo without touching the stored date, so
        // a null between two equal dates does not let the second one through.
        return new Func1<SurgeryInfo, Boolean>() {
            private DateTime previousSurgeryDate;

            @Override
            public Boolean call(SurgeryInfo surgeryInfo) {
                // Return false if no surgeryInfo
                if (surgeryInfo == null) {
                    return false;
                }
                // Return false if surgeryInfo already received else return true
                if (previousSurgeryDate == null || !previousSurgeryDate.isEqual(surgeryInfo.getSurgeryDate())) {
                    previousSurgeryDate = surgeryInfo.getSurgeryDate();
                    return true;
                }
                else {
                    return false;
                }
            }
        };
    }

    /**
     * Provides a Function that returns true if the given {@link SurgeryInfo} object passed as parameter is distinct
     * from the last one and not null. If a {@link SurgeryInfo} is equal to the previous one or is null, the function will return False otherwise True.
     * @return Func1 the function
     */
    public static Func1<SurgeryInfo, Boolean> filterNotNullDistinctSurgery() {
        // Deduplicates by hospitalization id instead of date: a repeated id is dropped even if the
        // date changed.
        return new Func1<SurgeryInfo, Boolean>() {
            private String previousHospitalizationId;

            @Override
            public Boolean call(SurgeryInfo surgeryInfo) {
                // Return false if no surgeryInfo
                if (surgeryInfo == null) {
                    return false;
                }
                // Return false if surgeryInfo already received else return true
                if (previousHospitalizationId != null && previousHospitalizationId.equals(surgeryInfo.getHospitalizationId())) {
                    return false;
                }
                else {
                    previousHospitalizationId = surgeryInfo.getHospitalizationId();
                    return true;
                }
            }
        };
    }

}
