package com.zalronor.android.home.assistant;

import android.os.Bundle;
import android.view.MenuItem;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalronor.android.R;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity;
import com.zalronor.android.common.ui.action_bar.ZalronorActionBar;
import com.zalronor.android.zalronor_user.UserPreferences;

/**
 * First-login guide opened over the home screen: it proposes to fill in the health profile and
 * the emergency care summary, or to go straight to the home screen. Once the user has made a
 * choice it is not shown again for this user until the next sign-in resets it.
 */
public class AssistantHomeMenuActivity extends ZalronorRoboFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assistant_home_menu);
        ButterKnife.bind(this);

        ZalronorActionBar.init(getActionBar())
                .withBackgroundColor(R.drawable.action_white_layer)
                .withCustomIcon(R.drawable.bt_big_close_grey);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            closeAssistant();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.assistant_home_menu_health_profile)
    public void onHealthProfileClick() {
        startModuleAndClose(R.id.sliding_menu_health_profile);
    }

    @OnClick(R.id.assistant_home_menu_emergency_care_summary)
    public void onEmergencyCareSummaryClick() {
        startModuleAndClose(R.id.sliding_menu_emcasum);
    }

    @OnClick(R.id.assistant_home_menu_discover)
    public void onDiscoverClick() {
        closeAssistant();
    }

    @Override
    public void onBackPressed() {
        closeAssistant();
    }

    private void startModuleAndClose(int menuItemId) {
        UserPreferences.disableAssistantHomeMenu(this, getCurrentUser().getUuid());
        startModule(menuItemId);
        finish();
    }

    private void closeAssistant() {
        UserPreferences.disableAssistantHomeMenu(this, getCurrentUser().getUuid());
        finish();
    }
}
