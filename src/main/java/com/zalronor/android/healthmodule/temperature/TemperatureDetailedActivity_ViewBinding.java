/*
 * Resolves the temperature_title string resource into the activity's temperatureTitle field. No
 * views are bound. Both public constructors route through the Context constructor, and unbind has
 * nothing to release.
 */
package com.zalronor.android.healthmodule.temperature;

import android.content.Context;
import android.view.View;

import butterknife.Unbinder;

import com.zalronor.android.R;

public class TemperatureDetailedActivity_ViewBinding implements Unbinder {
  public TemperatureDetailedActivity_ViewBinding(TemperatureDetailedActivity target) {
    // The activity is a Context, so this call selects the Context overload, not the View one.
    this(target, target);
  }

  @Deprecated
  public TemperatureDetailedActivity_ViewBinding(TemperatureDetailedActivity target, View source) {
    // Takes the Context from the view, so the resource is read the same way as in the activity
    // path.
    this(target, source.getContext());
  }

  public TemperatureDetailedActivity_ViewBinding(TemperatureDetailedActivity target,
      Context context) {
    target.temperatureTitle = context.getResources().getString(R.string.temperature_title);
  }

  @Override
  public void unbind() {
  }
}
