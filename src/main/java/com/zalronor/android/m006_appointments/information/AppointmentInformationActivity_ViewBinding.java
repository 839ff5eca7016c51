/*
 * Resolves the White colour resource into the activity's whiteColor field at bind time; no views
 * are bound, so unbind has nothing to release.
 */
package com.zalronor.android.m006_appointments.information;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import com.zalronor.android.R;

public class AppointmentInformationActivity_ViewBinding implements Unbinder {
  public AppointmentInformationActivity_ViewBinding(AppointmentInformationActivity target) {
    // The activity serves as its own context for resolving the colour.
    this(target, target);
  }

  @Deprecated
  public AppointmentInformationActivity_ViewBinding(AppointmentInformationActivity target, View source) {
    // Takes the colour from the given view's context instead of the activity's.
    this(target, source.getContext());
  }

  public AppointmentInformationActivity_ViewBinding(AppointmentInformationActivity target, Context context) {
    target.whiteColor = ContextCompat.getColor(context, R.color.White);
  }

  @Override
  public void unbind() {}
}
