/*
 * Holds a mapper and a filter that share one mostRecent field to track the latest temperature for
 * one user. The mapper passes a new reading through and records it when it is newer. On null, or
 * on a repeat of the current latest UUID, it reloads the last temperature from the table and
 * returns that. Placed as map then filter, the pair lets through only a reading that is the
 * recorded latest at that moment. The shared field is plain and unsynchronized, so each instance
 * should serve a single stream.
 */
package com.zalronor.android.healthmodule.recommended_medical_task;

import com.zalronor.android.common.database.DbSymptomaticDataTable;
import com.zalronor.android.measure.temperature.TemperatureData;

import rx.functions.Func1;

public class TemperatureDataPredicates {
    public static class MostRecentTemperatureDataMapper {
        private DbSymptomaticDataTable temperatureTable;
        private long userId;

        /**
         * State shared by mapper and filter. It is null until the first reading or table load.
         */
        private TemperatureData mostRecent;

        private Func1<TemperatureData,TemperatureData> mapper;

        private Func1<TemperatureData,Boolean> filter;

        public MostRecentTemperatureDataMapper(final DbSymptomaticDataTable temperatureTable, final long userId) {
            this.temperatureTable = temperatureTable;
            this.userId = userId;

            mapper = new Func1<TemperatureData, TemperatureData>() {
                @Override
                public TemperatureData call(TemperatureData temperatureData) {
                    if (null != temperatureData
                            && (null == mostRecent || !temperatureData.getUuid().equals(mostRecent.getUuid()))) {
                        // Example: latest dated 10:00 and an incoming reading with a new UUID
                        // dated 09:00. The reading is returned, but mostRecent keeps the 10:00
                        // one, so the filter then rejects it.
                        if (null == mostRecent || temperatureData.getDate().isAfter(mostRecent.getDate())) {
                            mostRecent = temperatureData;
                        }
                        return temperatureData;
                    }
                    // pull the most recent from the db if we get nothing or the current most recent
                    mostRecent = temperatureTable.getLastTemperature(userId);
                    // The loaded value replaces mostRecent before it is returned, so the filter
                    // accepts it.
                    return mostRecent;
                }
            };

            filter = new Func1<TemperatureData, Boolean>() {
                @Override
                public Boolean call(TemperatureData temperatureData) {
                    // Reference comparison, not equals: only the exact object the mapper just
                    // stored or returned passes.
                    return temperatureData == mostRecent;
                }
            };
        }

        public Func1<TemperatureData, TemperatureData> getMapper() {
            return mapper;
        }

        public Func1<TemperatureData, Boolean> getFilter() {
            return filter;
        }
    }
}
