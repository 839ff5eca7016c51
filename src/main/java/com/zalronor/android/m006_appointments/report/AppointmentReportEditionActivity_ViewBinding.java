/*
 * Connects AppointmentReportEditionActivity to its layout. The constructor looks up each required
 * view by id, stores it in the activity's fields, wires three click handlers and reads one color
 * resource. unbind reverses this. The one-argument constructor searches from the window's decor
 * view, so the activity's content must already be set. The three clickable views are also kept in
 * this object, so unbind can detach their listeners after the activity's fields have been nulled.
 */
package com.zalronor.android.m006_appointments.report;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronor.android.R;

public class AppointmentReportEditionActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used as the marker that the bindings are gone.
   */
  private AppointmentReportEditionActivity target;

  /**
   * Kept here as well as on the activity, so unbind can still reach the clicked view after the
   * activity's field is cleared.
   */
  private View healthAppointmentReportInfoView;

  private View appointmentReportSaveView;

  /**
   * add_appointment_info has no field on the activity, so this reference is the only way to remove
   * its listener later.
   */
  private View addAppointmentInfoView;

  public AppointmentReportEditionActivity_ViewBinding(AppointmentReportEditionActivity target) {
    // Binding from the decor view covers the whole window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public AppointmentReportEditionActivity_ViewBinding(
      final AppointmentReportEditionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
    // another type; a constructor that finishes therefore leaves none of these fields null.
    target.yearText = Utils.findRequiredViewAsType(source, R.id.yearText, "field 'yearText'", TextView.class);
    target.weekDayText = Utils.findRequiredViewAsType(source, R.id.weekDayText, "field 'weekDayText'", TextView.class);
    target.monthDayText = Utils.findRequiredViewAsType(source, R.id.monthDayText, "field 'monthDayText'", TextView.class);
    target.monthText = Utils.findRequiredViewAsType(source, R.id.monthText, "field 'monthText'", TextView.class);
    target.startTimeText = Utils.findRequiredViewAsType(source, R.id.startTimeText, "field 'startTimeText'", TextView.class);
    target.appointmentText = Utils.findRequiredViewAsType(source, R.id.appointmentText, "field 'appointmentText'", TextView.class);
    target.appointmentTypeText = Utils.findRequiredViewAsType(source, R.id.appointmentTypeText, "field 'appointmentTypeText'", TextView.class);
    target.practitionerText = Utils.findRequiredViewAsType(source, R.id.practitionerText, "field 'practitionerText'", TextView.class);
    target.practitionerSeparator = Utils.findRequiredViewAsType(source, R.id.practitionerSeparator, "field 'practitionerSeparator'", TextView.class);
    target.appointmentReportIcon = Utils.findRequiredViewAsType(source, R.id.appointment_report_ico, "field 'appointmentReportIcon'", ImageView.class);
    target.appointmentEditIcon = Utils.findRequiredViewAsType(source, R.id.appointment_cell_edit_icon, "field 'appointmentEditIcon'", ImageView.class);
    // A single lookup serves both the field and the click handler; castView then checks that the
    // view is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.health_appointment_report_info, "field 'healthAppointmentReportInfo' and method 'onAppointmentInfoClick'");
    target.healthAppointmentReportInfo = Utils.castView(view, R.id.health_appointment_report_info, "field 'healthAppointmentReportInfo'", LinearLayout.class);
    healthAppointmentReportInfoView = view;
    // DebouncingOnClickListener drops a click that follows another before the main thread has run
    // again, so a rapid double tap calls onAppointmentInfoClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAppointmentInfoClick();
      }
    });
    // This view is bound as a field only, with no handler, so unbind just nulls it.
    target.healthAppointmentReportAddInfo = Utils.findRequiredViewAsType(source, R.id.health_appointment_report_add_info, "field 'healthAppointmentReportAddInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.appointment_report_save, "field 'appointmentReportSaveButton' and method 'onSave'");
    target.appointmentReportSaveButton = Utils.castView(view, R.id.appointment_report_save, "field 'appointmentReportSaveButton'", Button.class);
    appointmentReportSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The save handler is debounced in the same way, which keeps a double tap from calling
        // onSave twice.
        target.onSave();
      }
    });
    // This view is bound for its click only and is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.add_appointment_info, "method 'onAddAppointmentInfoClick'");
    addAppointmentInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddAppointmentInfoClick();
      }
    });

    Context context = source.getContext();
    // The color is resolved through the source view's context. whiteColor is an int, so unbind has
    // nothing to clear for it.
    target.whiteColor = ContextCompat.getColor(context, R.color.White);
  }

  @Override
  public void unbind() {
    AppointmentReportEditionActivity target = this.target;
    // A second unbind throws instead of passing silently, because target has already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yearText = null;
    target.weekDayText = null;
    target.monthDayText = null;
    target.monthText = null;
    target.startTimeText = null;
    target.appointmentText = null;
    target.appointmentTypeText = null;
    target.practitionerText = null;
    target.practitionerSeparator = null;
    target.appointmentReportIcon = null;
    target.appointmentEditIcon = null;
    target.healthAppointmentReportInfo = null;
    target.healthAppointmentReportAddInfo = null;
    target.appointmentReportSaveButton = null;

    // Each anonymous listener captures the activity, so removing the listeners stops the views
    // from holding it.
    healthAppointmentReportInfoView.setOnClickListener(null);
    healthAppointmentReportInfoView = null;
    appointmentReportSaveView.setOnClickListener(null);
    appointmentReportSaveView = null;
    addAppointmentInfoView.setOnClickListener(null);
    addAppointmentInfoView = null;
  }
}
