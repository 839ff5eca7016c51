/*
 * Hosts the appointment report editor: a header for the linked appointment, a save button, and
 * section fragments chosen from the report's data. The view model, built from the launching
 * intent, publishes view data; while the activity is resumed, each emission redraws the header,
 * syncs the section fragments, toggles save and shows any pending error. The ReadOnly, Edition and
 * Creation mode objects decide which controls react. Back navigation asks for confirmation when
 * data is unsaved, and the navigator stays attached from onResume until onDestroy.
 */
package com.zalronor.android.m006_appointments.report;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.common.base.Optional;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;
import com.google.common.collect.Sets.SetView;
import com.zalronor.android.R;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.analytics.ZalronorScreen;
import com.zalronor.android.common.ModuleId;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity;
import com.zalronor.android.common.ui.action_bar.ZalronorActionBar;
import com.zalronor.android.common.ui.dialog.AlertFragmentListener;
import com.zalronor.android.common.ui.dialog.ZalronorDialogBuilder;
import com.zalronor.android.common.ui.dialog.SingleChoicePickerFragment;
import com.zalronor.android.common.ui.dialog.SingleChoicePickerFragmentListener;
import com.zalronor.android.m003_healthcare_pathway.RecommendedMedicalTaskData;
import com.zalronor.android.m004_authentification.ErrorType;
import com.zalronor.android.m004_authentification.ToastMessage;
import com.zalronor.android.m006_appointments.AppointmentsNavigator;
import com.zalronor.android.m006_appointments.model.AppointmentFileData;
import com.zalronor.android.m006_appointments.model.AppointmentReportLayout;
import com.zalronor.android.m006_appointments.model.AppointmentTimeRange;
import com.zalronor.android.m006_appointments.model.AppointmentType;
import com.zalronor.android.tools.Qlog;
import com.zalronor.android.tools.Tools;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class AppointmentReportEditionActivity extends ZalronorRoboFragmentActivity implements
        AlertFragmentListener,
        SingleChoicePickerFragmentListener,
        AppointmentReportEditionActions {

    /**
     * Dialog tags that route button callbacks; the permission tag is also used by the
     * document-scanning fragments.
     */
    static final String CONFIRM_BACK_ALERT_FRAGMENT = "CONFIRM_BACK_ALERT_FRAGMENT";
    static final String PERMISSION_NEEDED_ALERT_FRAGMENT = "PERMISSION_NEEDED_ALERT_FRAGMENT";
    static final String TAG_APPOINTMENT_REPORT_ADD_NEW_APPOINTMENT = "TAG_APPOINTMENT_REPORT_ADD_NEW_APPOINTMENT";

    private AppointmentReportEditionViewModel viewModel;
    @Inject
    AppointmentReportEditionViewModel.Factory viewModelFactory;
    @Inject
    ZalronorAnalytics analytics;
    @Inject
    AppointmentsNavigator navigator;

    @BindColor(R.color.White)
    int whiteColor;
    @BindView(R.id.monthDayText)
    TextView monthDayText;
    @BindView(R.id.yearText)
    TextView yearText;
    @BindView(R.id.monthText)
    TextView monthText;
    @BindView(R.id.weekDayText)
    TextView weekDayText;
    @BindView(R.id.appointmentText)
    TextView appointmentText;
    @BindView(R.id.appointmentTypeText)
    TextView appointmentTypeText;
    @BindView(R.id.startTimeText)
    TextView startTimeText;
    @BindView(R.id.practitionerText)
    TextView practitionerText;
    @BindView(R.id.practitionerSeparator)
    TextView practitionerSeparator;
    @BindView(R.id.health_appointment_report_add_info)
    LinearLayout healthAppointmentReportAddInfo;
    @BindView(R.id.health_appointment_report_info)
    LinearLayout healthAppointmentReportInfo;
    @BindView(R.id.appointment_report_save)
    Button appointmentReportSaveButton;
    @BindView(R.id.appointment_report_ico)
    ImageView appointmentReportIcon;
    @BindView(R.id.appointment_cell_edit_icon)
    ImageView appointmentEditIcon;

    /**
     * Filled in onResume, and unsubscribed and cleared in onPause.
     */
    private List<Subscription> subscriptions = Lists.newArrayList();

    @Override
    public Optional<ModuleId> getModuleId() {
        return Optional.of(ModuleId.APPOINTMENT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_report_edition_shell);

        ButterKnife.bind(this);

        ZalronorActionBar.init(getActionBar())
                .withCustomTitle(getString(R.string.appointment_report_title))
                .withCloseIcon();

        // The view model must exist before configureUI and before any section fragment is created,
        // since every section receives this same instance.
        this.viewModel = viewModelFactory.createFrom(getIntent(), this);
        configureUI();

    }

    private void configureUI() {

        // Only ReadOnly hides save here; in other modes enableSaveButton controls it on each
        // emission.
        if (viewModel.getMode() instanceof ReadOnly) {
            appointmentReportSaveButton.setVisibility(View.GONE);
        }
    }

    /**
     * Called on the main thread for every emission and redraws everything from that one snapshot.
     */
    private void updateView(AppointmentReportViewData appointmentReportViewData) {
        configureAppointmentHeader(appointmentReportViewData.getReport());
        changeFragment(appointmentReportViewData.getReport());

        enableSaveButton(appointmentReportViewData);

        showError(appointmentReportViewData.getError());

    }

    /**
     * Only ToastMessage errors produce visible output, but every non-null error is passed to
     * resetError, including types that display nothing.
     */
    private void showError(ErrorType error) {
        if (error != null) {
            if (error instanceof ToastMessage) {
                ToastMessage toastMessage = (ToastMessage) error;
                Toast.makeText(
                        getApplicationContext(),
                        toastMessage.getMessage(),
                        Toast.LENGTH_LONG)
                        .show();
            }
            viewModel.resetError();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        navigator.attachActivity(this);
        // A new subscription is made on each resume; updates are delivered on the main thread
        // because updateView changes views.
        subscriptions.add(
                viewModel.getViewData()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                appointmentReportViewData -> {
                                    updateView(appointmentReportViewData);
                                }));
        analytics.sendScreenViewHit(this, ZalronorScreen.APPOINTMENT_REPORT);
    }

    /**
     * Compares the wanted sections with all AppointmentReportSection values, tagging each fragment
     * with its class's simple name. If sections yields A and B out of A, B and C, C's fragment is
     * removed if present, and A or B is added only if missing, so existing fragments are not
     * recreated. All changes go out in one commit.
     */
    private void changeFragment(AppointmentFileData appointmentFileData) {
        try {
            List<AppointmentReportSection> sectionsToBeDisplayed =
                    AppointmentReportLayout.INSTANCE.sections(appointmentFileData);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // remove fragments that shouldn't be displayed
            SetView<AppointmentReportSection> sectionsToRemove =
                    Sets.difference(
                            Sets.newHashSet(AppointmentReportSection.values()),
                            Sets.newHashSet(sectionsToBeDisplayed));
            for (AppointmentReportSection section : sectionsToRemove) {
                String fragmentTag = section.getSectionFragment().getSimpleName();
                Fragment fragment = fragmentManager.findFragmentByTag(fragmentTag);
                if (fragment != null) {
                    fragmentTransaction.remove(fragment);
                }
            }
            // add fragments that should now be displayed
            for (AppointmentReportSection section : sectionsToBeDisplayed) {
                String fragmentTag = section.getSectionFragment().getSimpleName();
                if (fragmentManager.findFragmentByTag(fragmentTag) == null) {
                    Class<?> appointmentReportFragmentClass =
                            section.getSectionFragment();
                    // Each section fragment class needs a public no-argument constructor; the
                    // fragment gets the shared view model before it is added to its section's
                    // container.
                    AppointmentReportFragment appointmentReportFragment =
                            (AppointmentReportFragment) appointmentReportFragmentClass.newInstance();
                    appointmentReportFragment.withViewModel(viewModel);
                    fragmentTransaction.add(
                            section.layoutPosition(),
                            appointmentReportFragment,
                            fragmentTag);
                }
            }
            // If reflection fails, the error is logged and the transaction is never committed, so
            // no section changes for that emission.
            fragmentTransaction.commit();
        } catch (IllegalAccessException e) {
            Qlog.e(this, "Unable to replace fragment", e);
        } catch (InstantiationException e) {
            Qlog.e(this, "Unable to replace fragment", e);
        }
    }

    @OnClick(R.id.health_appointment_report_add_info)
    public void onAddAppointmentInfoClick() {
        // Needs a click callback and a mode other than ReadOnly; the report from the latest view
        // data, which can be null, is passed on.
        if (viewModel.getOnAppointmentInformationClick() != null
                && !(viewModel.getMode() instanceof ReadOnly)) {
            AppointmentReportViewData appointmentReportViewData = viewModel.getViewData().getValue();
            viewModel
                    .getOnAppointmentInformationClick()
                    .invoke(appointmentReportViewData.getReport());
        }
    }

    @OnClick(R.id.health_appointment_report_info)
    public void onAppointmentInfoClick() {
        // Same as the add-info click, but also ignored in Edition mode.
        if (viewModel.getOnAppointmentInformationClick() != null
                && !(viewModel.getMode() instanceof ReadOnly) && !(viewModel.getMode() instanceof Edition)) {
            AppointmentReportViewData appointmentReportViewData = viewModel.getViewData().getValue();
            viewModel
                    .getOnAppointmentInformationClick()
                    .invoke(appointmentReportViewData.getReport());
        }
    }

    @OnClick(R.id.appointment_report_save)
    public void onSave() {
        // When checkData returns false, nothing is saved.
        if (!viewModel.checkData()) {
            return;
        }
        viewModel.save();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is also forwarded to the view model after the superclass handles it.
        viewModel.handleActivityResult(requestCode, resultCode, data);
    }

    public void enableSaveButton(AppointmentReportViewData appointmentReportViewData) {
        // Save is enabled only with a non-empty diagnosis and a linked report; a null or empty
        // diagnosis keeps it disabled.
        boolean isEnabled = StringUtils.isNoneEmpty(appointmentReportViewData.getDiagnosis())
                && appointmentReportViewData.getReport() != null;
        appointmentReportSaveButton.setEnabled(isEnabled);
    }

    private void configureAppointmentHeader(AppointmentFileData appointmentFileData) {
        // Without a report, the add-info panel is shown in place of the info panel.
        if (appointmentFileData == null) {
            healthAppointmentReportInfo.setVisibility(View.GONE);
            healthAppointmentReportAddInfo.setVisibility(View.VISIBLE);
        } else {
            // Icon, year and start time are always hidden; the edit icon appears only in Creation
            // mode and is not hidden again here.
            appointmentReportIcon.setVisibility(View.GONE);
            yearText.setVisibility(View.GONE);
            startTimeText.setVisibility(View.GONE);
            if (viewModel.getMode() instanceof Creation) {
                appointmentEditIcon.setVisibility(View.VISIBLE);
            }
            healthAppointmentReportInfo.setVisibility(View.VISIBLE);
            healthAppointmentReportAddInfo.setVisibility(View.GONE);

            final String dayInWeekPattern = getString(R.string.zalronor_day_in_week_date_format);
            final String dayInMonthPattern = getString(R.string.zalronor_day_in_month_date_format);
            final String monthPattern = getString(R.string.zalronor_month_only_date_format);

            // The date is shown in the device's default time zone, each part formatted with a
            // pattern taken from string resources.
            DateTime date = appointmentFileData.getAppointmentDate().withZone(DateTimeZone.getDefault());
            weekDayText.setText(date.toString(dayInWeekPattern));
            monthDayText.setText(date.toString(dayInMonthPattern));
            monthText.setText(date.toString(monthPattern));
            // A recognised SNOMED code shows the type's title and category; an unrecognised one
            // shows the raw code with no category.
            Optional<AppointmentType> appointmentType = AppointmentType.fromSnomed(appointmentFileData.getAppointmentType());
            String appointmentLabel;
            if (appointmentType.isPresent()) {
                appointmentLabel = getString(appointmentType.get().getTitle());
            } else {
                appointmentLabel = appointmentFileData.getAppointmentType();
            }
            appointmentText.setText(appointmentLabel);
            if (appointmentType.isPresent()) {
                appointmentTypeText.setText(appointmentType.get().getCategory());
            } else {
                appointmentTypeText.setText(null);
            }
            // The practitioner is shown only when not blank; the separator is hidden in both
            // branches.
            if (StringUtils.isNotBlank(appointmentFileData.getAppointmentWho())) {
                practitionerText.setText(appointmentFileData.getAppointmentWho());
                practitionerSeparator.setVisibility(View.GONE);
                practitionerText.setVisibility(View.VISIBLE);
            } else {
                practitionerSeparator.setVisibility(View.GONE);
                practitionerText.setVisibility(View.GONE);
            }

        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Unsaved data opens a confirmation dialog, and the actual back navigation then happens in
        // onAlertButtonClick.
        if (viewModel.hasUnsavedData()) {
            ZalronorDialogBuilder.of(this)
                    .withMessage(R.string.measure_unsaved_data_alert)
                    .withPositive(android.R.string.ok)
                    .withNegative(android.R.string.cancel)
                    .withTag(CONFIRM_BACK_ALERT_FRAGMENT)
                    .show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onAlertButtonClick(String tag, int whichButton) {
        if (Tools.areEqual(tag, CONFIRM_BACK_ALERT_FRAGMENT)) {
            if (whichButton == DialogInterface.BUTTON_POSITIVE) {
                // Unsaved documents are purged first; calling super.onBackPressed skips the
                // unsaved-data check in the override above.
                viewModel.purgeUnsavedDocuments();
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping with ViewPump lets its interceptors process views this activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Returns the edition action to the caller and finishes; the appointment and completed-event
     * extras are added only when an appointment is given, even if the event is null.
     */
    private void sendAppointmentReportResult(
            int appointmentEditionAction,
            AppointmentFileData appointment,
            RecommendedMedicalTaskData completedEvent) {

        Intent intent = new Intent();
        intent.putExtra(
                "ZALRONOR_EDITION_ACTION",
                appointmentEditionAction);
        if (appointment != null) {
            intent.putExtra(
                    "INTENT_EXTRA_COMPLETED_EVENT_LINKED_ITEM",
                    appointment);
            intent.putExtra(
                    "INTENT_EXTRA_COMPLETED_EVENT",
                    completedEvent);
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Each subscription collected so far is unsubscribed, stopping view updates while the
        // activity is paused.
        for (Subscription subscription : subscriptions) {
            subscription.unsubscribe();
        }
        subscriptions.clear();
    }

    @Override
    public void chooseAppointmentToPlanTimeRange() {
        // Lists the AppointmentTimeRange labels with the first one preselected; the title string
        // is parsed as HTML.
        new SingleChoicePickerFragment()
                .withItems(AppointmentTimeRange.strings())
                .withCheckedItemPosition(0)
                .withTitle(Html.fromHtml(getString(R.string.appointment_to_plan_due_date)))
                .enableTitleCustomization(false)
                .withPositive(android.R.string.ok)
                .withNegative(android.R.string.cancel)
                .show(this, TAG_APPOINTMENT_REPORT_ADD_NEW_APPOINTMENT);
    }

    @Override
    public void onSingleChoiceButtonClick(String tag, int whichButton, int checkedItemPosition) {
        if (Tools.areEqual(tag, TAG_APPOINTMENT_REPORT_ADD_NEW_APPOINTMENT)) {
            if (whichButton == Dialog.BUTTON_POSITIVE) {
                // The checked position indexes AppointmentTimeRange.values(), so strings() must
                // list the ranges in the same order; position 0 maps to values()[0].
                viewModel.onAppointmentToPlanTimeRangeSelected(AppointmentTimeRange.values()[checkedItemPosition].period);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with attachActivity in onResume.
        navigator.detachActivity(this);
    }

}
