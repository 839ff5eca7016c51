/*
 * Sets the activity's whiteColor field to the White color resource, resolved from a context taken
 * from the activity itself or from a given view. Nothing is held afterwards, so unbind has nothing
 * to release.
 */
package com.zalronor.android.healthmodule.blood_pressure;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import com.zalronor.android.R;

public class BloodPressureEditionActivity_ViewBinding implements Unbinder {
  public BloodPressureEditionActivity_ViewBinding(BloodPressureEditionActivity target) {
    this(target, target);
  }

  @Deprecated
  public BloodPressureEditionActivity_ViewBinding(BloodPressureEditionActivity target, View source) {
    this(target, source.getContext());
  }

  public BloodPressureEditionActivity_ViewBinding(BloodPressureEditionActivity target,
      Context context) {
    target.whiteColor = ContextCompat.getColor(context, R.color.White);
  }

  @Override
  public void unbind() {
  }
}
