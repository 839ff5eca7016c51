/*
 * Computes statistics over lists of PainData records, such as averages, sums, counts per level or
 * per snomed code, groupings and the min/max spread, and filters them by time of day or by a
 * minimum level. Reusable Guava predicates are built once as static constants, and the filter
 * helpers apply them through one private method that copies the matches into a new list. It also
 * starts the pain edition screen for a result and turns a record's snomed code into a readable
 * zone name.
 */
package com.zalronor.android.healthmodule.pain;

import android.app.Activity;
import android.content.Intent;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.zalronor.android.common.Constants;
import com.zalronor.android.measure.pain.PainData;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalTime;

public class PainUtils {

    /**
     * The day window is half-open, from 08:00 up to but not including 22:00. So 08:00 counts as
     * diurnal and 22:00 counts as nocturnal.
     */
    public static final LocalTime DIURNAL_START = new LocalTime(8, 0);

    public static final LocalTime DIURNAL_STOP = new LocalTime(22, 0);

    /**
     * Static fields initialize top to bottom, so DIURNAL_START and DIURNAL_STOP must stay declared
     * above these predicates. Otherwise the predicates would capture null times.
     */
    public static final Predicate<PainData> NOCTURNAL_PREDICATE = getNocturnalPredicate(DIURNAL_START, DIURNAL_STOP);

    public static final Predicate<PainData> DIURNAL_PREDICATE = getDiurnalPredicate(DIURNAL_START, DIURNAL_STOP);

    /**
     * Both thresholds are inclusive (level >= reference). The reference levels come from
     * PainReferences.
     */
    public static final Predicate<PainData> LEVEL_VERY_DISTRESSING_PREDICATE = getLevelAtLeastPredicate(PainReferences.PAIN_LEVEL_VERY_DISTRESSING);

    public static final Predicate<PainData> LEVEL_UTTERLY_HORRIBLE_PREDICATE = getLevelAtLeastPredicate(PainReferences.PAIN_LEVEL_UTTERLY_HORRIBLE);

    /**
     * A null or empty list returns NaN instead of dividing by zero. For example, levels 2, 4 and 9
     * give 15 / 3 = 5.0.
     */
    public static double computeAverage(final List<PainData> painDatas) {
        if (painDatas == null || painDatas.isEmpty()) {
            return Double.NaN;
        }

        double sum = 0;
        int count = 0;
        for (PainData data : painDatas) {
            sum += data.getLevel();
            count++;
        }

        return sum / count;
    }

    /**
     * There is no null guard here: an empty list returns 0, and a null list throws
     * NullPointerException in the loop.
     */
    public static double computeSum(final List<PainData> painDatas) {
        double sum = 0;
        for (PainData data : painDatas) {
            sum += data.getLevel();
        }

        return sum;
    }

    /**
     * Maps each level to how many records have it, so levels [3, 3, 7] give {3=2, 7=1}. An empty
     * list yields an empty map.
     */
    public static Map<Integer, Integer> computeLevelDistribution(final List<PainData> painData) {
        final Map<Integer, Integer> result = new HashMap<>();
        for (PainData data : painData) {
            final Integer level = data.getLevel();
            Integer levelCount = result.get(level);
            if (levelCount == null) {
                levelCount = 0;
            }

            result.put(level, levelCount + 1);
        }

        return result;
    }

    /**
     * Uses the same counting as computeLevelDistribution, keyed by snomed code. HashMap accepts a
     * null key, so records without a code are counted under null.
     */
    public static Map<String, Integer> computeSnomedDistribution(final List<PainData> painData) {
        final Map<String, Integer> result = new HashMap<>();
        for (PainData data : painData) {
            final String snomed = data.getSnomed();
            Integer snomedCount = result.get(snomed);
            if (snomedCount == null) {
                snomedCount = 0;
            }

            result.put(snomed, snomedCount + 1);
        }

        return result;
    }

    /**
     * Each group list is created the first time its code is seen and keeps the records in input
     * order.
     */
    public static Map<String, List<PainData>> groupBySnomed(final List<PainData> painDatas) {
        final Map<String, List<PainData>> result = new HashMap<>();
        for (PainData data : painDatas) {
            final String snomed = data.getSnomed();
            List<PainData> painDatasMoved = result.get(snomed);
            if (painDatasMoved == null) {
                painDatasMoved = Lists.newArrayList();
                result.put(snomed, painDatasMoved);
            }

            painDatasMoved.add(data);
        }

        return result;
    }

    /**
     * Every group from groupBySnomed holds at least one record, so computeAverage never returns
     * NaN here.
     */
    public static Map<String, Double> computeSnomedAverage(final List<PainData> painDatas) {
        final Map<String, Double> result = new HashMap<>();
        final Map<String, List<PainData>> painDatasBySnomed = groupBySnomed(painDatas);
        for (Map.Entry<String, List<PainData>> painDatasOfSnomed : painDatasBySnomed.entrySet()) {
            result.put(painDatasOfSnomed.getKey(), PainUtils.computeAverage(painDatasOfSnomed.getValue()));
        }

        return result;
    }

    /**
     * The record's date is shifted to the device's default time zone before taking the time of
     * day, so the result depends on the device setting. Start is inclusive and stop is exclusive:
     * with 08:00–22:00, 21:59 matches and 22:00 does not. If start is not before stop, nothing
     * matches.
     */
    public static Predicate<PainData> getDiurnalPredicate(final LocalTime start, final LocalTime stop) {
        return new Predicate<PainData>() {
            @Override
            public boolean apply(PainData input) {
                LocalTime time = input.getDate().withZone(DateTimeZone.getDefault()).toLocalTime();
                if ((time.isEqual(start) || time.isAfter(start)) && time.isBefore(stop)) {
                    return true;
                }

                return false;
            }
        };
    }

    /**
     * Returns the exact complement of the diurnal window, which wraps past midnight. With
     * 08:00–22:00 it matches 22:00 through 07:59.
     */
    public static Predicate<PainData> getNocturnalPredicate(final LocalTime start, final LocalTime stop) {
        return Predicates.not(getDiurnalPredicate(start, stop));
    }

    /**
     * A null input returns null. Otherwise Iterables.filter is lazy, and Lists.newArrayList
     * materializes the matches into a new list that callers can change without touching the input.
     */
    private static List<PainData> filter(final List<PainData> painDatas, final Predicate<PainData> predicate) {
        if (painDatas == null) {
            return null;
        }

        return Lists.newArrayList(Iterables.filter(painDatas, predicate));
    }

    public static List<PainData> filterDiurnal(final List<PainData> painDatas) {
        return filter(painDatas, PainUtils.DIURNAL_PREDICATE);
    }

    public static List<PainData> filterNocturnal(final List<PainData> painDatas) {
        return filter(painDatas, PainUtils.NOCTURNAL_PREDICATE);
    }

    public static Predicate<PainData> getLevelAtLeastPredicate(final int atLeast) {
        return new Predicate<PainData>() {
            @Override
            public boolean apply(PainData input) {
                if (input.getLevel() >= atLeast) {
                    return true;
                }

                return false;
            }
        };
    }

    public static List<PainData> filterLevelVeryDistressing(final List<PainData> painDatas) {
        return filter(painDatas, LEVEL_VERY_DISTRESSING_PREDICATE);
    }

    public static List<PainData> filterLevelUtterlyHorrible(final List<PainData> painDatas) {
        return filter(painDatas, LEVEL_UTTERLY_HORRIBLE_PREDICATE);
    }


    /**
     * Returns the sentinel -1 for a null or empty list. Otherwise it picks the record ordered
     * highest by PainData.BY_LEVEL.
     */
    public static int getMaxLevel(final List<PainData> painDatas) {
        if (painDatas == null || painDatas.isEmpty()) {
            return -1;
        }

        return Collections.max(painDatas, PainData.BY_LEVEL).getLevel();
    }

    public static int getMinLevel(final List<PainData> painDatas) {
        if (painDatas == null || painDatas.isEmpty()) {
            return -1;
        }

        return Collections.min(painDatas, PainData.BY_LEVEL).getLevel();
    }

    /**
     * For a null or empty list both sides are -1, so the spread is 0. Levels 2 and 8 give 6.
     */
    public static int getMaxDeltaLevel(final List<PainData> painDatas) {
        return getMaxLevel(painDatas) - getMinLevel(painDatas);
    }

    /**
     * The result comes back through the activity's onActivityResult with request code
     * Constants.REQUEST_MEASURE_EDIT.
     */
    public static void startPainEditionActivity(final Activity activity) {
        activity.startActivityForResult(new Intent(activity, PainEditionActivity.class), Constants.REQUEST_MEASURE_EDIT);
    }


    /**
     * Returns null when data or its snomed code is null. If the areas know the code, it returns
     * the point's long name with the first letter capitalized, for example "left knee" becomes
     * "Left knee". Otherwise it falls back to the raw snomed code.
     */
    public static String getPainZoneLongName(final AnatomicAreas areas, final PainData data) {
        if (data == null || data.getSnomed() == null) {
            return null;
        }

        return areas.findPointBySnomed(data.getSnomed())
                .transform(AnatomicPoint::getLongName)
                .transform(StringUtils::capitalize)
                .or(data.getSnomed());
    }

}
