/*
 * Looks up the views of an AppointmentPreparationActivity inside a given root view, stores them in
 * the activity's fields and routes their clicks and text edits to activity methods; unbind undoes
 * all of it. Every lookup is required, so building this object before the activity's layout holds
 * those ids fails with an exception naming the field or method. Each view that gets a listener is
 * also kept in a field here, so unbind can detach the listener from that same view. unbind may run
 * once; a second call throws.
 */
package com.zalronor.android.m006_appointments.preparation;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronor.android.R;

public class AppointmentPreparationActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields and callbacks are wired; set to null by unbind, which also marks this
   * binding as spent.
   */
  private AppointmentPreparationActivity target;

  /**
   * The view fields that follow are kept only so unbind can remove the listeners from the views
   * they were attached to.
   */
  private View view7f0900c3;

  private View view7f0900ca;

  /**
   * The same watcher instance must be kept, because removeTextChangedListener only removes the
   * object that was added.
   */
  private TextWatcher view7f0900caTextWatcher;

  private View view7f0900d9;

  private View view7f0900cb;

  private View view7f0900c8;

  private View view7f0900da;

  private View view7f090269;

  private View view7f0900dc;

  public AppointmentPreparationActivity_ViewBinding(AppointmentPreparationActivity target) {
    // Searches the whole window's decor view, so all ids are looked up across everything the
    // activity has set as content.
    this(target, target.getWindow().getDecorView());
  }

  public AppointmentPreparationActivity_ViewBinding(final AppointmentPreparationActivity target,
      View source) {
    this.target = target;

    View view;
    target.yearText = Utils.findRequiredViewAsType(source, R.id.yearText, "field 'yearText'", TextView.class);
    target.weekDayText = Utils.findRequiredViewAsType(source, R.id.weekDayText, "field 'weekDayText'", TextView.class);
    target.monthDayText = Utils.findRequiredViewAsType(source, R.id.monthDayText, "field 'monthDayText'", TextView.class);
    target.monthText = Utils.findRequiredViewAsType(source, R.id.monthText, "field 'monthText'", TextView.class);
    target.startTimeText = Utils.findRequiredViewAsType(source, R.id.startTimeText, "field 'startTimeText'", TextView.class);
    target.appointmentText = Utils.findRequiredViewAsType(source, R.id.appointmentText, "field 'appointmentText'", TextView.class);
    target.appointmentTypeText = Utils.findRequiredViewAsType(source, R.id.appointmentTypeText, "field 'appointmentTypeText'", TextView.class);
    target.appointmentReportIcon = Utils.findRequiredViewAsType(source, R.id.appointment_report_ico, "field 'appointmentReportIcon'", ImageView.class);
    // The description string only feeds the error message if the id is missing; it names both the
    // field and the click method bound to this view.
    view = Utils.findRequiredView(source, R.id.appointment_cell_edit_icon, "field 'appointmentEditIcon' and method 'onAppointmentInfoEdit'");
    target.appointmentEditIcon = Utils.castView(view, R.id.appointment_cell_edit_icon, "field 'appointmentEditIcon'", ImageView.class);
    view7f0900c3 = view;
    // Debouncing listeners suppress further clicks that arrive in quick succession, so a fast
    // double tap calls the activity method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAppointmentInfoEdit();
      }
    });
    target.practitionerSeparator = Utils.findRequiredViewAsType(source, R.id.practitionerSeparator, "field 'practitionerSeparator'", TextView.class);
    target.practitionerText = Utils.findRequiredViewAsType(source, R.id.practitionerText, "field 'practitionerText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.appointment_file_reminder_text, "field 'reminderText' and method 'enableDeleteReminderButton'");
    target.reminderText = Utils.castView(view, R.id.appointment_file_reminder_text, "field 'reminderText'", EditText.class);
    view7f0900ca = view;
    // Only onTextChanged acts, calling enableDeleteReminderButton after every change to the
    // reminder text, including text set from code; the other two callbacks are empty.
    view7f0900caTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.enableDeleteReminderButton();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0900caTextWatcher);
    view = Utils.findRequiredView(source, R.id.appointment_preparation_delete_reminder, "field 'deleteReminder' and method 'onDeleteReminderClick'");
    target.deleteReminder = Utils.castView(view, R.id.appointment_preparation_delete_reminder, "field 'deleteReminder'", TextView.class);
    view7f0900d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteReminderClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.appointment_file_save, "field 'saveButton' and method 'onSave'");
    target.saveButton = Utils.castView(view, R.id.appointment_file_save, "field 'saveButton'", Button.class);
    view7f0900cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSave();
      }
    });
    view = Utils.findRequiredView(source, R.id.appointment_file_add_symptoms, "field 'addSymptoms' and method 'onAddSymptomsClick'");
    target.addSymptoms = Utils.castView(view, R.id.appointment_file_add_symptoms, "field 'addSymptoms'", TextView.class);
    view7f0900c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddSymptomsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.appointment_preparation_delete_symptoms, "field 'removeSymptoms' and method 'onDeleteSymptomsClick'");
    target.removeSymptoms = Utils.castView(view, R.id.appointment_preparation_delete_symptoms, "field 'removeSymptoms'", TextView.class);
    view7f0900da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteSymptomsClick();
      }
    });
    target.appointmentFileSymptomsContainer = Utils.findRequiredViewAsType(source, R.id.appointment_file_symptoms_container, "field 'appointmentFileSymptomsContainer'", LinearLayout.class);
    target.symptomListView = Utils.findRequiredViewAsType(source, R.id.appointment_file_symptoms_list, "field 'symptomListView'", ListView.class);
    // This view is bound only for its click, so the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.health_appointment_preparation_info, "method 'onAppointmentInfoClick'");
    view7f090269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAppointmentInfoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.appointment_preparation_symptom_edit_button, "method 'onEditSymptomsClick'");
    view7f0900dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditSymptomsClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local first so the null check and clearing work on one value.
    AppointmentPreparationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind call hits the exception above.
    this.target = null;

    // Nulling the activity's view fields drops its references to the views; using them afterwards
    // gives a NullPointerException.
    target.yearText = null;
    target.weekDayText = null;
    target.monthDayText = null;
    target.monthText = null;
    target.startTimeText = null;
    target.appointmentText = null;
    target.appointmentTypeText = null;
    target.appointmentReportIcon = null;
    target.appointmentEditIcon = null;
    target.practitionerSeparator = null;
    target.practitionerText = null;
    target.reminderText = null;
    target.deleteReminder = null;
    target.saveButton = null;
    target.addSymptoms = null;
    target.removeSymptoms = null;
    target.appointmentFileSymptomsContainer = null;
    target.symptomListView = null;

    // Removing the listeners matters because each one captures the activity, and the views would
    // otherwise keep it reachable.
    view7f0900c3.setOnClickListener(null);
    view7f0900c3 = null;
    ((TextView) view7f0900ca).removeTextChangedListener(view7f0900caTextWatcher);
    view7f0900caTextWatcher = null;
    view7f0900ca = null;
    view7f0900d9.setOnClickListener(null);
    view7f0900d9 = null;
    view7f0900cb.setOnClickListener(null);
    view7f0900cb = null;
    view7f0900c8.setOnClickListener(null);
    view7f0900c8 = null;
    view7f0900da.setOnClickListener(null);
    view7f0900da = null;
    view7f090269.setOnClickListener(null);
    view7f090269 = null;
    view7f0900dc.setOnClickListener(null);
    view7f0900dc = null;
  }
}
