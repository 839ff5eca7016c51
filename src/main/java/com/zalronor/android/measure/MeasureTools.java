package com.zalronor.android.measure;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.common.collect.Multimap;
import com.google.common.collect.Multimaps;
import com.zalronor.android.measure.stress.StressData;
import com.zalronor.android.zalronor_user.UserGender;
import com.zalronor.android.tools.date.DateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;

public class MeasureTools {

  private static final double DEP_RATIO_MALE   = 0.415;
  private static final double DEP_RATIO_FEMALE = 0.413;

  /**
   * Compare on value field
   */
  public final static Comparator<MeasureData> BY_VALUE = (o1, o2) -> Double.compare(o1.asDouble(), o2.asDouble());

  public static <M extends MeasureData> Comparator<M> byDateDesc() {
    return (o1, o2) -> {
      DateTime s1 = o1.getDate();
      DateTime s2 = o2.getDate();
      // Measures with a null date sort after all dated measures.
      if (s1 != null && s2 != null) {
        return s2.compareTo(s1);
      } else {
        return s1 == null ? (s2 == null ? 0 : 1) : -1;
      }
    };
  }

  /**
   * @param numOfStep number of step detected by a pedometer
   * @param height height of the user in meters
   * @param gender gender of the user, selects the height to stride length ratio
   * @param weight body weight of the user in units of kg
   * @return The estimated energy expenditure
   */
  public static double computeDepFromSteps(int numOfStep, double height, UserGender gender, double weight) {
    //stride length ratio, depending on the gender
    double v = UserGender.MALE.equals(gender) ? DEP_RATIO_MALE : DEP_RATIO_FEMALE;

    //distance walked in km, scaled by the body weight times 3.5
    return numOfStep * height * v / 1_000 / 5.5 * (weight * 3.5);
  }

  /**
   * @param stressData All the stress data of the user
   * @param startDate  The start date
   * @param endDate    The end date
   * @return The average of all stress level between the two dates, or NaN if there is none
   */
  public static double computeAverage(List<StressData> stressData, DateTime startDate, DateTime endDate) {
    long start = startDate.getMillis();
    long end = endDate.getMillis();

    double numberFetched = 0;
    double totalStress = 0;

    for (StressData mSd : stressData) {
      long sDate = mSd.getDate().getMillis();
      // Both bounds are inclusive.
      if (sDate >= start && sDate <= end) {
        numberFetched++;
        // The level's enum position is used as its value, so reordering the stress levels changes
        // every average.
        totalStress += mSd.getStress().ordinal();
      }
    }
    if (numberFetched != 0) {
      return totalStress / numberFetched;
    } else {
      return Double.NaN;
    }
  }

  private static <M extends MeasureData> Multimap<LocalDate, M> groupByDay(List<M> measures) {
    return Multimaps.index(measures,
        input -> input != null ? input.getDate().withZone(DateTimeZone.getDefault()).toLocalDate() : null);
  }

  public static <M extends MeasureData> List<M> getMaxDailyLevel(List<M> measures) {
    Multimap<LocalDate, M> measuresByDay = groupByDay(measures);
    List<LocalDate> keys = sortByDate(measuresByDay);

    List<M> maxMeasures = Lists.newArrayList();
    for (LocalDate localDate : keys) {
      // Each day's group holds at least one measure, so max never meets an empty collection; the
      // result is newest day first.
      M max = Collections.max(measuresByDay.get(localDate), MeasureTools.BY_VALUE);
      maxMeasures.add(max);
    }

    return maxMeasures;
  }

  public static <M extends MeasureData> List<M> getMinDailyLevel(List<M> measures) {
    Multimap<LocalDate, M> measuresByDay = groupByDay(measures);
    List<LocalDate> keys = sortByDate(measuresByDay);

    List<M> minList = Lists.newArrayList();

    for (LocalDate day : keys) {
      M min = Collections.min(measuresByDay.get(day), MeasureTools.BY_VALUE);
      minList.add(min);
    }
    return minList;
  }

  private static <M extends MeasureData> List<LocalDate> sortByDate(Multimap<LocalDate, M> measuresGroupedByDay) {
    ArrayList<LocalDate> keys = Lists.newArrayList(measuresGroupedByDay.keySet());

    Collections.sort(keys, (key1, key2) -> {
      if (key1 != null && key2 != null) {
        return key2.compareTo(key1);
      } else {
        return 0;
      }
    });
    return keys;
  }

  public static <M extends MeasureData> Predicate<M> betweenIncluse(final DateTime from, final DateTime to) {
    return p -> p != null && DateUtils.isBetweenInclusive(from, to, p.getDate());
  }

  public static <M extends MeasureData> List<M> extractMonthsOfMeasureData(List<M> allMeasure,
      int numberOfMonths) {

    //Sort by date desc
    Collections.sort(allMeasure, MeasureTools.byDateDesc());

    if (allMeasure.isEmpty()) {
      return Lists.newArrayList();
    }

    // The newest measure anchors the window, not today.
    DateTime ref = allMeasure.get(0).getDate().withZone(DateTimeZone.getDefault());

    // Starts at midnight on the first day of the month numberOfMonths before; for an anchor of 15
    // March with 2 it is 1 January 00:00 local.
    DateTime from = ref.minusMonths(numberOfMonths)
        .withDayOfMonth(1)
        .withTime(0, 0, 0, 0)
        .withZone(DateTimeZone.UTC);

    // Ends at the last millisecond of the anchor's day.
    DateTime to = ref.withTime(0, 0, 0, 0)
        .plusDays(1)
        .minusMillis(1)
        .withZone(DateTimeZone.UTC);

    return extractMeasureDataFromTo(allMeasure, from, to);
  }

  private static <M extends MeasureData> List<M> extractMeasureDataFromTo(List<M> measureDataList,
      final DateTime from, final DateTime to) {
    if (measureDataList == null || measureDataList.isEmpty()) {
      return Lists.newArrayList();
    }
    return Lists.newArrayList(Iterables.filter(measureDataList, betweenIncluse(from, to)));
  }


  public static <M extends MeasureData> double computeAverage(List<M> measureDataList) {
    double result = 0;
    int count = 0;
    for (M data : measureDataList) {
      result += data.asDouble();
      count += 1;
    }
    if (count == 0) {
      // Unlike the stress average, which gives NaN, an empty list here throws.
      throw new IllegalArgumentException("Empty list");
    }
    return result / (double) count;
  }
}
