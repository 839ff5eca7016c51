/*
 * Connects AppointmentInformationFragment to its inflated layout. The constructor looks up each
 * widget by id, assigns it to the fragment's fields, attaches click listeners and text watchers
 * that call the fragment's handlers, and resolves two colours. The view references and watchers
 * kept here let unbind detach exactly those listeners later. unbind works once per binding;
 * afterwards the fragment's widget fields are null.
 */
package com.zalronor.android.m006_appointments.information;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronor.android.R;

public class AppointmentInformationFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind call is detected.
   */
  private AppointmentInformationFragment target;

  /**
   * Each stored View, paired with its TextWatcher where one exists, lets unbind remove the same
   * listener instances that were added. The scroll view gets no listener, so no reference to it is
   * kept.
   */
  private View appointmentTypeFieldView;

  private TextWatcher appointmentTypeFieldTextWatcher;

  private View appointmentStartFieldView;

  private TextWatcher appointmentStartFieldTextWatcher;

  private View appointmentEndFieldView;

  private View practitionerFieldView;

  private TextWatcher practitionerFieldTextWatcher;

  private View saveButtonView;

  private View clearPractitionerButtonView;

  private View addToCalendarView;

  public AppointmentInformationFragment_ViewBinding(final AppointmentInformationFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with a message naming the field and methods when the id is missing,
    // so every bound widget must exist in the inflated view.
    view = Utils.findRequiredView(source, R.id.appointment_type_field, "field 'appointmentTypeField', method 'onAppointmentTypeFieldClick', and method 'enableSaveButton'");
    target.appointmentTypeField = Utils.castView(view, R.id.appointment_type_field, "field 'appointmentTypeField'", EditText.class);
    appointmentTypeFieldView = view;
    // The debouncing listener passes the tap to the fragment's handler, which forwards it to the
    // view model.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAppointmentTypeFieldClick();
      }
    });
    // Only onTextChanged does any work: every edit to the type text re-runs the check that decides
    // whether save is enabled.
    appointmentTypeFieldTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.enableSaveButton();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(appointmentTypeFieldTextWatcher);
    view = Utils.findRequiredView(source, R.id.appointment_start_field, "field 'appointmentStartField', method 'onAppointmentStartFieldClick', and method 'enableSaveButton'");
    target.appointmentStartField = Utils.castView(view, R.id.appointment_start_field, "field 'appointmentStartField'", EditText.class);
    appointmentStartFieldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAppointmentStartFieldClick();
      }
    });
    // The start field runs the same save-button check, so a change in either required field
    // re-evaluates it.
    appointmentStartFieldTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.enableSaveButton();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(appointmentStartFieldTextWatcher);
    view = Utils.findRequiredView(source, R.id.appointment_end_field, "field 'appointmentEndField' and method 'onAppointmentEndFieldClick'");
    target.appointmentEndField = Utils.castView(view, R.id.appointment_end_field, "field 'appointmentEndField'", EditText.class);
    appointmentEndFieldView = view;
    // The end field has only a click listener, so its text never affects the save button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAppointmentEndFieldClick();
      }
    });
    target.appointmentEditionScrollView = Utils.findRequiredViewAsType(source, R.id.appointment_edition_scroll_view, "field 'appointmentEditionScrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.appointment_persona_field, "field 'practitionerField', method 'onAppointmentPersonaFieldClick', and method 'onAppointmentWhoTextChange'");
    target.practitionerField = Utils.castView(view, R.id.appointment_persona_field, "field 'practitionerField'", EditText.class);
    practitionerFieldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAppointmentPersonaFieldClick();
      }
    });
    // A change to the practitioner text only toggles the clear button's visibility.
    practitionerFieldTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onAppointmentWhoTextChange();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(practitionerFieldTextWatcher);
    view = Utils.findRequiredView(source, R.id.appointment_save, "field 'buttonSave' and method 'onAppointmentSaveClick'");
    target.buttonSave = Utils.castView(view, R.id.appointment_save, "field 'buttonSave'", Button.class);
    saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAppointmentSaveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.appointment_persona_field_clear_button, "field 'clearPractitionerButton' and method 'onPractitionerClearInputClick'");
    target.clearPractitionerButton = Utils.castView(view, R.id.appointment_persona_field_clear_button, "field 'clearPractitionerButton'", Button.class);
    clearPractitionerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPractitionerClearInputClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.appointment_edition_add_to_calendar, "field 'addAppointmentInCalendar' and method 'onAddToCalendarClick'");
    target.addAppointmentInCalendar = Utils.castView(view, R.id.appointment_edition_add_to_calendar, "field 'addAppointmentInCalendar'", CheckBox.class);
    addToCalendarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddToCalendarClick();
      }
    });

    // The colours are resolved once here from the source view's context and stored on the fragment
    // as plain ints.
    Context context = source.getContext();
    target.colorRed = ContextCompat.getColor(context, R.color.Zalronor_tomato);
    target.colorDefaultText = ContextCompat.getColor(context, R.color.Zalronor_blue_v2);
  }

  @Override
  public void unbind() {
    AppointmentInformationFragment target = this.target;
    // A second call, or any call after the target was cleared, throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, so this binding no longer holds the fragment.
    this.target = null;

    target.appointmentTypeField = null;
    target.appointmentStartField = null;
    target.appointmentEndField = null;
    target.appointmentEditionScrollView = null;
    target.practitionerField = null;
    target.buttonSave = null;
    target.clearPractitionerButton = null;
    target.addAppointmentInCalendar = null;

    // Listeners are removed from the stored views before the references are nulled, so the views
    // no longer call back into the fragment.
    appointmentTypeFieldView.setOnClickListener(null);
    ((TextView) appointmentTypeFieldView).removeTextChangedListener(appointmentTypeFieldTextWatcher);
    appointmentTypeFieldTextWatcher = null;
    appointmentTypeFieldView = null;
    appointmentStartFieldView.setOnClickListener(null);
    ((TextView) appointmentStartFieldView).removeTextChangedListener(appointmentStartFieldTextWatcher);
    appointmentStartFieldTextWatcher = null;
    appointmentStartFieldView = null;
    appointmentEndFieldView.setOnClickListener(null);
    appointmentEndFieldView = null;
    practitionerFieldView.setOnClickListener(null);
    ((TextView) practitionerFieldView).removeTextChangedListener(practitionerFieldTextWatcher);
    practitionerFieldTextWatcher = null;
    practitionerFieldView = null;
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
    clearPractitionerButtonView.setOnClickListener(null);
    clearPractitionerButtonView = null;
    addToCalendarView.setOnClickListener(null);
    addToCalendarView = null;
  }
}
