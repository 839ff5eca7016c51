/*
 * Shows one appointment's preparation screen: a date, type and practitioner header, the chosen
 * symptoms and a free-text reminder note, with save, edit and delete actions. The view model is
 * built from the launching Intent in onCreate, so every other method depends on onCreate having
 * run first. Each onResume subscribes updateView to the view model's view-data stream on the main
 * thread, and onPause drops that subscription. Clicks go to the view model or its edit callbacks,
 * confirmation dialogs answer through onAlertButtonClick by tag, and the symptom and appointment
 * editors answer through onActivityResult.
 */
package com.zalronor.android.m006_appointments.preparation;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.android.gms.common.util.CollectionUtils;
import com.google.common.base.Optional;
import com.google.common.collect.Lists;
import com.zalronor.android.R;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.analytics.ZalronorScreen;
import com.zalronor.android.common.Constants;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity;
import com.zalronor.android.common.ui.ZalronorUiUtils;
import com.zalronor.android.common.ui.action_bar.ZalronorActionBar;
import com.zalronor.android.common.ui.dialog.AlertFragmentListener;
import com.zalronor.android.common.ui.dialog.ZalronorDialogBuilder;
import com.zalronor.android.healthmodule.symptom.Symptom;
import com.zalronor.android.m004_authentification.ToastMessage;
import com.zalronor.android.m006_appointments.AppointmentsNavigator;
import com.zalronor.android.m006_appointments.model.AppointmentFileData;
import com.zalronor.android.m006_appointments.model.AppointmentType;
import com.zalronor.android.tools.Tools;

import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class AppointmentPreparationActivity extends ZalronorRoboFragmentActivity implements AlertFragmentListener {

    @Inject
    AppointmentPreparationViewModel.Factory viewModelFactory;
    AppointmentPreparationViewModel         viewModel;

    @Inject
    AppointmentsNavigator navigator;

    /**
     * Holds the subscriptions opened in onResume; onPause unsubscribes and clears them so that
     * repeated resume/pause cycles never stack duplicate updateView callbacks.
     */
    private List<Subscription> subscriptions    = Lists.newArrayList();
    /**
     * Guards the one-time copy of the stored note into the reminder field in edition mode, so
     * later view-data emissions don't overwrite what the user has since typed.
     */
    private boolean            initialNoteAdded = false;

    @BindView(R.id.weekDayText)
    TextView         weekDayText;
    @BindView(R.id.monthDayText)
    TextView         monthDayText;
    @BindView(R.id.monthText)
    TextView         monthText;
    @BindView(R.id.yearText)
    TextView         yearText;
    @BindView(R.id.startTimeText)
    TextView         startTimeText;
    @BindView(R.id.appointmentText)
    TextView         appointmentText;
    @BindView(R.id.practitionerText)
    TextView         practitionerText;
    @BindView(R.id.appointmentTypeText)
    TextView         appointmentTypeText;
    @BindView(R.id.practitionerSeparator)
    TextView         practitionerSeparator;
    @BindView(R.id.appointment_report_ico)
    ImageView        appointmentReportIcon;
    @BindView(R.id.appointment_cell_edit_icon)
    ImageView        appointmentEditIcon;
    @BindView(R.id.appointment_file_symptoms_container)
    LinearLayout     appointmentFileSymptomsContainer;
    @BindView(R.id.appointment_file_add_symptoms)
    TextView         addSymptoms;
    @BindView(R.id.appointment_preparation_delete_symptoms)
    TextView         removeSymptoms;
    @BindView(R.id.appointment_preparation_delete_reminder)
    TextView         deleteReminder;
    @BindView(R.id.appointment_file_symptoms_list)
    ListView         symptomListView;
    @BindView(R.id.appointment_file_reminder_text)
    EditText         reminderText;
    @BindView(R.id.appointment_file_save)
    Button           saveButton;

    @Inject
    ZalronorAnalytics zalronorAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_appointment_file);
        ButterKnife.bind(this);

        ZalronorActionBar.init(getActionBar()).withCustomTitle(getString(R.string.appointment_preparation_title)).withCloseIcon();

        // The mode (Creation or Edition) and the starting view data both come from the launching
        // Intent through the factory.
        viewModel = viewModelFactory.create(getIntent());

        if (viewModel.getMode() instanceof Edition) {
            saveButton.setText(R.string.activity_edition_action_update);
        }
    }

    private void updateView(AppointmentPreparationViewData viewData) {
        configureAppointmentHeader(viewData.getAppointment());

        if (viewModel.getMode() instanceof Edition //
                && !initialNoteAdded) {
            initialNoteAdded = true;
            // Reads the note from the stream's current value rather than from the viewData
            // argument; setting the text also fires enableDeleteReminderButton, which shows the
            // delete action and hands the note back through typeNote.
            reminderText.setText(viewModel.getViewData().getValue().getNote());
        }

        // A null or empty symptom list shows only the add action and hides the delete action and
        // the list container.
        if (!CollectionUtils.isEmpty(viewData.getSymptoms())) {

            displaySelectedSymptoms(viewData.getSymptoms());
        } else {
            addSymptoms.setVisibility(View.VISIBLE);
            removeSymptoms.setVisibility(View.GONE);
            appointmentFileSymptomsContainer.setVisibility(View.GONE);
        }

        // Only errors of type ToastMessage are shown; other error types reach this method without
        // any visible effect.
        if (viewData.getError() != null //
                && viewData.getError() instanceof ToastMessage) {
            Toast.makeText(this, ((ToastMessage) viewData.getError()).getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Attached on every resume but detached only in onDestroy, so the navigator sees this
        // activity for its whole lifetime after the first resume.
        navigator.attachActivity(this);

        // observeOn moves emissions to the main thread because updateView touches views directly.
        subscriptions.add(viewModel
                .getViewData()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateView));

        zalronorAnalytics.sendScreenViewHit(this, ZalronorScreen.APPOINTMENT_PREPARATION);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // drop the ViewData subscriptions made in onResume
        for (Subscription subscription : subscriptions) {
            subscription.unsubscribe();
        }
        subscriptions.clear();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's close icon arrives as android.R.id.home; it goes through onBackPressed
        // so that the unsaved-data check still applies.
        if (item.getItemId() == android.R.id.home) {
            ZalronorUiUtils.hideKeyboard(this);
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Compares the note as currently typed; if the view model reports unsaved data, the
        // dialog's answer arrives later in onAlertButtonClick under this tag.
        if (viewModel.hasUnsavedData(this.reminderText.getText().toString())) {
            ZalronorDialogBuilder.of(this)//
                    .withMessage(R.string.measure_unsaved_data_alert)//
                    .withNegative(android.R.string.cancel)//
                    .withPositive(android.R.string.ok)//
                    .withTag("CONFIRM_BACK_ALERT_FRAGMENT")//
                    .show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onAlertButtonClick(String tag, int whichButton) {
        // Tags must match the withTag strings exactly; calling super.onBackPressed skips the
        // unsaved-data check, which would otherwise show the dialog again.
        if (Tools.areEqual(tag, "CONFIRM_BACK_ALERT_FRAGMENT")) {
            if (whichButton == DialogInterface.BUTTON_POSITIVE) {
                super.onBackPressed();
            }
        } else if (Tools.areEqual(tag, "TAG_CONFIRM_DELETE_REMINDER_ALERT_FRAGMENT")) {
            if (whichButton == DialogInterface.BUTTON_POSITIVE) {
                // Clearing the field first fires the text-changed handler, which hides the delete
                // action and sends an empty note to the view model before the reminder is deleted.
                reminderText.setText(null);
                viewModel.deleteReminder();
            }
        } else if (Tools.areEqual(tag, "TAG_CONFIRM_DELETE_SYMPTOMS_ALERT_FRAGMENT")) {
            if (whichButton == DialogInterface.BUTTON_POSITIVE) {
                viewModel.deleteSymptoms();
            }
        }
    }

    /**
     * Always hides the year and the report icon and always shows the edit icon, whatever the data.
     */
    private void configureAppointmentHeader(AppointmentFileData appointmentFile) {

        yearText.setVisibility(View.GONE);
        appointmentReportIcon.setVisibility(View.GONE);
        appointmentEditIcon.setVisibility(View.VISIBLE);

        String dayInWeekFormat = getResources().getString(R.string.zalronor_day_in_week_date_format);
        String dayInMonthFormat = getResources().getString(R.string.zalronor_day_in_month_date_format);
        String monthOnlyFormat = getResources().getString(R.string.zalronor_month_only_date_format);
        String hourFormat = getResources().getString(R.string.zalronor_hour_format);
        // Converting to the device's default zone makes the four fields show local time; for
        // example, an instant stored in UTC is shown at its local clock hour.
        DateTime appointmentDate = appointmentFile.getAppointmentDate().withZone(DateTimeZone.getDefault());
        weekDayText.setText(appointmentDate.toString(dayInWeekFormat));
        monthDayText.setText(appointmentDate.toString(dayInMonthFormat));
        monthText.setText(appointmentDate.toString(monthOnlyFormat));
        startTimeText.setText(appointmentDate.toString(hourFormat));

        // A type code known to AppointmentType shows its translated title and category; an unknown
        // code shows the raw code string as the name and clears the category text.
        Optional<AppointmentType> type = AppointmentType.fromSnomed(appointmentFile.getAppointmentType());
        String appointmentName = type.isPresent() ? getResources().getString(type.get().getTitle()) : appointmentFile.getAppointmentType();
        appointmentText.setText(appointmentName);

        // StringUtils.isNotEmpty treats null and "" alike, so the separator and the practitioner
        // name are hidden together in both cases.
        if (StringUtils.isNotEmpty(appointmentFile.getAppointmentWho())) {
            practitionerSeparator.setVisibility(View.VISIBLE);
            practitionerText.setText(appointmentFile.getAppointmentWho());
            practitionerText.setVisibility(View.VISIBLE);
        } else {
            practitionerSeparator.setVisibility(View.GONE);
            practitionerText.setVisibility(View.GONE);
        }

        if (type.isPresent()) {
            appointmentTypeText.setText(type.get().getCategory());
        } else {
            appointmentTypeText.setText(null);
        }

    }

    @OnClick(R.id.appointment_report_container)
    public void onAppointmentInfoClick() {
        AppointmentPreparationViewData viewData = viewModel.getViewData().getValue();
        // Only Creation mode carries a calendar flag; in Edition mode the value is always false.
        Boolean saveInCalendar = (viewModel.getMode() instanceof Creation) && ((Creation) viewModel.getMode()).getSaveInCalendar();
        viewModel.getOnAppointmentInfoEdit().invoke(viewData.getAppointment(), saveInCalendar);
    }

    @OnTextChanged(R.id.appointment_file_reminder_text)
    public void enableDeleteReminderButton() {
        // With a single argument, isNoneEmpty is true only for non-empty text; every change also
        // pushes the full note to the view model.
        int visibility = StringUtils.isNoneEmpty(reminderText.getText().toString()) ? View.VISIBLE : View.GONE;
        deleteReminder.setVisibility(visibility);
        viewModel.typeNote(reminderText.getText().toString());

    }

    @OnClick(R.id.appointment_preparation_delete_reminder)
    public void onDeleteReminderClick() {
        showReminderPopUp();
    }

    @OnClick(R.id.appointment_file_add_symptoms)
    public void onAddSymptomsClick() {
        // Adding starts the symptom editor from an empty list, while editing passes the current
        // selection.
        viewModel.getOnSymptomEdit().invoke(Lists.newArrayList());
    }

    @OnClick(R.id.appointment_preparation_edit_symptoms)
    public void onEditSymptomsClick() {
        viewModel.getOnSymptomEdit().invoke(viewModel.getViewData().getValue().getSymptoms());
    }

    @OnClick(R.id.appointment_preparation_delete_symptoms)
    public void onDeleteSymptomsClick() {
        showSymptomsPopUp();

    }

    @OnClick(R.id.appointment_cell_edit_icon)
    public void onAppointmentInfoEdit() {
        Boolean saveInCalendar = (viewModel.getMode() instanceof Creation) && ((Creation) viewModel.getMode()).getSaveInCalendar();
        viewModel.getOnAppointmentInfoEdit().invoke(viewModel.getViewData().getValue().getAppointment(), saveInCalendar);
    }

    private void showReminderPopUp() {
        ZalronorDialogBuilder.of(this)//
                .withTag("TAG_CONFIRM_DELETE_REMINDER_ALERT_FRAGMENT")//
                .withMessage(R.string.appointment_edition_delete_data_dialog_text)//
                .withCancelable()//
                .withPositive(android.R.string.yes)//
                .withNegative(android.R.string.no)//
                .show();
    }

    private void showSymptomsPopUp() {
        ZalronorDialogBuilder.of(this)//
                .withTag("TAG_CONFIRM_DELETE_SYMPTOMS_ALERT_FRAGMENT")//
                .withMessage(R.string.appointment_edition_delete_data_dialog_text)//
                .withCancelable()//
                .withPositive(android.R.string.yes)//
                .withNegative(android.R.string.no)//
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK answers are handled; request code 1021 returns a symptom list under the
        // payload extra, and request code 1022 returns appointment data plus the calendar flag.
        if (requestCode == Constants.REQUEST_APPOINTMENT_PREPARATION_ADD_SYMPTOM && resultCode == Activity.RESULT_OK) {
            viewModel.editSymptoms(data.getStringArrayListExtra("INTENT_EXTRA_PATIENT_DECLARATION_PAYLOAD"));
        }


        else if (requestCode == Constants.REQUEST_APPOINTMENT_INFO_EDITION && resultCode == Activity.RESULT_OK) {
            // An OK result for 1022 with no Intent passes RESULT_OK on to this activity's caller
            // and closes the screen.
            if (data != null) {
                viewModel.editAppointmentInformation((AppointmentFileData) data.getParcelableExtra("INTENT_EXTRA_APPOINTMENT_FILE"),
                        data.getBooleanExtra("INTENT_EXTRA_SAVE_REMINDER_IN_CALENDAR", false));
            } else {
                setResult(resultCode);
                finish();
            }
        }
    }

    private void displaySelectedSymptoms(List<Symptom> symptoms) {
        // Callers already skip empty lists, so this check only repeats that guard.
        if (symptoms.size() > 0) {

            appointmentFileSymptomsContainer.setVisibility(View.VISIBLE);
            removeSymptoms.setVisibility(View.VISIBLE);
            addSymptoms.setVisibility(View.GONE);

            // Lists.transform gives a lazy view; copying it into an ArrayList resolves and
            // capitalizes each string resource once, before the adapter reads it.
            List<String> translatedSymptoms = Lists.transform(symptoms, input -> capitalizeFirstLetter(getResources().getString(input.text)));

            List<String> textList = Lists.newArrayList(translatedSymptoms);
            symptomListView.setAdapter(new ArrayAdapter<String>(this, R.layout.adapter_temperature_symptom_item, R.id.temperature_symptom_title_item, textList));
            // Sized after the adapter is set, because the measurement reads its rows through
            // listView.getAdapter().
            setListViewHeightBasedOnChildren(symptomListView);
            // keep the parent from intercepting touches on the list
            symptomListView.setOnTouchListener((v, event) -> {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            });
        }
    }

    @OnClick(R.id.appointment_file_save)
    public void onSave() {
        viewModel.save();
    }

    /**
     * Needs at least one character, because substring(0, 1) throws StringIndexOutOfBoundsException
     * on an empty string; "fever" becomes "Fever".
     */
    private String capitalizeFirstLetter(String text) {
        String firstLetter = text.substring(0, 1);
        String nextLetters = text.substring(1);
        firstLetter = StringUtils.capitalize(firstLetter);
        return firstLetter + nextLetters;
    }

    // Sizes the list to the total height of its rows so that it shows every item
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) return;
        // The list's current width is wrapped as an UNSPECIFIED spec, and one row view is reused
        // as the convertView; only the first row gets layout params, which the recycled view then
        // keeps.
        int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.UNSPECIFIED);
        int totalHeight = 0;
        View view = null;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            view = listAdapter.getView(i, view, listView);
            if (i == 0) view.setLayoutParams(new ViewGroup.LayoutParams(desiredWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
            view.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
            totalHeight += view.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Row heights plus one divider between each pair of rows: three 40-pixel rows with 2-pixel
        // dividers give 120 + 2 × 2 = 124.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        navigator.detachActivity(this);
    }
}
