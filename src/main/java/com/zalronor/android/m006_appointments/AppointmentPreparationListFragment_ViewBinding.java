/*
 * Binds the preparation list, the no-data view and a white color from a fragment's view tree into
 * the fragment's fields. unbind clears the two view fields, and a second call throws.
 */
package com.zalronor.android.m006_appointments;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronor.android.R;

public class AppointmentPreparationListFragment_ViewBinding implements Unbinder {
  private AppointmentPreparationListFragment target;

  public AppointmentPreparationListFragment_ViewBinding(AppointmentPreparationListFragment target,
      View source) {
    this.target = target;

    target.appointmentListPreparation = Utils.findRequiredViewAsType(source, R.id.appointment_preparation_list, "field 'appointmentListPreparation'", ListView.class);
    // The no-data view is used only as a plain View, so no type check is made on it.
    target.noDataView = Utils.findRequiredView(source, R.id.noDataView_appointment_preparation, "field 'noDataView'");

    Context context = source.getContext();
    // ContextCompat resolves the color through the view's context, so it follows that context's
    // theme and configuration.
    target.whiteColor = ContextCompat.getColor(context, R.color.White);
  }

  @Override
  public void unbind() {
    AppointmentPreparationListFragment target = this.target;
    // A second unbind throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appointmentListPreparation = null;
    // The color is a primitive int, so it is left as is.
    target.noDataView = null;
  }
}
