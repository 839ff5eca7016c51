/*
 * Hosts the appointment information editor. onCreate builds an AppointmentInformationViewModel
 * from the launch intent, passing this activity as its AppointmentInformationActions, and attaches
 * one tagged AppointmentInformationFragment wired to that view model. The actions implemented here
 * open date or date-time pickers, the calendar account chooser, error dialogs and the calendar
 * permission request. The picker, dialog and permission callbacks then push the user's answers
 * back into the view model. The navigator is attached on each resume and detached on destroy, and
 * leaving with unsaved data needs confirmation in a dialog.
 */
package com.zalronor.android.m006_appointments.information;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.core.app.ActivityCompat;

import butterknife.BindColor;
import butterknife.ButterKnife;

import com.google.common.base.Optional;
import com.zalronor.android.R;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.analytics.ZalronorScreen;
import com.zalronor.android.common.Constants;
import com.zalronor.android.common.ModuleId;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity;
import com.zalronor.android.common.ui.action_bar.ZalronorActionBar;
import com.zalronor.android.common.ui.dialog.AlertFragmentListener;
import com.zalronor.android.common.ui.dialog.DatePickerFragment;
import com.zalronor.android.common.ui.dialog.DatePickerFragmentListener;
import com.zalronor.android.common.ui.dialog.DateTimePickerFragment;
import com.zalronor.android.common.ui.dialog.DateTimePickerFragmentListener;
import com.zalronor.android.common.ui.dialog.ZalronorDialogBuilder;
import com.zalronor.android.common.ui.dialog.SingleChoicePickerFragment;
import com.zalronor.android.common.ui.dialog.SingleChoicePickerFragmentListener;
import com.zalronor.android.m004_authentification.ToastMessage;
import com.zalronor.android.m006_appointments.AppointmentsNavigator;
import com.zalronor.android.tools.Tools;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class AppointmentInformationActivity extends ZalronorRoboFragmentActivity
        implements AlertFragmentListener, DateTimePickerFragmentListener, DatePickerFragmentListener,
        SingleChoicePickerFragmentListener, AppointmentInformationActions {

    /**
     * Must be set before onCreate reaches createFrom, which uses it at once.
     */
    @Inject
    AppointmentInformationViewModel.Factory viewModelFactory;

    @Inject
    ZalronorAnalytics analytics;

    /**
     * Filled by ButterKnife.bind in onCreate from the White colour resource.
     */
    @BindColor(R.color.White)
    int whiteColor;

    private AppointmentInformationViewModel viewModel;
    private AppointmentInformationFragment appointmentInformationFragment;
    /**
     * Holds the account names last offered in the picker so a checked position can be mapped back
     * to a name; null until showCalendarAccounts runs.
     */
    private String[] calendarAccountsChoices;

    @Inject
    AppointmentsNavigator navigator;

    @Override
    public Optional<ModuleId> getModuleId() {
        return Optional.of(ModuleId.APPOINTMENT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_measure_edition_shell);
        ButterKnife.bind(this);

        // Built on every onCreate, including after recreation, so the view model is not carried
        // over here; a restored fragment receives the new one below.
        this.viewModel = viewModelFactory.createFrom(getIntent(), this);

        // After recreation the fragment manager restores the fragment it added before under this
        // tag, so looking it up first avoids adding a second copy.
        appointmentInformationFragment = (AppointmentInformationFragment) getSupportFragmentManager()
                .findFragmentByTag("EDITION");

        if (appointmentInformationFragment == null) {
            appointmentInformationFragment = new AppointmentInformationFragment();
        }
        // Runs for both a restored and a new fragment, so either one points at the view model just
        // built.
        appointmentInformationFragment.withViewModel(viewModel);

        // This add runs only when the fragment is not already added; the tag must stay "EDITION" in
        // both places.
        if (!appointmentInformationFragment.isAdded()) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.edition_fragment_container, appointmentInformationFragment,
                            "EDITION")
                    .commit();
        }

        // The home button shows the close icon and is routed to onBackPressed in
        // onOptionsItemSelected.
        ZalronorActionBar.init(getActionBar())
                .withCustomTitle(getString(R.string.appointment_module_title))
                .withCustomIcon(R.drawable.ico_close_selector_layer);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume but is undone only in onDestroy, so attachActivity can be called
        // several times for the same activity.
        navigator.attachActivity(this);

        analytics.sendScreenViewHit(this, ZalronorScreen.APPOINTMENT_INFO_EDITION);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar close button goes through the same unsaved-data check as the system back
        // button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // With unsaved data only the dialog is shown; the screen closes later through
        // onAlertButtonClick, if at all.
        if (viewModel.hasUnsavedData()) {
            ZalronorDialogBuilder.of(this)
                    .withTag("CONFIRM_BACK_ALERT_FRAGMENT")
                    .withMessage(R.string.measure_unsaved_data_alert)
                    .withPositive(android.R.string.ok)
                    .withNegative(android.R.string.cancel)
                    .show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onAlertButtonClick(String tag, int whichButton) {
        // Calls super directly to skip the unsaved-data check, which would otherwise reopen the
        // dialog; cancel, or any other tag, leaves the screen open.
        if (Tools.areEqual(tag, "CONFIRM_BACK_ALERT_FRAGMENT") && whichButton == DialogInterface.BUTTON_POSITIVE) {
            super.onBackPressed();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so its inflation interceptors apply to this
        // activity's views.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The view model sees every result first, whatever the request code.
        viewModel.handleActivityResult(requestCode, resultCode, data);
        // Because && binds tighter than ||, the screen closes for an OK result of
        // REQUEST_APPOINTMENT_ADD, or for RESULT_KO from any request, and passes the result code
        // and data back to the caller.
        if (requestCode == Constants.REQUEST_APPOINTMENT_ADD && resultCode == Activity.RESULT_OK || resultCode == Constants.RESULT_KO) {
            setResult(resultCode, data);
            finish();
        }
    }

    @Override
    public boolean onDateTimeChanged(DateTimePickerFragment dateTimePickerFragment, int year, int monthOfYear, int dayOfMonth, int hourOfDay, int minute) {
        // Picker months are zero-based, hence the +1: March arrives as 2 and becomes month 3. The
        // fields are read as local wall time with seconds and millis zeroed, then converted to
        // UTC, so 10:30 at UTC+2 becomes 08:30 UTC.
        DateTime dateTime = new DateTime(DateTimeZone.getDefault())
                .withDate(year, monthOfYear + 1, dayOfMonth)
                .withTime(hourOfDay, minute, 0, 0)
                .withZone(DateTimeZone.UTC);

        // Must match the tag given in showDateTimePicker; any other tag, including null, is
        // treated as END.
        DateType dateType = "fragment_start_datetime_picker_name".equals(dateTimePickerFragment.getTag())
                ? DateType.START : DateType.END;

        viewModel.onDateChanged(dateTime, dateType);
        return true;
    }

    @Override
    public boolean onDatePicked(DatePickerFragment datePickerFragment, int year, int monthOfYear, int dayOfMonth) {
        // Only a date is picked, so the time of day comes from the current local time minus one
        // hour. At 14:30, picking 5 March gives 5 March 13:30 local. At 00:30 only the 23:30 time
        // is used, so the result stays on the picked day. The result is then converted to UTC and
        // always applied to START.
        DateTime now = DateTime.now(DateTimeZone.getDefault()).minusHours(1);
        DateTime dateTime = new DateTime(DateTimeZone.getDefault())
                .withDate(year, monthOfYear + 1, dayOfMonth)
                .withTime(now.getHourOfDay(), now.getMinuteOfHour(), now.getSecondOfMinute(), now.getMillisOfSecond())
                .withZone(DateTimeZone.UTC);

        viewModel.onDateChanged(dateTime, DateType.START);
        return true;
    }

    @Override
    public void showDateTimePicker(DateType dateType, DateTime currentDate, DateTime minimumDate) {
        // Report mode gets a date-only picker that allows nothing after the current moment. Every
        // other mode gets a date-time picker, whose tag tells onDateTimeChanged which date
        // changed.
        if (viewModel.getMode() instanceof ReportMode) {
            new DatePickerFragment()
                    .withTitle(R.string.add_appointment_starting_date_only_hint)
                    .withPositive(android.R.string.ok)
                    .withNegative(android.R.string.cancel)
                    .withYear(currentDate.getYear())
                    .withMonthOfYear(currentDate.getMonthOfYear() - 1)
                    .withDayOfMonth(currentDate.getDayOfMonth())
                    .withMaximumDate(DateTime.now(DateTimeZone.getDefault()))
                    .withMinimunDate(minimumDate)
                    .show(this, "fragment_date_picker_name");

        } else
            new DateTimePickerFragment()
                    .withTitle(dateType == DateType.START
                            ? R.string.add_appointment_starting_date_hint : R.string.add_appointment_ending_date_hint)
                    .withPositive(android.R.string.ok)
                    .withNegative(android.R.string.cancel)
                    .withYear(currentDate.getYear())
                    .withMonthOfYear(currentDate.getMonthOfYear() - 1)
                    .withDayOfMonth(currentDate.getDayOfMonth())
                    .withHourOfDay(currentDate.getHourOfDay())
                    .withMinute(currentDate.getMinuteOfHour())
                    .withMinimumDate(minimumDate.withZone(DateTimeZone.getDefault()))
                    .show(this, dateType == DateType.START
                            ? "fragment_start_datetime_picker_name" : "fragment_end_datetime_picker_name");
    }

    @Override
    public void showCalendarAccounts(List<String> availableCalendarAccounts) {
        // Kept so onSingleChoiceButtonClick can map the checked position back to an account name;
        // the picker cannot be cancelled, so the user has to press a button.
        calendarAccountsChoices = availableCalendarAccounts.toArray(new String[0]);
        new SingleChoicePickerFragment()
                .withTitle(getString(R.string.add_appointment_account_picker_title))
                .withPositive(android.R.string.ok)
                .withNegative(android.R.string.cancel)
                .withItems(calendarAccountsChoices)
                .withCancelable(false)
                .show(this, "fragment_choice_picker_name");
    }

    @Override
    public void onSingleChoiceButtonClick(String tag, int whichButton, int checkedItemPosition) {
        if (Tools.areEqual(tag, "fragment_choice_picker_name")) {
            // Cancel, or no stored choices, pushes an update with null values and a false flag;
            // with choices present, a button other than OK or cancel does nothing.
            if (whichButton == DialogInterface.BUTTON_NEGATIVE || calendarAccountsChoices == null) {
                viewModel.pushDataUpdate(null, null, null, null, false);
            } else if (whichButton == DialogInterface.BUTTON_POSITIVE && calendarAccountsChoices != null) {
                // checkedItemPosition indexes the same array that was shown, so the choices must
                // not change between showing the picker and handling its answer.
                viewModel.createZalronorCalendar(calendarAccountsChoices[checkedItemPosition]);
            }
        }
    }

    @Override
    public void showCalendarError() {
        // The dialog's tag is not handled in onAlertButtonClick, so pressing OK only dismisses it.
        ZalronorDialogBuilder.of(this)
                .withTag("CONFIRM_VALUE_ALERT_FRAGMENT")
                .withMessage(R.string.appointement_no_account_error)
                .withPositive(android.R.string.ok)
                .withCancelable()
                .show();
        // Pushed at once, not after the user dismisses the dialog.
        viewModel.pushDataUpdate(null, null, null, null, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and pairs with the attach in onResume.
        navigator.detachActivity(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == Constants.REQUEST_MARSHMALLOW_PERMISSION) {
            // Two results are expected, in the order requested in requestCalendarPermission,
            // WRITE_CALENDAR then READ_CALENDAR; the calendar is set up only when both are
            // granted.
            if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                viewModel.initCalendar();
            } else {
                // On refusal the current view data is published again with the same values, except
                // that the fifth constructor argument is false and a toast message explains the
                // missing permission.
                AppointmentInformationViewData viewData = viewModel.getViewData().getValue();
                AppointmentInformationViewData newViewData = new AppointmentInformationViewData(
                        viewData.getType(),
                        viewData.getStartDate(),
                        viewData.getEndDate(),
                        viewData.getPractitioner(),
                        false,
                        viewData.getError(),
                        new ToastMessage(R.string.appointment_error_permission_not_granted));
                viewModel.getViewData().onNext(newViewData);
            }
        } else {
            // Other request codes go to the superclass.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void requestCalendarPermission() {
        // The answer arrives in onRequestPermissionsResult under this same request code.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR}, Constants.REQUEST_MARSHMALLOW_PERMISSION);
    }

}
