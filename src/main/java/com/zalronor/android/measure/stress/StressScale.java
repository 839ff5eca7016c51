/*
 * Five stress levels whose display labels come from a string-array resource, with Gson handling
 * set by StressScaleAdapter.
 */
package com.zalronor.android.measure.stress;

import android.content.res.Resources;

import com.google.gson.annotations.JsonAdapter;
import com.zalronor.android.R;
import com.zalronor.android.tools.json.StressScaleAdapter;

@JsonAdapter(StressScaleAdapter.class)
public enum StressScale {
  VERY_LOW(0),
  LOW(1),
  MEDIUM(2),
  HIGH(3),
  VERY_HIGH(4);

  private String displayString;
  private int intValue;

  StressScale(int value) {
    intValue = value;
  }

  /**
   * Must run before toString is used, because the labels are null until then. The array is indexed
   * by ordinal, so it needs at least five entries.
   */
  public static void initFromResources(Resources resources) {
    String[] stressStrings = resources.getStringArray(R.array.stress_values);
    for (StressScale stressScale: values()) {
      stressScale.displayString = stressStrings[stressScale.ordinal()];
    }
  }

  @Override
  public String toString() {
    return displayString;
  }

  static public StressScale fromInt(int i) { return StressScale.values()[i]; }
}
