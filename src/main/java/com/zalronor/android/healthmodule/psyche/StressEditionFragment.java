/*
 * Form for creating, editing or deleting one stress reading, made of a date and a five-level scale
 * chosen through a radio group. A StressData passed through withStress travels in the arguments
 * bundle; when present the form opens in edit mode with a delete button, and when absent it opens
 * in create mode at the current UTC time. The chosen instant is kept in UTC in currentDateTime and
 * converted to the phone's zone only for display and for the date-time picker. Save and delete
 * build a SaveStressDataToDB task from the injected factory and run it, and on success report back
 * to the hosting activity, which must implement MeasureListener.
 */
package com.zalronor.android.healthmodule.psyche;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindString;
import butterknife.BindView;

import com.zalronor.android.R;
import com.zalronor.android.ViewBinderFragment;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.common.ui.dialog.AlertFragment;
import com.zalronor.android.common.ui.dialog.DateTimePickerFragment;
import com.zalronor.android.common.ui.dialog.DateTimePickerFragmentListener;
import com.zalronor.android.common.ui.dialog.ZalronorBlurDialogFragment;
import com.zalronor.android.connection.ConnectionPreferences;
import com.zalronor.android.measure.MeasureListener;
import com.zalronor.android.measure.stress.SaveStressDataToDB;
import com.zalronor.android.measure.stress.StressData;
import com.zalronor.android.measure.stress.StressScale;
import com.zalronor.android.measure_portal.measure_data.MeasureDataValidator;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.tools.Qlog;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalTime;

public class StressEditionFragment extends ViewBinderFragment
    implements View.OnClickListener, DateTimePickerFragmentListener {
  @BindView(R.id.stress_delete) TextView buttonDelete;
  @BindView(R.id.stress_save) Button buttonSave;
  @BindView(R.id.form_stress_date) TextView date;
  @BindView(R.id.groupStressValues) RadioGroup stressValues;
  @BindString(R.string.zalronor_value_date_time_format) String datePattern;
  @BindString(R.string.measure_info_text) String informationText;
  @BindString(R.string.measure_save_text) String saveText;
  @BindString(R.string.measure_edit_text) String saveEditText;
  @BindString(R.string.measure_delete_text) String deleteText;
  @BindString(R.string.measure_delete_message) String deleteMessage;
  @BindString(R.string.unable_to_save) String unableToSaveText;
  @BindString(R.string.unable_to_delete) String unableToDeleteText;
  @BindString(R.string.deleted_stress_text) String deletedStressText;
  @BindString(R.string.mandatory_stress_input_text) String mandatoryStressInputText;
  @BindString(R.string.saved_stress_text) String savedStressText;
  @BindString(R.string.measure_date_invalid_error) String measureDateInvalidMessage;
  @BindString(android.R.string.ok) String okText;
  @Inject DbUserTable userTable;
  @Inject SaveStressDataToDB.Factory saveStressFactory;

  /**
   * Null in create mode; in edit mode it is the reading being edited, which save() overwrites in
   * place before writing.
   */
  private StressData stress;
  /**
   * Kept in UTC; set in onViewCreated and replaced only when the picker returns a valid date.
   */
  private DateTime currentDateTime;
  /**
   * The hosting activity, cast in onAttach.
   */
  private MeasureListener listener;

  @Inject
  public StressEditionFragment() {
    super();
    // Gives withStress a bundle to write into; a new fragment otherwise has null arguments.
    setArguments(new Bundle());
  }

  /**
   * Must be called before the fragment is created; onCreate reads the stress back from the
   * arguments, which survive recreation, and onViewCreated uses it to choose between create and
   * edit mode.
   */
  public StressEditionFragment withStress(StressData stressData) {
    this.stress = stressData;
    getArguments().putParcelable("ZALRONOR_STRESS_DATA", stressData);
    return this;
  }

  @Override
  protected int getLayout() {
    return R.layout.fragment_stress_edition;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Reads back what withStress stored, so after recreation the stress comes from the bundle; it
    // stays null when withStress was never called.
    stress = getArguments().getParcelable("ZALRONOR_STRESS_DATA");
    // Dispone del menu
    setHasOptionsMenu(true);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Order matters: initializeStressValues sets currentDateTime, which the picker and
    // onDateTimeChanged later read.
    initializeStressValues();
    buttonStates();
    date.setOnClickListener(this);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    try {
      // An activity that does not implement MeasureListener fails here, at attach time, rather
      // than later on save or delete.
      listener = (MeasureListener) activity;
    } catch (ClassCastException e) {
      throw new ClassCastException(
          activity.toString() + " must implement OnFragmentInteractionListener");
    }
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // Cleared on detach; save and delete callbacks that arrive after detaching find it null and
    // return without reporting.
    listener = null;
  }

  @Override
  public void onClick(View v) {
    // The save and delete buttons get this listener in buttonStates and the date label gets it in
    // onViewCreated; other ids are ignored.
    switch (v.getId()) {
      case R.id.stress_save:
        save();
        break;
      case R.id.stress_delete:
        delete();
        break;
      case R.id.form_stress_date:
        showDatePickerDialog();
        break;
    }
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    inflater.inflate(R.menu.menu_measure, menu);
    // Mostramos el botón de info
    final MenuItem item = menu.findItem(R.id.measure_action_info);
    // Makes the info item of the shared measure menu visible; selecting it opens the info dialog
    // through onOptionsItemSelected.
    item.setVisible(true);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Handle item selection
    switch (item.getItemId()) {
      case R.id.measure_action_info:
        showMeasureInfo();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  private void showMeasureInfo() {
    ZalronorBlurDialogFragment.newInstance(informationText, R.layout.fragment_stress_info)
        .show(getActivity().getSupportFragmentManager(), "stress_info");
  }

  public StressData getStressData() {
    return stress;
  }

  private void initializeStressValues() {
    // Create mode starts at the current UTC time with no radio checked; edit mode restores the
    // saved date and level.
    if (stress == null) {
      currentDateTime = DateTime.now(DateTimeZone.UTC);
    } else {
      currentDateTime = stress.getDate();

      int idRadioStress = toStressRadioId(stress.getStress());
      stressValues.check(idRadioStress);
    }

    date.setText(getDateTimeFormattedWithTimeZone(currentDateTime));
  }

  /**
   * Maps each scale level to its radio button; any other value gives -1, which RadioGroup.check
   * treats as clearing the selection.
   */
  private int toStressRadioId(StressScale stressScale) {
    int idStress;
    switch (stressScale) {
      case VERY_LOW:
        idStress = R.id.stress_value0;
        break;
      case LOW:
        idStress = R.id.stress_value1;
        break;
      case MEDIUM:
        idStress = R.id.stress_value2;
        break;
      case HIGH:
        idStress = R.id.stress_value3;
        break;
      case VERY_HIGH:
        idStress = R.id.stress_value4;
        break;
      default:
        idStress = -1;
        break;
    }
    return idStress;
  }

  /**
   * Reverse of toStressRadioId, but it reads StressScale.values() by position, so it agrees with
   * that method only while the enum declares VERY_LOW through VERY_HIGH as its first five
   * constants in that order. Any other id, including -1 for nothing checked, gives null.
   */
  private StressScale toStressScale(int idStress) {
    StressScale stressScale;
    switch (idStress) {
      case R.id.stress_value0:
        stressScale = StressScale.values()[0];
        break;

      case R.id.stress_value1:
        stressScale = StressScale.values()[1];
        break;

      case R.id.stress_value2:
        stressScale = StressScale.values()[2];
        break;

      case R.id.stress_value3:
        stressScale = StressScale.values()[3];
        break;
      case R.id.stress_value4:
        stressScale = StressScale.values()[4];
        break;
      default:
        stressScale = null;
        break;
    }
    return stressScale;
  }

  /**
   * Create mode hides delete and shows the save label; edit mode shows both buttons and switches
   * the save label to the edit text.
   */
  private void buttonStates() {
    if (stress == null) {
      buttonDelete.setVisibility(View.GONE);
      buttonSave.setVisibility(View.VISIBLE);
      buttonSave.setText(saveText);
    } else {
      buttonSave.setText(saveEditText);
      buttonSave.setVisibility(View.VISIBLE);
      buttonDelete.setText(deleteText);
      buttonDelete.setVisibility(View.VISIBLE);
    }

    buttonDelete.setOnClickListener(this);
    buttonSave.setOnClickListener(this);
  }

  /**
   * True when a new form has a level checked, or when an edited reading differs in level or in
   * instant. Dates are compared in millis, so a zone change alone is not a difference. Example:
   * reopening a reading and keeping its level and time returns false. Reads the radio group, so
   * the view must be bound.
   */
  public boolean hasUnsavedStress() {
    return ((stress == null && stressValues.getCheckedRadioButtonId() != -1)
        || (stress != null
            && (stress.getDate().getMillis() != currentDateTime.getMillis()
                || (stress.getStress() != toStressScale(stressValues.getCheckedRadioButtonId())))));
  }

  private void save() {
    // With nothing checked, a cancelable alert is shown and nothing is written.
    if (stressValues.getCheckedRadioButtonId() != -1) {
      if (stress == null) {
        stress = new StressData();
      }
      // Both fields are written into stress before the task runs, so hasUnsavedStress compares
      // against these values even if the write then fails.
      stress.setDate(currentDateTime);
      stress.setStress(toStressScale(stressValues.getCheckedRadioButtonId()));
      saveStress();
    } else {
      new AlertFragment().withMessage(mandatoryStressInputText).withCancelable(true).withPositive(android.R.string.ok).show(getActivity(), "IGNORE_CLICK_ALERT_FRAGMENT");
    }
  }

  private void delete() {
    // Deletion starts only from the OK button; Cancel just closes the dialog.
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    builder
        .setTitle(R.string.dialog_title_confirmation)
        .setMessage(deleteMessage)
        .setCancelable(true)
        .setPositiveButton(
            android.R.string.ok,
            new DialogInterface.OnClickListener() {
              public void onClick(DialogInterface dialog, int id) {
                deleteStress();
              }
            })
        .setNegativeButton(
            android.R.string.cancel,
            new DialogInterface.OnClickListener() {
              public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
              }
            });
    AlertDialog alert = builder.create();
    alert.show();
  }

  /**
   * Runs the task with operation code "U". On success it shows a toast and calls onDataSaved only
   * while attached; on failure it only shows a toast.
   */
  private void saveStress() {
    SaveStressDataToDB saveStressDataToDB = saveStressFactory.create(getActivity(), new SaveStressDataToDB.Operation(stress, "U"));
    saveStressDataToDB.setOnSuccess(aVoid -> {
      if (listener == null) {
        return null;
      }
      Toast.makeText(getActivity(), savedStressText, Toast.LENGTH_LONG).show();
      listener.onDataSaved();
      return null;
    });
    saveStressDataToDB.setOnException(e -> {
      Toast.makeText(getActivity(),
              unableToSaveText, Toast.LENGTH_LONG)
              .show();
      return null;
    });
    // Starts with no parameters; the outcome arrives through the handlers set above.
    saveStressDataToDB.execute(new Void[0]);
  }

  private void deleteStress() {
    // Same flow as saveStress but with code "D", reporting onDataDeleted on success.
    SaveStressDataToDB saveStressDataToDB = saveStressFactory.create(getActivity(), new SaveStressDataToDB.Operation(stress, "D"));
    saveStressDataToDB.setOnSuccess(aVoid -> {
      if (listener == null) {
        return null;
      }
      Toast.makeText(getActivity(), deletedStressText, Toast.LENGTH_LONG).show();
      listener.onDataDeleted();
      return null;
    });
    saveStressDataToDB.setOnException(e -> {
      Toast.makeText(getActivity(),
              unableToDeleteText, Toast.LENGTH_LONG)
              .show();
      return null;
    });
    saveStressDataToDB.execute(new Void[0]);
  }

  // DateTimePicker
  public void showDatePickerDialog() {
    // La fecha se envía en horario UTC al formulario, hay que pasarla a gmt del teléfono
    DateTime dateTime;
    // Falls back to the current time when the form has no date yet.
    if (currentDateTime == null) {
      dateTime = DateTime.now(DateTimeZone.getDefault());
    } else {
      dateTime = currentDateTime.withZone(DateTimeZone.getDefault());
    }

    // Joda months run from 1 to 12 and the picker receives month minus one, so March (3) goes in
    // as 2; onDateTimeChanged adds the 1 back.
    new DateTimePickerFragment()
        .withTitle(R.string.stress_perceived_edition_date_time_txt)
        .withPositive(android.R.string.ok)
        .withNegative(android.R.string.cancel)
        .withYear(dateTime.getYear())
        .withMonthOfYear(dateTime.getMonthOfYear() - 1)
        .withDayOfMonth(dateTime.getDayOfMonth())
        .withHourOfDay(dateTime.getHourOfDay())
        .withMinute(dateTime.getMinuteOfHour())
        .show(this, "fragment_date_time_picker_name");
  }

  @Override
  @SuppressWarnings("unused")
  public boolean onDateTimeChanged(
      DateTimePickerFragment dialog,
      int year,
      int monthOfYear,
      int dayOfMonth,
      int hourOfDay,
      int minute) {

    // Applies the picked fields in the phone's zone, then converts back to UTC, with seconds and
    // millis reset to zero. Example: 10:00 UTC on a UTC+2 phone shows as 12:00, and picking 13:00
    // stores 11:00 UTC.
    DateTime newDate =
        currentDateTime
            .withZone(DateTimeZone.getDefault())
            .withDate(year, monthOfYear + 1, dayOfMonth)
            .withTime(hourOfDay, minute, 0, 0)
            .withZone(DateTimeZone.UTC);

    // Loads the user record on every pick to get the birthday used for validation.
    UserData user = userTable.getUser(ConnectionPreferences.load(getActivity()));
    DateTime birthday = null;
    // With no birthday, null is passed to the validator.
    if (user.getBirthday() != null) {
      // La birthday viene en UTC// se pasa al tiempo del teléfono
      birthday = user.getBirthday().toDateTime(new LocalTime(DateTimeZone.getDefault()));
    }
    // An invalid date shows an alert and returns false, leaving currentDateTime and the label
    // unchanged.
    if (!MeasureDataValidator.isDateValid(newDate, birthday)) {
      showStressDateInvalidAlert();
      return false;
    }

    currentDateTime = newDate;
    date.setText(getDateTimeFormattedWithTimeZone(currentDateTime));

    Qlog.i(this, "Stress picked datetime = " + currentDateTime.toString());

    return true;
  }

  private void showStressDateInvalidAlert() {
    new AlertFragment()
        .withMessage(measureDateInvalidMessage)
        .withPositive(android.R.string.ok)
        .show(this, "DEFAULT_ALERT");
  }

  /**
   * Formats a UTC instant in the phone's zone with the localized pattern.
   */
  private String getDateTimeFormattedWithTimeZone(DateTime dateTime) {
    DateTime dateTimeLocal = dateTime.withZone(DateTimeZone.getDefault());
    String dateFormatted = dateTimeLocal.toString(datePattern);
    Qlog.i(this, dateFormatted);
    return dateFormatted;
  }
}
