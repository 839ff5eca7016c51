/*
 * Drives the appointment edit screen. When the view is created, it sets up the save button text,
 * the start hint and which widgets are visible, based on the kind of mode the view model reports.
 * While the fragment is resumed, it renders each AppointmentInformationViewData the view model
 * emits: field texts, error colours, alert dialogs and toasts. Taps on the non-focusable fields,
 * the save button, the clear button and the calendar checkbox are passed to the view model, which
 * supplies every field value. The view model must be given through withViewModel before the view
 * is created.
 */
package com.zalronor.android.m006_appointments.information;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Toast;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.common.base.Optional;
import com.google.common.collect.Lists;
import com.zalronor.android.R;
import com.zalronor.android.ViewBinderFragment;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.permissions.PermissionsUtils;
import com.zalronor.android.common.ui.dialog.AlertFragmentListener;
import com.zalronor.android.common.ui.dialog.ZalronorDialogBuilder;
import com.zalronor.android.m004_authentification.Alert;
import com.zalronor.android.m004_authentification.ErrorType;
import com.zalronor.android.m004_authentification.FieldError;
import com.zalronor.android.m004_authentification.ToastMessage;
import com.zalronor.android.m006_appointments.model.AppointmentType;
import com.zalronor.android.tools.Tools;

import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static android.widget.Toast.LENGTH_LONG;

/**
 * Fragment for appointment edition.
 */
public class AppointmentInformationFragment extends ViewBinderFragment
    implements AlertFragmentListener {

    /**
     * Set only by withViewModel. onViewCreated, onResume, updateView and the click handlers all
     * dereference it, so it must be assigned before the fragment's view is created.
     */
    private AppointmentInformationViewModel viewModel;
    /**
     * Holds the subscriptions opened in onResume. onPause unsubscribes them all and empties the
     * list, so each resume adds exactly one view-data subscription to an empty list.
     */
    private List<Subscription> subscriptions = Lists.newArrayList();

    /**
     * Red marks fields named in a FieldError, and the blue default restores fields that are no
     * longer named there.
     */
    @BindColor(R.color.Zalronor_tomato) int colorRed;
    @BindColor(R.color.Zalronor_blue_v2) int colorDefaultText;

    @BindView(R.id.appointment_type_field) EditText appointmentTypeField;
    @BindView(R.id.appointment_start_field) EditText appointmentStartField;
    @BindView(R.id.appointment_end_field) EditText appointmentEndField;
    @BindView(R.id.appointment_edition_scroll_view) ScrollView appointmentEditionScrollView;
    @BindView(R.id.appointment_persona_field) EditText practitionerField;
    @BindView(R.id.appointment_save) Button buttonSave;
    @BindView(R.id.appointment_persona_field_clear_button) Button clearPractitionerButton;
    @BindView(R.id.appointment_edition_add_to_calendar) CheckBox addAppointmentInCalendar;

    @Inject ZalronorAnalytics zalronorAnalytics;

    public AppointmentInformationFragment() {
        // An empty bundle means getArguments() returns a non-null bundle from construction on.
        setArguments(new Bundle());
    }

    @Override protected int getLayout() {
        return R.layout.fragment_health_appointment_edition;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The button starts disabled. enableSaveButton turns it on only once both the type field
        // and the start field hold text.
        buttonSave.setVisibility(VISIBLE);
        buttonSave.setEnabled(false);
        if (viewModel.getMode() instanceof NoPreparationMode) {
            buttonSave.setText(R.string.activity_edition_action_save);
        } else if (viewModel.getMode() instanceof PreparationMode) {
            PreparationMode mode = (PreparationMode) viewModel.getMode();
            // In preparation mode the label changes only when the appointment's code maps to an
            // AppointmentType that needs preparation; otherwise the button keeps the text from the
            // layout.
            Optional<AppointmentType> appointmentTypeOptional = AppointmentType.fromSnomed(mode.getAppointment().getAppointmentType());
            if ((appointmentTypeOptional.isPresent() && appointmentTypeOptional.get().needPreparation())) {
                buttonSave.setText(mode.isEdition() ? R.string.activity_edition_action_update : R.string.activity_edition_action_next);
            }
        } else if (viewModel.getMode() instanceof EditMode) {
            buttonSave.setText(R.string.activity_edition_action_update);
            addAppointmentInCalendar.setVisibility(GONE);
        } else if (viewModel.getMode() instanceof ReportMode) {
            // Report mode takes a single start date. The end field and calendar checkbox are
            // hidden, and the start field gets the date-only hint.
            ReportMode mode = (ReportMode) viewModel.getMode();
            appointmentStartField.setHint(R.string.add_appointment_starting_date_only_hint);
            appointmentEndField.setVisibility(GONE);
            addAppointmentInCalendar.setVisibility(GONE);
            buttonSave.setText(mode.isEdition() ? R.string.activity_edition_action_update : R.string.activity_edition_action_add);
        }

        // Because these fields are not focusable they never take keyboard input, so a tap reaches
        // the click handlers below and values arrive only through the view model.
        appointmentStartField.setFocusable(false);
        appointmentEndField.setFocusable(false);
        appointmentTypeField.setFocusable(false);

        practitionerField.setFocusable(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // View data is observed on the main thread because updateView writes to views. The
        // subscription lasts only from onResume to onPause.
        subscriptions.add(viewModel.getViewData()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::updateView));
    }

    @Override public void onPause() {
        super.onPause();
        for (Subscription subscription : subscriptions) {
            subscription.unsubscribe();
        }
        subscriptions.clear();
    }

    /**
     * Copies one view-data snapshot into the widgets. A null type, start date or end date leaves
     * the matching field's current text as it is rather than clearing it.
     */
    private void updateView(AppointmentInformationViewData viewData) {
        practitionerField.setText(viewData.getPractitioner());
        if (viewData.getType() != null) {
            appointmentTypeField.setText(viewData.getType().getTitle());
        }
        DateTime startDate = viewData.getStartDate();
        if (startDate != null) {
            String startDateText;
            // Report mode shows the date alone with the 'at' wording, while the other modes show
            // date and time with the 'from' wording. Both convert to the device's default time
            // zone before formatting.
            if (viewModel.getMode() instanceof ReportMode) {
                startDateText = getString(R.string.zalronor_date_at, startDate.withZone(DateTimeZone.getDefault()).toString(getString(R.string.zalronor_txt_full_date_format)));
            } else {
                startDateText = getString(R.string.zalronor_date_from, startDate.withZone(DateTimeZone.getDefault()).toString(getString(R.string.zalronor_txt_medium_date_time_format)));
            }
            appointmentStartField.setText(startDateText);
        } else if (StringUtils.isEmpty(appointmentStartField.getText()) && viewData.getType() != null) {
            appointmentStartField.performClick();
        }

        if (viewData.getEndDate() != null) {
            appointmentEndField.setText(getString(R.string.zalronor_date_to, viewData.getEndDate().withZone(DateTimeZone.getDefault()).toString
                (getString(R.string.zalronor_txt_medium_date_time_format))));
        }

        addAppointmentInCalendar.setChecked(viewData.getSaveInCalendar());

        // The message is passed to displayError so an Alert becomes a dialog there. A ToastMessage
        // is shown below whether or not an error is present.
        if (viewData.getError() != null) {
            displayError(viewData.getError(), viewData.getMessage());
        }
        if (viewData.getMessage() != null && viewData.getMessage() instanceof ToastMessage) {
            ToastMessage message = (ToastMessage) viewData.getMessage();
            Toast.makeText(getContext(), message.getMessage(), LENGTH_LONG).show();
        }
    }

    /**
     * Shows an Alert message as a cancelable dialog with an OK button. It then colours the type
     * hint and the start and end texts red or default, depending on whether each field is listed
     * in the error. With a null fieldError the colours stay as they were.
     */
    private void displayError(FieldError<AppointmentInformationFields> fieldError, ErrorType message) {
        if (message instanceof Alert) {
            Alert alert = (Alert) message;
            ZalronorDialogBuilder.of(this)
                .withMessage(alert.getMessage())
                .withPositive(android.R.string.ok)
                .withCancelable()
                .show();
        }

        if (fieldError != null) {
            if (fieldError.getFields().contains(AppointmentInformationFields.TYPE)) {
                appointmentTypeField.setHintTextColor(colorRed);
            } else {
                appointmentTypeField.setHintTextColor(colorDefaultText);
            }
            if (fieldError.getFields().contains(AppointmentInformationFields.START_DATE)) {
                appointmentStartField.setTextColor(colorRed);
            } else {
                appointmentStartField.setTextColor(colorDefaultText);
            }
            if (fieldError.getFields().contains(AppointmentInformationFields.END_DATE)) {
                appointmentEndField.setTextColor(colorRed);
            } else {
                appointmentEndField.setTextColor(colorDefaultText);
            }
        }
    }

    @Override public void onAlertButtonClick(String tag, int which) {
        // Only the positive button of the dialog tagged CONFIRM_VALUE_ALERT_FRAGMENT leaves the
        // screen; any other tag or button is ignored.
        if (Tools.areEqual(tag, "CONFIRM_VALUE_ALERT_FRAGMENT") && which == DialogInterface.BUTTON_POSITIVE) {
            getActivity().onBackPressed();
        }
    }

    @OnClick(R.id.appointment_type_field)
    public void onAppointmentTypeFieldClick() {
        viewModel.getOnAppointmentTypeSelection().invoke();
    }

    @OnClick(R.id.appointment_start_field)
    public void onAppointmentStartFieldClick() {
        viewModel.onSelectStartDate();
    }

    @OnClick(R.id.appointment_end_field)
    public void onAppointmentEndFieldClick() {
        viewModel.onSelectEndDate();
    }


    @OnClick(R.id.appointment_persona_field)
    public void onAppointmentPersonaFieldClick() {
        // The practitioner field's current text is handed to the practitioner selection callback.
        viewModel.getOnPractitionerSelection().invoke(practitionerField.getText().toString());
    }

    @OnClick(R.id.appointment_save)
    public void onAppointmentSaveClick() {
        // When the calendar box is ticked and PermissionsUtils.hasConsentToCalendarAccess returns
        // false, the click returns early and checkDataAndSave is not called.
        if (addAppointmentInCalendar.isChecked() && !PermissionsUtils.hasConsentToCalendarAccess(getContext())) {
            return;
        }
        viewModel.checkDataAndSave();
    }

    @OnTextChanged({R.id.appointment_persona_field})
    public void onAppointmentWhoTextChange() {
        // The clear button is visible only while the practitioner field holds at least one
        // character.
        if (practitionerField.getText() != null && practitionerField.getText().length() > 0) {
            clearPractitionerButton.setVisibility(VISIBLE);
        } else {
            clearPractitionerButton.setVisibility(GONE);
        }
    }

    @OnTextChanged({R.id.appointment_type_field, R.id.appointment_start_field})
    public void enableSaveButton() {
        // With one argument, isNoneEmpty is true when that string is non-empty. For example, a
        // filled type with an empty start field keeps the button disabled. The end and
        // practitioner fields play no part in this check.
        if (StringUtils.isNoneEmpty(appointmentTypeField.getText().toString())
            && StringUtils.isNoneEmpty(appointmentStartField.getText().toString())) {
            buttonSave.setEnabled(true);
        } else {
            buttonSave.setEnabled(false);
        }
    }

    @OnClick(R.id.appointment_persona_field_clear_button)
    public void onPractitionerClearInputClick() {
        // Empties the field locally, then sends the view model an update whose only non-null
        // argument is an empty string in the fourth position.
        practitionerField.setText(null);
        viewModel.pushDataUpdate(null, null, null, StringUtils.EMPTY, null);
    }

    @OnClick(R.id.appointment_edition_add_to_calendar)
    public void onAddToCalendarClick() {
        viewModel.onCheckAddToCalendar();
    }

    /**
     * Returns this so creating the fragment and assigning the view model can be chained. It must
     * run before the view is created.
     */
    public AppointmentInformationFragment withViewModel(AppointmentInformationViewModel viewModel) {
        this.viewModel = viewModel;
        return this;
    }
}
