/*
 * Provides a screen for creating, editing and deleting one weight measurement. The screen holds a
 * weight, a body-fat percentage (bfp) and a date, and shows the BMI next to the weight. Typing a
 * weight recomputes the BMI and a suggested bfp. Values are checked when a field loses focus and
 * again on save, and the record is then written or removed through a SaveWeightDataToDB task. The
 * host's MeasureListener is told when that task succeeds. The record given to withWeight is kept
 * in the arguments bundle; onViewCreated reads it back, and it also decides create versus edit
 * mode, which record counts as the previous one, and whether there are unsaved changes. The
 * lifecycle order matters: onAttach supplies the listener, onCreate reads the current user, and
 * onViewCreated fills the rows.
 */
package com.zalronor.android.healthmodule.weight;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindString;
import butterknife.BindView;

import com.zalronor.android.R;
import com.zalronor.android.ViewBinderFragment;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.common.database.DbWeightTable;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity;
import com.zalronor.android.common.ui.dialog.AlertFragment;
import com.zalronor.android.common.ui.dialog.AlertFragmentListener;
import com.zalronor.android.common.ui.dialog.DateTimePickerFragment;
import com.zalronor.android.common.ui.dialog.DateTimePickerFragmentListener;
import com.zalronor.android.common.ui.dialog.ZalronorBlurDialogFragment;
import com.zalronor.android.common.ui.views.EditionHeaderView;
import com.zalronor.android.common.ui.views.EditionRowListener;
import com.zalronor.android.common.ui.views.EditionRowView;
import com.zalronor.android.common.ui.views.ErrorBlockView;
import com.zalronor.android.measure.MeasureListener;
import com.zalronor.android.measure.weight.SaveWeightDataToDB;
import com.zalronor.android.measure.weight.WeightData;
import com.zalronor.android.measure_portal.measure_data.MeasureDataValidator;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.tools.NumberFormats;
import com.zalronor.android.tools.ZalronorMathTools;
import com.zalronor.android.tools.Qlog;
import com.zalronor.android.tools.Tools;

import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalTime;

/**
 * Creation of the weight edition screen
 */
public class WeightEditionFragment
        extends ViewBinderFragment
        implements View.OnClickListener, AlertFragmentListener, EditionRowListener, DateTimePickerFragmentListener {

    @Inject
    DbUserTable userTable;
    @Inject
    DbWeightTable weightTable;
    @Inject
    SaveWeightDataToDB.Factory saveWeightFactory;

    @BindView(R.id.edition_header)
    EditionHeaderView headerView;

    @BindView(R.id.weight_row)
    EditionRowView weightRow;

    @BindView(R.id.bfp_row)
    EditionRowView bfpRow;

    @BindView(R.id.error_block)
    ErrorBlockView errorBlock;

    @BindView(R.id.weight_edition_save)
    Button buttonSave;

    @BindView(R.id.weight_edition_delete)
    Button buttonDelete;

    @BindString(R.string.weight_edition_invalid_bfp_error)
    String bfpInvalidMessage;

    @BindString(R.string.weight_edition_invalid_weight_error)
    String weightInvalidMessage;

    @BindString(R.string.weight_no_value_message)
    String weightNoValueMessage;

    @BindString(R.string.weight_no_bfp_message)
    String weightNoBfpMessage;

    @BindString(R.string.weight_delta_confirmation_message)
    String weightDeltaMessage;

    @BindString(android.R.string.yes)
    String yesText;

    @BindString(android.R.string.no)
    String noText;

    @BindString(android.R.string.ok)
    String okText;

    @BindString(R.string.measure_date_invalid_error)
    String measureDateInvalidMessage;

    @BindString(R.string.activity_edition_action_delete)
    String measureDeleteText;

    @BindString(R.string.activity_edition_action_update)
    String measureUpdateText;

    @BindString(R.string.activity_edition_action_add)
    String measureAddText;

    @BindString(R.string.measure_delete_message)
    String measureDeleteMessage;

    @BindString(R.string.measure_info_text)
    String measureInformationText;

    @BindString(R.string.diabetes_edition_create)
    String createHeadline;

    @BindString(R.string.diabetes_edition_modify)
    String modifyHeadline;

    @BindString(R.string.saved_weight_text)
    String savedWeightText;

    @BindString(R.string.unable_to_save)
    String unableToSave;

    @BindString(R.string.deleted_weight_text)
    String deletedWeightText;

    @BindString(R.string.unable_to_delete)
    String unableToDelete;

    /**
     * The pattern of the one-decimal display format, passed to the parser so typed text is read
     * with the same pattern used to show values.
     */
    private static final String ONE_DIGIT_PATTERN = NumberFormats.ONE_DIGIT_OPT_FORMAT.toPattern();

    /**
     * Set in onAttach and cleared in onDetach; the task success callbacks check it for null, so a
     * task finishing after detach shows no toast and notifies no one.
     */
    private MeasureListener listener;

    // current user to show in view
    private UserData currentUser;

    /**
     * Measurement instant, kept in UTC; the picker converts it to the default zone for display and
     * back to UTC on change.
     */
    private DateTime currentDateTime;
    /**
     * Record being edited; it stays null in create mode until updateWeight builds one during save.
     */
    private WeightData weightData;
    /**
     * Arguments key for the record passed to withWeight; unlike the field, the bundle copy is what
     * onViewCreated, getPreviousWeightData and hasUnsavedWeight read.
     */
    private final String WEIGHT_BUNDLE_ID = "ZALRONOR_WEIGHT";
    /**
     * Last weight number seen; text changes that parse to this same value skip the BMI and bfp
     * recalculation, and hasUnsavedWeight compares it with the stored weight.
     */
    private double currentWeight = 0.0;

    @Override
    protected int getLayout() {
        return R.layout.fragment_weight_edition;
    }

    @Inject
    public WeightEditionFragment() {
        // An empty arguments bundle is installed here, so withWeight can put into getArguments()
        // without first creating one.
        Bundle args = new Bundle();
        setArguments(args);
    }

    /**
     * Adds the weight data as argument to the fragment
     * @param weightData weight data to be displayed
     */
    public WeightEditionFragment withWeight(WeightData weightData) {
        this.weightData = weightData;
        // A null record means create mode, and the weight starts at 0.
        this.currentWeight = weightData != null ? weightData.getWeight() : 0d;
        getArguments().putParcelable(WEIGHT_BUNDLE_ID, weightData);
        return this;
    }

    /**
     * @return Returns the edited or created weight data
     */
    public WeightData getWeightData() {
        return weightData;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a ZalronorRoboFragmentActivity or this cast throws; the user read here
        // feeds the BMI and bfp computations and the previous-weight query.
        ZalronorRoboFragmentActivity activity = (ZalronorRoboFragmentActivity) getActivity();
        currentUser = activity.getCurrentUser();
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Five characters allow values such as "123.4", and the bfp limit of four allows values
        // such as "25.5".
        weightRow.setEntryMaxLength(5);
        weightRow.setEntryInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        weightRow.getExtraInfoText().setVisibility(View.VISIBLE);

        bfpRow.setEntryMaxLength(4);
        bfpRow.setEntryInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        headerView.setOnDateTimeClickListener(this);
        weightRow.setListener(this);
        bfpRow.setListener(this);

        buttonDelete.setOnClickListener(this);
        buttonSave.setOnClickListener(this);

        // Restores the record from the arguments, so a recreated fragment keeps it; null selects
        // creation mode below.
        weightData = getArguments().getParcelable(WEIGHT_BUNDLE_ID);
        initializeWeightValues();
        setViewCreationMode(weightData == null);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host must implement MeasureListener; the rethrown exception puts the activity's
            // description in the message.
            this.listener = (MeasureListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    private void setViewCreationMode(boolean creationMode) {
        // Creation mode hides delete and labels save as "add"; edit mode shows both buttons with
        // update and delete labels.
        if (creationMode) {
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
        buttonDelete.setOnClickListener(this);
        buttonSave.setOnClickListener(this);
    }

    private WeightData getPreviousWeightData() {
        // Asks for up to two earlier records, starting one millisecond before the current instant.
        // Two are fetched so that one candidate is still left if the first is the record being
        // edited. For example, editing id 7: a result of [7, 5] returns record 5, [7] returns
        // null, and [4, 2] returns record 4.
        List<WeightData> datas = weightTable.getWeightBefore(currentUser.getId(), currentDateTime.minusMillis(1), 2);
        if (datas.isEmpty()) {
            return null;
        }
        WeightData dataToModify = (WeightData) getArguments().getParcelable(WEIGHT_BUNDLE_ID);
        WeightData candidate = datas.get(0);
        if (dataToModify != null && dataToModify.getId() == candidate.getId()) {
            return datas.size() > 1 ? datas.get(1) : null;
        } else {
            return candidate;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_measure, menu);

        MenuItem itemInfo = menu.findItem(R.id.measure_action_info);
        itemInfo.setVisible(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case R.id.measure_action_info:
                showMeasureInfo();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Display info text about weight
     */
    private void showMeasureInfo() {
        // Shows the info text in a blurred dialog built from the weight info layout.
        ZalronorBlurDialogFragment
                .newInstance(measureInformationText, R.layout.dialog_weight_info)
                .show(getActivity().getSupportFragmentManager(), "DEFAULT_ALERT");
    }

    private void setWeightValue(double value) {
        weightRow.setEntryText(NumberFormats.ONE_DIGIT_OPT_FORMAT.format(value));
    }

    /**
     * Returns null when the row is empty; otherwise it returns the parse result, which
     * onEditionRowTextChanged treats as possibly NaN.
     */
    private Double getWeightValue() {
        String weightString = weightRow.getEntryText().toString();
        if(!TextUtils.isEmpty(weightString)) {
            return ZalronorMathTools.parseDoubleAsLocalOrDefault(weightString, ONE_DIGIT_PATTERN);
        }
        return null;
    }

    private void setBfpValue(double value) {
        bfpRow.setEntryText(NumberFormats.ONE_DIGIT_OPT_FORMAT.format(value));
    }

    private Double getBfpValue() {
        String bfpString = bfpRow.getEntryText().toString();
        if(!TextUtils.isEmpty(bfpString)) {
            return ZalronorMathTools.parseDoubleAsLocalOrDefault(bfpString, ONE_DIGIT_PATTERN);
        }
        return null;
    }

    private void initializeWeightValues() {
        if (weightData == null) {
            // Create mode stamps the current instant in UTC and leaves both rows empty.
            currentDateTime = DateTime.now(DateTimeZone.UTC);
            currentWeight = 0d;
        } else {
            currentDateTime = weightData.getDate();

            // currentWeight is assigned before the row text is set, so if that update reaches
            // onEditionRowTextChanged, the equal value skips recomputing bfp over the stored one.
            currentWeight = weightData.getWeight();
            setWeightValue(currentWeight);
            displayBmi(currentWeight);

            double bodyFatPercentage = weightData.getIMG();
            // A bfp of 0 stands for "no bfp" (save stores 0 when the field is empty), so the row
            // is left empty.
            if (bodyFatPercentage != 0d) {
                setBfpValue(ZalronorMathTools.round1decimalPlaces(bodyFatPercentage));
            }
        }
        headerView.setDateTime(currentDateTime);
    }

    private void save() {
        // An empty weight shows the no-value error. Otherwise the typed values are written into
        // weightData before they are checked, so the record holds them even when validation fails.
        // Then the weight range is checked, then the bfp, and last the change from the previous
        // record, which may ask for confirmation before saving.
        Double weightValue = getWeightValue();
        Double bfpValue = getBfpValue();
        if(weightValue != null) {
            updateWeight(weightValue, bfpValue != null ? bfpValue : 0); // set 0 as bfp if no bfp
            boolean isWeightError = false;
            if (!WeightUtils.isWeightValid(weightData.getWeight())) {
                displayErrorText(weightInvalidMessage);
                weightRow.highlightError();
                isWeightError = true;
            }
            // above the limit, the bfp may stay empty
            if (!isWeightError && (!WeightUtils.isWeightAboveLimit(weightData.getWeight())
                    || !TextUtils.isEmpty(bfpRow.getEntryText().toString()))) {
                // Zero counts as missing, the same as an empty field, because 0 is the stored "no
                // bfp" value.
                if (bfpValue == null || bfpValue == 0) {
                    isWeightError = true;
                    displayErrorText(weightNoBfpMessage);
                } else if (!WeightUtils.isBfpValid(weightData.getIMG())) {
                    isWeightError = true;
                    displayErrorText(bfpInvalidMessage);
                }
                if (isWeightError) {
                    bfpRow.highlightError();
                }
            }
            if (!isWeightError) {
                WeightData data = getPreviousWeightData();
                // With no earlier record, null is passed as the previous weight to
                // isWeightDeltaReached.
                Double previousWeight = data != null ? data.getWeight() : null;
                if (WeightUtils.isWeightDeltaReached(previousWeight, weightData.getWeight())) {
                    // The confirmation's positive button leads to saveWeight through
                    // onAlertButtonClick.
                    showWeightDeltaAlert();
                } else {
                    saveWeight();
                }
            }
        } else {
            showWeightNoValueError();
        }
    }

    private void updateWeight(double newWeight, double newMg) {
        // In create mode the first save builds the record here. BMI is always recomputed from the
        // new weight and the current user, and newMg is the bfp, with 0 meaning none.
        if (weightData == null) {
            weightData = new WeightData();
        }
        weightData.setDate(currentDateTime);
        currentWeight = newWeight;
        weightData.setWeight(newWeight);
        weightData.setIMC(WeightUtils.computeBmi(newWeight, currentUser));
        weightData.setIMG(newMg);
    }

    private void saveWeight() {
        // Operation code "U" is used for saving, while deleteWeight uses "D"; both report success
        // to listener.onDataSaved.
        SaveWeightDataToDB task = saveWeightFactory.create(getActivity(), new SaveWeightDataToDB.Operation(weightData, "U"));

        // Returns early when the fragment is detached, so the host is not notified.
        task.setOnSuccess(aVoid -> {
            if (listener == null) {
                return null;
            }
            Toast.makeText(getActivity(), savedWeightText, Toast.LENGTH_LONG).show();
            listener.onDataSaved();
            return null;
        });

        // Unlike success, this callback does not check the listener; it only shows a toast using
        // getActivity().
        task.setOnException(throwable -> {
            Toast.makeText(getActivity(), unableToSave, Toast.LENGTH_LONG).show();
            return null;
        });

        task.execute();
    }

    private void deleteWeight() {
        SaveWeightDataToDB task = saveWeightFactory.create(getActivity(), new SaveWeightDataToDB.Operation(weightData, "D"));

        task.setOnSuccess(aVoid -> {
            if (listener == null) {
                return null;
            }
            Toast.makeText(getActivity(), deletedWeightText, Toast.LENGTH_LONG).show();
            listener.onDataSaved();
            return null;
        });

        task.setOnException(throwable -> {
            Toast.makeText(getActivity(), unableToDelete, Toast.LENGTH_LONG).show();
            return null;
        });

        task.execute();
    }

    private void showWeightDeltaAlert() {
        // The tag must match the one tested in onAlertButtonClick, where a positive answer saves
        // without repeating validation.
        new AlertFragment().withMessage(weightDeltaMessage)
                .withCancelable(true)
                .withPositive(yesText)
                .withNegative(noText)
                .show(this, "CONFIRM_VALUE_ALERT_FRAGMENT");
    }

    private void showWeightNoValueError() {
        weightRow.highlightError();
        displayErrorText(weightNoValueMessage);
    }

    private void showWeightDateInvalidAlert() {
        AlertFragment fragment = new AlertFragment();
        fragment.withMessage(measureDateInvalidMessage)
                .withCancelable(true)
                .withPositive(okText);
        fragment.show(this, "DEFAULT_ALERT");
    }

    private void confirmDeletion() {
        // The tag must match the one tested in onAlertButtonClick, where only the positive button
        // triggers deleteWeight.
        new AlertFragment().withTitle(R.string.dialog_title_confirmation).withMessage(measureDeleteMessage)
                .withPositive(android.R.string.ok)
                .withNegative(android.R.string.cancel)
                .show(this, "CONFIRM_DELETE_ALERT_FRAGMENT");
    }

    private void displayBmi(double weight) {
        // BMI is rounded to one decimal and shown in the weight row's extra info text, which
        // onViewCreated made visible.
        double bmi = ZalronorMathTools.round1decimalPlaces(WeightUtils.computeBmi(weight, currentUser));
        weightRow.getExtraInfoText().setText(getString(R.string.weight_edition_extra_info_bmi,
                NumberFormats.ONE_DIGIT_OPT_FORMAT.format(bmi)));
    }

    /**
     * Displays the error text
     * @param message null means no error. Non null displays the message
     */
    private void displayErrorText(String message) {
        // A null message hides the block; any other message shows it.
        errorBlock.setVisibility(message == null ? View.GONE : View.VISIBLE);
        errorBlock.setDescriptionText(message);
    }

    @Override
    public void onEditionRowTextChanged(EditionRowView row) {
        // Any edit of either row clears the current error.
        if (row == weightRow || row == bfpRow) {
            displayErrorText(null); // do not show error as soon as something change
        }
        if (row == weightRow) {
            final String value = row.getEntryText().toString();
            // Unparseable text counts as weight 0, so the BMI shows a value derived from 0 instead
            // of keeping an old one.
            double weight = ZalronorMathTools.parseDoubleAsLocalOrDefault(value, ONE_DIGIT_PATTERN);
            if (Double.isNaN(weight)) {
                weight = 0;
            }
            if (weight != currentWeight) {
                currentWeight = weight;
                displayBmi(weight);
                // Above the weight limit the bfp is cleared, because save accepts an empty bfp
                // there. Otherwise a bfp computed from the weight and the user, rounded to one
                // decimal, replaces the field content, but only when it passes isBfpValid.
                if (WeightUtils.isWeightAboveLimit(weight)) {
                    bfpRow.setEntryText(null);
                } else {
                    double bfp = ZalronorMathTools.round1decimalPlaces(WeightUtils.computeBfp(weight, currentUser));
                    if (WeightUtils.isBfpValid(bfp)) {
                        bfpRow.setEntryText(NumberFormats.ONE_DIGIT_OPT_FORMAT.format(bfp));
                    }
                }
            }
        }
    }

    @Override
    public void onEditionRowFocusLost(EditionRowView row) {
        if (row == weightRow || row == bfpRow) {
            // Reformats parseable input with the one-decimal display format; unparseable text is
            // left as typed.
            final String value = row.getEntryText().toString();
            double number = ZalronorMathTools.parseDoubleAsLocalOrDefault(value, ONE_DIGIT_PATTERN);
            if (!Double.isNaN(number)) {
                row.setEntryText(NumberFormats.ONE_DIGIT_OPT_FORMAT.format(number));
            }
        }

        if (row == weightRow) {
            Double weight = getWeightValue();
            // An empty weight raises no error here; save reports that case.
            if (weight != null && !WeightUtils.isWeightValid(weight)) {
                weightRow.highlightError();
                displayErrorText(weightInvalidMessage);
            }
        }

        if (row == bfpRow) {
            Double mg = getBfpValue();
            // On focus loss an empty or zero bfp is flagged as missing whatever the weight, while
            // a non-zero value is range-checked.
            if (mg != null && mg != 0) {
                if (!WeightUtils.isBfpValid(mg)) {
                    bfpRow.highlightError();
                    displayErrorText(bfpInvalidMessage);
                }
            } else {
                bfpRow.highlightError();
                displayErrorText(weightNoBfpMessage);
            }
        }
    }

    @Override
    public void onClick(View viewToClick) {
        // The header's date button opens the picker, delete asks for confirmation first, and save
        // runs the full validation flow.
        if (headerView.isDateTimeButton(viewToClick)) {
            showDateTimePickerDialog();
        } else if (viewToClick == buttonDelete) {
            confirmDeletion();
        } else if (viewToClick == buttonSave) {
            save();
        }
    }

    /**
     * Display the date and time picker fragment
     */
    private void showDateTimePickerDialog() {
        // The picker is seeded with the local-zone view of the stored UTC instant.
        final DateTime dateTime = currentDateTime.withZone(DateTimeZone.getDefault());

        new DateTimePickerFragment().withTitle(R.string.edition_weight_date_time_txt)
                .withPositive(android.R.string.ok)
                .withNegative(android.R.string.cancel)
                .withYear(dateTime.getYear())
                .withMonthOfYear(dateTime.getMonthOfYear() - 1) // correction because of base 0 index
                .withDayOfMonth(dateTime.getDayOfMonth())
                .withHourOfDay(dateTime.getHourOfDay())
                .withMinute(dateTime.getMinuteOfHour())
                .show(this, "fragment_date_time_picker_name");
    }

    @Override
    public boolean onDateTimeChanged(DateTimePickerFragment fragment, int year, int month, int day, int hour, int minutes) {
        // The picked fields are applied in the default zone and the result is converted back to
        // UTC; seconds and milliseconds are reset to zero.
        DateTime newDateTime = currentDateTime.withZone(DateTimeZone.getDefault())
                .withDate(year, month + 1, day) // correction because of base 0 index
                .withTime(hour, minutes, 0, 0)
                .withZone(DateTimeZone.UTC); // exchange the zone to save a correct time

        // The birthday is combined with the current local time of day before validation; when the
        // user has no birthday, null is passed.
        DateTime birthday = currentUser.getBirthday() != null ? currentUser.getBirthday().toDateTime(new LocalTime(DateTimeZone.getDefault())) : null;
        // A rejected date shows an alert, keeps the previous date and returns false to the picker.
        if (!MeasureDataValidator.isDateValid(newDateTime, birthday)) {
            showWeightDateInvalidAlert();
            return false;
        }
        currentDateTime = newDateTime;
        headerView.setDateTime(newDateTime);
        Qlog.i(this, newDateTime.toString());
        return true;
    }

    @Override
    public void onAlertButtonClick(String tag, int button) {
        // Tags are matched against the values used in confirmDeletion and showWeightDeltaAlert;
        // other tags and negative buttons do nothing.
        if (Tools.areEqual(tag, "CONFIRM_DELETE_ALERT_FRAGMENT")) {
            if (button == DialogInterface.BUTTON_POSITIVE) {
                deleteWeight();
            }
        } else if(Tools.areEqual(tag, "CONFIRM_VALUE_ALERT_FRAGMENT")) {
            if (button == DialogInterface.BUTTON_POSITIVE) {
                saveWeight();
            }
        }
    }

    public boolean hasUnsavedWeight() {
        // In create mode, any text in the weight row counts as unsaved. In edit mode, weight, bfp
        // (empty is treated as 0) and date millis are compared with the stored record. The stored
        // bfp is rounded to one decimal first, so a stored 25.46 and a displayed 25.5 count as
        // unchanged.
        WeightData dataToModify = (WeightData) getArguments().getParcelable(WEIGHT_BUNDLE_ID);
        if (dataToModify == null) {
            return getWeightValue() != null;
        } else {
            Double currentBfp = getBfpValue();
            currentBfp = currentBfp != null ? currentBfp : 0;
            return currentWeight != dataToModify.getWeight()
                    || currentBfp != ZalronorMathTools.round1decimalPlaces(dataToModify.getIMG())
                    || dataToModify.getDate().getMillis() != currentDateTime.getMillis();
        }
    }

    @Override
    public void onDestroyView() {
        // Listeners are removed before the view is torn down, so text changes during teardown do
        // not reach this fragment.
        weightRow.setListener(null);
        bfpRow.setListener(null);
        super.onDestroyView();
    }
}
