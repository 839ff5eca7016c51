/*
 * Pairs an RxJava mapper and filter that share the mostRecent field so that a blood pressure
 * stream keeps only its newest reading. For each item the mapper must run before the filter,
 * because the filter compares the item by reference with whatever the mapper last stored. An item
 * that is null or repeats the current latest reading by uuid is swapped for the last known reading
 * from the table for the given user.
 */
package com.zalronor.android.healthmodule.recommended_medical_task;

import com.zalronor.android.common.database.DbBloodPressureTable;
import com.zalronor.android.measure.blood_pressure.BloodPressureData;
import com.zalronor.android.tools.Tools;

import rx.functions.Func1;

public class BloodPressureDataPredicates
{
    /**
     * convert blood pressure date to the last blood pressure date chronologically
     *
     * mapper should be used in conjunction with .filter (rxFilter)
     * filter will keep the most recent (which isn't necessary the last one in data list...)
     */
    public static class MostRecentBloodPressureDataMapper
    {
        private BloodPressureData mostRecent;
        private DbBloodPressureTable bloodPressureTable;
        private long userId;

        private Func1<BloodPressureData, BloodPressureData> mapper;
        private Func1<BloodPressureData, Boolean> filter;

        public MostRecentBloodPressureDataMapper(final DbBloodPressureTable bloodPressureTable, final long userId) {
            this.bloodPressureTable = bloodPressureTable;
            this.userId = userId;
            this.mapper = new Func1<BloodPressureData, BloodPressureData>() {
                @Override
                public BloodPressureData call(BloodPressureData bloodPressureData)
                {
                    // An item counts as new when it is non-null and its uuid differs from the
                    // stored latest reading; only such items are passed through unchanged.
                    if (bloodPressureData != null &&
                            (mostRecent == null || !Tools.areEqual(bloodPressureData.getUuid(), mostRecent.getUuid()))) {

                        // Replaces the stored reading only when the new one is strictly later;
                        // with equal dates the earlier-seen reading stays.
                        if (mostRecent == null || bloodPressureData.getDate().isAfter(mostRecent.getDate())) {
                            mostRecent = bloodPressureData;
                        }

                        return bloodPressureData;
                    }

                    // ignore incoming blood pressure data - source it from bdd instead
                    mostRecent = bloodPressureTable.getLastKnownBloodPressure(userId);
                    // The table's reading becomes both the stored and the emitted value, so it
                    // passes the filter; if the table returns null, null is emitted and also
                    // passes, since null == null.
                    return mostRecent;
                }
            };

            this.filter = new Func1<BloodPressureData, Boolean>() {
                @Override
                public Boolean call(BloodPressureData bloodPressureData) {
                    // Identity comparison: a reading at 9h mapped after one at 10h is returned by
                    // the mapper, but the stored reading stays 10h, so the filter drops it.
                    return bloodPressureData == mostRecent;
                }
            };
        }

        public Func1<BloodPressureData, BloodPressureData> getMapper() {
            return this.mapper;
        }
        public Func1<BloodPressureData, Boolean> getFilter() {
            return this.filter;
        }
    }
}
