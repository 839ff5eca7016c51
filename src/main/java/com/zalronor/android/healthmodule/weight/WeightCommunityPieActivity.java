/*
 * Hosts WeightCommunityPieFragment in the container layout. The injected fragment is added only on
 * first creation. The action bar gets a close icon and a title on every resume, and the home
 * button acts like back.
 */
package com.zalronor.android.healthmodule.weight;

import android.os.Bundle;
import android.view.MenuItem;

import butterknife.ButterKnife;

import com.zalronor.android.R;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity;
import com.zalronor.android.common.ui.ZalronorUiUtils;
import com.zalronor.android.measure_portal.zalronor_live.weight.WeightCommunityPieFragment;

import javax.inject.Inject;

public class WeightCommunityPieActivity extends ZalronorRoboFragmentActivity {
    /**
     * Set through WeightCommunityPieActivity_MembersInjector; it must be filled in before
     * callCommunityChartFragment uses it.
     */
    @Inject
    WeightCommunityPieFragment weightCommunityPieFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weight_community_pie);
        ButterKnife.bind(this);

        // Runs only on first creation; on recreation the fragment manager restores the fragment
        // already in the container.
        if (savedInstanceState == null) {
            callCommunityChartFragment();
        }
    }

    /**
     * Title shown in the action bar; onResume reads it.
     */
    protected String getActionBarTitle() {
        return getString(R.string.zalronor_live);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the action bar setup is reapplied after returning from other
        // screens.
        ZalronorUiUtils.initActionBarV2(getActionBar(), R.drawable.ico_close_selector_layer, getActionBarTitle());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle home button
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void callCommunityChartFragment() {
        // Replaces whatever is in the container, tags the fragment "CHART" and does not add the
        // change to the back stack.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, weightCommunityPieFragment, "CHART").commit();
    }
}
