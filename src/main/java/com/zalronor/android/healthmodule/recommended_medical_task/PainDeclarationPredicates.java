/*
 * Tracks the most recent pain declaration seen in a stream. It exposes a mapper that updates that
 * state and a filter that passes only the tracked object.
 */
package com.zalronor.android.healthmodule.recommended_medical_task;

import com.zalronor.android.common.database.DbPainTable;
import com.zalronor.android.measure.pain.PainDeclaration;

import rx.functions.Func1;

public class PainDeclarationPredicates {

    public static class MostRecentPainDeclarationMapper{

        private PainDeclaration mostRecent;
        private Func1<PainDeclaration, PainDeclaration> mapper;
        private Func1<PainDeclaration, Boolean> filter;

        public MostRecentPainDeclarationMapper(final DbPainTable painTable, final long userId){

            // A null input, or one whose uuid matches the stored one, reloads the latest
            // declaration for userId from painTable and returns it. Otherwise a later date
            // replaces the stored one. Example: stored is dated day 3 and input day 5, so the
            // input becomes stored and is returned.
            mapper = painDeclaration -> {
                if(painDeclaration == null || (mostRecent != null && painDeclaration.getUuid().equals(mostRecent.getUuid()))) {
                    return mostRecent = painTable.getLastDeclaration(userId);
                }
                if(mostRecent == null || painDeclaration.getDate().isAfter(mostRecent.getDate())){
                    mostRecent = painDeclaration;
                }
                return painDeclaration;
            };

            // Compares by reference, so only the exact object held in mostRecent passes. An equal
            // but distinct copy is dropped.
            filter = painDeclaration -> painDeclaration == mostRecent;
        }

        public Func1<PainDeclaration, PainDeclaration> getMapper(){
            return mapper;
        }

        public Func1<PainDeclaration, Boolean> getFilter() {
            return filter;
        }
    }
}
