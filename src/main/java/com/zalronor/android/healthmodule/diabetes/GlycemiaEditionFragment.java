/*
 * Lets the user create, edit or delete a record holding a glucose value, a glycated haemoglobin
 * value, or both, with a measure date. The record arrives through the arguments bundle, fills the
 * header, rows and fasting radio buttons, and the row and dialog callbacks check the values as
 * they change. Saving runs a fixed chain of checks and confirmation dialogs, builds the updated
 * record, diffs it against the original, and hands the lists to an async task. The task's
 * callbacks report back through the host activity's MeasureListener. The force-save flags and the
 * current date are shared between the dialog callbacks and the save path.
 */
package com.zalronor.android.healthmodule.diabetes;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.google.common.collect.Lists;
import com.zalronor.android.R;
import com.zalronor.android.ViewBinderFragment;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity;
import com.zalronor.android.common.ui.dialog.AlertFragment;
import com.zalronor.android.common.ui.dialog.AlertFragmentListener;
import com.zalronor.android.common.ui.dialog.DateTimePickerFragment;
import com.zalronor.android.common.ui.dialog.DateTimePickerFragmentListener;
import com.zalronor.android.common.ui.views.EditionHeaderView;
import com.zalronor.android.common.ui.views.EditionRowListener;
import com.zalronor.android.common.ui.views.EditionRowView;
import com.zalronor.android.common.ui.views.ErrorBlockView;
import com.zalronor.android.healthmodule.biology.BiologyUtils;
import com.zalronor.android.healthmodule.cholesterol.SaveBiologyDataToDB;
import com.zalronor.android.measure.MeasureListener;
import com.zalronor.android.measure.biology.BiologyData;
import com.zalronor.android.measure.biology.DiabetesData;
import com.zalronor.android.measure_portal.measure_data.BloodPressureDataValidator;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.tools.NumberFormats;
import com.zalronor.android.tools.ZalronorMathTools;
import com.zalronor.android.tools.Tools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalTime;

public class GlycemiaEditionFragment extends ViewBinderFragment implements View.OnClickListener, DateTimePickerFragmentListener, AlertFragmentListener, EditionRowListener {

    /**
     * Glycated values strictly above this ask for confirmation before saving: 15 saves directly,
     * 15.1 raises the dialog.
     */
    private static final double GLYCATED_HB_WARNING_LIMIT = 15;
    /**
     * Compared with the glucose value as typed in the row, before it is converted for storage: 500
     * passes, 501 asks for confirmation.
     */
    private static final double GLUCOSE_WARNING_LIMIT = 500;
    private final String DIABETES_BUNDLE_ID = "DIABETES";

    @BindView(R.id.edition_header)
    EditionHeaderView headerView;

    @BindView(R.id.error_block)
    ErrorBlockView errorBlock;

    @BindView(R.id.glycated_row)
    EditionRowView glycatedRow;

    @BindView(R.id.glucose_row)
    EditionRowView glucoseRow;

    @BindView(R.id.diabetes_save)
    Button buttonSave;

    @BindView(R.id.diabetes_delete)
    Button buttonDelete;

    @BindView(R.id.glucose_fasting_group)
    RadioGroup glucoseFastingGroup;

    @BindView(R.id.glucose_fasting_separator)
    View glucoseFastingSeparator;

    @BindView(R.id.glucose_fasting_true_button)
    RadioButton fastingTrueButton;

    @BindView(R.id.glucose_fasting_false_button)
    RadioButton fastingFalseButton;

    @Inject
    SaveBiologyDataToDB.Factory saveBiologyDataToDBFactory;

    /**
     * Set when the user confirms the matching large-value warning, so the next onSave skips that
     * warning; onDiabetesSave clears both flags before each new save.
     */
    private boolean glucoseForceSave;
    private boolean glycatedForceSave;
    private TextView glucoseExtraInfoText;

    @BindString(R.string.activity_edition_action_update)
    String measureUpdateText;

    @BindString(R.string.activity_edition_action_delete)
    String measureDeleteText;

    @BindString(R.string.activity_edition_action_add)
    String measureAddText;

    @BindString(R.string.diabetes_edition_create)
    String createHeadline;

    @BindString(R.string.diabetes_edition_modify)
    String modifyHeadline;

    @BindString(R.string.saved_diabetes_text)
    String savedDiabetesText;

    @BindString(R.string.unable_to_save)
    String unableToSave;

    @BindString(R.string.deleted_diabetes_text)
    String deletedDiabetesText;

    @BindString(R.string.unable_to_delete)
    String unableToDelete;

    @BindString(R.string.measure_date_invalid_error)
    String measureDateInvalidMessage;

    @BindString(R.string.measure_info_text)
    String measureInformationText;

    @BindString(R.string.measure_delete_message)
    String measureDeleteMessage;

    @BindString(android.R.string.ok)
    String okText;

    @BindString(android.R.string.no)
    String noText;

    @BindString(android.R.string.yes)
    String yesText;

    /**
     * The record being edited; null means creation mode, which decides the button set, the
     * headline and whether saving updates or builds a new record.
     */
    private DiabetesData diabetesData;
    private MeasureListener listener;
    private FragmentActivity fragmentActivity;
    /**
     * Measure date kept across picker changes; always replaced with a date that passed
     * isDateValid, or set from the record or the current UTC time at setup.
     */
    private DateTime currentDate;
    /**
     * Record sent to the last save or delete, readable by the host through getUpdatedDiabetes once
     * the async task has been started.
     */
    private DiabetesData updatedDiabetes;

    @Inject
    public GlycemiaEditionFragment() {
        // An empty bundle is set up front so withDiabetes can write into getArguments without a
        // null check.
        setArguments(new Bundle());
    }

    public GlycemiaEditionFragment withDiabetes(DiabetesData diabetesData) {
        // Stored in the arguments rather than a field, so the record is still there when
        // onViewCreated reads it after the fragment is recreated.
        getArguments().putParcelable(DIABETES_BUNDLE_ID, diabetesData);
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached for the toasts and for getUserBirthDate, which casts it to
        // ZalronorRoboFragmentActivity and throws if the host is another type.
        fragmentActivity = this.getActivity();
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before onViewInitialized, which reads diabetesData and currentDate to fill the
        // form.
        initDiabetes((DiabetesData) getArguments().getParcelable(DIABETES_BUNDLE_ID));
        // The text view is fetched before onViewInitialized because that method writes the
        // converted glucose text into it.
        glucoseExtraInfoText = glucoseRow.getExtraInfoText();
        glucoseExtraInfoText.setVisibility(View.VISIBLE);
        onViewInitialized();
        // The listeners are attached only after the rows are filled, so the values written during
        // setup reach none of this fragment's handlers.
        headerView.setOnDateTimeClickListener(this);
        glucoseRow.setListener(this);
        glycatedRow.setListener(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_glycemia_edition;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host has to implement MeasureListener; any other activity fails here at attach
            // time, not later at the first callback.
            listener = (MeasureListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the async success callback can see that no screen is left to report to.
        listener = null;
    }

    private void setViewCreationMode(boolean isCreationMode) {

        // Creation mode has nothing to delete, so only the save button, labelled as add, is shown.
        if (isCreationMode) {
            buttonDelete.setVisibility(View.GONE);
            buttonSave.setVisibility(View.VISIBLE);
            buttonSave.setText(measureAddText);
            headerView.setHeadlineText(createHeadline);
        } else {
            buttonSave.setText(measureUpdateText);
            buttonSave.setVisibility(View.VISIBLE);
            buttonDelete.setText(measureDeleteText);
            buttonDelete.setVisibility(View.VISIBLE);
            headerView.setHeadlineText(modifyHeadline);
        }
    }

    private void setGlucose(int glucoseValue) {
        glucoseRow.setEntryText(Integer.toString(glucoseValue));
    }

    private Double getGlucoseValue() {
        // An empty row gives null, which means no value. Otherwise the text must be a whole
        // number, because Integer.parseInt throws on text such as 1.5.
        return !TextUtils.isEmpty(glucoseRow.getEntryText().toString()) ? Double.valueOf(Integer.parseInt(glucoseRow.getEntryText().toString())) : null;
    }

    private void setGlycated(double glycatedValue) {
        glycatedRow.setEntryText(NumberFormats.TWO_DIGIT_OPT_FORMAT.format(glycatedValue));
    }

    private Double getGlycatedValue() {
        // Parsed with the same two-digit pattern that setGlycated formats with, so a value written
        // by the form reads back the same way.
        return !TextUtils.isEmpty(glycatedRow.getEntryText().toString())
                ? Double.valueOf(ZalronorMathTools.parseDoubleAsLocalOrDefault(glycatedRow.getEntryText().toString(), NumberFormats.TWO_DIGIT_OPT_FORMAT.toPattern()))
                : null;
    }

    public void setDateValue(DateTime dateTime) {
        headerView.setDateTime(dateTime);
        // The fasting choice is guessed from the time only while the glucose row is empty. Once a
        // value is present, the user's choice or the stored flag is kept.
        if (getGlucoseValue() == null) {
            if (isFastingAssumed(dateTime))
                fastingTrueButton.setChecked(true);
            else
                fastingFalseButton.setChecked(true);
        }
    }

    public DiabetesData getUpdatedDiabetes() {
        return updatedDiabetes;
    }

    private void showDatePicker(DateTime currentDateTime) {
        DateTime time;
        if (currentDateTime == null) {
            // A null date opens the picker on the current local time. Otherwise the date is
            // shifted to the device zone so the fields shown are local ones.
            time = DateTime.now(DateTimeZone.getDefault());
        } else {
            time = currentDateTime.withZone(DateTimeZone.getDefault());
        }
        DateTimePickerFragment fragment = new DateTimePickerFragment();
        fragment
                .withYear(time.getYear())
                .withMonthOfYear(time.getMonthOfYear() - 1)
                .withDayOfMonth(time.getDayOfMonth())
                .withHourOfDay(time.getHourOfDay())
                .withMinute(time.getMinuteOfHour())
                .withPositive(android.R.string.ok)
                .withNegative(android.R.string.cancel);
        fragment.show(this, "fragment_date_time_picker_name");
    }

    private void onInvalidDate(final DateTime date) {
        // Callers pass the date already kept, so this assignment leaves currentDate as it was and
        // the rejected date is dropped.
        currentDate = date;
        new AlertFragment()
                .withMessage(measureDateInvalidMessage)
                .withCancelable(true)
                .withPositive(okText)
                .show(this, "CHECK_DATE_ALERT_FRAGMENT");
    }

    private void onInvalidGlucoseValue(int glucose, boolean requestFocus) {
        glucoseRow.highlightError();
        errorBlock.setDescriptionText(R.string.diabetes_edition_invalid_value_error);
        errorBlock.setVisibility(View.VISIBLE);
        // Save passes true so the cursor jumps to the bad row. The focus-lost check passes false
        // so the user can move on to the next field.
        if (requestFocus) {
            glucoseRow.entryRequestFocus();
        }
    }

    private void onInvalidGlycatedValue(double glycated, boolean requestFocus) {
        glycatedRow.highlightError();
        errorBlock.setDescriptionText(R.string.diabetes_edition_invalid_value_error);
        errorBlock.setVisibility(View.VISIBLE);
        if (requestFocus) {
            glycatedRow.entryRequestFocus();
        }
    }

    private void onNoValues() {
        glucoseRow.highlightError();
        glycatedRow.highlightError();
        errorBlock.setDescriptionText(R.string.diabetes_edition_empty_form_error);
        errorBlock.setVisibility(View.VISIBLE);
    }

    private void onValueWarning(int messageResId, String tag) {
        new AlertFragment()
                .withMessage(messageResId)
                .withPositive(yesText)
                .withNegative(noText)
                .withCancelable(true)
                .show(this, tag);
    }

    @Override
    public void onAlertButtonClick(String tag, int whichButton) {
        // Confirming a warning sets that warning's bypass flag and runs the whole save chain
        // again. Glucose 600 with glycated 20 goes through the glycated dialog, then the glucose
        // dialog, and only then saves.
        if (Tools.areEqual(tag, "CONFIRM_GLUCOSE_ALERT_FRAGMENT") && whichButton == DialogInterface.BUTTON_POSITIVE) {
            glucoseForceSave = true;
            onSave();
        }

        if (Tools.areEqual(tag, "CONFIRM_GLYCATED_ALERT_FRAGMENT") && whichButton == DialogInterface.BUTTON_POSITIVE) {
            glycatedForceSave = true;
            onSave();
        }

        if (((Tools.areEqual(tag, "CONFIRM_GLUCOSE_ALERT_FRAGMENT"))
                || (Tools.areEqual(tag, "CONFIRM_GLYCATED_ALERT_FRAGMENT")))
                && whichButton == DialogInterface.BUTTON_NEGATIVE) {
            // Refusing either warning drops both bypasses, so the next attempt asks again for
            // every large value.
            glucoseForceSave = false;
            glycatedForceSave = false;
        }

        if (Tools.areEqual(tag, "CONFIRM_DELETE_ALERT_FRAGMENT") && whichButton == DialogInterface.BUTTON_POSITIVE) {
            onDelete();
        }

        // A positive answer on this tag closes the screen through the host listener, the same as a
        // successful save.
        if (Tools.areEqual(tag, "PENDING_FINISH_ALERT_FRAGMENT") && whichButton == DialogInterface.BUTTON_POSITIVE) {
            listener.onDataSaved();
        }
    }

    public void onSaveSuccess(boolean finishActivity) {
        Toast.makeText(fragmentActivity, savedDiabetesText, Toast.LENGTH_LONG).show();
        // Shows the toast in every case but calls the listener only when asked to finish.
        if (finishActivity) {
            listener.onDataSaved();
        }
    }

    public void onSaveFail() {
        Toast.makeText(fragmentActivity, unableToSave, Toast.LENGTH_LONG).show();
    }

    public void onDeleteSuccess() {
        Toast.makeText(fragmentActivity, deletedDiabetesText, Toast.LENGTH_LONG).show();
        listener.onDataSaved();
    }

    public void onDeleteFail() {
        Toast.makeText(fragmentActivity, unableToDelete, Toast.LENGTH_LONG).show();
    }

    @Override
    public boolean onDateTimeChanged(DateTimePickerFragment fragment, int year, int month, int day, int hour,
                                     int minute) {

        // Built from the picker fields in the device zone, keeping the seconds and milliseconds of
        // the current date, then stored in UTC. The result tells the picker whether the date was
        // accepted.
        DateTime newDate = new DateTime(DateTimeZone.getDefault())
                .withDate(year, month + 1, day).withTime(hour, minute, getDate().getSecondOfMinute(),
                        getDate().getMillisOfSecond()).withZone(DateTimeZone.UTC);
        return onDateChanged(newDate);
    }

    @OnClick(R.id.diabetes_save)
    public void onDiabetesSave() {
        // Reset forced save on new save.
        glucoseForceSave = false;
        glycatedForceSave = false;
        onSave();
    }

    @OnClick(R.id.diabetes_delete)
    public void onDeleteMeasure() {
        showDeleteMessage();
    }

    @Override
    public void onClick(View view) {
        // Registered through the header, so the only click handled here is the header's date-time
        // button.
        if (headerView.isDateTimeButton(view)) {
            onDateClick();
        }
    }

    private void showDeleteMessage() {
        new AlertFragment()
                .withTitle(R.string.dialog_title_confirmation)
                .withMessage(measureDeleteMessage)
                .withCancelable(true)
                .withPositive(android.R.string.ok)
                .withNegative(android.R.string.cancel)
                .show(this, "CONFIRM_DELETE_ALERT_FRAGMENT");
    }

    @Override
    public void onEditionRowTextChanged(EditionRowView view) {
        // Editing either value row hides the error block, so a message from the last check does
        // not stay up after the input changes.
        if ((view == glucoseRow) || (view == glycatedRow)) {
            errorBlock.setDescriptionText(null);
            errorBlock.setVisibility(View.GONE);
        }

        if (view == glucoseRow) {
            Double glucoseValue = getGlucoseValue();

            if (glucoseValue != null) {
                // The entered glucose is shown in two other units next to the row. The fasting
                // choice becomes available only while there is a value to qualify.
                double converted = glucoseValue * DiabetesReferences.GLUCOSE_MG_PER_DL_TO_G_PER_L;
                double convertedAlt = glucoseValue * DiabetesReferences.GLUCOSE_MGRAMS_TO_MMOLES;
                glucoseExtraInfoText.setText(getString(R.string.diabetes_edition_glucose_converted, converted, convertedAlt));
                glucoseFastingGroup.setVisibility(View.VISIBLE);
                glucoseFastingSeparator.setVisibility(View.VISIBLE);
                fastingTrueButton.setEnabled(true);
                fastingFalseButton.setEnabled(true);
            } else {
                glucoseExtraInfoText.setText(R.string.diabetes_edition_glucose_converted_placeholder);
                glucoseFastingGroup.setVisibility(View.GONE);
                glucoseFastingSeparator.setVisibility(View.GONE);
                fastingTrueButton.setEnabled(false);
                fastingFalseButton.setEnabled(false);
            }
        }
    }

    @Override
    public void onEditionRowFocusLost(EditionRowView view) {
        // Empty rows are not checked on focus loss; the empty form is reported only at save time
        // by onNoValues.
        if ((view == glucoseRow) && (glucoseRow.getEntryText().length() > 0)) {
            onCheckGlucose(getGlucoseValue());
        } else if ((view == glycatedRow) && (glycatedRow.getEntryText().length() > 0)) {
            onCheckGlycated(getGlycatedValue());
        }
    }

    private void onSave() {

        Double glucose = getGlucoseValue();
        Double glycated = getGlycatedValue();

        // The order matters: the empty form first, then invalid values, then the glycated warning
        // before the glucose warning, and the save only when every check has passed or been
        // confirmed.
        if ((glucose == null) && (glycated == null)) {
            onNoValues();
        } else if ((glucose != null) && !isGlucoseValid(glucose.intValue())) {
            onInvalidGlucoseValue(glucose.intValue(), true);
        } else if ((glycated != null) && !isGlycatedValid(glycated)) {
            onInvalidGlycatedValue(glycated, true);
        } else if (!glycatedForceSave && isLargeGlycatedHb(glycated)) {
            onValueWarning(R.string.diabetes_edition_glycated_hb_warning, "CONFIRM_GLYCATED_ALERT_FRAGMENT");
        } else if (!glucoseForceSave && isLargeGlycose(glucose)) {
            onValueWarning(R.string.diabetes_edition_glucose_warning, "CONFIRM_GLUCOSE_ALERT_FRAGMENT");
        } else {
            saveBiologyDatas();
        }
    }

    private void onDelete() {
        deleteBiologyDatas();
    }

    private boolean isFastingChecked() {
        return fastingTrueButton.isChecked();
    }

    public boolean hasUnsavedDiabetes() {

        String snomedcode;
        // The fasting and non-fasting codes are chosen by the radio button, the same choice
        // saveBiologyDatas stores.
        String glucoseTypeSnomedCode = isFastingChecked() ? "P3-72946" : "P3-72947";
        int storedGlucoseValue;
        int enteredGlucoseValue;
        int glycatedValue;

        // With no stored glucose, the stored code is set to the current choice and the value to
        // -1, so an empty glucose row matches it and counts as unchanged.
        if ((diabetesData != null) && (diabetesData.getGlucose() != null)) {
            snomedcode = diabetesData.getGlucose().getSnomedCode();
            storedGlucoseValue = DiabetesUtils.convertGlucose(diabetesData);
        } else {
            snomedcode = glucoseTypeSnomedCode;
            storedGlucoseValue = -1;
        }

        if ((diabetesData != null) && (diabetesData.getGlycatedHb() != null)) {
            // Both sides are truncated to int before comparing, so a stored 6.4 and an entered 6.8
            // both give 6 and count as equal.
            glycatedValue = diabetesData.getGlycatedHb().getMeasure().intValue();
        } else {
            glycatedValue = -1;
        }

        Double glucoseOpt = getGlucoseValue();

        if (glucoseOpt != null) {
            enteredGlucoseValue = glucoseOpt.intValue();
        } else {
            enteredGlucoseValue = -1;
        }

        Double glycatedHBOpt = getGlycatedValue();
        int glycatedHBValue = glycatedHBOpt != null ? glycatedHBOpt.intValue() : -1;

        // Unsaved changes are reported when the fasting code, the glucose value or the glycated
        // value differs from the stored record. On a new form with both rows empty every side is
        // -1 or matching, so it returns false.
        return !(Tools.areEqual(snomedcode, glucoseTypeSnomedCode) && storedGlucoseValue == enteredGlucoseValue && glycatedValue == glycatedHBValue);
    }

    public void onCheckGlucose(Double glucose) {
        if ((glucose != null) && !isGlucoseValid(glucose.intValue())) {
            onInvalidGlucoseValue(glucose.intValue(), false);
        }
    }

    public void onCheckGlycated(Double glycated) {
        // The value is truncated before the range check, so 99.5 is checked as 99.
        if ((glycated != null) && !isGlycatedValid(glycated.intValue())) {
            onInvalidGlycatedValue(glycated.intValue(), false);
        }
    }

    public DateTime getUserBirthDate() {
        // The birth date, when present, is combined with the current local time of day. It can be
        // null, and isDateValid receives it as it is.
        UserData currentUser = ((ZalronorRoboFragmentActivity) fragmentActivity).getCurrentUser();
        return currentUser.getBirthday() != null ? currentUser.getBirthday()
                .toDateTime(new LocalTime(DateTimeZone.getDefault())) : null;
    }

    // A measure taken between 6:00 and 8:30 local time is assumed to be fasting.
    private static boolean isFastingAssumed(DateTime dateTime) {

        // Compared in the device zone, both bounds inclusive. 7:15 gives true, 8:30:00.000 gives
        // true, 8:30:01 gives false.
        DateTime dtCurrent = dateTime.withZone(DateTimeZone.getDefault());
        DateTime dt6h = dtCurrent.withTime(6, 0, 0, 0);
        DateTime dt8h30 = dtCurrent.withTime(8, 30, 0, 0);

        return ((dtCurrent.compareTo(dt6h) >= 0) && (dtCurrent.compareTo(dt8h30) <= 0));
    }

    private void initDiabetes(DiabetesData diabetesData) {
        if (diabetesData == null) {
            // A new record starts at the current time in UTC, the same zone onDateTimeChanged
            // stores dates in.
            currentDate = DateTime.now(DateTimeZone.UTC);
        } else {
            currentDate = diabetesData.getDate();
        }
        this.diabetesData = diabetesData;
    }

    private void onViewInitialized() {
        // Five characters fit a value such as 12.34; the decimal flag lets the glycated row take
        // fractions, unlike the glucose row.
        glycatedRow.setEntryMaxLength(5);
        glycatedRow.setEntryInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        //Si la mesure de glycémie était déjà initialisée
        if ((diabetesData != null) && (diabetesData.getGlucose() != null)) {
            int glucose = DiabetesUtils.convertGlucose(diabetesData);
            setGlucose(glucose);
            double glucoseMmolPerL = diabetesData.getGlucose().getMeasure();
            // The first unit is computed from the converted integer glucose. The second is the
            // stored measure shown as it is, which avoids converting back and forth.
            glucoseExtraInfoText.setText(getString(R.string.diabetes_edition_glucose_converted, glucose * DiabetesReferences.GLUCOSE_MG_PER_DL_TO_G_PER_L, glucoseMmolPerL));
            fastingTrueButton.setEnabled(true);
            fastingFalseButton.setEnabled(true);
            // Both buttons are set from the stored glucose, and the later setDateValue call does
            // not override them because the glucose row is no longer empty.
            fastingTrueButton.setChecked(BiologyUtils.isGlucoseFasting(diabetesData.getGlucose()));
            fastingFalseButton.setChecked(BiologyUtils.isGlucoseRandom(diabetesData.getGlucose()));
            glucoseFastingSeparator.setVisibility(View.VISIBLE);
            glucoseFastingGroup.setVisibility(View.VISIBLE);
        } else {
            glucoseExtraInfoText.setText(R.string.diabetes_edition_glucose_converted_placeholder);
            glucoseFastingSeparator.setVisibility(View.GONE);
            glucoseFastingGroup.setVisibility(View.GONE);
            fastingTrueButton.setEnabled(false);
            fastingFalseButton.setEnabled(false);
        }

        //Si la mesure d'hb glyquée était déjà initialisée
        if ((diabetesData != null) && (diabetesData.getGlycatedHb() != null)) {
            double glycated = diabetesData.getGlycatedHb().getMeasure();
            setGlycated(glycated);
        }

        // Runs after the rows are filled so that setDateValue sees whether glucose is present
        // before guessing the fasting choice.
        setViewCreationMode(isCreating());
        setDateValue(currentDate);
    }

    private boolean onDateChanged(DateTime newDateTime) {
        if (isDateValid(newDateTime)) {
            currentDate = newDateTime;
            setDateValue(newDateTime);
            return true;
        } else {
            // A rejected date leaves both the header and currentDate unchanged and shows the
            // invalid-date alert.
            onInvalidDate(getDate());
        }

        return false;
    }

    private void onDateClick() {
        showDatePicker(getDate());
    }

    private boolean isGlucoseValid(int glucose) {
        return glucose >= 0;
    }

    private boolean isGlycatedValid(double glycated) {
        // The lower bound is inclusive and the upper bound exclusive: 0 and 99.99 are valid, 100
        // is not.
        return glycated >= 0 && glycated < 100;
    }

    private boolean isLargeGlycatedHb(Double glycated) {
        return (glycated != null) && (glycated > GLYCATED_HB_WARNING_LIMIT);
    }

    private boolean isLargeGlycose(Double glucose) {
        return (glucose != null) && (glucose > GLUCOSE_WARNING_LIMIT);
    }

    private DateTime getDate() {
        return currentDate;
    }

    private boolean isDateValid(DateTime currentDateTime) {
        // The check is delegated to the shared validator, with the user's birth date as the other
        // input.
        return BloodPressureDataValidator.isDateValid(currentDateTime, getUserBirthDate());
    }

    private boolean isCreating() {
        return diabetesData == null;
    }

    private void deleteBiologyDatas() {
        // A delete sends nothing to update and every stored entry to delete. The success callback
        // tells it from a save by that empty update list.
        updatedDiabetes = diabetesData;
        asyncSaveModifications(Collections.<BiologyData>emptyList(), diabetesData.getBiologDatas());
    }

    private void saveBiologyDatas() {

        // Récupération de la valeur de glycémie saisie par l'utilisateur.
        Double glucoseValue = getGlucoseValue();
        //On convertit la valeur de glycémie mesurée en mmol/l
        if (glucoseValue != null) {
            // Only the stored value is converted; the warning limits and the checks before it use
            // the value as typed.
            glucoseValue = glucoseValue * DiabetesReferences.GLUCOSE_MGRAMS_TO_MMOLES;
        }
        // Récupération de la valeur d'Hb glyquée saisie par l'utilisateur.
        Double glycatedValue = getGlycatedValue();
        // Récupération du type de glycémie (code SNOMED) suivant la valeur du RadioButton.
        String glucoseSnomedCode = isFastingChecked() ? "P3-72946" : "P3-72947";
        // Récupération de la date de la mesure.
        DateTime date = currentDate != null ? currentDate : DateTime.now(DateTimeZone.UTC);

        // Cas édition.
        if (diabetesData != null) {
            // Mise à jour du DiabetesData à sauvegarder.
            updatedDiabetes = diabetesData.update(date, glucoseValue, isFastingChecked(), glycatedValue);
        }
        // Cas création.
        else {
            BiologyData glucoseBiologyData = null;
            if (glucoseValue != null) {
                glucoseBiologyData = new BiologyData(date, glucoseSnomedCode, glucoseValue);
            }
            BiologyData glycatedBiologyData = null;
            if (glycatedValue != null) {
                // Each measure becomes its own entry with the same date. An empty row leaves that
                // slot null in the new record.
                glycatedBiologyData = new BiologyData(date, "P3-72980", glycatedValue);
            }
            updatedDiabetes = new DiabetesData(glucoseBiologyData, glycatedBiologyData);
        }

        ArrayList<BiologyData> biologyDataToUpdate = Lists.newArrayList();
        ArrayList<BiologyData> biologyDataToDelete = Lists.newArrayList();

        // Compares the original (null on creation) with the updated record and fills both lists,
        // so only changed entries are written or removed.
        DiabetesData.computeDiff(diabetesData, updatedDiabetes, biologyDataToUpdate, biologyDataToDelete);

        asyncSaveModifications(biologyDataToUpdate, biologyDataToDelete);

    }

    private void asyncSaveModifications(final List<BiologyData> dataToUpdate, final List<BiologyData> dataToDelete) {
        // The lists are handed to the task as they are, and the callbacks use the listener and
        // activity. A save finishing after the fragment detached has no screen to report to.
        SaveBiologyDataToDB task = saveBiologyDataToDBFactory.create(getActivity(), dataToUpdate, dataToDelete);

        task.setOnSuccess(param -> {
            if (listener == null) {
                return null;
            }
            // An empty update list is reported as a delete with onDataDeleted; any other outcome
            // is reported as a save with onDataSaved.
            if (dataToUpdate.isEmpty()) {

                Toast.makeText(getActivity(), getString(R.string.diabetes_edition_deleted_text), Toast.LENGTH_LONG)
                        .show();

                listener.onDataDeleted();
            } else {
                Toast.makeText(getActivity(), getString(R.string.diabetes_edition_saved_text), Toast.LENGTH_LONG)
                        .show();
                listener.onDataSaved();
            }
            return null;
        });

        task.setOnException(e -> {

            // Any failure only shows a toast. The form stays as it was and can be saved again.
            Toast.makeText(getActivity(), getString(R.string.diabetes_edition_unable_to_save), Toast.LENGTH_LONG)
                    .show();

            return null;
        });

        task.execute();
    }

    @Override
    public void onDestroyView() {
        // Listeners are removed before the views are released, so late row events do not call back
        // into a fragment that has lost its views.
        glucoseRow.setListener(null);
        glycatedRow.setListener(null);
        super.onDestroyView();
    }


}
