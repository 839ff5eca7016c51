/*
 * Drawer-shell screen hosting one HealthScoreboardFragment under the tag "SINGLE_FRAGMENT" in
 * container_home, with its title, highlighted menu item and HEALTH_SCOREBOARD module id supplied
 * to the superclass. A back press first gives the fragment a chance to close its floating action
 * menu.
 */
package com.zalronor.android.healthmodule.healthscoreboard;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.common.base.Optional;
import com.zalronor.android.R;
import com.zalronor.android.common.ModuleId;
import com.zalronor.android.common.intent.SlidingMenuActivity;

import javax.inject.Inject;

public class HealthScoreboardActivity extends SlidingMenuActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_drawer_shell;
    }

    @Override
    protected int getCurrentScreenMenuItemId() {
        return R.id.sliding_menu_health_scoreboard;
    }

    @Inject
    public HealthScoreboardActivity() {
        // Dagger2 inject me in DI module
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager restores the tagged fragment, so the check
        // prevents adding a second one.
        if (getSupportFragmentManager().findFragmentByTag("SINGLE_FRAGMENT") == null) {
            // The "NOTIFICATION" extra, false when absent, is passed to withScrolling.
            getSupportFragmentManager().beginTransaction().replace(R.id.container_home,new HealthScoreboardFragment().withScrolling(getIntent().getBooleanExtra("NOTIFICATION", false)), "SINGLE_FRAGMENT").commit();
        }
    }

   @Override
    protected String getActionBarTitle() {
        return getString(R.string.sliding_menu_health_scoreboard);
    }

    @Override
    public Optional<ModuleId> getModuleId() {
        return Optional.of(ModuleId.HEALTH_SCOREBOARD);
    }

    @Override
    public void onBackPressed() {
        final Fragment fragment = getSupportFragmentManager().findFragmentByTag("SINGLE_FRAGMENT");
        // instanceof is also false when no fragment carries the tag, so the default back handling
        // runs.
        if (fragment instanceof HealthScoreboardFragment) {
            final HealthScoreboardFragment healthScoreboardFragment = (HealthScoreboardFragment)fragment;
            // A true result means the menu was closed, which consumes the press.
            if (healthScoreboardFragment.closeFloatingActionMenu())
                return;
        }
        super.onBackPressed();
    }
}
