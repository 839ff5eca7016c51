/*
 * Compares the average blood pressure of the latest month of measures with that of the month of
 * the newest earlier measure. The constructor does all the work through
 * BloodPressureUtils.extractMonthsOfBloodPressure and computeAverage, storing the systolic,
 * diastolic and pulse pressure differences plus both month dates, which the getters only read.
 */
package com.zalronor.android.healthmodule.blood_pressure;

import com.google.common.collect.Lists;
import com.zalronor.android.measure.blood_pressure.BloodPressureData;
import com.zalronor.android.tools.Qlog;

import java.util.List;

import org.joda.time.DateTime;

/**
 * Entity gathering the difference (variations) of blood pressure
 * between one month & another.
 * This entity is autonomous to be able to create new {@link BloodPressureVariation}
 * at any moment, from a list of {@link BloodPressureData}
 */
public class BloodPressureVariation {

  private int systolicVariation;
  private int diastolicVariation;
  private int pulsePressureVariation;

  private DateTime currentMonthDate;
  private DateTime previousMonthDate;

  public BloodPressureVariation(List<BloodPressureData> allBloodPressure) {
    // Null or empty input leaves every field at its default, so isAvailable is false.
    if (allBloodPressure == null || allBloodPressure.isEmpty()) return;

    // extractMonthsOfBloodPressure sorts its argument in place, so working on a copy keeps the
    // caller's list order.
    List<BloodPressureData> clonedBloodPressure = Lists.newArrayList(allBloodPressure);
    BloodPressureData currentAverage, previousAverage;
    List<BloodPressureData> currentDays = BloodPressureUtils.extractMonthsOfBloodPressure(clonedBloodPressure, 0);
    currentAverage = BloodPressureUtils.computeAverage(currentDays);
    DateTime currentMonthDate = currentDays.get(0).getDate(); // to get the month label
    // A second month to compare exists only when some measures fall outside the latest month;
    // otherwise both dates stay null.
    if (clonedBloodPressure.size() > currentDays.size()) {//we have more bps than one month
      List<BloodPressureData> previousDays;
      clonedBloodPressure.removeAll(currentDays);

      //get prev month details
      previousDays = BloodPressureUtils.extractMonthsOfBloodPressure(clonedBloodPressure, 0);
      // The copy is sorted newest first, so this is the newest remaining measure, whose month may
      // be several calendar months before the current one.
      DateTime previousMonthDate = clonedBloodPressure.get(0).getDate(); // to get the month label
      previousAverage = BloodPressureUtils.computeAverage(previousDays);
      int variationSys, variationDia;
      variationSys = currentAverage.getSystolicPressure() - previousAverage.getSystolicPressure();
      variationDia = currentAverage.getDiastolicPressure() - previousAverage.getDiastolicPressure();
      // Pulse pressure is systolic minus diastolic: current 130/85 and previous 140/90 give
      // variations -10, -5 and 45 - 50 = -5.
      int currentPP = currentAverage.getSystolicPressure() - currentAverage.getDiastolicPressure();
      int prevPP = previousAverage.getSystolicPressure() - previousAverage.getDiastolicPressure();
      int variationPP = currentPP - prevPP;
      Qlog.d(this, String.format("sysVariation = %d ---- diaVariation = %d", variationSys, variationDia));
      this.systolicVariation = variationSys;
      this.diastolicVariation = variationDia;
      this.pulsePressureVariation = variationPP;
      this.currentMonthDate = currentMonthDate;
      this.previousMonthDate = previousMonthDate;
    }
  }

  public int getSystolicVariation() {
    return systolicVariation;
  }

  public int getDiastolicVariation() {
    return diastolicVariation;
  }

  public int getPulsePressureVariation() {
    return pulsePressureVariation;
  }

  public DateTime getCurrentMonthDate() {
    return currentMonthDate;
  }

  public DateTime getPreviousMonthDate() {
    return previousMonthDate;
  }

  /**
   * Also true when isAvailable is false, since both variations then keep their default 0.
   */
  public boolean isBloodPressureStable() {
    return systolicVariation == 0 && diastolicVariation == 0;
  }

  public boolean isAvailable() {
    return previousMonthDate != null && currentMonthDate != null;
  }
}
