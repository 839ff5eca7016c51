/*
 * Static helpers for biology measures. They look up a title resource by code, average values,
 * filter data by time of day in the device's default time zone, and test a datum's snomed code.
 * The filters are returned as Guava predicates for use on collections of data.
 */
package com.zalronor.android.healthmodule.biology;

import com.google.common.base.Predicate;
import com.zalronor.android.measure.biology.BiologyData;
import com.zalronor.android.tools.Tools;

import org.joda.time.DateTimeZone;
import org.joda.time.LocalTime;

public class BiologyUtils {

    /**
     * Scans the shared measure list in order, skipping section titles and any other non-item
     * elements. It returns the title of the first item whose code matches, or 0 when none does.
     */
    public static int getBiologyItemTitleResId(String snomedCode) {
        for(BiologyElementInterface bei : BiologyConstants.ALL_BIOLOGY_MEASURES) {
            if(!(bei instanceof BiologyListItem)) continue;
            BiologyListItem item = (BiologyListItem) bei;
            if(Tools.areEqual(snomedCode, item.getSnomed())) {
                return item.getTitleResId();
            }
        }
        return 0;
    }

    /**
     * Data will not be fully averaged. Only the value is. Date and snomed code
     * will be taken from first bio data of list.
     */
    public static BiologyData computeAverage(Iterable<BiologyData> biologyDatas) {
        // Holds the first element; it stays null for null or empty input, and in that case null is
        // returned.
        BiologyData theData = null;
        double value = 0;
        int totalCount = 0;
        if(biologyDatas != null) {
            for(BiologyData bd : biologyDatas) {
                if(theData == null) {
                    theData = bd;
                }
                value += bd.getMeasure();
                totalCount++;
            }
        }
        // Example: measures 4, 5 and 9 sum to 18 over a count of 3, giving 6.0 with the first
        // element's date and code.
        return totalCount > 0 ? new BiologyData(theData.getDate(), theData.getSnomedCode(), value / totalCount) : theData;
    }

    public static Predicate<BiologyData> beforeLocalTimeExclusive(final LocalTime toExclusive) {
        return new Predicate<BiologyData>() {
            @Override
            public boolean apply(BiologyData input) {
                // The instant is converted to local time in the current default zone on each call,
                // so results follow the device zone at test time, not at the time the predicate
                // was built.
                return input.getDate().withZone(DateTimeZone.getDefault()).toLocalTime().compareTo(toExclusive) < 0;
            }
        };
    }

    public static Predicate<BiologyData> afterLocalTimeInclusive(final LocalTime fromInclusive) {
        return new Predicate<BiologyData>() {
            @Override
            public boolean apply(BiologyData input) {
                return input.getDate().withZone(DateTimeZone.getDefault()).toLocalTime().compareTo(fromInclusive) >= 0;
            }
        };
    }

    public static Predicate<BiologyData> betweenLocalTimes(final LocalTime fromInclusive, final LocalTime toExclusive) {
        return new Predicate<BiologyData>() {
            @Override
            public boolean apply(BiologyData input) {
                LocalTime lt = input.getDate().withZone(DateTimeZone.getDefault()).toLocalTime();
                // Half-open interval [from, to); if from is after to, as with a window that
                // crosses midnight, no time satisfies both tests.
                return lt.compareTo(toExclusive) < 0 &&
                        lt.compareTo(fromInclusive) >= 0;
            }
        };
    }

    public static boolean isGlucoseFasting(BiologyData biologyData) {
        return biologyData != null && Tools.areEqual(biologyData.getSnomedCode(), "P3-72946");
    }

    public static boolean isGlucoseRandom(BiologyData biologyData) {
        return biologyData != null && Tools.areEqual(biologyData.getSnomedCode(), "P3-72947");
    }

    public static boolean isGlucose(BiologyData biologyData) {
        return isGlucoseFasting(biologyData) || isGlucoseRandom(biologyData);
    }

    public static boolean isGlycatedHb(BiologyData biologyData) {
        return biologyData != null && Tools.areEqual(biologyData.getSnomedCode(), "P3-72980");
    }

    /**
     * General form of the fixed-code checks above; a null datum gives false.
     */
    public static boolean isSnomed(BiologyData biologyData, String biologySnomed) {
        return biologyData != null && Tools.areEqual(biologyData.getSnomedCode(), biologySnomed);
    }
}
