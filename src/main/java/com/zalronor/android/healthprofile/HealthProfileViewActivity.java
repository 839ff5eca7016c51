/*
 * Health profile screen inside the sliding-menu shell. The superclass reads the layout, menu item,
 * title and module id from these overrides. onCreate puts a HealthProfileViewFragment from the
 * injected provider into the container. The view binding fills the title string, and onResume
 * passes it to the action bar setup.
 */
package com.zalronor.android.healthprofile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindString;

import com.google.common.base.Optional;
import com.zalronor.android.R;
import com.zalronor.android.common.ModuleId;
import com.zalronor.android.common.intent.SlidingMenuActivity;
import com.zalronor.android.common.ui.ZalronorUiUtils;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import javax.inject.Inject;
import javax.inject.Provider;

public class HealthProfileViewActivity extends SlidingMenuActivity {

    /**
     * A Provider rather than an instance, so a fragment is only built when none is already
     * attached.
     */
    @Inject
    Provider<HealthProfileViewFragment> healthProfileViewFragmentProvider;

    @Override
    protected int getLayout(){
        return R.layout.activity_drawer_shell;
    }

    @Override
    protected void onResume(){
        super.onResume();

        ZalronorUiUtils.initActionBarV2(getActionBar(),R.drawable.ico_menu_selector_layer, getActionBarTitle());
    }

    @Override
    protected int getCurrentScreenMenuItemId(){
        return R.id.sliding_menu_health_profile;
    }

    @BindString(R.string.root_action_bar_health_profile_title)
    String rootActionBarHealthProfileTitle;

    @Override
    protected String getActionBarTitle(){
        return rootActionBarHealthProfileTitle;
    }

    @Override
    public Optional<ModuleId> getModuleId() {
        return Optional.of(ModuleId.HEALTH_PROFILE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // After a configuration change the fragment manager restores the fragment tagged "HP", and
        // this check keeps a second copy from being placed over it.
        if (getSupportFragmentManager().findFragmentByTag("HP") == null) {
            getSupportFragmentManager().beginTransaction().
                    replace(R.id.container_home, healthProfileViewFragmentProvider.get(), "HP").
                    commit();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context with ViewPump lets its interceptors act on every view this
        // activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
    }
}
