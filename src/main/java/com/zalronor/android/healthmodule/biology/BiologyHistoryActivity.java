/*
 * Screen that shows the history list for one biology measure, identified by a code from the
 * launching Intent. onCreate reads that code, titles the action bar from it and hosts one
 * BiologyHistoryListFragment in a single container. After recreation it reuses the fragment found
 * under the "SINGLE_FRAGMENT" tag. Back navigation, from the system or the action-bar home item,
 * reports RESULT_OK when the fragment says its data changed.
 */
package com.zalronor.android.healthmodule.biology;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalronor.android.R;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity;
import com.zalronor.android.common.ui.ZalronorUiUtils;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import javax.inject.Inject;
import javax.inject.Provider;

public class BiologyHistoryActivity extends ZalronorRoboFragmentActivity {

    @BindView(R.id.single_fragment_container)
    FrameLayout singleFragmentContainer;

    @BindColor(R.color.White)
    int whiteColor;

    private BiologyHistoryListFragment biologyHistoryListFragment;

    /**
     * Injected as a Provider, so a fragment is built only when onCreate finds none already in the
     * fragment manager.
     */
    @Inject
    Provider<BiologyHistoryListFragment> biologyHistoryListFragmentProvider;

    @Inject
    public BiologyHistoryActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_single_fragment_shell);
        ButterKnife.bind(this);

        Intent intent = getIntent();

        String snomed = intent.getStringExtra("ZALRONOR_SNOMED_CODE");

        if (snomed == null) {
            finish();
        }

        ZalronorUiUtils.initActionBarV2(getActionBar(), R.drawable.ico_back_selector_layer, getString(BiologyUtils.getBiologyItemTitleResId(snomed)));

        // After a configuration change the fragment manager restores the earlier fragment. Looking
        // it up by tag keeps its state and avoids stacking a duplicate in the container.
        biologyHistoryListFragment = (BiologyHistoryListFragment) getSupportFragmentManager().findFragmentByTag("SINGLE_FRAGMENT");
        if (biologyHistoryListFragment == null) {
            biologyHistoryListFragment = biologyHistoryListFragmentProvider.get()
                    .withSnomed(snomed)
                    .withHighlightUuid(intent.getStringExtra("ZALRONOR_HIGHLIGHT_UUID"));
            getSupportFragmentManager().beginTransaction().add(singleFragmentContainer.getId(), biologyHistoryListFragment, "SINGLE_FRAGMENT").commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // On changed data, the result carries an empty Intent so the caller sees RESULT_OK;
        // otherwise default back handling runs and no result is set.
        if (biologyHistoryListFragment.isModifiedData()) {
            setResult(RESULT_OK, new Intent());
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping with ViewPump lets its interceptors act on views this Activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
