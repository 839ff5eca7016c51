/*
 * Provides an RxJava mapper and filter that share state to pick out the newest SymptomaticData of
 * one Snomed code for one user. The mapper tracks the latest matching item it has seen. It reloads
 * from the database table when handed null or the current latest again. The filter then passes
 * only that exact object. Both functions read and write one field, so the mapper must run on an
 * item before the filter sees it. That state carries across every item passed through the
 * instance.
 */
package com.zalronor.android.healthmodule.recommended_medical_task;

import com.zalronor.android.common.database.DbSymptomaticDataTable;
import com.zalronor.android.measure.symptomatic.SymptomaticData;
import com.zalronor.android.tools.Tools;

import rx.functions.Func1;

/**
 * Static utility class for symptomatic data queries.
 */
public class SymptomaticDataPredicates {

    /**
     * Keeps track of the most recent {@link SymptomaticData} for a given snomed code, falling back
     * to the database when needed.
     */
    public static class MostRecentSymptomaticDataMapper {
        private final Func1<SymptomaticData, SymptomaticData> mapper;
        private final Func1<SymptomaticData, Boolean> filter;

        /**
         * Shared by mapper and filter. It stays null until the mapper sees a matching item or
         * loads one from the table.
         */
        private SymptomaticData mostRecent;
        private DbSymptomaticDataTable symptomaticDataTable;

        private final long userId;


        public MostRecentSymptomaticDataMapper(final DbSymptomaticDataTable symptomaticDataTable,
                                         final String referenceSnomed,
                                         final long measuredBy) {
            this.symptomaticDataTable = symptomaticDataTable;
            this.userId = measuredBy;
            // Null input, or an item with the current latest's UUID, replaces mostRecent with the
            // table's last entry for this user and code, and that entry is returned instead of the
            // input. Otherwise the input passes through unchanged, and becomes mostRecent if it
            // matches the code and is newer than mostRecent or mostRecent is unset. For example,
            // matching items dated day 1 and then day 3 leave day 3 as mostRecent.
            mapper = symptomaticData -> {
                if (symptomaticData == null || mostRecent != null && symptomaticData.getUuid()
                        .equals(mostRecent.getUuid())) {
                    return mostRecent = symptomaticDataTable.getLastBySnomed(userId, referenceSnomed);
                } else {
                    if (Tools.areEqual(symptomaticData.getSnomedCode(), referenceSnomed)) {
                        //we are analysing symptoms with same criteria
                        if (mostRecent == null || symptomaticData.getDate()
                                .isAfter(mostRecent.getDate())) {
                            mostRecent = symptomaticData;
                        }
                    }
                    return symptomaticData;
                }
            };
            // Uses reference identity, so only the object currently held in mostRecent passes, not
            // an equal copy. An item that was latest when mapped fails if a newer one is mapped
            // before the filter runs on it.
            filter = symptomaticData -> symptomaticData == mostRecent;
        }

        public Func1<SymptomaticData, SymptomaticData> getMapper() {
            return mapper;
        }

        public Func1<SymptomaticData, Boolean> getFilter() {
            return filter;
        }
    }

}
