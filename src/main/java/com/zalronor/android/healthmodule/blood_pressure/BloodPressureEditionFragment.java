package com.zalronor.android.healthmodule.blood_pressure;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindString;
import butterknife.BindView;

import com.zalronor.android.R;
import com.zalronor.android.ViewBinderFragment;
import com.zalronor.android.common.alert.ReminderScheduler;
import com.zalronor.android.common.database.DbBloodPressureTable;
import com.zalronor.android.common.database.DbSyncLogItemTable;
import com.zalronor.android.common.database.DbUserTable;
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
import com.zalronor.android.measure.blood_pressure.BloodPressureData;
import com.zalronor.android.tools.Tools;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import rx.subjects.PublishSubject;

/**
 * Edits a single blood pressure measure and passes user actions to the presenter, which calls back
 * through BloodPressureEditionView.
 */
public class BloodPressureEditionFragment extends ViewBinderFragment implements BloodPressureEditionView, View.OnClickListener, DateTimePickerFragmentListener, AlertFragmentListener, EditionRowListener {

  /**
   * The bundle key of the blood pressure data
   */
  private final String BLOOD_PRESSURE_BUNDLE_ID = "BLOOD_PRESSURE";

  /**
   * The bundle parameter to check if this selected date is correct to edit the measure
   */
  private final String ASSOCIATED_TASK_DATE_BUNDLE_ID = "ZALRONOR_ASSOCIATED_TASK_DATE";

  /**
   * The headline shown when creating a measure
   */
  @BindString(R.string.blood_pressure_edition_create) String createHeadline;

  /**
   * The headline shown when modifying a measure
   */
  @BindString(R.string.blood_pressure_edition_modify) String modifyHeadline;

  /**
   * The date time format pattern
   */
  @BindString(R.string.zalronor_value_date_time_format) String datePattern;

  /**
   * The text which overwrite from string resource
   */
  @BindString(R.string.unable_to_save) String unableToSave;

  /**
   * The text which overwrite from string resource
   */
  @BindString(R.string.unable_to_delete) String unableToDelete;

  /**
   * The text which overwrite from string resource
   */
  @BindString(R.string.blood_pressure_systolic_value_message) String systolicValueErrorText;

  /**
   * The text which overwrite from string resource
   */
  @BindString(R.string.blood_pressure_diastolic_value_message) String diastolicValueErrorText;

  /**
   * The text which overwrite from string resource
   */
  @BindString(R.string.blood_pressure_sysOverDia_message) String sysOverDiaValueErrorText;

  /**
   * The text which overwrite from string resource
   */
  @BindString(R.string.blood_pressure_no_value_message) String noValueErrorText;

  /**
   * The text which overwrite from string resource
   */
  @BindString(R.string.saved_blood_pressure_text) String savedBloodPressureText;

  /**
   * The text which overwrite from string resource
   */
  @BindString(R.string.deleted_blood_pressure_text) String deletedBloodPressureText;

  /**
   * The message of the delete confirmation dialog
   */
  @BindString(R.string.measure_delete_message) String measureDeleteMessage;

  /**
   * The text which overwrite from string resource
   */
  @BindString(R.string.measure_date_invalid_error) String measureDateInvalidMessage;

  /**
   * The text on the save button in creation mode
   */
  @BindString(R.string.activity_edition_action_add) String measureAddText;

  /**
   * The text on the save button in modification mode
   */
  @BindString(R.string.activity_edition_action_update) String measureUpdateText;

  /**
   * The text on the button of Mesaure Delete ACtivity
   */
  @BindString(R.string.activity_edition_action_delete) String measureDeleteText;

  /**
   * The text on the TextView of Measure info Dialog
   */
  @BindString(R.string.measure_info_text) String measureInformationText;

  /**
   * The text which overwrite from string resource
   */
  @BindString(R.string.blood_pressure_delta_message) String bloodPressureDeltaMessage;

  /**
   * Button labels for the confirmation and information alerts shown by this fragment.
   */
  @BindString(android.R.string.yes) String yesText;

  @BindString(android.R.string.no) String noText;

  @BindString(android.R.string.ok) String okText;

  /**
   * The instance of the Blood Pressure Presenter
   */
  private BloodPressureEditionPresenter mBloodPressureEditionPresenter;

  /**
   * The date time instance
   */
  private DateTime date_time_value_to_validate;

  /**
   * Table instance which hold columns
   */
  @BindView(R.id.edition_table) TableLayout editionTable;

  /**
   * The listener for Measure Activities
   */
  private MeasureListener mListener;

  /**
   * The activity from the fragment
   */
  private FragmentActivity fragmentActivity;

  /**
   * The Error block view
   */
  @BindView(R.id.error_block) ErrorBlockView errorBlock;

  /**
   * The Edition header view
   */
  @BindView(R.id.edition_header) EditionHeaderView headerView;

  /**
   * The systolic row View
   */
  @BindView(R.id.systolic_row) EditionRowView systolicRow;

  /**
   * The diastolic row View
   */
  @BindView(R.id.diastolic_row) EditionRowView diastolicRow;

  /**
   * Button for save for date
   */
  @BindView(R.id.blood_pressure_save) Button buttonSave;

  /**
   * Button for delete date
   */
  @BindView(R.id.blood_pressure_delete) Button buttonDelete;

  @Inject DbSyncLogItemTable syncLogItemTable;

  @Inject DbBloodPressureTable bloodPressureTable;

  @Inject DbUserTable userTable;

  @Inject ReminderScheduler reminderScheduler;

  /**
   * Passed unchanged to the presenter, which uses it for incoming readings.
   */
  @Inject PublishSubject<BloodPressureData> incomingBloodPressureDatas;

  /** DateTime of minimum date */
  private DateTime associatedTaskCreationDate;

  /**
   * Set by the presenter through setPressureData and read by the host through
   * getSavedBloodPressure.
   */
  private BloodPressureData savedBloodPressure;

  @Inject
  public BloodPressureEditionFragment() {
    // The with... builders write into this bundle, so it has to exist before either of them is
    // called.
    setArguments(new Bundle());
  }

  /**
   * Stores a BloodPressure inside this Fragment using the {@url Fragment#setArguments} method. It
   * basically adds the {@code BloodPressureData} data inside the arguments bundle.
   * <p>
   * It may be retrieved by using the {@link #BLOOD_PRESSURE_BUNDLE_ID} key.
   * <p>
   * see {@url Fragment#getArguments()}, and {@url Bundle}.
   *
   * @param bloodPressureData the object to store inside the arguments
   */
  public BloodPressureEditionFragment withBloodPressure(BloodPressureData bloodPressureData) {
    // Must be called before onViewCreated, because the view reads this key once to set up the
    // presenter.
    getArguments().putParcelable(BLOOD_PRESSURE_BUNDLE_ID, bloodPressureData);

    return this;
  }

  /**
   * Stores a minimum creation date for a BloodPressure inside this Fragment using the {@url
   * Fragment#setArguments} method. It basically adds the {@code DateTime} data inside the arguments
   * bundle.
   * <p>
   * It may be retrieved by using the {@link #ASSOCIATED_TASK_DATE_BUNDLE_ID} key.
   * <p>
   * see {@url Fragment#getArguments()}, and {@url Bundle}.
   *
   * @param associatedTaskCreationDate the object to store inside the arguments
   */
  public BloodPressureEditionFragment withMinimumCreationDate(DateTime associatedTaskCreationDate) {
    // Must be called before onCreate reads the key; if no date is stored, no minimum applies and
    // any picked date is accepted.
    getArguments().putSerializable(ASSOCIATED_TASK_DATE_BUNDLE_ID, associatedTaskCreationDate);
    return this;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Stored so the toast callbacks have a context, even though onDetach does not clear it.
    fragmentActivity = getActivity();
    associatedTaskCreationDate =
        (DateTime) getArguments().getSerializable(ASSOCIATED_TASK_DATE_BUNDLE_ID);

    // Created in onCreate, which runs before onViewCreated uses it; the injected fields must
    // already be set at this point.
    mBloodPressureEditionPresenter = new BloodPressureEditionPresenterImpl(fragmentActivity,
        reminderScheduler, this, bloodPressureTable, userTable, syncLogItemTable,
        incomingBloodPressureDatas);
    setHasOptionsMenu(true);
  }

  /**
   * A null bundle value is passed to the presenter as is, which the presenter can treat as
   * creation mode.
   */
  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // table layout
    editionTable.setStretchAllColumns(true);

    // init date
    mBloodPressureEditionPresenter.initBloodPressure(
        (BloodPressureData) getArguments().getParcelable(BLOOD_PRESSURE_BUNDLE_ID));

    // Called after initBloodPressure so that the values the presenter writes back to the view come
    // from the loaded measure.
    mBloodPressureEditionPresenter.onViewInitialized();

    // set the listener
    headerView.setOnDateTimeClickListener(this);

    // set the listener for cells
    systolicRow.setListener(this);
    diastolicRow.setListener(this);
  }

  /**
   * The host activity has to implement MeasureListener; otherwise attaching throws right away
   * instead of failing later on a save callback.
   */
  @Override public void onAttach(Activity activity) {
    super.onAttach(activity);
    // listener
    try {
      mListener = (MeasureListener) activity;
    } catch (ClassCastException e) {
      throw new ClassCastException(
          activity.toString() + " must implement OnFragmentInteractionListener");
    }
  }

  @Override public void onDetach() {
    super.onDetach();
    // Cleared so a detached fragment holds no reference to its activity; callbacks that use
    // mListener assume the fragment is still attached.
    mListener = null;
  }

  @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    inflater.inflate(R.menu.menu_measure, menu);

    // The info item is declared in the shared menu_measure menu and only becomes visible here.
    MenuItem menuItem = menu.findItem(R.id.measure_action_info);
    menuItem.setVisible(true);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() != R.id.measure_action_info) {
      return super.onOptionsItemSelected(item);
    } else {
      showMeasureInfo();
      return true;
    }
  }

  /**
   * Click listeners are attached here in both modes, so the buttons do nothing until the presenter
   * sets the mode.
   */
  @Override public void setViewCreationMode(boolean isInCreationMode) {
    if (isInCreationMode) {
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

    // set the listener
    buttonDelete.setOnClickListener(this);
    buttonSave.setOnClickListener(this);
  }

  @Override public void setSystolicValue(int systolicValue) {
    systolicRow.setEntryText(Integer.toString(systolicValue));
  }

  /**
   * An empty field reads as 0. Text that is not a number, or is larger than int can hold, makes
   * parseInt throw NumberFormatException.
   */
  @Override public int getSystolicValue() {
    return !TextUtils.isEmpty(systolicRow.getEntryText().toString()) ?
        Integer.parseInt(systolicRow.getEntryText().toString()) : 0;
  }

  @Override public void setDiastolicValue(int diastolicValue) {
    diastolicRow.setEntryText(String.valueOf(diastolicValue));
  }

  /**
   * Same rule as the systolic value: empty text gives 0, and any other text must be a valid int.
   */
  @Override public int getDiastolicValue() {
    return !TextUtils.isEmpty(diastolicRow.getEntryText().toString()) ?
        Integer.parseInt(diastolicRow.getEntryText().toString()) : 0;
  }

  @Override public void setDateValue(DateTime value) {
    headerView.setDateTime(value);
  }

  /**
   * The fragment manager returned here is not used; the picker is shown from this fragment further
   * down.
   */
  @Override public void showDatePicker(DateTime value) {
    getActivity().getSupportFragmentManager();
    DateTime defaultValue;
    boolean isDefaultUnavailable = value == null;
    // With no current value the picker opens at the current local time; an existing value is
    // converted to the device zone before it is split into fields.
    if (isDefaultUnavailable) {
      defaultValue = DateTime.now(DateTimeZone.getDefault());
    } else {
      defaultValue = value.withZone(DateTimeZone.getDefault());
    }

    DateTimePickerFragment dateTimePickerFragment = new DateTimePickerFragment();
    dateTimePickerFragment.withYear(defaultValue.getYear())
        // On AndroidTextViews, months start at one, whereas on
        // AndroidDatePicker months start at zero.
        .withMonthOfYear(defaultValue.getMonthOfYear() - 1)
        .withDayOfMonth(defaultValue.getDayOfMonth())
        .withHourOfDay(defaultValue.getHourOfDay())
        .withMinute(defaultValue.getMinuteOfHour())
        .withMinimumDate(associatedTaskCreationDate)
        .withPositive(android.R.string.ok)
        .withNegative(android.R.string.cancel);
    dateTimePickerFragment.show(this, "fragment_date_time_picker_name");
  }

  /**
   * Keeps the date that was rejected before warning about it.
   */
  @Override public void onInvalidDate(DateTime lastCreatedDate) {
    date_time_value_to_validate = lastCreatedDate;
    // show info dialog that the date time you have created is invalid
    AlertFragment alertFragment = new AlertFragment();
    alertFragment.withMessage(measureDateInvalidMessage)
        .withCancelable(true)
        .withPositive(okText)
        .show(this, "CHECK_DATE_ALERT_FRAGMENT");
  }

  @Override public void onInvalidSystolicValue(int systolicValue, boolean isFocusRequested) {
    systolicRow.highlightError();
    errorBlock.setDescriptionText(systolicValueErrorText);
    errorBlock.setVisibility(View.VISIBLE);
    if (isFocusRequested) {
      systolicRow.entryRequestFocus();
    }
  }

  @Override public void onInvalidDiastolicValue(int diastolicValue, boolean isFocusRequested) {
    diastolicRow.highlightError();
    errorBlock.setDescriptionText(diastolicValueErrorText);
    errorBlock.setVisibility(View.VISIBLE);
    if (isFocusRequested) {
      diastolicRow.entryRequestFocus();
    }
  }

  @Override public void onNoValues() {
    systolicRow.highlightError();
    diastolicRow.highlightError();
    errorBlock.setDescriptionText(noValueErrorText);
    errorBlock.setVisibility(View.VISIBLE);
  }

  @Override public void onIncompatibleValues() {
    systolicRow.highlightError();
    diastolicRow.highlightError();
    errorBlock.setDescriptionText(sysOverDiaValueErrorText);
    errorBlock.setVisibility(View.VISIBLE);
  }

  /**
   * When confirmed, this alert leads to a save with the warning bypassed; the dialog tag has to
   * match the one checked in onAlertButtonClick.
   */
  @SuppressWarnings("checkstyle:magicnumber") @Override public void onValueWarning() {
    // ask the user to confirm the unusual values
    new AlertFragment().withMessage(bloodPressureDeltaMessage)
        .withPositive(yesText)
        .withNegative(noText)
        .withCancelable(true)
        .show(this, "CONFIRM_VALUE_ALERT_FRAGMENT");
  }

  /**
   * Cannot be dismissed, so the user must press OK, and that press is what calls onDataSaved.
   */
  @SuppressWarnings("checkstyle:magicnumber") @Override public void onEmergencyWarning() {
    // warn the user about emergency values before finishing
    new AlertFragment().withMessage(R.string.blood_pressure_emergency_message)
        .withPositive(android.R.string.ok)
        .withCancelable(false)
        .show(this, "PENDING_FINISH_ALERT_FRAGMENT");
  }

  /**
   * Matches callbacks by dialog tag, so tags must stay the same as the ones used in show. A
   * negative button or a dismissal does nothing.
   */
  @Override public void onAlertButtonClick(String dialogTag, int buttonId) {
    if (Tools.areEqual(dialogTag, "CONFIRM_VALUE_ALERT_FRAGMENT")
        && buttonId == DialogInterface.BUTTON_POSITIVE) {
      // Passing true tells the presenter the user has accepted the unusual values.
      this.mBloodPressureEditionPresenter.onSave(true);
    }
    if (Tools.areEqual(dialogTag, "CONFIRM_DELETE_ALERT_FRAGMENT")
        && buttonId == DialogInterface.BUTTON_POSITIVE) {
      this.mBloodPressureEditionPresenter.onDelete();
    }

    if (Tools.areEqual(dialogTag, "PENDING_FINISH_ALERT_FRAGMENT")
        && buttonId == DialogInterface.BUTTON_POSITIVE) {
      mListener.onDataSaved();
    }
  }

  @Override public void onSaveSuccess() {
    // inform the user that the data is saved successfully
    Toast.makeText(fragmentActivity, savedBloodPressureText, Toast.LENGTH_LONG).show();
    this.mListener.onDataSaved();
  }

  @Override public void onSaveFail() {
    // inform the user that the data could not be saved
    Toast.makeText(fragmentActivity, unableToSave, Toast.LENGTH_LONG).show();
  }

  @Override public void onDeleteSuccess() {
    // inform the user that the data is deleted successfull
    Toast.makeText(fragmentActivity, deletedBloodPressureText, Toast.LENGTH_LONG).show();
    this.mListener.onDataSaved();
  }

  @Override public void onDeleteFail() {
    // inform the user that the data could not be deleted
    Toast.makeText(fragmentActivity, unableToDelete, Toast.LENGTH_LONG).show();
  }

  @Override public void setPressureData(BloodPressureData pressureData) {
    this.savedBloodPressure = pressureData;
  }

  /**
   * Example: a pick of 2 for the month gives March, because 2 + 1 = 3. The local time is converted
   * to UTC before it is compared with the minimum date.
   */
  @Override
  public boolean onDateTimeChanged(DateTimePickerFragment sender, int iYear, int iMonth, int iDay,
      int iHour, int iMinutes) {
    // On AndroidTextViews, months start at one, whereas on AndroidDatePicker
    // months start at zero.
    DateTime dateTime = new DateTime(iYear, iMonth + 1, iDay, iHour, iMinutes,
        DateTimeZone.getDefault()).withZone(DateTimeZone.UTC);
    // Picks earlier than the associated task date are refused here before the presenter sees them.
    // Returning false reports to the picker that the date was not accepted.
    if (associatedTaskCreationDate != null && dateTime.isBefore(associatedTaskCreationDate)) {
      new AlertFragment().withMessage(getString(R.string.invalid_date_is_before_task_creation_date))
          .withCancelable(true)
          .withPositive(okText)
          .show(this, "CHECK_DATE_ALERT_FRAGMENT");
      return false;
    }
    return mBloodPressureEditionPresenter.onDateChanged(dateTime);
  }

  /**
   * The header reports date button clicks to this same listener, so it is checked first.
   */
  @Override public void onClick(View v) {
    if (headerView.isDateTimeButton(v)) {
      mBloodPressureEditionPresenter.onDateClick();
    } else if (v == buttonSave) {
      mBloodPressureEditionPresenter.onSave(false);
    } else if (v == buttonDelete) {
      // Delete only goes ahead after the user confirms in the CONFIRM_DELETE dialog.
      showDeleteMessage();
    }
  }

  /**
   * Displays the blood pressure info for this input.
   */
  private void showMeasureInfo() {
    ZalronorBlurDialogFragment dialogFragment =
        ZalronorBlurDialogFragment.newInstance(measureInformationText, R.layout.view_blood_pressure_info_content);
    dialogFragment.show(getActivity().getSupportFragmentManager(), "");
  }

  /**
   * Displays the dialog message for delete an input.
   */
  private void showDeleteMessage() {
    AlertFragment alertFragment = new AlertFragment();
    alertFragment.withTitle(R.string.dialog_title_confirmation)
        .withMessage(measureDeleteMessage)
        .withCancelable(true)
        .withPositive(android.R.string.ok)
        .withNegative(android.R.string.cancel)
        .show(this, "CONFIRM_DELETE_ALERT_FRAGMENT");
  }

  public boolean hasUnsavedBloodPressure() {
    return mBloodPressureEditionPresenter.hasUnsavedBloodPressure();
  }

  /**
   * Editing either value clears the error state of both rows, because some errors, such as no
   * values or systolic below diastolic, mark both rows at once.
   */
  @Override public void onEditionRowTextChanged(EditionRowView view) {
    if (view == systolicRow || view == diastolicRow) {
      // Clears the error state as soon as one of the values changes.
      errorBlock.setDescriptionText(null);
      errorBlock.setVisibility(View.GONE);
      systolicRow.clearError();
      diastolicRow.clearError();
    }
  }

  /**
   * Empty fields are not checked when focus is lost, so an empty field is not read as a 0 value.
   */
  @Override public void onEditionRowFocusLost(EditionRowView view) {
    if (view == systolicRow && systolicRow.getEntryText().length() > 0) {
      mBloodPressureEditionPresenter.onCheckSystolic(getSystolicValue());
    } else if (view == diastolicRow && diastolicRow.getEntryText().length() > 0) {
      mBloodPressureEditionPresenter.onCheckDiastolic(getDiastolicValue());
    }
  }

  public BloodPressureData getSavedBloodPressure() {
    return savedBloodPressure;
  }

  /**
   * Listeners are removed before the views are released, so text changes made during teardown do
   * not reach this fragment.
   */
  @Override public void onDestroyView() {
    systolicRow.setListener(null);
    diastolicRow.setListener(null);
    super.onDestroyView();
  }

  @Override protected int getLayout() {
    return R.layout.fragment_blood_pressure_edition;
  }
}
