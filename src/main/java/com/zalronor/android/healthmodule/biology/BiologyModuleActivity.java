/*
 * Biology module screen: it supplies its title, menu item, layout and module id to the shared
 * sliding-menu base activity, and hosts one measure list fragment in the root container.
 */
package com.zalronor.android.healthmodule.biology;

import android.os.Bundle;

import com.google.common.base.Optional;
import com.zalronor.android.R;
import com.zalronor.android.common.ModuleId;
import com.zalronor.android.common.intent.SlidingMenuActivity;

public class BiologyModuleActivity extends SlidingMenuActivity {

    private BiologyMeasureListFragment biologyMeasureListFragment;

    @Override
    protected String getActionBarTitle() {
        return getString(R.string.sliding_menu_biology);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate, which restores saved fragments, so on recreation the
        // restored list fragment is found by its tag and no second copy is added.
        biologyMeasureListFragment = (BiologyMeasureListFragment) getSupportFragmentManager().findFragmentByTag("SINGLE_FRAGMENT");
        if(biologyMeasureListFragment == null) {
            biologyMeasureListFragment = new BiologyMeasureListFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.root, biologyMeasureListFragment, "SINGLE_FRAGMENT").commit();
        }
    }

    @Override
    public Optional<ModuleId> getModuleId() {
        return Optional.of(ModuleId.BIOLOGY);
    }

    @Override
    protected int getCurrentScreenMenuItemId() {
        return R.id.sliding_menu_biology;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_module_biology;
    }
}
