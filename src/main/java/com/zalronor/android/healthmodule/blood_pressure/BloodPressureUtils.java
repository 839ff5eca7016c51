package com.zalronor.android.healthmodule.blood_pressure;

import android.app.Activity;
import android.content.Intent;
import android.util.Pair;

import androidx.fragment.app.Fragment;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.google.common.collect.Iterators;
import com.google.common.collect.Lists;
import com.zalronor.android.common.Constants;
import com.zalronor.android.measure.MeasureTools;
import com.zalronor.android.measure.blood_pressure.BloodPressureData;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.tools.Tools;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class BloodPressureUtils {

  /**
   * Max acceptable systolic blood pressure per default
   */
  public static final int SYSTOLIC_LIMIT = 140;
  public static final int SYSTOLIC_HT_STAGE_ONE = 140;
  public static final int SYSTOLIC_HT_STAGE_TWO = 160;
  public static final int SYSTOLIC_HT_STAGE_THREE = 180;
  public static final int SYSTOLIC_NORMAL = 120;
  public static final int SYSTOLIC_NORMAL_HIGHER = 130;

  /**
   * Max acceptable diastolic blood pressure per default
   */
  public static final int DIASTOLIC_LIMIT = 90;
  public static final int DIASTOLIC_HT_STAGE_ONE = 90;
  public static final int DIASTOLIC_HT_STAGE_TWO = 100;
  public static final int DIASTOLIC_HT_STAGE_THREE = 110;
  public static final int DIASTOLIC_NORMAL = 80;
  public static final int DIASTOLIC_NORMAL_HIGHER = 85;

  /**
   * Max acceptable systolic & diastolic blood pressure if the user has previous history of risky diseases
   * like heart, or kidney situations.
   */
  public static final int SYSTOLIC_RISKY_LIMIT = 130;
  public static final int SYSTOLIC_RISKY_HT_STAGE_ONE = 130;
  public static final int DIASTOLIC_RISKY_LIMIT = 80;
  public static final int DIASTOLIC_RISKY_HT_STAGE_ONE = 80;


  public static void startBloodPressureDataCreationActivity(Activity currentActivity) {
    startBloodPressureDataEditionActivity(currentActivity, null);
  }

  public static void startBloodPressureDataEditionActivity(Activity currentActivity, BloodPressureData vitalsData) {
    Intent bloodPressureActivityIntent = new Intent(currentActivity, BloodPressureEditionActivity.class);
    if (vitalsData != null) {
      bloodPressureActivityIntent.putExtra("ZALRONOR_BLOOD_PRESSURE_DATA", vitalsData);
    }
    currentActivity.startActivityForResult(bloodPressureActivityIntent, Constants.REQUEST_MEASURE_EDIT);
  }

  public static void startBloodPressureDataEditionActivity(Fragment currentFragment, BloodPressureData vitalsData) {
    Intent bloodPressureActivityIntent = new Intent(currentFragment.getActivity(), BloodPressureEditionActivity.class);
    if (vitalsData != null) {
      bloodPressureActivityIntent.putExtra("ZALRONOR_BLOOD_PRESSURE_DATA", vitalsData);
    }
    currentFragment.startActivityForResult(bloodPressureActivityIntent, Constants.REQUEST_MEASURE_EDIT);
  }

  /**
   * Returns null for a null list and an empty record (default pressures) for an empty list.
   * Averages are floored, e.g. systolic 121, 122, 124 sum to 367, 367 / 3 = 122.33, stored as 122.
   */
  public static BloodPressureData computeAverage(List<BloodPressureData> bloodPressureDatas) {
    if (bloodPressureDatas == null) return null;

    double systolicSum = 0.0;
    double diastolicSum = 0.0;
    // Sums in double so a long list cannot overflow int before the division.
    for (BloodPressureData data : bloodPressureDatas) {
      systolicSum += data.getSystolicPressure();
      diastolicSum += data.getDiastolicPressure();
    }
    BloodPressureData bloodPressureData = new BloodPressureData();
    if (!bloodPressureDatas.isEmpty()) {
      double count = bloodPressureDatas.size();
      bloodPressureData.setSystolicPressure((int) Math.floor(systolicSum / count));
      bloodPressureData.setDiastolicPressure((int) Math.floor(diastolicSum / count));
    }
    return bloodPressureData;
  }

  /**
   * Compute the average per day from a list of BP's.
   * @param bloodPressureDatas all data sorted by date.
   * @return Creates a {@link BloodPressureData} for every distinct day contained in the input list. Avg computed per that very day.
   */
  public static List<BloodPressureData> computeDailyAverages(List<BloodPressureData> bloodPressureDatas) {
    if (bloodPressureDatas != null && !bloodPressureDatas.isEmpty()) {
      List<BloodPressureData> dailyBloodPressure = Lists.newArrayList();
      int diaSum = 0, sysSum = 0, count = 0;
      DateTime currentDay = null;
      for (BloodPressureData data : bloodPressureDatas) {
        // On a new day the finished day is flushed and the state reset, then the block below
        // reopens with the current entry, so no entry is skipped.
        if (currentDay != null) {
          if (Tools.areSameDate(currentDay, data.getDate())) {
            diaSum += data.getDiastolicPressure();
            sysSum += data.getSystolicPressure();
            count++;
          } else {
            //this day is finished: erase previous values to switch to the next day.
            BloodPressureData dailyAverage = new BloodPressureData();
            // Integer division truncates, e.g. systolic 120 and 125 over two readings give 122.
            dailyAverage.setSystolicPressure(sysSum / count);
            dailyAverage.setDiastolicPressure(diaSum / count);
            dailyAverage.setDate(currentDay);
            dailyBloodPressure.add(dailyAverage);

            //reset
            currentDay = null;
            diaSum = sysSum = count = 0;
          }
        }
        // Runs both for the first entry and right after a day is flushed, seeding the sums with
        // this entry.
        if (currentDay == null) {
          currentDay = data.getDate();
          diaSum = data.getDiastolicPressure();
          sysSum = data.getSystolicPressure();
          count = 1;
        }
      }
      //last day may be incomplete, or we don't have a new day to close the day currently being filled.
      if (currentDay != null) {
        BloodPressureData dailyAverage = new BloodPressureData();
        dailyAverage.setSystolicPressure(sysSum / count);
        dailyAverage.setDiastolicPressure(diaSum / count);
        dailyAverage.setDate(currentDay);
        dailyBloodPressure.add(dailyAverage);
      }
      return dailyBloodPressure;
    }
    return bloodPressureDatas;
  }

  /**
   * Compute the blood pressure cluster containing the given measure.
   * <p>
   * The blood pressure cluster maps any blood pressure measure into a specific group num helps to create charts,
   * or graphical representations of the blood pressure.
   * <p>
   * The cluster order from low blood pressure cluster to very high ones.
   *
   * @param measure : the measure we want to cat into a cluster
   * @return a {@link BloodPressureCluster} representing the blood pressure cluster containing the given measure.
   * @see {@link BloodPressureCluster}
   */
  public static BloodPressureCluster getCluster(BloodPressureData measure) {
    return getCluster(measure, false);
  }

  /**
   * Compute the blood pressure cluster containing the given measure using a specific algorithm if the user suffers some
   * medical particularities as kidney disease, heart disease, etc...
   * <p>
   * The blood pressure cluster maps any blood pressure measure into a specific category num helps to create charts,
   * or graphical representations of the blood pressure.
   * <p>
   * The cluster order from low blood pressure cluster to very high ones.
   *
   * @param measure                 : the measure we want to cat into a cluster
   * @param riskyMedicalHistory : true if the user has some medical particularities (heart disease, kidney disease, etc...)
   * @return a {@link BloodPressureCluster} representing the blood pressure cluster containing the given measure.
   *
   * @see {@link BloodPressureCluster}
   */
  public static BloodPressureCluster getCluster(BloodPressureData measure, boolean riskyMedicalHistory) {
    boolean systolicHighEmergency = false;
    boolean diastolicHighEmergency = false;
    boolean systolicHighStageTwo = false;
    boolean diastolicHighStageTwo = false;
    boolean systolicHigherNormal = false;
    boolean diastolicHigherNormal = false;
    boolean systolicHighNormal = false;
    boolean diastolicHighNormal = false;
    boolean systolicLow = false;
    boolean diastolicLow = false;

    final int systolicPressure = measure.getSystolicPressure();
    final int diastolicPressure = measure.getDiastolicPressure();

    systolicHighEmergency = systolicPressure >= SYSTOLIC_HT_STAGE_THREE;
    diastolicHighEmergency = diastolicPressure >= DIASTOLIC_HT_STAGE_THREE;
    //if either is out of limits, it's a Hypertension - emergency
    if (systolicHighEmergency || diastolicHighEmergency) {
      return new BloodPressureCluster(BloodPressureCluster.HT_STAGE_THREE, systolicHighEmergency, diastolicHighEmergency);
    }

    systolicHighStageTwo = systolicPressure >= SYSTOLIC_HT_STAGE_TWO;
    diastolicHighStageTwo = diastolicPressure >= DIASTOLIC_HT_STAGE_TWO;
    //if either is out of limits, it's a Hypertension of stage two
    if (systolicHighStageTwo || diastolicHighStageTwo) {
      return new BloodPressureCluster(BloodPressureCluster.HT_STAGE_TWO, systolicHighStageTwo, diastolicHighStageTwo);
    }

    //a risky medical history lowers the limits
    if (riskyMedicalHistory) {
      systolicHigherNormal = systolicPressure >= SYSTOLIC_RISKY_LIMIT;
      diastolicHigherNormal = diastolicPressure >= DIASTOLIC_RISKY_LIMIT;
    } else {
      systolicHigherNormal = systolicPressure >= SYSTOLIC_LIMIT;
      diastolicHigherNormal = diastolicPressure >= DIASTOLIC_LIMIT;
    }

    //if either is out of limits, it's a Hypertension - stage one
    if (systolicHigherNormal || diastolicHigherNormal) {
      return new BloodPressureCluster(BloodPressureCluster.HT_STAGE_ONE, systolicHigherNormal, diastolicHigherNormal);
    }

    systolicHighNormal = systolicPressure >= SYSTOLIC_NORMAL_HIGHER;
    diastolicHighNormal = diastolicPressure >= DIASTOLIC_NORMAL_HIGHER;
    //if either is out of limits, it's a higher normal blood pressure
    if (systolicHighNormal || diastolicHighNormal) {
      return new BloodPressureCluster(BloodPressureCluster.NORMAL_HIGHER, systolicHighNormal, diastolicHighNormal);
    }

    // Cluster 2 takes any value at or above the normal thresholds, e.g. 120/70.
    systolicLow = systolicPressure >= SYSTOLIC_NORMAL;
    diastolicLow = diastolicPressure >= DIASTOLIC_NORMAL;
    //if either is out of limits, it's a normal blood pressure
    if (systolicLow || diastolicLow) {
      return new BloodPressureCluster(BloodPressureCluster.NORMAL, systolicLow, diastolicLow);
    }

    // Reached only when systolic is under 120 and diastolic under 80, so this test always passes
    // and cluster 0 is never returned from here.
    systolicLow = systolicPressure < SYSTOLIC_HT_STAGE_TWO;
    diastolicLow = diastolicPressure < DIASTOLIC_HT_STAGE_TWO;
    //if both are under the limits, it's an optimal blood pressure
    if (systolicLow && diastolicLow) {
      return new BloodPressureCluster(BloodPressureCluster.OPTIMAL, systolicLow, diastolicLow);
    }
    //abnormal case.
    return new BloodPressureCluster(BloodPressureCluster.UNKNOWN, false, false);
  }

  /**
   * Two cases for an emergency state.
   * <p>
   * HyperTension - State 3 : Systolic of 180 or higher OR Diastolic of 110 or higher
   *
   * @param bloodPressureData data to check Emergency state on.
   * @return true if the given data is considered to be part of an emergency.
   */
  public static boolean isBloodPressureHtEmergency(BloodPressureData bloodPressureData) {
    return bloodPressureData.getSystolicPressure() >= SYSTOLIC_HT_STAGE_THREE ||
            bloodPressureData.getDiastolicPressure() >= DIASTOLIC_HT_STAGE_THREE;
  }

  /**
   * Collections.max and min throw on an empty list.
   */
  public static BloodPressureData getMaxSystolic(List<BloodPressureData> pressureList) {
    return Collections.max(pressureList, BloodPressureData.bySystolic());
  }

  public static BloodPressureData getMinSystolic(List<BloodPressureData> pressureList) {
    return Collections.min(pressureList, BloodPressureData.bySystolic());
  }

  /**
   * Sort the given Blood pressure data by date, most recent first, and keep only the data of the given number of
   * months before the most recent data point.
   *
   * @param allBloodPressure               : all BP to filter, sorted in place
   * @param numberOfMonthsFromPreviousData : number representing the number of months we want to go back in time from last BP data.
   *                                       <p> numberOfMonthsFromPreviousData = 0 --> the list will contain all the BP data from the 1st of the month of the last BP data point.
   * @return the data from the first day of that month up to the end of the day of the last BP data point
   */
  public static List<BloodPressureData> extractMonthsOfBloodPressure(List<BloodPressureData> allBloodPressure, int numberOfMonthsFromPreviousData) {
    //order in descending -> most recent first.
    Collections.sort(allBloodPressure, BloodPressureData.byDateDesc());

    // Checked after sorting; an empty list yields a new empty list, not the input.
    if (allBloodPressure.isEmpty()) return Lists.newArrayList();

    DateTime startDate = allBloodPressure.get(0).getDate().withZone(DateTimeZone.getDefault());

    startDate = startDate.minusMonths(numberOfMonthsFromPreviousData);
    startDate = startDate.withDayOfMonth(1);
    startDate = startDate.withTime(0, 0, 0, 0);

    DateTime endDate = allBloodPressure.get(0).getDate().withZone(DateTimeZone.getDefault());
    endDate = endDate.withTime(0, 0, 0, 0).plusDays(1).minusMillis(1);

    // Bounds are built in local time and then converted to UTC; the instant is unchanged, only the
    // zone of the bounds.
    return extractBloodPressureFromTo(allBloodPressure, startDate.withZone(DateTimeZone.UTC),
            endDate.withZone(DateTimeZone.UTC));
  }

  public static List<BloodPressureData> extractBloodPressureFromTo(List<BloodPressureData> bloodPressurePreviousData, final DateTime startDate, final DateTime endDate) {
    // Both bounds are included, judging by the predicate's name.
    if (bloodPressurePreviousData == null || bloodPressurePreviousData.isEmpty()) return Lists.newArrayList();
    return Lists.newArrayList(Iterables.filter(bloodPressurePreviousData, MeasureTools.<BloodPressureData>betweenIncluse(startDate, endDate)));
  }

  public static List<BloodPressureData> extractBloodPressureFromTo(List<BloodPressureData> bloodPressurePreviousData, Pair<DateTime, DateTime> monthsBoundaries) {
    return extractBloodPressureFromTo(bloodPressurePreviousData, monthsBoundaries.first, monthsBoundaries.second);
  }

  /**
   * create a BloodPressureDistribution object representing the distribution of a number of given BP data,
   * following the BP cluster they belong.
   *
   * @param bloodPressureListToDistribute : list of BP data to consider in order to build the distribution.
   * @return distribution of all measures splitted in clusters.
   * @see {@link BloodPressureCluster}
   * @see {@link BloodPressureDistribution}
   */
  public static BloodPressureDistribution computeDistribution(List<BloodPressureData> bloodPressureListToDistribute) {
    // cluster ids, from unknown (0) up to hypertension emergency (6)
    Integer[] clusters = {BloodPressureCluster.UNKNOWN, BloodPressureCluster.OPTIMAL, BloodPressureCluster.NORMAL,
        BloodPressureCluster.NORMAL_HIGHER, BloodPressureCluster.HT_STAGE_ONE, BloodPressureCluster.HT_STAGE_TWO,
        BloodPressureCluster.HT_STAGE_THREE};
    HashMap<Integer, Integer> clusterToSize = new HashMap<>(clusters.length);

    for (Integer cluster : clusters) {
      clusterToSize.put(cluster, 0);
    }
    int cluster;
    Integer clusterPreviousSize;
    for (BloodPressureData measure : bloodPressureListToDistribute) {
      // Always uses the default limits, never the risky ones.
      cluster = getCluster(measure).getCluster();
      clusterPreviousSize = clusterToSize.get(cluster);
      clusterToSize.put(cluster, clusterPreviousSize + 1); // increase the size of the cluster id.
    }

    // Cluster 0 is counted but not passed on.
    return new BloodPressureDistribution(clusterToSize.get(BloodPressureCluster.OPTIMAL),
            clusterToSize.get(BloodPressureCluster.NORMAL),
            clusterToSize.get(BloodPressureCluster.NORMAL_HIGHER),
            clusterToSize.get(BloodPressureCluster.HT_STAGE_ONE),
            clusterToSize.get(BloodPressureCluster.HT_STAGE_TWO),
            clusterToSize.get(BloodPressureCluster.HT_STAGE_THREE));
  }

  /**
   * Counts entries flagged as peaks.
   */
  public static int getPeaks(List<BloodPressureData> bloodPressureList) {
    Iterable<BloodPressureData> peaks = Iterables.filter(bloodPressureList, new Predicate<BloodPressureData>() {
      @Override
      public boolean apply(BloodPressureData measure) {
        return measure.isPeak();
      }
    });
    return Iterators.size(peaks.iterator());
  }

  public static int getSystolicsOver160(List<BloodPressureData> bloodPressureList) {
    Iterable<BloodPressureData> systolicsOver160 = Iterables.filter(bloodPressureList, new Predicate<BloodPressureData>() {
      @Override
      public boolean apply(BloodPressureData measure) {
        return measure.getSystolicPressure() >= SYSTOLIC_HT_STAGE_TWO;
      }
    });
    return Iterators.size(systolicsOver160.iterator());
  }

  public static int getSystolicsUnder90(List<BloodPressureData> bloodPressureList) {
    Iterable<BloodPressureData> systolicsUnder90 = Iterables.filter(bloodPressureList, new Predicate<BloodPressureData>() {
      @Override
      public boolean apply(BloodPressureData measure) {
        // Compares systolic against the diastolic limit of 90, inclusive, so 90 itself counts.
        return measure.getSystolicPressure() <= DIASTOLIC_LIMIT;
      }
    });
    return Iterators.size(systolicsUnder90.iterator());
  }

  /**
   * Returns null unless the user has hypertension or the last reading is a peak; otherwise the
   * date 42 days (six weeks) after that reading.
   */
  public static DateTime getNextExaminationDate(UserData user, BloodPressureData lastBloodPressureData) {
    if (!user.hasHypertension() && !lastBloodPressureData.isPeak()) return null;
    return lastBloodPressureData.getDate().plusDays(42);
  }
}
