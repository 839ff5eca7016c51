/*
 * Lets the user record one treatment-change event: a radio choice, plus a date that is shown only
 * for the stopped and changed choices. onViewCreated sets currentDateTime to the current UTC
 * instant and wires the header, the save button and the radio group to this fragment. The date
 * picker callback replaces currentDateTime only after MeasureDataValidator accepts the picked day.
 * Saving maps the checked radio id to a fixed code string and builds a TreatmentChangeData from it
 * and currentDateTime. It then hands the record to a SaveSymptomaticDataToDB insert, whose success
 * callback publishes the record on the shared subject and closes the host activity with RESULT_OK.
 */
package com.zalronor.android.healthmodule.treatment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.zalronor.android.R;
import com.zalronor.android.ViewBinderFragment;
import com.zalronor.android.common.database.DbRecommendedMedicalTaskTable;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity;
import com.zalronor.android.common.ui.dialog.AlertFragment;
import com.zalronor.android.common.ui.dialog.DatePickerFragment;
import com.zalronor.android.common.ui.dialog.DatePickerFragmentListener;
import com.zalronor.android.common.ui.views.EditionHeaderView;
import com.zalronor.android.measure.symptomatic.SaveSymptomaticDataToDB;
import com.zalronor.android.measure.symptomatic.SymptomaticData;
import com.zalronor.android.measure.symptomatic.TreatmentChangeData;
import com.zalronor.android.measure_portal.measure_data.MeasureDataValidator;
import com.zalronor.android.zalronor_user.UserData;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalTime;

import rx.subjects.PublishSubject;

public class TreatmentChangeEditionFragment extends ViewBinderFragment implements View.OnClickListener, DatePickerFragmentListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Butter Knife sets these view fields after inflation; they are package-private so the binding
     * class in this package can assign them.
     */
    @BindView(R.id.treatment_change_choices)
    RadioGroup treatmentChangeChoices;
    @BindView(R.id.treatment_change_when)
    TextView whenText;

    @BindView(R.id.treatment_change_edition_header)
    EditionHeaderView dateHeader;
    @BindView(R.id.treatment_change_save_button)
    Button saveButton;

    /**
     * Injected fields are package-private because TreatmentChangeEditionFragment_MembersInjector
     * assigns them directly from the same package.
     */
    @Inject
    DbRecommendedMedicalTaskTable recommendedMedicalTaskTable;
    @Inject
    SaveSymptomaticDataToDB.Factory saveSymptomaticFactory;
    @Inject
    PublishSubject<SymptomaticData> incomingSymptomaticDatas;

    private UserData currentUser;

    @Override
    protected int getLayout() {
        return R.layout.fragment_treatment_change_edition;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Casts the host activity, so this fragment only works inside a ZalronorRoboFragmentActivity.
        currentUser = ((ZalronorRoboFragmentActivity) getActivity()).getCurrentUser();

        // The date is kept in UTC and is converted to the device zone only when the picker is
        // filled or read.
        currentDateTime = DateTime.now(DateTimeZone.UTC);

        dateHeader.setDateTime(currentDateTime, R.string.zalronor_txt_medium_date_format);
        dateHeader.setOnDateTimeClickListener(this);
        saveButton.setOnClickListener(this);
        // Runs the visibility rule once with id 0, which matches neither date choice, so the date
        // row starts hidden before the listener is attached.
        onCheckedChanged(treatmentChangeChoices, 0);
        treatmentChangeChoices.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Ignores callbacks from any other RadioGroup this listener is attached to.
        if (group != treatmentChangeChoices) {
            return;
        }
        if (checkedId == R.id.treatment_change_stopped || checkedId == R.id.treatment_change_changed) {
            whenText.setVisibility(View.VISIBLE);
            dateHeader.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the rows' space, so the views below do not move
            // when the choice changes.
            whenText.setVisibility(View.INVISIBLE);
            dateHeader.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * True once any choice is checked; the date never counts, because it always holds a value.
     */
    public boolean hasUnsavedData() {
        return treatmentChangeChoices.getCheckedRadioButtonId() != RadioGroup.NO_ID;
    }

    private void saveTreatmentChange() {
        // With nothing checked there is nothing to save, so the user sees an alert and no record
        // is written.
        if (!hasUnsavedData()) {
            new AlertFragment()
                    .withMessage(R.string.surgery_treatment_change_empty_save)
                    .withPositive(android.R.string.ok)
                    .show(this, "DEFAULT_ALERT");
            return;
        }

        // Each radio id maps to one fixed code string; the date is stored even when the date row
        // is hidden.
        String value = null;
        switch (treatmentChangeChoices.getCheckedRadioButtonId()) {
            case R.id.treatment_change_stopped:
                value= "CT-274512008";
                break;
            case R.id.treatment_change_changed:
                value= "CT-182838006";
                break;
            case R.id.treatment_change_recommendation_to_continue:
                value= "CT-306805000";
                break;
        }

        final SymptomaticData treatmentChangeData = new TreatmentChangeData(
                currentDateTime, value);
        SaveSymptomaticDataToDB saveToDb = saveSymptomaticFactory.create(getActivity(),
                SaveSymptomaticDataToDB.Operation.INSERT, "TREATMENT_CHANGE", treatmentChangeData);
        // Runs only after the insert succeeds. The record is published before finishSuccess, so
        // subscribers get it before the activity closes; the null return satisfies the callback's
        // return type.
        saveToDb.setOnSuccess(aVoid -> {
            incomingSymptomaticDatas.onNext(treatmentChangeData);
            finishSuccess(treatmentChangeData);
            return null;
        });
        // This fragment sets only a success callback on the operation.
        saveToDb.execute();
    }

    @Override
    public void onClick(View v) {
        // The save button and the header's date button both arrive here; other clicks are ignored.
        if (v == saveButton) {
            saveTreatmentChange();
        } else if(dateHeader.isDateTimeButton(v)) {
            showDateTimePickerDialog();
        }
    }


    // Date Picker Management
    private DateTime currentDateTime;

    private void showDateTimePickerDialog() {
        // Joda months run 1 to 12 and the picker takes 0 to 11, so month 3 is passed as 2.
        DateTime dateTime = currentDateTime.withZone(DateTimeZone.getDefault());
        new DatePickerFragment()
                .withTitle(R.string.edition_weight_date_txt)
                .withPositive(android.R.string.ok)
                .withNegative(android.R.string.cancel)
                .withYear(dateTime.getYear())
                .withMonthOfYear(dateTime.getMonthOfYear() - 1)
                .withDayOfMonth(dateTime.getDayOfMonth())
                .show(this, "fragment_date_picker_name");
    }

    @Override
    public boolean onDatePicked(DatePickerFragment fragment, int year, int monthOfYear, int dayOfMonth) {
        // The picker supplies only year, month and day, so a picked date gets a fixed noon time.
        return updateDateTime(year, monthOfYear, dayOfMonth, 12, 0);
    }

    private boolean updateDateTime(int year, int monthOfYear, int dayOfMonth, int hourOfDay, int minute) {
        // Example: month index 2 and day 5 become month 3, day 5 at 12:00 local time; in a zone
        // two hours ahead of UTC, that is stored as 10:00 UTC on the same day.
        DateTime newDateTime = currentDateTime.withZone(DateTimeZone.getDefault());
        newDateTime = newDateTime.withDate(year, monthOfYear + 1, dayOfMonth)
                .withTime(hourOfDay, minute, 0, 0)
                .withZone(DateTimeZone.UTC);
        // A missing birthday goes to the validator as null; otherwise it becomes a DateTime at the
        // current local time of day.
        DateTime userBirthday = currentUser.getBirthday() != null ?
                currentUser.getBirthday().toDateTime(new LocalTime(DateTimeZone.getDefault())) : null;
        // Validation uses the local calendar day, not the UTC instant. On rejection the alert
        // shows, false goes back to the picker and currentDateTime keeps its old value.
        if (!MeasureDataValidator.isDateValid(newDateTime
                .withZone(DateTimeZone.getDefault())
                .toLocalDate(), userBirthday)) {
            showDateInvalidAlert();
            return false;
        } else {
            currentDateTime = newDateTime;
            dateHeader.setDateTime(currentDateTime, R.string.zalronor_txt_medium_date_format);
            return true;
        }
    }

    private void showDateInvalidAlert() {
        AlertFragment dateInvalidAlert = new AlertFragment();
        dateInvalidAlert.withMessage(R.string.measure_date_invalid_error)
                .withCancelable(true)
                .withPositive(android.R.string.ok);
        dateInvalidAlert.show(this, "DEFAULT_ALERT");
    }

    /**
     * The caller gets the saved record's UUID as a string under ZALRONOR_EDITED_MEASURE_UUID.
     */
    private void finishSuccess(SymptomaticData treatmentChangeData) {
        // The result is set before finish() so the caller receives it.
        Intent data = new Intent();
        data.putExtra("ZALRONOR_EDITED_MEASURE_UUID", treatmentChangeData.getUuid().toString());
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().finish();
    }
}
