/*
 * Hosts a BloodPressureEditionFragment that creates or edits one blood-pressure reading, and
 * reports the outcome to the caller. onCreate reuses the fragment tagged EDITION if one survived
 * recreation; otherwise it builds one from optional intent extras and adds it. Back and home
 * presses ask for confirmation while the fragment holds unsaved data, and the alert callback
 * finishes the activity only on the positive button. The fragment's save and delete callbacks end
 * the activity with RESULT_OK, an action code and, after a save, the reading's UUID.
 */
package com.zalronor.android.healthmodule.blood_pressure;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.FragmentManager;

import butterknife.BindColor;
import butterknife.ButterKnife;

import com.zalronor.android.R;
import com.zalronor.android.common.Constants;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity;
import com.zalronor.android.common.ui.ZalronorUiUtils;
import com.zalronor.android.common.ui.dialog.AlertFragment;
import com.zalronor.android.common.ui.dialog.AlertFragmentListener;
import com.zalronor.android.measure.MeasureListener;
import com.zalronor.android.measure.blood_pressure.BloodPressureData;
import com.zalronor.android.tools.Tools;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import org.joda.time.DateTime;

public class BloodPressureEditionActivity extends ZalronorRoboFragmentActivity implements MeasureListener, AlertFragmentListener {

    private static final String CONFIRM_BACK_ALERT_FRAGMENT_TAG = "CONFIRM_BACK_ALERT_FRAGMENT";

    @BindColor(R.color.White)
    int whiteColor;
    private BloodPressureEditionFragment bloodPressureEditionFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_measure_edition_shell);
        ButterKnife.bind(this);

        ZalronorUiUtils.initActionBarV2(getActionBar(), R.drawable.ico_close_selector_layer, getString(R.string.blood_pressure_title));

        FragmentManager fm = getSupportFragmentManager();
        // On recreation the fragment manager has already restored the fragment, so looking it up
        // by tag avoids adding a second copy and keeps its state.
        bloodPressureEditionFragment = (BloodPressureEditionFragment) fm.findFragmentByTag("EDITION");

        // Intent extras are applied only on first creation; a restored fragment does not receive
        // them again.
        if (bloodPressureEditionFragment == null) {
            Intent intent = getIntent();
            BloodPressureData blpd = null;
            if (intent.hasExtra("ZALRONOR_BLOOD_PRESSURE_DATA")) {
                blpd = intent.getParcelableExtra("ZALRONOR_BLOOD_PRESSURE_DATA");
            }

            bloodPressureEditionFragment = new BloodPressureEditionFragment();
            if (blpd != null) {
                bloodPressureEditionFragment.withBloodPressure(blpd);
            }
            // The task creation date is passed through withMinimumCreationDate. The extra must be
            // a serializable DateTime, or the cast throws ClassCastException.
            if (intent.hasExtra("ZALRONOR_EXTRA_TASK_CREATION_DATE")) {
                DateTime taskCreationDate = (DateTime) getIntent().getSerializableExtra("ZALRONOR_EXTRA_TASK_CREATION_DATE");
                bloodPressureEditionFragment.withMinimumCreationDate(taskCreationDate);
            }

            fm.beginTransaction().add(R.id.edition_fragment_container, bloodPressureEditionFragment, "EDITION").commit();

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The action bar's close icon takes the same path as the back key, so it also triggers
            // the unsaved-data check.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // With unsaved data, the press does not leave the screen and instead shows an alert tagged
        // CONFIRM_BACK_ALERT_FRAGMENT_TAG; the actual back action happens later in
        // onAlertButtonClick.
        if (bloodPressureEditionFragment != null && bloodPressureEditionFragment.hasUnsavedBloodPressure())
            new AlertFragment()
                    .withMessage(R.string.measure_unsaved_data_alert)
                    .withPositive(android.R.string.ok)
                    .withNegative(android.R.string.cancel)
                    .show(this, CONFIRM_BACK_ALERT_FRAGMENT_TAG);
        else super.onBackPressed();
    }

    @Override
    public void onAlertButtonClick(String tag, int whichButton) {
        // Calls super.onBackPressed directly to bypass this class's unsaved-data check, which
        // would otherwise show the alert again. Cancel, or any other tag, does nothing and leaves
        // the user on the screen.
        if (Tools.areEqual(tag, CONFIRM_BACK_ALERT_FRAGMENT_TAG) && whichButton == DialogInterface.BUTTON_POSITIVE)
            super.onBackPressed();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context with ViewPump lets its interceptors act on the views this
        // activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * The result is always RESULT_OK, so callers tell save from delete by ZALRONOR_EDITION_ACTION: 2
     * after a save and 1 after a delete. The UUID extra is present only when a saved reading is
     * passed.
     */
    private void sendBloodPressureResult(int pAction, BloodPressureData savedBloodPressure) {
        Intent i = new Intent();
        if (savedBloodPressure != null)
            i.putExtra("ZALRONOR_EDITED_MEASURE_UUID", savedBloodPressure.getUuid());
        i.putExtra("ZALRONOR_EDITION_ACTION", pAction);
        setResult(RESULT_OK, i);
        finish();
    }


    @Override
    public void onDataSaved() {
        // Reads the saved reading back from the fragment so the caller can tell which measure
        // changed.
        sendBloodPressureResult(Constants.EDITION_ACTION_EDITED, bloodPressureEditionFragment.getSavedBloodPressure());
    }

    @Override
    public void onDataDeleted() {
        sendBloodPressureResult(Constants.EDITION_ACTION_DELETED, null);
    }
}
