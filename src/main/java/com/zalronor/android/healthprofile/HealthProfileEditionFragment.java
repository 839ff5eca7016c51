/*
 * Edits the signed-in user's gender, birthdate, height and physical activity level. onViewCreated
 * loads the user from the database using the stored connection data, fills the widgets, and wires
 * the save button and the date field. The spinner listener writes the chosen activity straight
 * into userData. The save click copies the other widgets into userData through getUserDataFromUI
 * and, if nothing failed validation, passes userData to the host activity via
 * AccountSavingListener. The host is captured in onAttach and dropped in onDetach, so saves made
 * while detached are ignored.
 */
package com.zalronor.android.healthprofile;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;

import com.google.common.collect.Lists;
import com.zalronor.android.R;
import com.zalronor.android.ViewBinderFragment;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.common.ui.ZalronorUiUtils;
import com.zalronor.android.common.ui.dialog.AlertFragment;
import com.zalronor.android.connection.ConnectionPreferences;
import com.zalronor.android.connection.UserConnectionData;
import com.zalronor.android.home.PhysicalActivitySpinnerAdapter;
import com.zalronor.android.home.interfaces.AccountSavingListener;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.zalronor_user.UserGender;
import com.zalronor.android.zalronor_user.UserPhysicalActivity;
import com.zalronor.android.tools.DataValidator;
import com.zalronor.android.tools.ZalronorMathTools;
import com.zalronor.android.tools.Qlog;
import com.zalronor.android.tools.date.CustomDateListener;
import com.zalronor.android.tools.date.DatePicker;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.List;

import javax.inject.Inject;

import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;

public class HealthProfileEditionFragment extends ViewBinderFragment implements AdapterView.OnItemSelectedListener {

    @BindView(R.id.btnSave)
    Button btnSaveModifications;
    @BindView(R.id.register_switch_gender)
    SegmentedGroup gender;
    @BindView(R.id.male)
    RadioButton male;
    @BindView(R.id.female)
    RadioButton female;

    /**
     * Loaded in onViewCreated and changed in place by the spinner callback and by
     * getUserDataFromUI; the same object is handed to the listener on save.
     */
    private UserData userData;
    @BindView(R.id.register_birthdate_field)
    EditText editTextDate;
    @BindView(R.id.register_physical_activity)
    Spinner physicalActivity;
    @BindView(R.id.register_body_height)
    EditText editTextHeight;
    @BindString(R.string.root_action_bar_health_profile_title)
    String healthProfileTitle;
    @Inject
    DbUserTable dbUserTable;

    /**
     * Spinner order; EMPTY is first only when the user has no activity yet, which shifts every
     * other position by one.
     */
    private List<UserPhysicalActivity> physicalActivityList;

    private String secureToken;
    @BindColor(R.color.White)
    int whiteColor;
    private AccountSavingListener mListener;
    private PhysicalActivitySpinnerAdapter spinnerAdapter;

    /**
     * The injectable constructor lets Dagger create the fragment that the activity places in its
     * container.
     */
    @Inject
    public HealthProfileEditionFragment() {
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_health_profile_edition;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        ZalronorUiUtils.initActionBar(getActivity().getActionBar(), null, healthProfileTitle);
        gender.setTintColor(getResources().getColor(R.color.Zalronor_blue_v2), getResources().getColor(R.color.White));
        UserConnectionData connectionData = ConnectionPreferences.load(getActivity());
        // Everything below, including the save and date listeners, is set up only when a user uuid
        // is stored; otherwise the form stays unwired.
        if (connectionData.getUserUuid() != null) {
            userData = dbUserTable.getUser(connectionData);
            secureToken = connectionData.getSecureToken();

            // Add click listener to save button
            btnSaveModifications.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getUserDataFromUI returns true when any check failed, so the save goes ahead
                    // only when it returns false.
                    if (!getUserDataFromUI()) {
                        onSavePressed(userData);
                    }
                }
            });

            editTextDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDatePickerDialog();

                }
            });

            // Any gender other than MALE checks the female button.
            boolean isMale = userData.getGender() == UserGender.MALE;
            if (isMale) {
                male.setChecked(true);
            } else {
                female.setChecked(true);
            }
            physicalActivityList = getDataList();
            spinnerAdapter = new PhysicalActivitySpinnerAdapter(getActivity(), physicalActivityList);
            physicalActivity.setAdapter(spinnerAdapter);
            physicalActivity.setOnItemSelectedListener(this);

            // The fixed indexes assume there is no EMPTY entry at the top. That holds here because
            // getDataList adds EMPTY only when the activity is null, and this branch requires it
            // to be non-null.
            if (userData.getPhysicalActivity() != null) {
                switch (userData.getPhysicalActivity()) {
                    case SEDENTARY:
                        physicalActivity.setSelection(0);
                        break;
                    case ACTIVE:
                        physicalActivity.setSelection(1);
                        break;
                    case SPORTY:
                        physicalActivity.setSelection(2);
                        break;
                }
            }

            editTextDate.setText(userData.getBirthday().toString(getString(R.string.zalronor_birth_date_format)));
            // Height is stored in metres and shown in centimetres: a stored 1.75 is multiplied to
            // 175 before being passed to round1decimalPlaces.
            editTextHeight.setText(String.valueOf(ZalronorMathTools.round1decimalPlaces((userData.getHeight() * 100))));

        }
    }

    /**
     * Opens the date picker preset to the date in the field when the field is non-empty, otherwise
     * to the stored birthday; picking a date rewrites the field in the birth date format, and a
     * null date clears it.
     */
    public void showDatePickerDialog() {
        DatePicker newFragment = new DatePicker();
        if (!TextUtils.isEmpty(editTextDate.getText().toString())) {
            newFragment.setDefaultDate(DateTimeFormat.forPattern(getString(R.string.zalronor_birth_date_format)).parseLocalDate(editTextDate.getText().toString()));
        } else {
            newFragment.setDefaultDate(userData.getBirthday());
        }
        newFragment.show(getActivity().getFragmentManager(), "fragment_date_picker_name");
        newFragment.setonDateSetListener(new CustomDateListener() {
            @Override
            public void onDateSetCustom(LocalDate date) {
                if (date != null) {
                    editTextDate.setText(date.toString(getString(R.string.zalronor_birth_date_format)));
                    Qlog.i(this, date.toString());
                } else {
                    editTextDate.setText(null);
                }
            }

            // The String variant is left empty, so only the LocalDate callback updates the field.
            @Override
            public void onDateSetCustom(String dateString) {

            }
        });
    }

    /**
     * Copies the form into userData and returns true when any check failed, so true means do not
     * save. Gender is always written; birthday and height are written only when valid. An invalid
     * birthday shows a dialog and resets the field to the stored date; an empty or invalid height
     * sets an error on the field. Several errors can be flagged in one call.
     */
    private boolean getUserDataFromUI() {
        // Index 1 is used when the male button is checked and 0 for female or when none is
        // checked; this relies on the declared order of UserGender.
        userData.setGender(UserGender.values()[getGender() ? 1 : 0]);
        // The field text is parsed with the same format used to display it.
        String dateText = editTextDate.getText().toString();
        LocalDate time = TextUtils.isEmpty(dateText) ? null : DateTimeFormat.forPattern(getString(R.string.zalronor_birth_date_format)).parseLocalDate(dateText);
        Qlog.i(this, String.valueOf(time));
        boolean hasError = false;

        boolean isBirthDateValid = time != null && new DataValidator().isBirthDateValid(time);
        if (isBirthDateValid) {
            userData.setBirthday(time);
        } else {
            showErrorDialog(R.string.generic_error, R.string.wrong_birthday_alert_message);
            editTextDate.setText(userData.getBirthday().toString(getString(R.string.zalronor_birth_date_format)));
            hasError = true;
        }

        if (TextUtils.isEmpty(editTextHeight.getText().toString())) {
            editTextHeight.setError(getActivity().getString(R.string.wrong_height_alert_message));
            hasError = true;

        } else {
            // Height is read in centimetres and stored in metres, so 180 becomes 1.8.
            double height = Double.parseDouble(editTextHeight.getText().toString());
            boolean isHeightValid = new DataValidator().isHeightValid((int) Math.round(height));
            if (isHeightValid) {
                userData.setHeight(height / 100.0);
            } else {
                editTextHeight.setError(getActivity().getString(R.string.wrong_height_alert_message));
                hasError = true;
            }
        }
        // The activity is not read from the spinner here; onItemSelected has already set it, and
        // choosing EMPTY leaves it null, which blocks the save.
        if (userData.getPhysicalActivity() == null) {
            showErrorDialog(R.string.generic_error, R.string.wrong_activity_missing);
            hasError = true;
        }
        return hasError;
    }

    /**
     * Returns true for the male button and false for female or when neither is checked.
     */
    private boolean getGender() {
        int selectId = gender.getCheckedRadioButtonId();
        switch (selectId) {
            case R.id.female:
                return false;
            case R.id.male:
                return true;
        }
        return false;
    }

    private void showErrorDialog(int title, int message) {
        new AlertFragment().withTitle(title).withMessage(message).withCancelable(true).withPositive(android.R.string.ok).show(getActivity(), "IGNORE_CLICK_ALERT_FRAGMENT");

    }


    /**
     * Does nothing when no host is attached; mustGoHome is always passed as true and mailEdited as
     * false.
     */
    public void onSavePressed(UserData userData) {
        if (mListener != null) {
            mListener.onSavePressed(userData, secureToken, true, false);
        }
    }

    /**
     * The host activity must implement AccountSavingListener; otherwise attaching fails with a
     * ClassCastException.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mListener = (AccountSavingListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Maps the spinner position through physicalActivityList, so the EMPTY offset is handled;
     * choosing EMPTY clears the activity, which later fails validation.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        UserPhysicalActivity activity = physicalActivityList.get(position);
        switch (activity) {
            case SEDENTARY:
                userData.setPhysicalActivity(UserPhysicalActivity.SEDENTARY);
                break;
            case ACTIVE:
                userData.setPhysicalActivity(UserPhysicalActivity.ACTIVE);
                break;
            case SPORTY:
                userData.setPhysicalActivity(UserPhysicalActivity.SPORTY);
                break;
            case EMPTY:
                userData.setPhysicalActivity(null);
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * Builds the list and also assigns it to physicalActivityList, and must run after userData is
     * loaded because it reads the user's activity. A null activity gives EMPTY, SEDENTARY, ACTIVE,
     * SPORTY; any other value gives only the last three.
     */
    public List<UserPhysicalActivity> getDataList() {
        physicalActivityList = Lists.newArrayList();

        if (userData.getPhysicalActivity() == null) {
            physicalActivityList.add(UserPhysicalActivity.EMPTY);
        }
        physicalActivityList.add(UserPhysicalActivity.SEDENTARY);
        physicalActivityList.add(UserPhysicalActivity.ACTIVE);
        physicalActivityList.add(UserPhysicalActivity.SPORTY);

        return physicalActivityList;
    }

}
