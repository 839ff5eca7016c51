/*
 * Groups glucose helpers used by the diabetes screens: launching the glycemia editor, cutting a
 * measure list down to a recent time window, converting glucose values with
 * DiabetesReferences.GLUCOSE_MMOLES_TO_MGRAMS, and building Guava predicates that test glucose
 * against fixed mg/dL thresholds or per-user limits. Everything is static except
 * dispatchDiabetesAlert, the only member that uses the injected MeasureAlertDispatcher. The window
 * extractors sort the caller's list in place and return new lists that keep the newest-first
 * order.
 */
package com.zalronor.android.healthmodule.diabetes;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.zalronor.android.common.Constants;
import com.zalronor.android.common.alert.MeasureAlertDispatcher;
import com.zalronor.android.common.database.DbBiologyTable;
import com.zalronor.android.healthmodule.biology.BiologyUtils;
import com.zalronor.android.measure.biology.BiologyData;
import com.zalronor.android.measure.biology.DiabetesData;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.tools.date.DateUtils;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class DiabetesUtils {

  /**
   * Only dispatchDiabetesAlert reads this; the static helpers work without an instance.
   */
  private MeasureAlertDispatcher measureAlertDispatcher;

  @Inject
  public DiabetesUtils(MeasureAlertDispatcher measureAlertDispatcher) {
    this.measureAlertDispatcher = measureAlertDispatcher;
  }

  /**
   * A null diabetesData opens the editor with no extra; the editor's result comes back to the
   * fragment's onActivityResult under Constants.REQUEST_MEASURE_EDIT.
   */
  public static void startDiabetesDataEditionActivity(Fragment currentFragment, DiabetesData diabetesData) {
    Intent intent = new Intent(currentFragment.getActivity(), GlycemiaEditionActivity.class);
    if (diabetesData != null) {
      intent.putExtra("ZALRONOR_DIABETES_DATA", diabetesData);
    }
    currentFragment.startActivityForResult(intent, Constants.REQUEST_MEASURE_EDIT);
  }

  /**
   * Extract the measures of the last months, counted from the last measure.
   * The given list is sorted by date, most recent first.
   */
  public static List<BiologyData> extractMonthsOfDiabetes(List<BiologyData> allDiabetesData, int numberOfMonthsFromLastMeasure) {

    // Sorts the caller's list in place, so it must be mutable and its order changes for the
    // caller; afterwards index 0 is the newest measure.
    Collections.sort(allDiabetesData, BiologyData.BY_DATE_DESC);

    if (allDiabetesData.isEmpty()) {
      return Lists.newArrayList();
    }

    BiologyData lastMeasure = allDiabetesData.get(0);
    DateTime lastMeasureDate = lastMeasure.getDate();

    // The start bound is computed in the device zone so that the first day of the month begins at
    // local midnight, then converted back to UTC. Example: a last measure on 15 March at 14:00
    // local with numberOfMonthsFromLastMeasure 1 gives 1 February 00:00 local, so the window
    // covers all of February and March up to the last measure.
    DateTime monthsSubtracted = lastMeasureDate.withZone(DateTimeZone.getDefault());
    monthsSubtracted = monthsSubtracted.minusMonths(numberOfMonthsFromLastMeasure);
    monthsSubtracted = monthsSubtracted.withDayOfMonth(1).withTime(0, 0, 0, 0);
    monthsSubtracted = monthsSubtracted.withZone(DateTimeZone.UTC);

    // Both bounds are inclusive and Iterables.filter keeps input order, so the result stays newest
    // first.
    Predicate<BiologyData> predicate = createPredicateFromTo(monthsSubtracted, lastMeasureDate);
    return Lists.newArrayList(Iterables.filter(allDiabetesData, predicate));
  }

  /**
   * Extract the last week of measures, counted from the last measure.
   * The given list is sorted by date, most recent first.
   */
  public static List<BiologyData> extractOneWeekOfDiabetes(List<BiologyData> allDiabetesData) {

    Collections.sort(allDiabetesData, BiologyData.BY_DATE_DESC);

    if (allDiabetesData.isEmpty()) {
      return Lists.newArrayList();
    }

    BiologyData lastMeasure = allDiabetesData.get(0);
    DateTime lastMeasureDate = lastMeasure.getDate();

    // Same local-midnight rule as the monthly window: a last measure on a Wednesday at 18:30 gives
    // a start of the previous Wednesday at 00:00, a span of a little over seven days.
    DateTime weeksSubtracted = lastMeasureDate.withZone(DateTimeZone.getDefault());
    weeksSubtracted = weeksSubtracted.minusWeeks(1);
    weeksSubtracted = weeksSubtracted.withTime(0, 0, 0, 0);
    weeksSubtracted = weeksSubtracted.withZone(DateTimeZone.UTC);

    Predicate<BiologyData> predicate = createPredicateFromTo(weeksSubtracted, lastMeasureDate);
    return Lists.newArrayList(Iterables.filter(allDiabetesData, predicate));
  }

  /**
   * Null entries never match, and a date equal to either bound matches.
   */
  private static Predicate<BiologyData> createPredicateFromTo(final DateTime from, final DateTime to) {
    return new Predicate<BiologyData>() {
      @Override
      public boolean apply(BiologyData input) {
        return input != null && DateUtils.isBetweenInclusive(from, to, input.getDate());
      }
    };
  }

  /**
   * Multiplies the stored measure by the conversion factor and rounds to the nearest int; null or
   * non-glucose data yields -1, which fails every mg/dL comparison in Predicates below.
   */
  public static int convertGlucose(BiologyData glucoseData) {
    if (glucoseData != null && BiologyUtils.isGlucose(glucoseData)) {
      return (int) Math.round(glucoseData.getMeasure().doubleValue() * DiabetesReferences.GLUCOSE_MMOLES_TO_MGRAMS);
    }
    return -1;
  }

  public static int convertGlucose(DiabetesData diabetesData) {
    return diabetesData != null ? convertGlucose(diabetesData.getGlucose()) : -1;
  }

  /**
   * Rounds the converted value the same way as convertGlucose but passes it to copyWithMeasure
   * instead of returning a number; returns null for null or non-glucose input.
   */
  public static BiologyData convertGlucoseData(BiologyData glucoseData) {
    if (glucoseData != null && BiologyUtils.isGlucose(glucoseData)) {
      return glucoseData.copyWithMeasure(Math.round(glucoseData.getMeasure().doubleValue() * DiabetesReferences.GLUCOSE_MMOLES_TO_MGRAMS));
    }
    return null;
  }

  /**
   * Every predicate returns false for null and compares converted mg/dL values. The boundaries
   * differ: a fasting value of 110 passes fastingGlucoseWithin110MgAnd126MgDl but not
   * fastingGlucoseAbove110Mg, whose test is strict, and 126 passes fastingGlucoseAbove126MgDl but
   * not the 110 to 126 range.
   */
  public static class Predicates {

    public static Predicate<BiologyData> fastingGlucoseAbove110Mg() {
      return new Predicate<BiologyData>() {
        @Override
        public boolean apply(BiologyData glucose) {
          return glucose != null && BiologyUtils.isGlucoseFasting(glucose) && convertGlucose(glucose) > 110;
        }
      };
    }

    public static Predicate<BiologyData> fastingGlucoseWithin110MgAnd126MgDl() {
      return new Predicate<BiologyData>() {
        @Override
        public boolean apply(BiologyData glucose) {
          return glucose != null && BiologyUtils.isGlucoseFasting(glucose) && convertGlucose(glucose) >= 110 && convertGlucose(glucose) < 126;
        }
      };
    }

    public static Predicate<BiologyData> randomGlucoseAbove140MgDl() {
      return new Predicate<BiologyData>() {
        @Override
        public boolean apply(BiologyData glucose) {
          return glucose != null && BiologyUtils.isGlucoseRandom(glucose) && convertGlucose(glucose) >= 140;
        }
      };
    }

    public static Predicate<BiologyData> fastingGlucoseAbove126MgDl() {
      return new Predicate<BiologyData>() {
        @Override
        public boolean apply(BiologyData glucose) {
          return glucose != null && BiologyUtils.isGlucoseFasting(glucose) && convertGlucose(glucose) >= 126;
        }
      };
    }

    /**
     * The hypo- and hyperglycemia predicates take their limits from GlycemiaLimits for the
     * captured user instead of fixed numbers.
     */
    public static Predicate<BiologyData> glucoseHypoglycemia(final UserData userData) {
      return new Predicate<BiologyData>() {
        @Override
        public boolean apply(BiologyData glucose) {
          return glucose != null && BiologyUtils.isGlucose(glucose) && GlycemiaLimits.isHypoglycemia(userData, glucose);
        }
      };
    }

    public static Predicate<BiologyData> glucoseHyperglycemia(final UserData userData) {
      return new Predicate<BiologyData>() {
        @Override
        public boolean apply(BiologyData glucose) {
          return glucose != null && BiologyUtils.isGlucose(glucose) && GlycemiaLimits.isHyperglycemia(userData, glucose);
        }
      };
    }
  }

  /**
   * Dispatch diabetes alert through the {@link MeasureAlertDispatcher},
   * depending on how the updated glucose compares to the last stored one.
   */
  public void dispatchDiabetesAlert(FragmentActivity activity, UserData currentUser, DbBiologyTable biologyTable, DiabetesData updatedDiabetesData) {
    // Nothing is dispatched when there is no updated data or the data carries no glucose.
    if (updatedDiabetesData == null || updatedDiabetesData.getGlucose() == null) {
      return;
    }

    BiologyData lastGlucose = biologyTable.getLastGlucose(currentUser.getId());
    // True only when a stored glucose exists and the updated date is not later than it, with an
    // equal date counting as not later; currentUser must be non-null since its id is read above.
    boolean pastOrPresentUpdate = lastGlucose != null
                                    && !updatedDiabetesData.getDate().isAfter(lastGlucose.getDate());
    if (pastOrPresentUpdate) {
      // Tells the dispatcher whether the edited glucose is the stored latest one, compared by
      // UUID.
      boolean isSameAsLastGlucose = lastGlucose.getUuid().equals(updatedDiabetesData.getGlucose().getUuid());
      measureAlertDispatcher.onGlucoseUpdated(activity, currentUser, updatedDiabetesData.getGlucose(), isSameAsLastGlucose);
    } else {
      // Reached when no glucose is stored for the user or when the updated date is later than the
      // stored one.
      measureAlertDispatcher.onGlucoseDeleted(activity, updatedDiabetesData.getGlucose());
    }
  }
}
