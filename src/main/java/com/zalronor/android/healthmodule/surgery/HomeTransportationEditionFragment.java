/*
 * Lets the user pick a home transportation option from a radio group and records it as symptomatic
 * data. On view creation it wires the save button and the group listener, hides the taxi warning
 * and preselects own transport; choosing taxi shows the warning. Saving maps the checked radio id
 * to a code string, wraps it in a HomeTransportationData stamped with the current UTC time, and
 * runs an INSERT task. On success the data is pushed to the injected subject and the host activity
 * finishes with RESULT_OK.
 */
package com.zalronor.android.healthmodule.surgery;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.zalronor.android.R;
import com.zalronor.android.ViewBinderFragment;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity;
import com.zalronor.android.common.ui.dialog.AlertFragment;
import com.zalronor.android.measure.symptomatic.HomeTransportationData;
import com.zalronor.android.measure.symptomatic.SaveSymptomaticDataToDB;
import com.zalronor.android.measure.symptomatic.SymptomaticData;
import com.zalronor.android.zalronor_user.UserData;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import rx.subjects.PublishSubject;

public class HomeTransportationEditionFragment extends ViewBinderFragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {


    @Inject
    PublishSubject<SymptomaticData> incomingSymptomaticDatas;
    @Inject
    SaveSymptomaticDataToDB.Factory saveSymptomaticFactory;
    @BindView(R.id.home_transportation_choices)
    RadioGroup homeTransportationChoices;
    @BindView(R.id.home_transportation_save_button)
    Button saveButton;
    @BindView(R.id.home_transportation_taxi_warning)
    TextView taxiWarningText;
    private UserData currentUser;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host activity must be a ZalronorRoboFragmentActivity, or this cast throws
        // ClassCastException.
        currentUser = ((ZalronorRoboFragmentActivity) getActivity()).getCurrentUser();
        saveButton.setOnClickListener(this);
        // Called by hand with id 0 before the listener is attached; 0 is not the taxi id, so the
        // warning starts INVISIBLE.
        onCheckedChanged(homeTransportationChoices, 0);
        // The listener is attached before check() so that the preselection below also reaches
        // onCheckedChanged.
        homeTransportationChoices.setOnCheckedChangeListener(this);
        homeTransportationChoices.check(R.id.home_transportation_own_transport);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Ignores events from any other RadioGroup that might share this listener.
        if (group != homeTransportationChoices) {
            return;
        }

        if (checkedId == R.id.home_transportation_taxi) {
            taxiWarningText.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the warning's layout space, so the layout does not
            // shift when the taxi option is toggled.
            taxiWarningText.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * True whenever any radio button is checked; NO_ID means no selection.
     */
    public boolean hasUnsavedData() {
        return (homeTransportationChoices.getCheckedRadioButtonId() != RadioGroup.NO_ID);
    }

    private void saveHomeTransportationChoice() {
        // With no selection, the user gets an alert and nothing is written.
        if (!hasUnsavedData()) {
            new AlertFragment()
                    .withMessage(R.string.surgery_treatment_change_empty_save)
                    .withPositive(android.R.string.ok)
                    .show(this, "DEFAULT_ALERT");
            return;
        }

        String transportSnomedCode = null;
        int checkedRadioId = homeTransportationChoices.getCheckedRadioButtonId();
        // Each known radio id maps to a fixed code string; any other id leaves transportSnomedCode
        // null.
        switch (checkedRadioId) {
            case R.id.home_transportation_own_transport:
                transportSnomedCode = "CT-715957006";
                break;
            case R.id.home_transportation_taxi:
                transportSnomedCode = "CT-715956002";
                break;
        }
        SymptomaticData symptomaticRawData = new HomeTransportationData(DateTime.now(DateTimeZone.UTC), transportSnomedCode);

        // The third argument is passed as null for this INSERT.
        SaveSymptomaticDataToDB saveSymptomaticTask = saveSymptomaticFactory.create(getActivity(),
                SaveSymptomaticDataToDB.Operation.INSERT, null, symptomaticRawData);

        // Runs only after a successful save: it publishes the same object to subscribers and then
        // closes the screen; the callback must return a value, so it returns null.
        saveSymptomaticTask.setOnSuccess(success -> {
            incomingSymptomaticDatas.onNext(symptomaticRawData);
            finishSuccess();
            return null;
        });

        saveSymptomaticTask.execute();
    }

    @Override
    public void onClick(View v) {
        // Only the save button triggers a save; clicks from other views are ignored.
        if (v == saveButton) {
            saveHomeTransportationChoice();
        }
    }

    private void finishSuccess() {
        // The result is set before finish() so the calling activity receives RESULT_OK.
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    @Override
    protected int getLayout() {
        // Supplies the layout that ViewBinderFragment inflates for this fragment.
        return R.layout.fragment_home_transportation_edition;
    }


}
