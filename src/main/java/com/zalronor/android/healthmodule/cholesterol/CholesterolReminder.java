/*
 * Pairs a reminder date with an LDL measure. Both are set only in the constructor, with no null
 * check, and are read back through getters.
 */
package com.zalronor.android.healthmodule.cholesterol;

import com.zalronor.android.measure.biology.BiologyData;

import org.joda.time.DateTime;

public class CholesterolReminder {

  private DateTime reminderDate;

  private BiologyData ldlMeasure;

  public CholesterolReminder(DateTime reminderDate, BiologyData ldlMeasure) {
    this.reminderDate = reminderDate;
    this.ldlMeasure = ldlMeasure;
  }

  public DateTime getReminderDate() {
    return reminderDate;
  }

  public BiologyData getLdlMeasure() {
    return ldlMeasure;
  }
}
