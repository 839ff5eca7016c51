/*
 * Hosts the user account view screen inside the sliding-menu shell. onCreate places a
 * UserAccountViewFragment obtained from an injected provider, and onResume sets up the action bar
 * with the menu icon and title. When the account changes, either through refreshMenu or a
 * successful activity result, the activity reloads the current user and rebuilds the menu.
 * refreshMenu also makes Back open a fresh HomeActivity instead of the previous screen.
 */
package com.zalronor.android.user_account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.common.base.Optional;
import com.zalronor.android.R;
import com.zalronor.android.common.ModuleId;
import com.zalronor.android.common.intent.SlidingMenuActivity;
import com.zalronor.android.common.ui.ZalronorUiUtils;
import com.zalronor.android.home.HomeActivity;
import com.zalronor.android.zalronor_user.UserPreferences;
import com.zalronor.android.tools.Qlog;
import com.zalronor.android.tools.Tools;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import javax.inject.Inject;
import javax.inject.Provider;

public class UserAccountViewActivity extends SlidingMenuActivity {

    @Inject
    Provider<UserAccountViewFragment> userAccountViewFragmentProvider;

    /**
     * Set only by refreshMenu and never cleared, so once it is true every Back press goes home.
     */
    private boolean userEdited;

    @Override
    public void onStart() {
        super.onStart();
        if (Tools.isInDevMode())
            Qlog.d(this, "GCM_registration_id=" + UserPreferences.getGcmRegistrationId(this));
    }

    /**
     * initialize actionBar
     */
    @Override
    protected void onResume() {
        super.onResume();
        ZalronorUiUtils.initActionBarV2(getActionBar(), R.drawable.ico_menu_selector_layer, getActionBarTitle());
    }

    @Override
    protected String getActionBarTitle() {
        return getString(R.string.sliding_menu_user_account);
    }

    @Override
    public Optional<ModuleId> getModuleId() {
        return Optional.of(ModuleId.USER_ACCOUNT);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager restores the tagged fragment, so this check avoids
        // stacking a second copy in the container.
        if (getSupportFragmentManager().findFragmentByTag("ACCOUNT") == null)
            getSupportFragmentManager().beginTransaction().replace(R.id.container_home,
                    userAccountViewFragmentProvider.get(), "ACCOUNT").commit();
    }

    @Override
    protected void attachBaseContext(final Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_drawer_shell;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any request code counts; only the result code decides whether the user data and menu are
        // refreshed.
        if (resultCode == RESULT_OK) {
            loadCurrentUser();
            prepareSlidingMenuItems();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        if (userEdited)
            reloadHome();
        else
            super.onBackPressed();
    }

    private void reloadHome() {
        Intent intent = new Intent(this, HomeActivity.class);
        // If a HomeActivity is already in the task, CLEAR_TOP closes the activities above it;
        // finish also closes this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    public void refreshMenu() {
        userEdited = true;
        loadCurrentUser();
        prepareSlidingMenuItems();
    }

    @Override
    protected int getCurrentScreenMenuItemId() {
        return R.id.sliding_menu_user_account;
    }
}
