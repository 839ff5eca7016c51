/*
 * Hosts a HomeTransportationEditionFragment in a single-fragment shell and guards leaving it.
 * onCreate binds views, sets up the action bar with a close icon and a title, and reuses or adds
 * the fragment under the SINGLE_FRAGMENT tag. Both the home button and the back key go through
 * onBackPressed. When the fragment reports unsaved data, onBackPressed asks for confirmation, and
 * the answer comes back through onAlertButtonClick.
 */
package com.zalronor.android.healthmodule.surgery;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalronor.android.R;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity;
import com.zalronor.android.common.ui.ZalronorUiUtils;
import com.zalronor.android.common.ui.dialog.AlertFragment;
import com.zalronor.android.common.ui.dialog.AlertFragmentListener;
import com.zalronor.android.tools.Tools;

public class HomeTransportationEditionActivity extends ZalronorRoboFragmentActivity implements AlertFragmentListener {

    @BindView(R.id.single_fragment_container)
    FrameLayout singleFragmentContainer;

    private HomeTransportationEditionFragment homeTransportationEditionFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_single_fragment_shell);
        // Must come after setContentView, because singleFragmentContainer is looked up in the
        // inflated layout and is used below.
        ButterKnife.bind(this);

        ZalronorUiUtils.initActionBarV2(getActionBar(), R.drawable.ico_close_selector_layer,
                getString(R.string.surgery_home_transportation_title));

        // After a configuration change the fragment manager already holds the fragment under this
        // tag; reusing it avoids adding a second copy on top.
        homeTransportationEditionFragment = (HomeTransportationEditionFragment) getSupportFragmentManager().findFragmentByTag("SINGLE_FRAGMENT");
        if (homeTransportationEditionFragment == null) {
            homeTransportationEditionFragment = new HomeTransportationEditionFragment();
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(singleFragmentContainer.getId(), homeTransportationEditionFragment, "SINGLE_FRAGMENT")
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        if (id != android.R.id.home)
            return super.onOptionsItemSelected(item);

        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // If the fragment is missing or has nothing unsaved, the activity closes at once without
        // asking.
        if (this.homeTransportationEditionFragment != null && this.homeTransportationEditionFragment.hasUnsavedData()) {
            new AlertFragment()
                    .withMessage(R.string.measure_unsaved_data_alert)
                    .withPositive(android.R.string.ok)
                    .withNegative(android.R.string.cancel)
                    .show(this, "CONFIRM_BACK_ALERT_FRAGMENT");
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onAlertButtonClick(String tag, int whichButton) {
        if (Tools.areEqual(tag, "CONFIRM_BACK_ALERT_FRAGMENT") && whichButton == DialogInterface.BUTTON_POSITIVE) {
            // Calls the superclass directly so that this class's unsaved-data check is skipped;
            // calling onBackPressed here would show the alert again.
            super.onBackPressed();
        }
    }
}
