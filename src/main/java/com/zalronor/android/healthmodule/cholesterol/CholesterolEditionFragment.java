/*
 * Lets the user enter or edit one cholesterol record (LDL, HDL, total cholesterol and
 * triglycerides plus a date) in either g/L or mmol/L, then saves or deletes it in the background.
 * The record arrives through the fragment arguments, and a null record means a new entry. Typing
 * in a field shows the same figure in the other unit beside it, and switching the unit spinner
 * rewrites all four fields. Saving validates the fields, converts them to mmol/L and compares the
 * result with the original record. The resulting update and delete lists go to
 * SaveBiologyDataToDB, and the outcome is reported to the host activity along with whether LDL
 * changed. The date is picked in the device zone, kept in UTC and checked against the user's
 * birthday.
 */
package com.zalronor.android.healthmodule.cholesterol;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import butterknife.BindString;
import butterknife.BindView;

import com.codetroopers.betterpickers.calendardatepicker.CalendarDatePickerDialogFragment;
import com.zalronor.android.R;
import com.zalronor.android.ViewBinderFragment;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.common.ui.dialog.AlertFragment;
import com.zalronor.android.common.ui.dialog.AlertFragmentListener;
import com.zalronor.android.connection.ConnectionPreferences;
import com.zalronor.android.measure.biology.BiologyData;
import com.zalronor.android.measure.biology.CholesterolData;
import com.zalronor.android.measure_portal.measure_data.MeasureDataValidator;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.tools.Qlog;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalTime;

import static android.text.TextUtils.isEmpty;
import static com.google.common.collect.Lists.newArrayList;
import static com.zalronor.android.tools.NumberFormats.TWO_DIGIT_OPT_FORMAT;
import static com.zalronor.android.tools.ZalronorMathTools.parseDoubleAsLocalOrDefault;
import static com.zalronor.android.tools.Tools.areEqual;
import static java.lang.Double.isNaN;

public class CholesterolEditionFragment extends ViewBinderFragment
    implements View.OnClickListener, AdapterView.OnItemSelectedListener, CalendarDatePickerDialogFragment.OnDateSetListener,
        AlertFragmentListener, View.OnFocusChangeListener {

  // CONSTANTS
  private static final String POS_ALERT_FRAGMENT = "IGNORE_CLICK_ALERT_FRAGMENT";
  /**
   * Tag of the delete confirmation; onAlertButtonClick matches on it to run delete() when OK is
   * pressed.
   */
  private static final String CONFIRM_DELETE_ALERT_FRAGMENT = "CONFIRM_DELETE_ALERT_FRAGMENT";

  /**
   * Tag of the invalid-date alert; pressing OK on it reopens the date picker so the user can pick
   * again.
   */
  private static final String CHECK_DATE_ALERT_FRAGMENT = "CHECK_DATE_ALERT_FRAGMENT";
  /**
   * Argument key under which withCholesterol stores the record and onCreate reads it back.
   */
  private static final String ZALRONOR_CHOLESTEROL_DATA = "ZALRONOR_CHOLESTEROL_DATA";

  // Conversion factors between g/L and mmol/L
  private static final double COEFF_GRAMS_TO_MMOLES = CholesterolReferences.CHOLES_GRAMS_TO_MMOLES;
  /**
   * Triglycerides use their own pair of factors, separate from the three cholesterol fields, so
   * every conversion path takes an isTriglyceride flag to choose between them.
   */
  private static final double COEFF_GRAMS_TO_MMOLES_TRIGLYCERIDE = CholesterolReferences.TRIGLY_GRAMS_TO_MMOLES;
  private static final double COEFF_MMOLES_TO_GRAMS = CholesterolReferences.CHOLES_MMOLES_TO_GRAMS;
  private static final double COEFF_MMOLES_TO_GRAMS_TRIGLYCERIDE = CholesterolReferences.TRIGLY_MMOLES_TO_GRAMS;

  /**
   * Record being edited, or null when creating a new one; initFragment and saveBiologyDatas choose
   * their branch on this null check.
   */
  private CholesterolData cholesterolData;
  /**
   * Date of the measure as shown and saved; it is set in UTC for new entries and by onDateSet, and
   * is only replaced by a date that passed validation.
   */
  private DateTime currentDateTime;

  private ArrayAdapter<String> adapter;

  /**
   * Host activity callback, set in onAttach and cleared in onDetach; the save callbacks check it
   * for null before use.
   */
  private CholesterolEditionListener listener;

  /**
   * Current user, loaded in initFragment; only its birthday is read, as the lower bound for a
   * valid measure date.
   */
  private UserData user;

  // VIEWS

  @BindView(R.id.cholesterol_edition_unit) Spinner unitSpinner;
  /**
   * Each measure has an input field, a label showing the converted figure, a label with the
   * field's unit and a label with the other unit.
   */
  @BindView(R.id.cholesterol_edition_ldl_value) EditText ldlEditText;
  @BindView(R.id.cholesterol_edition_ldl_converted_value) TextView convertedLdlValue;
  @BindView(R.id.cholesterol_edition_date) TextView date;
  @BindView(R.id.cholesterol_edition_save) Button saveButton;
  @BindView(R.id.cholesterol_edition_hdl_current_unit) TextView currentHdlUnit;
  @BindView(R.id.cholesterol_edition_ldl_current_unit) TextView currentLdlUnit;
  @BindView(R.id.cholesterol_edition_hdl_unit_bis) TextView hdlUnitBis;
  @BindView(R.id.cholesterol_edition_ldl_unit_bis) TextView ldlUnitBis;
  @BindView(R.id.cholesterol_edition_hdl_value) EditText hdlEditText;
  @BindView(R.id.cholesterol_edition_hdl_converted_value) TextView convertedHdlValue;
  @BindView(R.id.cholesterol_edition_triglyceride_value) EditText triglycerideEditText;
  @BindView(R.id.cholesterol_edition_triglyceride_converted_value) TextView convertedTriglycerideValue;
  @BindView(R.id.cholesterol_edition_triglyceride_current_unit) TextView currentTriglycerideUnit;
  @BindView(R.id.cholesterol_edition_triglyceride_unit_bis) TextView triglycerideUnitBis;
  @BindView(R.id.cholesterol_edition_total_value) EditText totalEditText;
  @BindView(R.id.cholesterol_edition_total_converted_value) TextView convertedTotalValue;
  @BindView(R.id.cholesterol_edition_total_current_unit) TextView currentTotalUnit;
  @BindView(R.id.cholesterol_edition_total_unit_bis) TextView totalUnitBis;
  /**
   * Only given a click listener when an existing record is edited; for a new entry its container
   * is hidden.
   */
  @BindView(R.id.cholesterol_delete) TextView deleteButton;
  @BindView(R.id.deleteContainer) LinearLayout deleteContainer;

  // INJECTS
  @Inject SaveBiologyDataToDB.Factory saveBiologyDataToDBFactory;
  @Inject DbUserTable userTable;

  // STRINGS
  @BindString(R.string.zalronor_medium_date_format) String datePattern;
  @BindString(android.R.string.ok) String okText;

  @BindString(R.string.measure_date_invalid_error)
  String measureDateInvalidMessage;

  // WATCHERS
  private TextWatcher ldlTextWatcher = new TextWatcher() {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      // Recomputes the side label on each keystroke, using the unit the spinner shows at that
      // moment.
      refreshConvertedValue(false, ldlEditText, convertedLdlValue);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
  };

  private TextWatcher hdlTextWatcher = new TextWatcher() {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      refreshConvertedValue(false, hdlEditText, convertedHdlValue);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
  };

  private TextWatcher totalTextWatcher = new TextWatcher() {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      refreshConvertedValue(false, totalEditText, convertedTotalValue);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
  };

  private TextWatcher triglycerideTextWatcher = new TextWatcher() {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      // Passes true so the triglyceride factors are used instead of the cholesterol ones.
      refreshConvertedValue(true, triglycerideEditText, convertedTriglycerideValue);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
  };


  public CholesterolEditionFragment() {
    super();
    // Starts with an empty arguments bundle so withCholesterol can store the record before the
    // fragment is attached; arguments are kept by the framework when the fragment is recreated.
    setArguments(new Bundle());
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setHasOptionsMenu(true);
    // Null when withCholesterol was never called, which puts the screen in new-entry mode.
    cholesterolData = getArguments().getParcelable(ZALRONOR_CHOLESTEROL_DATA);
  }

  /**
   * Builder-style setter meant to be called before the fragment is shown, because onCreate reads
   * the argument only once.
   */
  public CholesterolEditionFragment withCholesterol(CholesterolData cholesterolData) {
    getArguments().putParcelable(ZALRONOR_CHOLESTEROL_DATA, cholesterolData);
    return this;
  }

  public CholesterolData getCholesterolData() {
    return cholesterolData;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // initFragment touches the views and the injected user table, so it runs once the view exists
    // rather than in onCreate.
    initFragment();
  }

  @Override public void onAttach(Activity activity) {
    super.onAttach(activity);
    try {
      // The host activity must implement CholesterolEditionListener; any other activity fails here
      // with a ClassCastException, before any save can need the callback.
      listener = (CholesterolEditionListener) activity;
    } catch (ClassCastException e) {
      throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
    }
  }

  @Override public void onDetach() {
    super.onDetach();
    listener = null;
  }

  @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    inflater.inflate(R.menu.menu_measure, menu);
    // The shared measure menu is reused with its info action hidden.
    menu.findItem(R.id.measure_action_info).setVisible(false);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    item.getItemId();
    return super.onOptionsItemSelected(item);
  }

  /**
   * Delete only reaches here for existing records, since initFragment registers the listener on
   * that button only in that case.
   */
  @Override public void onClick(View view) {
    switch (view.getId()) {
      case R.id.cholesterol_delete:
        confirmDeletion();
        break;
      case R.id.cholesterol_edition_date:
        showDatePickerDialog();
        break;
      case R.id.cholesterol_edition_save:
        save();
        break;
    }
  }

  @Override public void onAlertButtonClick(String alertTag, int which) {
    // Both branches need the positive button; cancelling either dialog leaves the screen
    // unchanged.
    if (which == DialogInterface.BUTTON_POSITIVE && areEqual(alertTag, CONFIRM_DELETE_ALERT_FRAGMENT)) {
      delete();
    }
    if (which == DialogInterface.BUTTON_POSITIVE && areEqual(alertTag, CHECK_DATE_ALERT_FRAGMENT)) {
      showDatePickerDialog();
    }
  }

  /**
   * Position 0 is g/L: each field's current text is read as mmol/L and rewritten in g/L, and any
   * other position does the reverse. A field whose text does not parse keeps its text; only its
   * hint and unit labels change.
   */
  @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    if (position == 0) {
      convertMmolesToGrams(false, ldlEditText, currentLdlUnit, ldlUnitBis, convertedLdlValue,
          getString(R.string.cholesterol_ldl_grams_per_liter_example));
      convertMmolesToGrams(false, hdlEditText, currentHdlUnit, hdlUnitBis, convertedHdlValue,
          getString(R.string.cholesterol_hdl_grams_per_liter_example));
      convertMmolesToGrams(false, totalEditText, currentTotalUnit, totalUnitBis, convertedTotalValue,
          getString(R.string.cholesterol_total_grams_per_liter_example));
      convertMmolesToGrams(true, triglycerideEditText, currentTriglycerideUnit, triglycerideUnitBis,
          convertedTriglycerideValue, getString(R.string.cholesterol_triglyceride_grams_per_liter_example));
    } else {
      convertGramsToMmoles(false, ldlEditText, currentLdlUnit, ldlUnitBis, convertedLdlValue,
          getString(R.string.cholesterol_ldl_millimoles_per_liter_example));
      convertGramsToMmoles(false, hdlEditText, currentHdlUnit, hdlUnitBis, convertedHdlValue,
          getString(R.string.cholesterol_hdl_millimoles_per_liter_example));
      convertGramsToMmoles(false, totalEditText, currentTotalUnit, totalUnitBis, convertedTotalValue,
          getString(R.string.cholesterol_total_millimoles_per_liter_example));
      convertGramsToMmoles(true, triglycerideEditText, currentTriglycerideUnit, triglycerideUnitBis,
          convertedTriglycerideValue, getString(R.string.cholesterol_triglyceride_millimoles_per_liter_example));
    }
  }

  @Override public void onNothingSelected(AdapterView<?> parent) {
  }

  private void initFragment() {
    // The user is looked up from the stored connection preferences; onDateSet later needs its
    // birthday.
    user = userTable.getUser(ConnectionPreferences.load(getActivity()));

    String spinnerArray[] =
        { getString(R.string.cholesterol_grams_per_liter_unit), getString(R.string.cholesterol_millimoles_per_liter_unit) };

    adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, spinnerArray);
    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    unitSpinner.setAdapter(adapter);
    // The selection is set before the listener is attached, and position 0 makes g/L the starting
    // unit.
    unitSpinner.setSelection(0);
    unitSpinner.setOnItemSelectedListener(this);

    date.setOnClickListener(this);
    saveButton.setOnClickListener(this);

    // The watchers are attached before existing values are written into the fields, so those
    // writes also fill the converted labels.
    ldlEditText.addTextChangedListener(ldlTextWatcher);
    hdlEditText.addTextChangedListener(hdlTextWatcher);
    totalEditText.addTextChangedListener(totalTextWatcher);
    triglycerideEditText.addTextChangedListener(triglycerideTextWatcher);

    if (cholesterolData == null) {
      // A new entry defaults to the current instant in UTC and offers no delete option.
      currentDateTime = DateTime.now(DateTimeZone.UTC);
      deleteContainer.setVisibility(View.GONE);
    } else {
      currentDateTime = cholesterolData.getDate();
      final BiologyData ldlBiologicData = cholesterolData.getLdl();
      if (ldlBiologicData != null) {
        // Stored figures are written as they are, while the spinner shows g/L. The figures
        // saveBiologyDatas stores are in mmol/L, because parseCholesterolValue converts before
        // saving.
        ldlEditText.setText(TWO_DIGIT_OPT_FORMAT.format(ldlBiologicData.getMeasure()));
      }
      final BiologyData hdlBiologicData = cholesterolData.getHdl();
      if (hdlBiologicData != null) {
        hdlEditText.setText(TWO_DIGIT_OPT_FORMAT.format(hdlBiologicData.getMeasure()));
      }
      final BiologyData totalBiologicData = cholesterolData.getCholesterolTotal();
      if (totalBiologicData != null) {
        totalEditText.setText(TWO_DIGIT_OPT_FORMAT.format(totalBiologicData.getMeasure()));
      }
      final BiologyData triglycerideBiologicData = cholesterolData.getTriglycerides();
      if (triglycerideBiologicData != null) {
        triglycerideEditText.setText(TWO_DIGIT_OPT_FORMAT.format(triglycerideBiologicData.getMeasure()));
      }

      // Switches the button label so the user sees this is an edit of an existing record.
      saveButton.setText(R.string.measure_edit_text);
      deleteContainer.setVisibility(View.VISIBLE);
      deleteButton.setClickable(true);
      deleteButton.setOnClickListener(this);
    }
    date.setText(getDateTimeFormattedWithTimeZone(currentDateTime));
  }

  // The first spinner entry is the g/L unit
  private boolean isGramsPerLiter() {
    // Every conversion and save path reads the unit here at the moment of the call, so a spinner
    // change affects the next keystroke and the next save.
    return unitSpinner.getSelectedItemPosition() == 0;
  }

  /**
   * Multiplies the parsed field value by the factor for the direction the spinner implies. With
   * g/L selected, LDL text 1.6 shows 1.6 × COEFF_GRAMS_TO_MMOLES in the label. Unparseable or
   * empty text leaves the label with its previous content.
   */
  private void refreshConvertedValue(final boolean isTriglyceride, EditText biologicMeasureEditText, TextView convertedBiologicMeasure) {
    if (isGramsPerLiter()) {
      final String stringMeasureValue = biologicMeasureEditText.getText().toString();
      final double measureValue = parseDoubleAsLocalOrDefault(stringMeasureValue, TWO_DIGIT_OPT_FORMAT.toPattern());
      if (!Double.isNaN(measureValue)) {
        final double result = measureValue * (isTriglyceride ? COEFF_GRAMS_TO_MMOLES_TRIGLYCERIDE : COEFF_GRAMS_TO_MMOLES);
        convertedBiologicMeasure.setText(TWO_DIGIT_OPT_FORMAT.format(result));
      }
    } else {
      final String stringMeasureValue = biologicMeasureEditText.getText().toString();
      final double measureValue = parseDoubleAsLocalOrDefault(stringMeasureValue, TWO_DIGIT_OPT_FORMAT.toPattern());
      if (!Double.isNaN(measureValue)) {
        final double result = measureValue * (isTriglyceride ? COEFF_MMOLES_TO_GRAMS_TRIGLYCERIDE : COEFF_MMOLES_TO_GRAMS);
        convertedBiologicMeasure.setText(TWO_DIGIT_OPT_FORMAT.format(result));
      }
    }
  }

  private void save() {
    // isMeasuresValid runs first so bad text is flagged on the fields; the empty-form alert only
    // appears when every non-empty field parsed.
    if (isMeasuresValid()) {
      if (!isFormFilled()) {
        showCholesterolNoValuesAlert();
      } else {
        saveBiologyDatas();
      }
    }
  }

  private void confirmDeletion() {
    final AlertFragment alertFragment = new AlertFragment();
    alertFragment.withTitle(R.string.dialog_title_confirmation);
    alertFragment.withMessage(R.string.measure_delete_message);
    alertFragment.withPositive(android.R.string.ok);
    alertFragment.withNegative(android.R.string.cancel);
    alertFragment.show(this, CONFIRM_DELETE_ALERT_FRAGMENT);
  }

  private void delete() {
    // Deletion is expressed as a save with nothing to update and every stored measure of the
    // record to delete; the empty update list is also how the success callback recognises it.
    asyncSaveModifications(Collections.<BiologyData>emptyList(), cholesterolData.getBiologDatas());
  }

  private void saveBiologyDatas() {

    // Each value comes back in mmol/L or as null when its field is empty or unparseable.
    final Double ldlValue = parseCholesterolValue(false, ldlEditText);
    final Double hdlValue = parseCholesterolValue(false, hdlEditText);
    final Double totalValue = parseCholesterolValue(false, totalEditText);
    final Double triglycerideValue = parseCholesterolValue(true, triglycerideEditText);
    // Guards against a missing date so every BiologyData built below carries one.
    currentDateTime = currentDateTime == null ? DateTime.now(DateTimeZone.UTC) : currentDateTime;

    CholesterolData modifiedCholesterolData;
    if (cholesterolData != null) {
      // An existing record is updated in place of building a new one, so values the user cleared
      // arrive here as null.
      modifiedCholesterolData = cholesterolData.update(currentDateTime, ldlValue, hdlValue, totalValue, triglycerideValue);
    } else {
      BiologyData ldlBiologyData = null, hdlBiologyData = null, totalBiologyData = null, triglycerideBiologyData = null;

      if (ldlValue != null) {
        // Each measure type is tagged with its own code string; asyncSaveModifications recognises
        // LDL by the same string, so the two must stay equal.
        ldlBiologyData = new BiologyData(currentDateTime, "P3-73414", ldlValue);
      }
      if (hdlValue != null) {
        hdlBiologyData = new BiologyData(currentDateTime, "P3-73052", hdlValue);
      }
      if (totalValue != null) {
        totalBiologyData = new BiologyData(currentDateTime, "P3-72410", totalValue);
      }
      if (triglycerideValue != null) {
        triglycerideBiologyData = new BiologyData(currentDateTime, "P3-74170", triglycerideValue);
      }
      // Measures left empty stay null here, so only the filled ones exist in the new record.
      modifiedCholesterolData = new CholesterolData(ldlBiologyData, hdlBiologyData, totalBiologyData, triglycerideBiologyData);
    }

    final List<BiologyData> dataToUpdate = newArrayList();
    final List<BiologyData> dataToDelete = newArrayList();
    // The original record (null for a new entry) and the edited one are handed over with two empty
    // lists to be filled with what to write and what to remove.
    CholesterolData.computeDiff(cholesterolData, modifiedCholesterolData, dataToUpdate, dataToDelete);

    // When the diff yields nothing to update, the success path reports a deletion. An edit that
    // clears every field therefore ends with the deleted message and onDataDeleted.
    asyncSaveModifications(dataToUpdate, dataToDelete);
  }

  /**
   * The LDL flag is set if any item in either list carries the LDL code, so both an LDL edit and
   * an LDL removal count as a change.
   */
  private void asyncSaveModifications(final List<BiologyData> dataToUpdate, final List<BiologyData> dataToDelete) {
    boolean isLdlModified = false;

    for (BiologyData biologyData : dataToUpdate) {
      if (areEqual(biologyData.getSnomedCode(), "P3-73414")) {
        isLdlModified = true;
      }
    }

    for (BiologyData biologyData : dataToDelete) {
      if (areEqual(biologyData.getSnomedCode(), "P3-73414")) {
        isLdlModified = true;
      }
    }

    SaveBiologyDataToDB saveBiologyDataToDB = saveBiologyDataToDBFactory.create(getActivity(), dataToUpdate, dataToDelete);
    // The lambda below needs an effectively final copy, because isLdlModified is reassigned in the
    // loops.
    final boolean tmpIsLdlModified = isLdlModified;
    saveBiologyDataToDB.setOnSuccess( result -> {
      // A save finishing after the fragment detached has no screen to report to.
      if (listener == null) {
        return null;
      }
      // An empty update list means only deletions were sent, which is the delete() path or a fully
      // cleared form.
      if (dataToUpdate.isEmpty()) {
        Toast.makeText(getActivity(), getString(R.string.cholesterol_edition_deleted_text), Toast.LENGTH_LONG).show();
        listener.onDataDeleted(tmpIsLdlModified);
      } else {
        Toast.makeText(getActivity(), getString(R.string.cholesterol_edition_saved_text), Toast.LENGTH_LONG).show();
        listener.onDataSaved(tmpIsLdlModified);
      }
      return null;
    });
    saveBiologyDataToDB.setOnException( e -> {
      // Failures only show a message; the listener is not called and the screen stays open with
      // its values.
      Toast.makeText(getActivity(), getString(R.string.cholesterol_edition_unable_to_save), Toast.LENGTH_LONG).show();
      return null;
    });
    saveBiologyDataToDB.execute();
  }

  /**
   * Stored values are always in mmol/L. With g/L selected, text 2.1 for triglycerides returns 2.1
   * × COEFF_GRAMS_TO_MMOLES_TRIGLYCERIDE, and with mmol/L selected the parsed number is returned
   * unchanged.
   */
  private Double parseCholesterolValue(boolean isTriglyceride, EditText biologyEditText) {
    final String biologyText = biologyEditText.getText().toString();

    double biologyValue = parseDoubleAsLocalOrDefault(biologyText, TWO_DIGIT_OPT_FORMAT.toPattern());

    if (!Double.isNaN(biologyValue)) {
      if (isGramsPerLiter()) {
        biologyValue *= isTriglyceride ? COEFF_GRAMS_TO_MMOLES_TRIGLYCERIDE : COEFF_GRAMS_TO_MMOLES;
      }
    }
    // NaN becomes null so callers can tell an absent measure from a number.
    return Double.isNaN(biologyValue) ? null : biologyValue;
  }

  /**
   * Returns true at the first field holding a parseable value above zero. A form whose only entry
   * is HDL 0 counts as empty and triggers the no-values alert.
   */
  private boolean isFormFilled() {
    final String ldlString = ldlEditText.getText().toString();
    final double ldlDouble = parseDoubleAsLocalOrDefault(ldlString, TWO_DIGIT_OPT_FORMAT.toPattern());
    if (!Double.isNaN(ldlDouble) && ldlDouble > 0) {
      return true;
    }
    final String hdlString = hdlEditText.getText().toString();
    final double hdlDouble = parseDoubleAsLocalOrDefault(hdlString, TWO_DIGIT_OPT_FORMAT.toPattern());
    if (!Double.isNaN(hdlDouble) && hdlDouble > 0) {
      return true;
    }
    final String totalString = totalEditText.getText().toString();
    final double totalDouble = parseDoubleAsLocalOrDefault(totalString, TWO_DIGIT_OPT_FORMAT.toPattern());
    if (!Double.isNaN(totalDouble) && totalDouble > 0) {
      return true;
    }
    final String triglycerideString = triglycerideEditText.getText().toString();
    final double triglycerideDouble = parseDoubleAsLocalOrDefault(triglycerideString, TWO_DIGIT_OPT_FORMAT.toPattern());
    if (!Double.isNaN(triglycerideDouble) && triglycerideDouble > 0) {
      return true;
    }

    return false;
  }

  private boolean isMeasuresValid() {
    // Every field is checked without stopping early, so all bad fields get an error mark in one
    // pass; empty fields are allowed.
    boolean isValid = true;

    final String ldlString = ldlEditText.getText().toString();
    final double ldlDouble = parseDoubleAsLocalOrDefault(ldlString, TWO_DIGIT_OPT_FORMAT.toPattern());
    // LDL also rejects exactly zero; the other three fields only reject non-empty text that does
    // not parse.
    if (!isEmpty(ldlString) && (isNaN(ldlDouble) || ldlDouble == 0)) {
      ldlEditText.setError( getString(R.string.cholesterol_edition_invalid_measure_error));
      isValid = false;
    }
    final String hdlString = hdlEditText.getText().toString();
    final double hdlDouble = parseDoubleAsLocalOrDefault(hdlString, TWO_DIGIT_OPT_FORMAT.toPattern());
    if (!isEmpty(hdlString) && isNaN(hdlDouble)) {
      hdlEditText.setError(getString(R.string.cholesterol_edition_invalid_measure_error));
      isValid = false;
    }
    final String totalString = totalEditText.getText().toString();
    final double totalDouble = parseDoubleAsLocalOrDefault(totalString, TWO_DIGIT_OPT_FORMAT.toPattern());
    if (!isEmpty(totalString) && isNaN(totalDouble)) {
      totalEditText.setError(getString(R.string.cholesterol_edition_invalid_measure_error));
      isValid = false;
    }
    final String triglyceridesString = triglycerideEditText.getText().toString();
    final double triglyceridesDouble = parseDoubleAsLocalOrDefault(triglyceridesString, TWO_DIGIT_OPT_FORMAT.toPattern());
    if (!isEmpty(triglyceridesString) && isNaN(triglyceridesDouble)) {
      triglycerideEditText.setError(getString(R.string.cholesterol_edition_invalid_measure_error));
      isValid = false;
    }
    return isValid;
  }

  private void showCholesterolNoValuesAlert() {
    // Unlike the other alerts, this one is shown through the activity, and its tag has no branch
    // in onAlertButtonClick.
    new AlertFragment()
        .withMessage(getString(R.string.cholesterol_edition_empty_form_error))
        .withCancelable(true)
        .withPositive(okText)
        .show(getActivity(), POS_ALERT_FRAGMENT);
  }

  /**
   * Reads the field as mmol/L and writes the g/L value back into it, while the side label gets the
   * original mmol/L figure. Field text 5 becomes 5 × COEFF_MMOLES_TO_GRAMS with a label of 5.
   */
  private void convertMmolesToGrams(final boolean isTriglyceride, EditText biologicValue, TextView currentBiologicUnit, TextView biologicUnitBis,
      TextView biologicValueConverted, final String cholesterolHint) {
    String stringBiologicValue = biologicValue.getText().toString();
    final double cholesterolMmolesPerLiterValue = parseDoubleAsLocalOrDefault(stringBiologicValue, TWO_DIGIT_OPT_FORMAT.toPattern());
    final double cholesterolGramsPerLiterValue =
        cholesterolMmolesPerLiterValue * (isTriglyceride ? COEFF_MMOLES_TO_GRAMS_TRIGLYCERIDE : COEFF_MMOLES_TO_GRAMS);

    if (!Double.isNaN(cholesterolGramsPerLiterValue)) {
      // Setting the field fires its watcher, which recomputes the label from the rounded new text.
      // The label is written after that so it shows the figure parsed before the rewrite.
      biologicValue.setText(TWO_DIGIT_OPT_FORMAT.format(cholesterolGramsPerLiterValue));
      biologicValueConverted.setText(TWO_DIGIT_OPT_FORMAT.format(cholesterolMmolesPerLiterValue));
    }
    // The hint and unit labels change even when the text did not parse, so an empty field still
    // shows an example in the new unit.
    biologicValue.setHint(cholesterolHint);
    currentBiologicUnit.setText(getString(R.string.cholesterol_grams_per_liter_unit));
    biologicUnitBis.setText(getString(R.string.cholesterol_millimoles_per_liter_unit));
  }

  /**
   * Mirror of convertMmolesToGrams: the field is read as g/L and rewritten in mmol/L, the label
   * keeps the g/L figure and the unit labels swap.
   */
  private void convertGramsToMmoles(final boolean isTriglyceride, EditText biologicValue, TextView currentBiologicUnit, TextView biologicUnitBis,
      TextView biologicValueConverted, final String cholesterolHint) {
    String stringBiologicValue = biologicValue.getText().toString();
    final double cholesterolGramsPerLiterValue = parseDoubleAsLocalOrDefault(stringBiologicValue, TWO_DIGIT_OPT_FORMAT.toPattern());
    final double cholesterolMmolesPerLiterValue =
        cholesterolGramsPerLiterValue * (isTriglyceride ? COEFF_GRAMS_TO_MMOLES_TRIGLYCERIDE : COEFF_GRAMS_TO_MMOLES);

    if (!Double.isNaN(cholesterolMmolesPerLiterValue)) {
      biologicValue.setText(TWO_DIGIT_OPT_FORMAT.format(cholesterolMmolesPerLiterValue));
      biologicValueConverted.setText(TWO_DIGIT_OPT_FORMAT.format(cholesterolGramsPerLiterValue));
    }
    biologicValue.setHint(cholesterolHint);
    currentBiologicUnit.setText(getString(R.string.cholesterol_millimoles_per_liter_unit));
    biologicUnitBis.setText(getString(R.string.cholesterol_grams_per_liter_unit));
  }

  @Override public void onFocusChange(View view, boolean isFocused) {
  }

  public void showDatePickerDialog() {
    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();

    DateTime initDateTime;
    if (currentDateTime == null) {
      // The picker works in the device zone, so the stored UTC date is shifted there before its
      // day is read.
      initDateTime = DateTime.now(DateTimeZone.getDefault());
    } else {
      initDateTime = currentDateTime.withZone(DateTimeZone.getDefault());
    }

    // Joda months run from 1 to 12 while the picker takes 0 to 11, hence the minus one here and
    // the plus one in onDateSet.
    CalendarDatePickerDialogFragment calendarDatePickerDialog = new CalendarDatePickerDialogFragment().setOnDateSetListener(this).setPreselectedDate(initDateTime.getYear(), initDateTime.getMonthOfYear() - 1, initDateTime.getDayOfMonth());
    // Shown on the activity's fragment manager; the chosen day comes back through onDateSet
    // because this fragment is the listener.
    calendarDatePickerDialog.show(fragmentManager, "fragment_date_picker_name");
  }

  @Override public void onDateSet(CalendarDatePickerDialogFragment dialog, int year, int monthOfYear, int dayOfMonth) {
    // Starting from the existing date keeps its time of day; only the calendar day is replaced.
    DateTime newDate = currentDateTime == null ? DateTime.now(DateTimeZone.UTC) : currentDateTime;
    // The day is applied in the device zone, then converted back to UTC. In a zone two hours ahead
    // of UTC, 00:30 local is 22:30 UTC of the previous day. Setting the day in UTC there would
    // shift the local day the user sees.
    newDate = newDate.withZone(DateTimeZone.getDefault());
    newDate = newDate.withDate(year, monthOfYear + 1, dayOfMonth);
    newDate = newDate.withZone(DateTimeZone.UTC);
    // The birthday, if known, is turned into an instant at the current local time of day and
    // passed as the bound; without a birthday, null is passed.
    if (!MeasureDataValidator.isDateValid(newDate, user.getBirthday() != null ?
                                                       user.getBirthday().toDateTime(new LocalTime(DateTimeZone.getDefault())) : null)) {
      // The rejected date is dropped and currentDateTime is kept; OK on this alert reopens the
      // picker through onAlertButtonClick.
      showCholesterolDateInvalidAlert();
    } else {
      currentDateTime = newDate;
      date.setText(getDateTimeFormattedWithTimeZone(newDate));
      Qlog.i(this, newDate.toString());
    }
  }

  private void showCholesterolDateInvalidAlert() {
    final AlertFragment alertFragment = new AlertFragment();
    alertFragment.withMessage(measureDateInvalidMessage);
    alertFragment.withCancelable(true);
    alertFragment.withPositive(android.R.string.ok);
    alertFragment.show(this, CHECK_DATE_ALERT_FRAGMENT);
  }

  private String getDateTimeFormattedWithTimeZone(DateTime dateTime) {
    // Dates are kept in UTC but always displayed in the device zone, using the localized pattern
    // from resources.
    dateTime = dateTime.withZone(DateTimeZone.getDefault());
    String result = dateTime.toString(datePattern);
    Qlog.i(this, result);
    return result;
  }

  @Override protected int getLayout() {
    // Layout that must contain every id bound in the view fields above.
    return R.layout.fragment_cholesterol_edition;
  }
}
