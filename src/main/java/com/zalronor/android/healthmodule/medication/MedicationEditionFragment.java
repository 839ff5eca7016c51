package com.zalronor.android.healthmodule.medication;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindString;
import butterknife.BindView;

import com.google.common.base.Optional;
import com.google.common.collect.Lists;
import com.zalronor.android.R;
import com.zalronor.android.ViewBinderFragment;
import com.zalronor.android.common.database.DbMedicationTable;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity;
import com.zalronor.android.common.ui.dialog.AlertFragment;
import com.zalronor.android.common.ui.dialog.AlertFragmentListener;
import com.zalronor.android.common.ui.dialog.DatePickerFragment;
import com.zalronor.android.common.ui.dialog.DatePickerFragmentListener;
import com.zalronor.android.common.ui.dialog.DateTimePickerFragment;
import com.zalronor.android.common.ui.dialog.DateTimePickerFragmentListener;
import com.zalronor.android.common.ui.views.EditionHeaderView;
import com.zalronor.android.common.ui.views.EditionRowListener;
import com.zalronor.android.common.ui.views.EditionRowView;
import com.zalronor.android.common.ui.views.ErrorBlockView;
import com.zalronor.android.healthmodule.biology.BiologyItemConfigurator;
import com.zalronor.android.healthmodule.cholesterol.SaveBiologyDataToDB;
import com.zalronor.android.measure.MeasureListener;
import com.zalronor.android.measure.medication.MedicationData;
import com.zalronor.android.measure_portal.measure_data.MeasureDataValidator;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.tools.NumberFormats;
import com.zalronor.android.tools.Qlog;
import com.zalronor.android.tools.Tools;
import com.zalronor.android.tools.date.DateUtils;

import java.text.ParseException;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalTime;

/**
 * Fragments holding a Medication edition UI.
 *
 */
public class MedicationEditionFragment extends ViewBinderFragment
        implements View.OnClickListener, AlertFragmentListener, DateTimePickerFragmentListener,
        DatePickerFragmentListener, EditionRowListener {
    /**
     * Injected by MedicationEditionFragment_MembersInjector, so it must stay non-private for the
     * field assignment to compile.
     */
    @Inject DbMedicationTable medicationTable;
    /**
     * Creates the SaveMedicationDataToDB task used by every insert, update and delete; also set by
     * the members injector.
     */
    @Inject SaveMedicationDataToDB.Factory saveMedicationFactory;
    /** the view displaying Medication data */
    @BindView(R.id.biology_data_row) EditionRowView medicationDataRow;
    /** the delete button */
    @BindView(R.id.biology_edition_delete) Button buttonDelete;
    /** the save/add button */
    @BindView(R.id.biology_edition_save) Button buttonSave;
    /** the View displaying the measure date */
    @BindView(R.id.edition_header) EditionHeaderView headerView;
    /** the View used for displaying error messages */
    @BindView(R.id.error_block) ErrorBlockView errorBlock;
    /** localized string displayed by the add button */
    @BindString(R.string.activity_edition_action_add) String measureAddText;
    /** localized string displayed by the update button */
    @BindString(R.string.activity_edition_action_update) String measureUpdateText;
    /** localized string displayed by the delete button */
    @BindString(R.string.activity_edition_action_delete) String measureDeleteText;
    /** localized string key used when creating a new measure */
    @BindString(R.string.diabetes_edition_create) String createHeadline;
    /** localized string key used when modifying an existing measure */
    @BindString(R.string.diabetes_edition_modify) String modifyHeadline;
    /** localized string displayed by the positive confirmation dialog button */
    @BindString(android.R.string.yes) String yesText;
    /** localized string displayed by the negative confirmation dialog button */
    @BindString(android.R.string.no) String noText;
    /** localized string displayed by the confirmation dialog button */
    @BindString(android.R.string.ok) String okText;
    /** localized string displayed by the deletion confirmation dialog message */
    @BindString(R.string.measure_delete_message) String measureDeleteMessage;
    /** localized string displayed by the date error alert dialog */
    @BindString(R.string.measure_date_invalid_error) String measureDateInvalidMessage;
    /** localized string displayed by the measure input error message */
    @BindString(R.string.medication_no_value_message) String medicationNoValueError;
    /** localized string displayed by the measure input error message */
    @BindString(R.string.medication_out_of_range_message) String medicationOutOfRangeError;
    /** localized measure information text */
    @BindString(R.string.measure_info_text) String measureInformationText;
    /** indicates if user accounts have only the date as a date granularity */
    private boolean dateOnlyMode;
    /** the currently selected date */
    private DateTime currentDateTime;
    /** the currently modified measure data, null for a new measure */
    private MedicationData medicationData;
    /** the current user */
    private UserData currentUser;
    /** the biology item configurator */
    private BiologyItemConfigurator biologyItemConfigurator;
    /** snomedCode */
    private String snomedCode;
    /**
     * The host activity, cast in onAttach; cleared in onDetach, so save callbacks that finish
     * after detach find it null and return without reporting.
     */
    private MeasureListener listener;
    /**
     * Stays 0 when the SNOMED code matches neither insulin code, since onViewCreated assigns it
     * only in the two known branches.
     */
    private int medicationResId=0;
    /**
     * Create the fragment with an empty argument bundle.
     */
    @Inject
    public MedicationEditionFragment(){
        // The modification and creation builders write into this bundle, so it has to exist before
        // either is called.
        setArguments(new Bundle());
    }

    /**
     * Bundle key for the edited MedicationData; a null value under it marks creation mode, and
     * hasUnsavedMedicationData reads it back as the baseline.
     */
    private static final String MEDICATION_BUNDLE_ID = "ZALRONOR_MEDICATION";
    private static final String SNOMED_BUNDLE_ID = "ZALRONOR_SNOMED";
    /**
     * Prepare a fragment modifying a  Medication
     * @param measureData the modified medication data
     *
     */
    public MedicationEditionFragment modification(UserData user, MedicationData measureData) {
        // The fields are set here for immediate use, but onViewCreated reloads medicationData from
        // the arguments, so the bundle is what survives recreation.
        this.medicationData = measureData;
        this.currentUser = user;
        getArguments().putParcelable(MEDICATION_BUNDLE_ID,measureData);
        // The code is taken from the data itself, so measureData must not be null here.
        getArguments().putString(SNOMED_BUNDLE_ID,measureData.getSnomedCode());
        return this;
    }
    /**
     * Prepare a fragment creating a new Medication.
     *
     * @param snomedCode the SNOMED code of the medication
     *
     */
    public MedicationEditionFragment creation(UserData user,String snomedCode) {
        this.medicationData = null;
        this.currentUser = user;
        // Storing null explicitly makes getParcelable return null later, which puts the view in
        // creation mode.
        getArguments().putParcelable(MEDICATION_BUNDLE_ID,null);
        getArguments().putString(SNOMED_BUNDLE_ID,snomedCode);
        return this;
    }

    public MedicationData getMedicationData(){
        return medicationData;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces any user passed to modification or creation; the host activity must be a
        // ZalronorRoboFragmentActivity or this cast throws.
        currentUser = ((ZalronorRoboFragmentActivity) getActivity()).getCurrentUser();
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read from the arguments rather than the field so that state is restored after the
        // fragment is recreated.
        this.medicationData = getArguments().getParcelable(MEDICATION_BUNDLE_ID);
        snomedCode = getArguments().getString(SNOMED_BUNDLE_ID);


        // Only these two codes pick a configurator; any other code leaves biologyItemConfigurator
        // null, and the calls below would then throw.
        if(Tools.areEqual(snomedCode,"CT-126215006")){
            biologyItemConfigurator = MedicationConstants.LONG_ACTING_INSULIN_CONFIGURATOR;
            medicationResId = R.string.medication_long_acting_insulin;
        }else if(Tools.areEqual(snomedCode,"CT-325013000")){
            biologyItemConfigurator = MedicationConstants.SHORT_ACTING_INSULIN_CONFIGURATOR;
            medicationResId = R.string.medication_short_acting_insulin;
        }

        // Always false here, so the date-only branches elsewhere are never taken from this path.
        dateOnlyMode = false;

        // Must run after the configurator is chosen, because it reads the date format pattern and
        // converts the stored measure with it.
        initializeValues();

        setViewCreationMode(this.medicationData == null);

        medicationDataRow.setEntryMaxLength(biologyItemConfigurator.getEntryMaxLength());

        medicationDataRow.setEntryInputType(biologyItemConfigurator.getEntryInputType());

        medicationDataRow.getExtraInfoText().setVisibility(View.VISIBLE);

        medicationDataRow.setListener(this);

        medicationDataRow.setTitleText(medicationResId);
        medicationDataRow.setUnitText(biologyItemConfigurator.getDisplayUnitResId());
        // Overrides the VISIBLE set a few lines above, so the extra info row is shown only when a
        // conversion unit exists.
        medicationDataRow.getExtraInfoText().setVisibility(biologyItemConfigurator.hasConversionUnit() ? View.VISIBLE : View.GONE);
        if (biologyItemConfigurator.hasConversionUnit()) {
            // Shows the placeholder dash until the user types a value.
            setExtraInfoText(Optional.<Double>absent());
        }

        headerView.setOnDateTimeClickListener(this);

        //listen to click events
        buttonDelete.setOnClickListener(this);
        buttonSave.setOnClickListener(this);
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Any activity hosting this fragment must implement MeasureListener; otherwise attach
            // fails at once instead of later in the save callback.
            listener = (MeasureListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }
    /**
     * Update the text displayed in the buttons according to current creation mode.
     *
     * @param isCreationMode true for creation mode
     */
    private void setViewCreationMode(boolean isCreationMode) {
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
        // listen to click events
        buttonDelete.setOnClickListener(this);
        buttonSave.setOnClickListener(this);

    }
    /**
     * Display the given medication value in the medication input, converted to the display unit.
     *
     * @param medicationValue the medication value
     */
    private void setMedicationValue(double medicationValue) {
        // The stored value is in storage units and converted for display; getInputMedicationValue
        // does the reverse conversion.
        String textValue = biologyItemConfigurator.formatDisplayValue(biologyItemConfigurator.convertToDisplay(medicationValue));
        medicationDataRow.setEntryText(textValue);
    }
    /**
     * Get the medication value currently typed by the user, converted from the display unit.
     *
     * @return the value as an {@link Optional}, absent when the input is empty or cannot be parsed
     */
    private Optional<Double> getInputMedicationValue() {
        Optional<Double> userMedicationValue = Optional.absent();
        // Empty text and text that cannot be parsed both yield absent, and callers treat them the
        // same way.
        String medicationString = medicationDataRow.getEntryText().toString();
        if (!TextUtils.isEmpty(medicationString)) {
            try {
                userMedicationValue = Optional.of(biologyItemConfigurator.convertFromDisplay(biologyItemConfigurator.parseDisplayValue(medicationString)));
            } catch (ParseException ignored) {
            }
        }
        return userMedicationValue;
    }

    /**
     * Initialize the UI.
     */
    private void initializeValues() {
        if(medicationData==null){
            // New measures default to now, kept in UTC; updateDateTime converts to the device zone
            // only for editing.
            currentDateTime = DateTime.now(DateTimeZone.UTC);
            if(dateOnlyMode){
                currentDateTime = DateUtils.toLocalNoon(currentDateTime);
            }
        }else{
            currentDateTime = medicationData.getDate();
            setMedicationValue(medicationData.getMeasure());
        }
        headerView.setDateTime(currentDateTime, biologyItemConfigurator.getDateFormatPatternResId());
    }
    /**
     * Save the edited/added  data.
     */
    private void save() {
        Optional<Double> medicationValue = getInputMedicationValue();
        if (medicationValue.isPresent()) {
            // all values are available
            MedicationData newMedicationData;
            // Builds a fresh object, so the stored medicationData stays untouched until the save
            // succeeds.
            newMedicationData = updateMedicationData(medicationValue.get(), currentDateTime);
            if (isMedicationDataValid(newMedicationData)) {
                // update or create Medication data
                SaveBiologyDataToDB.Operation operation;
                // An id of 0 means the row was never stored, because creation uses the constructor
                // without an id.
                if (newMedicationData.getId() != 0) {
                    // modifying existing measure
                    operation = SaveBiologyDataToDB.Operation.UPDATE;
                } else {
                    // create a new measure
                    operation = SaveBiologyDataToDB.Operation.INSERT;
                }
                applyDBOperation(operation, newMedicationData);
            } else {
                // invalid medication value
                medicationDataRow.highlightError();
                // Unlike onEditionRowFocusLost, this shows a literal string rather than
                // medicationOutOfRangeError.
                displayErrorText("TODO: invalid input error");
            }
        } else {
            // the value is missing or invalid
            showMedicationNoValueError();
        }
    }
    /**
     * Check that the given medication data is valid.
     *
     * @return true if the given medication data is valid
     */
    private static boolean isMedicationDataValid(MedicationData newMedicationData) {
        // Zero is accepted; only negative values are rejected.
        return newMedicationData.getMeasure() != null
                        && newMedicationData.getMeasure() >= 0;
    }
    /**
     * Update the medication data given the new values
     *
     * @return the new medication data value
     */
    private MedicationData updateMedicationData(double medicationValue, DateTime dateTime) {
        MedicationData newMedicationData;
        if (this.medicationData == null) {
            // A new entry is stored in the configurator display unit, with no id or uuid.
            newMedicationData = new MedicationData(dateTime,snomedCode,medicationValue, biologyItemConfigurator.getDisplayUnit());
        } else {
            // Keeps the id, uuid, SNOMED code and unit so the update targets the same record,
            // changing only the date and value.
            newMedicationData = new MedicationData(this.medicationData.getId(),this.medicationData.getUuid(),dateTime,medicationData.getSnomedCode(),medicationValue,this.medicationData.getUnit());
        }
        return newMedicationData;
    }
    /**
     * Insert measure in database in an AsyncTask.
     *
     * @param operation the operation to apply
     * @param newMedicationData the new data to save
     */
    private void applyDBOperation(final SaveBiologyDataToDB.Operation operation,
                                    final MedicationData newMedicationData) {
        // The save task takes separate lists for rows to write and rows to delete; each operation
        // puts one item into exactly one of them.
        final List<MedicationData> medications = Lists.newArrayList();
        final List<MedicationData> toBeDeletedMedication = Lists.newArrayList();
        if (operation == SaveBiologyDataToDB.Operation.DELETE) {
            toBeDeletedMedication.add(newMedicationData);
        } else if (operation == SaveBiologyDataToDB.Operation.INSERT || operation == SaveBiologyDataToDB.Operation.UPDATE) {
            medications.add(newMedicationData);
        }


        SaveMedicationDataToDB saveDataToDB = saveMedicationFactory.create(getActivity(), medications,toBeDeletedMedication);

        /* Listener on ASYNC call success */
        saveDataToDB.setOnSuccess((input) -> {
            // listener is cleared in onDetach; a task that completes after detach has no screen to
            // report to.
            if (listener == null) {
                return null;
            }
            Toast.makeText(getActivity(), operation.getSuccessMessage(getActivity()), Toast.LENGTH_LONG).show();
            // The field is updated only on success, so a failed save leaves the previous baseline
            // in place.
            medicationData = newMedicationData;
            // listener was checked above, so the fragment is still attached here.
            listener.onDataSaved();
            return null;
        });

        /* Listener on ASYNC call error */
        saveDataToDB.setOnException((e) -> {
            Toast.makeText(getActivity(), operation.getErrorMessage(getActivity()), Toast.LENGTH_LONG).show();
            return null;
        });

        saveDataToDB.execute();
    }



    /**
     * Show the missing value error.
     */
    private void showMedicationNoValueError() {
        medicationDataRow.highlightError();
        displayErrorText(medicationNoValueError);
    }

    /**
     * Show an alert displaying the date error.
     */
    private void showDateInvalidAlert() {
        AlertFragment alertFragment = new AlertFragment();
        alertFragment.withMessage(measureDateInvalidMessage) //
                .withCancelable(true) //
                .withPositive(okText);
        alertFragment.show(this, "DEFAULT_ALERT");
    }

    /**
     * Show a dialog to confirm the deletion of the measure.
     */
    private void confirmDeletion() {
        AlertFragment alertFragment = new AlertFragment();
        alertFragment.withTitle(R.string.dialog_title_confirmation).withMessage(measureDeleteMessage) //
                .withPositive(android.R.string.ok) //
                .withNegative(android.R.string.cancel) //
                .show(this, "CONFIRM_DELETE_ALERT_FRAGMENT");
    }
    /**
     * Display an error text on the screen.
     * @param errorText the error text to display
     */
    private void displayErrorText(String errorText) {
        // Passing null hides the block; onEditionRowTextChanged does this to clear errors on each
        // keystroke.
        errorBlock.setVisibility(errorText == null ? View.GONE : View.VISIBLE);
        errorBlock.setDescriptionText(errorText);
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public void onClick(View view) {
        if (headerView.isDateTimeButton(view)) {
            showDateTimePickerDialog();
        } else if (view == buttonDelete) {
            confirmDeletion();
        } else if (view == buttonSave) {
            save();
        }
    }
    /**
     * Display a dialog to select the desired date and time.
     */
    private void showDateTimePickerDialog() {
        // Show DatePickerDialog with current date
        DateTime dateTime = currentDateTime.withZone(DateTimeZone.getDefault());
        if(dateOnlyMode){
            DatePickerFragment dialog = new DatePickerFragment();
            dialog.withTitle(R.string.edition_weight_date_txt) //
                    .withPositive(android.R.string.ok) //
                    .withNegative(android.R.string.cancel) //
                    .withYear(dateTime.getYear()) //
                    .withMonthOfYear(dateTime.getMonthOfYear() - 1) //
                    .withDayOfMonth(dateTime.getDayOfMonth());
            dialog.show(this, "fragment_date_picker_name");
        }else {
            DateTimePickerFragment dateTimeDialog = new DateTimePickerFragment();
            dateTimeDialog.withTitle(R.string.edition_weight_date_time_txt) //
                    .withPositive(android.R.string.ok) //
                    .withNegative(android.R.string.cancel) //
                    .withYear(dateTime.getYear()) //
                    .withMonthOfYear(dateTime.getMonthOfYear() - 1) //
                    .withDayOfMonth(dateTime.getDayOfMonth()) //
                    .withHourOfDay(dateTime.getHourOfDay()) //
                    .withMinute(dateTime.getMinuteOfHour());
            dateTimeDialog.show(this, "fragment_date_time_picker_name");
        }
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean onDateTimeChanged(DateTimePickerFragment fragment, int year, int monthOfYear, int dayOfMonth, int hourOfDay, int minute) {
        return updateDateTime(year, monthOfYear, dayOfMonth, hourOfDay, minute);
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean onDatePicked(DatePickerFragment fragment, int year, int monthOfYear, int dayOfMonth) {
        // A date-only pick is stored at 12:00 local time.
        return updateDateTime(year, monthOfYear, dayOfMonth, 12, 0);
    }
    /**
     * Update UI fields for the medication date.
     *
     * @param year the year
     * @param monthOfYear month of year (0-11)
     * @param dayOfMonth the day of month
     * @param hourOfDay the hour of day
     * @param minute the minute
     * @return true if the date/time is valid
     */
    private boolean updateDateTime(int year, int monthOfYear, int dayOfMonth, int hourOfDay, int minute) {
        DateTime dateTime = currentDateTime.withZone(DateTimeZone.getDefault());
        // Edits happen in the device zone so the picked wall-clock time is the one kept, and the
        // result is then converted back to UTC.
        dateTime = dateTime.withDate(year, monthOfYear + 1, dayOfMonth).withTime(hourOfDay, minute, 0, 0);
        // go back to UTC
        dateTime = dateTime.withZone(DateTimeZone.UTC);

        // check birthday and new date
        DateTime birthdayDateTime = null;
        if (currentUser.getBirthday() != null) {
            // The birthday is combined with the current local time of day before it is compared
            // with the measure date.
            birthdayDateTime = currentUser.getBirthday().toDateTime(new LocalTime(DateTimeZone.getDefault()));
        }

        boolean valid = false;
        if (dateOnlyMode) {
            valid = MeasureDataValidator.isDateValid(dateTime.withZone(DateTimeZone.getDefault()).toLocalDate(), birthdayDateTime);
        } else {
            valid = MeasureDataValidator.isDateValid(dateTime, birthdayDateTime);
        }

        if (valid) {
            currentDateTime = dateTime;

            headerView.setDateTime(currentDateTime, biologyItemConfigurator.getDateFormatPatternResId());

            Qlog.i(this, dateTime.toString());
            return true;
        } else {
            showDateInvalidAlert();
            return false;
        }
    }
    /**
     * Delete the measure.
     *
     * @param tag the alert dialog tag
     * @param whichButton which button was pressed
     */
    @Override
    public void onAlertButtonClick(String tag, int whichButton) {
        if (Tools.areEqual(tag, "CONFIRM_DELETE_ALERT_FRAGMENT")) {
            if (whichButton == DialogInterface.BUTTON_POSITIVE) {
                // The delete button is hidden in creation mode, so medicationData here is the
                // existing, non-null measure.
                applyDBOperation(SaveBiologyDataToDB.Operation.DELETE, medicationData);
            }
        }
    }
    /**
     * Indicate if unsaved Medication data are present in the UI.
     *
     * @return true if there are unsaved Medication data
     */
    public boolean hasUnsavedMedicationData() {
        boolean isUnsavedMeasureData;
        MedicationData previousMedicationData = getArguments().getParcelable(MEDICATION_BUNDLE_ID);
        if (previousMedicationData == null) {
            // a new measure is created, and there is an input
            isUnsavedMeasureData = getInputMedicationValue().isPresent();
        } else {
            // modifying an existing measure, and there is either no value, or the value or date has changed
            isUnsavedMeasureData = !getInputMedicationValue().isPresent()
                    || !getInputMedicationValue().get().equals(previousMedicationData.getMeasure())
                    || previousMedicationData.getDate().getMillis() != currentDateTime.getMillis();
        }
        return isUnsavedMeasureData;
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public void onEditionRowFocusLost(EditionRowView view) {
        Optional<Double> medicationValue = getInputMedicationValue();
        if (medicationValue.isPresent()) {
            MedicationData newMeasureData = updateMedicationData(medicationValue.get(), currentDateTime);
            // Warns on focus loss but blocks nothing; save checks the value again.
            if(!isMedicationDataValid(newMeasureData)){
                medicationDataRow.highlightError();
                displayErrorText(medicationOutOfRangeError);
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onEditionRowTextChanged(EditionRowView view) {
        if (view == medicationDataRow) {
            displayErrorText(null);
            if (biologyItemConfigurator.hasConversionUnit()) {
                Optional<Double> measure = getInputMedicationValue();
                if (measure.isPresent()) {
                    // Shows the parsed value converted from the display unit, formatted with up to
                    // two decimals.
                    medicationDataRow.getExtraInfoText()
                            .setText(getString(R.string.biology_converted_value_format,
                                    NumberFormats.TWO_DIGIT_OPT_FORMAT.format(measure.get()),
                                    getString(biologyItemConfigurator.getConversionUnitResId())));
                } else {
                    medicationDataRow.getExtraInfoText().setText(null);
                }
            }

        }
    }
    /**
     * Display the converted medication value.
     *
     * @param measure the medication value
     */
    private void setExtraInfoText(Optional<Double> measure) {
        if (measure.isPresent()) {
            medicationDataRow.getExtraInfoText()
                    .setText(getString(R.string.biology_converted_value_format,
                            NumberFormats.TWO_DIGIT_OPT_FORMAT.format(measure.get()),
                            getString(biologyItemConfigurator.getConversionUnitResId())));
        } else {
            medicationDataRow.getExtraInfoText()
                    .setText(getString(R.string.biology_converted_value_format,
                            getString(R.string.dash_no_value),
                            getString(biologyItemConfigurator.getConversionUnitResId())));
        }
    }

    @Override
    public void onDestroyView() {
        // Detaches the row callback before the views are released, so late text or focus events
        // cannot reach unbound views.
        medicationDataRow.setListener(null);
        super.onDestroyView();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_biology_edition;
    }
}
