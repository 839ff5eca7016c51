/*
 * Builds RxJava Func1 predicates for filtering biology measurements. The fasting-glucose and
 * SNOMED predicates keep no state and delegate to BiologyUtils. The most-recent predicate keeps
 * the latest accepted date inside each returned instance, so a new one is needed for each stream.
 */
package com.zalronor.android.healthmodule.recommended_medical_task;

import com.zalronor.android.healthmodule.biology.BiologyUtils;
import com.zalronor.android.measure.biology.BiologyData;

import org.joda.time.DateTime;

import rx.functions.Func1;

public class BiologyDataPredicates
{
    public static final Func1<BiologyData, Boolean> onlyFastingGlucose()
    {
        return new Func1<BiologyData, Boolean>() {
            @Override
            public Boolean call(BiologyData biologyData) {
                return BiologyUtils.isGlucoseFasting(biologyData);
            }
        };
    }

    public static final Func1<BiologyData, Boolean> onlySnomed(final String biologySnomed)
    {
        return new Func1<BiologyData, Boolean>() {
            @Override
            public Boolean call(BiologyData biologyData) {
                return BiologyUtils.isSnomed (biologyData, biologySnomed);
            }
        };
    }

    // il ne fonctionne que si les mesures sont passees dans l'ordre chronologique (d'anciennes aux plus récentes)
    public static Func1<BiologyData, Boolean> onlyMostRecentBiology() {
        return new Func1<BiologyData, Boolean>() {
            // Date of the last item this instance let through; it starts null, so the first
            // non-null item always passes.
            private DateTime mostRecent = null;

            @Override
            public Boolean call(BiologyData biologyData) {
                if (biologyData == null) {
                    // Nulls pass without touching the stored date.
                    return true;
                }

                // Equal dates pass too. For dates 10, 12, 11, 13 the results are true, true,
                // false, true, and the stored date moves to 13.
                boolean result = mostRecent == null || biologyData.getDate().getMillis() >= mostRecent.getMillis();
                if (result) {
                    mostRecent = biologyData.getDate();
                }
                return result;
            }
        };
    }

}
