package com.zalronor.android.healthmodule.biology;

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
import com.zalronor.android.common.database.DbBiologyTable;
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
import com.zalronor.android.healthmodule.cholesterol.SaveBiologyDataToDB;
import com.zalronor.android.measure.MeasureListener;
import com.zalronor.android.measure.biology.BiologyData;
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
 * A fragment to edit creation/event biology data.
 * <p>A new instance must be obtained in one of the two following ways:</p>
 * <ul>
 *   <li> creation --> {@link #creation}</li>
 *   <li> modification --> {@link #modification}</li>
 * </ul>
 * <p>It displays a date picker or a date time picker depending on the biology item configuration.</p>
 */
public class BiologyEditionFragment extends ViewBinderFragment implements
    View.OnClickListener, AlertFragmentListener, DateTimePickerFragmentListener,
    DatePickerFragmentListener, EditionRowListener {

  @Inject
  DbBiologyTable biologyTable;

  @BindView(R.id.edition_header)
  EditionHeaderView headerView;
  @BindView(R.id.biology_data_row) EditionRowView biologyDataRow;
  @BindView(R.id.biology_edition_delete) Button buttonDelete;
  @BindView(R.id.biology_edition_save) Button buttonSave;
  @BindView(R.id.error_block)
  ErrorBlockView errorBlock;
  @BindString(R.string.activity_edition_action_add) String measureAddText;
  @BindString(R.string.activity_edition_action_update) String measureUpdateText;
  @BindString(R.string.activity_edition_action_delete) String measureDeleteText;
  @BindString(R.string.diabetes_edition_create) String createHeadline;
  @BindString(R.string.diabetes_edition_modify) String modifyHeadline;
  @BindString(R.string.measure_date_invalid_error) String measureDateInvalidMessage;
  @BindString(R.string.measure_delete_message) String measureDeleteMessage;
  @BindString(R.string.measure_info_text) String measureInformationText;
  @BindString(android.R.string.yes) String yesText;
  @BindString(android.R.string.no) String noText;
  @BindString(android.R.string.ok) String okText;
  @BindString(R.string.biology_out_of_range_message) String biologyOutOfRangeError;
  @BindString(R.string.biology_no_value_message) String biologyNoValueError;

  @Inject
  SaveBiologyDataToDB.Factory saveBiologyDataToDBFactory;

  private final String BIOLOGY_BUNDLE_ID = "ZALRONOR_BIOLOGY";

  private final String SNOMED_BUNDLE_ID = "ZALRONOR_SNOMED";

  private final String ASSOCIATED_TASK_DATE_BUNDLE_ID = "ZALRONOR_ASSOCIATED_TASK_DATE";

  /**
   * The default {@link BiologyData} for this fragment.
   * <p>To change this instance use {@link #modification} or {@link #creation} before resuming.</p>
   */
  private BiologyData biologyData;

  /**
   * SNOMED code for this fragment.
   * <p>To change this code use {@link #modification} or {@link #creation} before resuming.</p>
   */
  private String snomedCode;

  /**
   * The appropriate configurator for this {@link BiologyEditionFragment}
   * <p>Computed from the {@link #snomedCode} in {@link #onViewCreated}.</p>
   */
  private BiologyItemConfigurator biologyItemConfigurator;

  /**
   * The date to use in edition
   */
  private DateTime currentDateTime;

  /**
   * The listener for this fragment.
   */
  private MeasureListener listener;

  /**
   * The current user to use for this fragment
   */
  private UserData currentUser;

  /**
   * In date only mode, the datetime picker is not used.
   * <p>A datepicker displays the calendar and the time part is set to the local noon.</p>
   */
  private boolean dateOnlyMode;

  /**
   * Is the associated task creation date of the task.
   * <p>All dates chosen must be after it.</p>
   */
  private DateTime associatedTaskCreationDate;

  /**
   * Creates a new default instance for editions.
   * <p>Shall not be called directly</p>
   */
  @Inject
  public BiologyEditionFragment() {
    super();
    // The arguments bundle is created here so creation and modification can write into it before
    // the fragment is attached; every later read in onViewCreated and hasUnsavedBiologyData goes
    // through this bundle.
    setArguments(new Bundle());
  }

  /**
   * Creates a new fragment without prior knowledge of the biology data.
   *
   * @param snomedCode
   *    The snomedCode of the corresponding {@link BiologyData}
   * @return the fragment instance
   */
  public BiologyEditionFragment creation(UserData user, String snomedCode) {
    return creation(user, snomedCode, null);
  }

  /**
   * Creates a new fragment without prior knowledge of the biology data.
   *
   * @param snomedCode
   *    The snomedCode of the corresponding {@link BiologyData}
   * @param associatedTaskCreationDate
   *    The date to use as min date when choosing the date of the data.
   *    <p>Use <code>null</code> to disable min date.</p>
   * @return the fragment instance
   */
  public BiologyEditionFragment creation(UserData user, String snomedCode,
      DateTime associatedTaskCreationDate) {
    this.biologyData = null;
    this.currentUser = user;
    // An explicit null parcelable marks creation mode, so a fragment reused after modification
    // does not keep the previous data in its arguments.
    getArguments().putParcelable(BIOLOGY_BUNDLE_ID, null);
    getArguments().putString(SNOMED_BUNDLE_ID, snomedCode);
    // A null date is stored as is and read back as null, which leaves the pickers without a
    // minimum date and skips the task date check.
    getArguments().putSerializable(ASSOCIATED_TASK_DATE_BUNDLE_ID, associatedTaskCreationDate);
    return this;
  }

  /**
   * Creates a new fragment with the given modifiable data.
   *
   * @param biologyData
   *    The corresponding {@link BiologyData}
   * @return the fragment instance
   */
  public BiologyEditionFragment modification(UserData user, BiologyData biologyData) {
    this.biologyData = biologyData;
    this.currentUser = user;
    getArguments().putParcelable(BIOLOGY_BUNDLE_ID, biologyData);
    // Modification never writes the associated task date, so no minimum date applies when editing
    // existing data, unless an earlier creation call on this same instance already stored one.
    getArguments().putString(SNOMED_BUNDLE_ID, biologyData.getSnomedCode());
    return this;
  }

  /**
   * Gets the default data to use for this fragment (can be <code>null</code> for creation).
   *
   * @return the biologyData
   */
  public BiologyData getBiologyData() {
    return biologyData;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // This overwrites the user passed to creation or modification with the activity's current
    // user, because the field is not kept in the arguments and would otherwise be lost when the
    // fragment is recreated.
    this.currentUser = ((ZalronorRoboFragmentActivity) getActivity()).getCurrentUser();
    setHasOptionsMenu(true);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The fields are rebuilt from the arguments rather than kept from creation or modification, so
    // they come back after the fragment is recreated.
    biologyData = getArguments().getParcelable(BIOLOGY_BUNDLE_ID);
    snomedCode = getArguments().getString(SNOMED_BUNDLE_ID);
    associatedTaskCreationDate = (DateTime) getArguments()
        .getSerializable(ASSOCIATED_TASK_DATE_BUNDLE_ID);
    // The configurator is looked up by SNOMED code, and every later use calls it without a null
    // check, so the code must be present in ALL_BIOLOGY_CONFIGURATORS.
    biologyItemConfigurator = BiologyConstants.ALL_BIOLOGY_CONFIGURATORS.get(snomedCode);
    // Date only mode is derived from the configured date format, so the picker type follows the
    // item's configuration and is never set by the caller.
    dateOnlyMode = BiologyConstants.DATE_ONLY_DATE_FORMAT_RES_IDS
        .contains(biologyItemConfigurator.getDateFormatPatternResId());
    // initializeValues must run after dateOnlyMode is set, because it moves a new date to local
    // noon only in that mode.
    initializeValues();
    setViewCreationMode(biologyData == null);
    biologyDataRow.setEntryMaxLength(biologyItemConfigurator.getEntryMaxLength());
    biologyDataRow.setEntryInputType(biologyItemConfigurator.getEntryInputType());
    biologyDataRow.getExtraInfoText().setVisibility(View.VISIBLE);
    biologyDataRow.setListener(this);
    int textResourceId = BiologyUtils.getBiologyItemTitleResId(snomedCode);
    biologyDataRow.setTitleText(textResourceId);
    biologyDataRow.setUnitText(biologyItemConfigurator.getDisplayUnitResId());
    biologyDataRow.getExtraInfoText()
        .setVisibility(biologyItemConfigurator.hasConversionUnit() ? View.VISIBLE : View.GONE);
    if (biologyItemConfigurator.hasConversionUnit()) {
      // Before any input, the conversion line shows a dash in place of a value.
      setExtraInfoText(Optional.<Double>absent());
    }
    headerView.setOnDateTimeClickListener(this);
    buttonDelete.setOnClickListener(this);
    buttonSave.setOnClickListener(this);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    try {
      listener = (MeasureListener) activity;
    } catch (ClassCastException e) {
      throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
    }
  }

  @Override
  public void onDetach() {
    super.onDetach();
    listener = null;
  }

  /**
   * Sets the view in the appropriate mode.
   *
   * @param isCreationMode
   *    <code>true</code> to initialize the view for creation.
   *    <code>false</code> for modification.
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
    buttonDelete.setOnClickListener(this);
    buttonSave.setOnClickListener(this);
  }

  /**
   * Updates the displayed value.
   *
   * @param biologyValue
   *    The actual value in the database units.
   */
  private void setBiologyValue(double biologyValue) {
    biologyDataRow.setEntryText(biologyItemConfigurator.formatDisplayValue(
        biologyItemConfigurator.convertToDisplay(biologyValue)));

  }

  /**
   * Gets the input value in the database units.
   *
   * @return the biology measure value in the database units.
   */
  private Optional<Double> getInputBiologyValue() {
    Optional<Double> value = Optional.absent();
    String text = biologyDataRow.getEntryText().toString();
    // An empty text is treated as an absent value, without parsing.
    if (!TextUtils.isEmpty(text)) {
      try {
        // The text is parsed in display units and then converted to database units, so the
        // returned value can be compared directly with the stored measure.
        value = Optional.of(biologyItemConfigurator
            .convertFromDisplay(biologyItemConfigurator.parseDisplayValue(text)));
      } catch (ParseException e) {
        // We ignore it: this case will be treated as a "absent" value.
      }
    }
    return value;
  }

  /**
   * Initializes the edition fields in regards of {@link #biologyData}.
   */
  private void initializeValues() {
    BiologyData biologyDataToUse = biologyData;
    if (biologyDataToUse == null) {
      // New data defaults to the current instant in UTC; date only items then move to local noon
      // so that the calendar day does not shift across time zones.
      currentDateTime = DateTime.now(DateTimeZone.UTC);
      if (dateOnlyMode) {
        currentDateTime = DateUtils.toLocalNoon(currentDateTime);
      }
    } else {
      currentDateTime = biologyDataToUse.getDate();
      setBiologyValue(biologyDataToUse.getMeasure());
    }
    headerView.setDateTime(currentDateTime, biologyItemConfigurator.getDateFormatPatternResId());
  }

  /**
   * Saves the current {@link BiologyData} instance with the given data.
   * <p>
   *   If this instance existed in database (i.e. if {@link #biologyData} is not <code>null</code>)
   *    it will be updated. The instance will be created otherwise.
   * </p>
   * <p>This function will not save the data if this data is considered as not valid compared
   *  to {@link #isBiologyDataValid}</p>
   */
  private void save() {
    Optional<Double> inputBiologyValue = getInputBiologyValue();
    if (inputBiologyValue.isPresent()) {
      BiologyData data = updateBiologyData(inputBiologyValue.get(), currentDateTime);
      // A parsed value can still be rejected here: a negative number parses but fails the rule
      // that the measure must be zero or more.
      if (isBiologyDataValid(data)) {
        SaveBiologyDataToDB.Operation operation =
          data.getId() != 0
            ? SaveBiologyDataToDB.Operation.UPDATE
            : SaveBiologyDataToDB.Operation.INSERT;
        applyDBOperation(operation, data);
      } else {
        biologyDataRow.highlightError();
        // TODO: (most important) add error text
        displayErrorText("TODO: invalid input error");
      }
    } else {
      showBiologyNoValueError();
    }
  }

  /**
   * Checks if the passed biology data are considered as valid.
   * <p>A biology data is considered as not valid when the measure is <code>null</code>
   *  or not a positive or zero number.</p>
   * <p>This function shall only be called in a modification/creation context for an invalid input
   *  from the user. {@link #getInputBiologyValue()} returning an absent value
   *  shall be checked before.</p>
   * @param biologyData
   *    The biologie data to check.
   * @return <code>true</code> if the biology is considered as valid.
   */
  private static boolean isBiologyDataValid(BiologyData biologyData) {
    return biologyData.getMeasure() != null && biologyData.getMeasure() >= 0.0;
  }

  /**
   * Creates or update the current or future {@link BiologyData} for this fragment.
   * <p>This function shall not be called with ${@link #getInputBiologyValue()} having an
   *  absent value.</p>
   *
   * @param measureValue
   *    The associated value to give to the associated {@link BiologyData}.
   * @param dateValue
   *    The associated {@link DateTime} to give to the associated {@link BiologyData}.
   * @return A (new) {@link BiologyData} with the given value.
   */
  private BiologyData updateBiologyData(double measureValue, DateTime dateValue) {
    BiologyData biologyDataToUpdate;
    if (biologyData == null) {
      biologyDataToUpdate = new BiologyData(dateValue, snomedCode, measureValue);
    } else {
      // The id and uuid of the existing row are kept so the save targets that row; only the date
      // and measure change.
      biologyDataToUpdate = new BiologyData(biologyData.getId(), biologyData.getUuid(), dateValue,
          biologyData.getSnomedCode(), measureValue);
    }
    return biologyDataToUpdate;
  }

  /**
   * Effectively apply the operation to the DB for the given {@link BiologyData}.
   *
   * @param operation
   *    The operation to apply
   * @param biologyData
   *    The biology data concerned by the operation
   */
  private void applyDBOperation(final SaveBiologyDataToDB.Operation operation, final BiologyData biologyData) {
    List<BiologyData> dataToInsert = Lists.newArrayList();
    List<BiologyData> dataToDelete = Lists.newArrayList();
    if (operation == SaveBiologyDataToDB.Operation.DELETE) {
      dataToDelete.add(biologyData);
    } else if (operation == SaveBiologyDataToDB.Operation.INSERT
        || operation == SaveBiologyDataToDB.Operation.UPDATE) {
      dataToInsert.add(biologyData);
    }
    SaveBiologyDataToDB saveToDb =
        saveBiologyDataToDBFactory.create(getActivity(), dataToInsert, dataToDelete);
    // On success the fragment keeps the saved data as its current data, then lets the activity
    // react through the listener. A save finishing after the fragment detached has no screen to
    // report to.
    saveToDb.setOnSuccess(result -> {
      if (listener == null) {
        return null;
      }
      Toast.makeText(getActivity(), operation.getSuccessMessage(getActivity()), Toast.LENGTH_LONG).show();
      // The field is replaced but the arguments bundle is not, so hasUnsavedBiologyData still
      // compares against the data present when the fragment opened.
      this.biologyData = biologyData;
      listener.onDataSaved();
      return null;
    });
    saveToDb.setOnException(throwable -> {
      Qlog.e(BiologyEditionFragment.class, "Error saving biology data", throwable);
      Toast.makeText(getActivity(), operation.getErrorMessage(getActivity()), Toast.LENGTH_LONG).show();
      return null;
    });
    saveToDb.execute();
  }

  /**
   * Displays an error to the user when the user attempt to save / update without a value.
   */
  private void showBiologyNoValueError() {
    biologyDataRow.highlightError();
    displayErrorText(biologyNoValueError);
  }

  /**
   * Displays an alert dialog to notify the user of an invalid date input.
   * <p>Dismiss will be enabled using the back key.</p>
   */
  private void showDateInvalidAlert() {
    AlertFragment alert = new AlertFragment();
    alert.withMessage(measureDateInvalidMessage)
        .withCancelable(true)
        .withPositive(okText);
    alert.show(this, "DEFAULT_ALERT");
  }

  /**
   * Displays an alert dialog asking for confirmation about the resource above to be deleted.
   */
  private void confirmDeletion() {
    AlertFragment alert = new AlertFragment();
    alert.withTitle(R.string.dialog_title_confirmation)
        .withMessage(measureDeleteMessage)
        .withPositive(android.R.string.ok)
        .withNegative(android.R.string.cancel);
    alert.show(this, "CONFIRM_DELETE_ALERT_FRAGMENT");
  }

  /**
   * Displays an error if errorText is set else remove current one.
   * @param errorText
   *    The error to display, or <code>null</code> to hide the error block.
   */
  private void displayErrorText(String errorText) {
    // The visibility and the text are both driven by the one argument, so a null argument hides
    // the block and clears its text.
    errorBlock.setVisibility(errorText == null ? View.GONE : View.VISIBLE);
    errorBlock.setDescriptionText(errorText);
  }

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
   * Displays the date picker/ date time picker dialog following the mode.
   * <p>The date displayed will be the current instance date in the default timezone.</p>
   */
  private void showDateTimePickerDialog() {
    // The pickers work in the device time zone, while currentDateTime is kept in UTC.
    DateTime dateTime = currentDateTime.withZone(DateTimeZone.getDefault());
    if (dateOnlyMode) {
      DatePickerFragment newFragment = new DatePickerFragment();
      newFragment.withTitle(R.string.edition_weight_date_txt)
          .withPositive(android.R.string.ok)
          .withNegative(android.R.string.cancel)
          .withYear(dateTime.getYear())
          .withMonthOfYear(dateTime.getMonthOfYear() - 1)
          .withDayOfMonth(dateTime.getDayOfMonth())
          .withMinimunDate(associatedTaskCreationDate)
          .show(this, "fragment_date_picker_name");
    } else {
      DateTimePickerFragment newFragment = new DateTimePickerFragment();
      newFragment.withTitle(R.string.edition_weight_date_time_txt)
          .withPositive(android.R.string.ok)
          .withNegative(android.R.string.cancel)
          .withYear(dateTime.getYear())
          .withMonthOfYear(dateTime.getMonthOfYear() - 1)
          .withDayOfMonth(dateTime.getDayOfMonth())
          .withHourOfDay(dateTime.getHourOfDay())
          .withMinute(dateTime.getMinuteOfHour())
          .withMinimumDate(associatedTaskCreationDate)
          .show(this, "fragment_date_time_picker_name");
    }
  }

  /**
   * Updates the date in the displays.
   */
  @Override
  public boolean onDateTimeChanged(DateTimePickerFragment picker, int year,
      int month, int day, int hour, int minute) {
    // both are in UTC
    DateTime chosenDate = new DateTime(year, month + 1, day, hour, minute, DateTimeZone.getDefault())
      .withZone(DateTimeZone.UTC);
    // A date before the task creation date is refused with an alert and the picker reports false,
    // so the current date stays unchanged.
    if (associatedTaskCreationDate != null && chosenDate.isBefore(associatedTaskCreationDate)) {
      new AlertFragment()
          .withMessage(getString(R.string.invalid_date_is_before_task_creation_date))
          .withCancelable(true)
          .withPositive(okText)
          .show(this, "CHECK_DATE_ALERT_FRAGMENT");
      return false;
    } else {
      return updateDateTime(year, month, day, hour, minute);
    }
  }

  /**
   * Updates datetime's hour to match the associatedTaskCreationDate's hour.
   */
  @Override
  public boolean onDatePicked(DatePickerFragment picker, int year, int month, int day) {
    if (associatedTaskCreationDate != null) {
      // A picked day takes the hour and minute of the task creation date, which keeps the result
      // from falling before it on that same day; without a task date the time is local noon.
      return updateDateTime(year, month, day, associatedTaskCreationDate.getHourOfDay(),
        associatedTaskCreationDate.getMinuteOfHour());
    } else {
      return updateDateTime(year, month, day, 12, 0);
    }
  }

  /**
   * Updates according a new date time value.
   *
   * @param year
   *    The year of the new value.
   * @param month
   *    The month of the new value.
   * @param day
   *    The day of the new value.
   * @param hour
   *    The hour of the new value.
   * @param minute
   *    The minute of the new value.
   */
  private boolean updateDateTime(int year, int month, int day, int hour, int minute) {
    // Only the date and time fields are replaced in local time, and seconds and milliseconds are
    // set to zero before the value goes back to UTC.
    DateTime chosenDate = currentDateTime
        .withZone(DateTimeZone.getDefault())
        .withDate(year, month + 1, day)
        .withTime(hour, minute, 0, 0)
        .withZone(DateTimeZone.UTC);
    DateTime birthDate = null;
    if (currentUser.getBirthday() != null) {
      // The birthday is a calendar date; it is combined with the current local time so that it can
      // be compared with a full date time.
      birthDate = currentUser.getBirthday().toDateTime(new LocalTime(DateTimeZone.getDefault()));
    }
    boolean isUserBirhdayValid = dateOnlyMode
        ? MeasureDataValidator.isDateValid(chosenDate.withZone(DateTimeZone.getDefault()).toLocalDate(), birthDate)
        : MeasureDataValidator.isDateValid(chosenDate, birthDate);
    if (!isUserBirhdayValid) {
      showDateInvalidAlert();
      return false;
    }
    currentDateTime = chosenDate;
    headerView.setDateTime(currentDateTime, biologyItemConfigurator.getDateFormatPatternResId());
    Qlog.i(this, chosenDate.toString());
    return true;
  }

  /**
   * Deletes the biology data once the deletion has been confirmed.
   */
  @Override
  public void onAlertButtonClick(String tag, int which) {
    if (Tools.areEqual(tag, "CONFIRM_DELETE_ALERT_FRAGMENT") && which == DialogInterface.BUTTON_POSITIVE) {
      // Deletion uses biologyData as it is, which is only set in modification mode, where the
      // delete button is visible.
      applyDBOperation(SaveBiologyDataToDB.Operation.DELETE, biologyData);
    }
  }

  /**
   * Checks if the edition has unsaved biology data.
   *
   * @return <code>true</code> if the current data has not been saved to the database.
   */
  public boolean hasUnsavedBiologyData() {
    BiologyData saved = getArguments().getParcelable(BIOLOGY_BUNDLE_ID);
    if (saved == null) {
      // In creation mode any parsable input counts as unsaved, even when nothing has been stored
      // before.
      return getInputBiologyValue().isPresent();
    } else {
      // In modification mode, clearing the value, changing it, or changing the instant all count
      // as unsaved. For example, the same measure with a picked time one minute later gives
      // differing millis and so returns true.
      return
          !getInputBiologyValue().isPresent()
              || !Tools.areEqual(
                  biologyItemConfigurator.formatDisplayValue(
                      biologyItemConfigurator.convertToDisplay(getInputBiologyValue().get())),
                  biologyItemConfigurator.formatDisplayValue(
                      biologyItemConfigurator.convertToDisplay(saved.getMeasure())))
              || saved.getDate().getMillis() != currentDateTime.getMillis();
    }
  }

  @Override
  public void onEditionRowFocusLost(EditionRowView editionRowView) {
    Optional<Double> inputBiologyValue = getInputBiologyValue();
    // Out of range values are reported when focus leaves the row, before any attempt to save.
    if (inputBiologyValue.isPresent()
        && !isBiologyDataValid(updateBiologyData(inputBiologyValue.get(), currentDateTime))) {
      biologyDataRow.highlightError();
      displayErrorText(biologyOutOfRangeError);
    }
  }

  @Override
  public void onEditionRowTextChanged(EditionRowView editionRowView) {
    if (editionRowView == biologyDataRow) {
      // Any edit clears the current error, so a message stays only until the user types again.
      displayErrorText(null);
      if (biologyItemConfigurator.hasConversionUnit()) {
        Optional<Double> measureValue = getInputBiologyValue();
        if (measureValue.isPresent()) {
          // The converted line shows the value in database units, which are also the conversion
          // unit shown beside it.
          biologyDataRow.getExtraInfoText()
              .setText(getString(R.string.biology_converted_value_format,
                  NumberFormats.TWO_DIGIT_OPT_FORMAT.format(measureValue.get()),
                  getString(biologyItemConfigurator.getConversionUnitResId())));
        } else {
          biologyDataRow.getExtraInfoText().setText(null);
        }
      }
    }
  }

  /**
   * Sets the conversion text.
   *
   * @param absoluteValue
   *    The value to set.
   *    <p>An absent one will stand for an invalid value.</p>
   */
  private void setExtraInfoText(Optional<Double> absoluteValue) {
    if (absoluteValue.isPresent()) {
      biologyDataRow.getExtraInfoText().setText(getString(R.string.biology_converted_value_format,
          NumberFormats.TWO_DIGIT_OPT_FORMAT.format(absoluteValue.get()),
          getString(biologyItemConfigurator.getConversionUnitResId())));
    } else {
      biologyDataRow.getExtraInfoText().setText(getString(
          R.string.biology_converted_value_format,
          getString(R.string.dash_no_value),
              getString(biologyItemConfigurator.getConversionUnitResId())));
    }
  }

  @Override
  public void onDestroyView() {
    // The row listener is removed before the view is destroyed so that no text or focus callback
    // reaches this fragment after its bound views are gone.
    biologyDataRow.setListener(null);
    super.onDestroyView();
  }

  @Override
  protected int getLayout() {
    return R.layout.fragment_biology_edition;
  }

}
