/*
 * Butter Knife binding for AppointmentToPlanFragment. The constructor finds each required view
 * under source and assigns it to the fragment's fields. It also routes clicks on the add link to
 * onAddNewAppointmentClick through a debouncing listener. unbind nulls those fields and detaches
 * the listener. A missing or wrongly typed view fails in the constructor, and unbind may run only
 * once.
 */
package com.zalronor.android.m006_appointments.report;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronor.android.R;
import com.zalronor.android.common.ui.views.AdvisorSectionView;

public class AppointmentToPlanFragment_ViewBinding implements Unbinder {
  private AppointmentToPlanFragment target;

  /**
   * The clickable view is kept here so that unbind can remove its listener after the fragment's
   * field has been nulled.
   */
  private View view7f090067;

  public AppointmentToPlanFragment_ViewBinding(final AppointmentToPlanFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.add_new_appointment, "field 'addNewAppointment' and method 'onAddNewAppointmentClick'");
    target.addNewAppointment = Utils.castView(view, R.id.add_new_appointment, "field 'addNewAppointment'", TextView.class);
    view7f090067 = view;
    // The debouncing listener drops rapid repeat clicks, so one tap triggers a single add request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddNewAppointmentClick();
      }
    });
    target.newAppointmentsContainer = Utils.findRequiredViewAsType(source, R.id.appointment_report_rdv_container, "field 'newAppointmentsContainer'", LinearLayout.class);
    target.newAppointmentTable = Utils.findRequiredViewAsType(source, R.id.appointment_report_rdv_table, "field 'newAppointmentTable'", TableLayout.class);
    target.apptToPlanSectionHeader = Utils.findRequiredViewAsType(source, R.id.appt_report_to_plan_section_header, "field 'apptToPlanSectionHeader'", AdvisorSectionView.class);
  }

  @Override
  public void unbind() {
    AppointmentToPlanFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addNewAppointment = null;
    target.newAppointmentsContainer = null;
    target.newAppointmentTable = null;
    target.apptToPlanSectionHeader = null;

    // Clearing the listener releases the anonymous class, which holds the fragment through the
    // captured target.
    view7f090067.setOnClickListener(null);
    view7f090067 = null;
  }
}
