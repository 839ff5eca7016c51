package com.zalronor.android.home;

import android.content.Context;
import android.os.Bundle;

import butterknife.BindString;

import com.zalronor.android.R;
import com.zalronor.android.common.Constants;
import com.zalronor.android.common.intent.SlidingMenuActivity;
import com.zalronor.android.common.ui.ZalronorUiUtils;
import com.zalronor.android.home.cgu.CGUFragment;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Hosts the terms of use (legal notice) inside the sliding menu drawer shell. It is reachable from
 * the drawer without being signed in.
 */
public class CguShellActivity extends SlidingMenuActivity {

    @Inject
    Provider<CGUFragment> cguFragmentProvider;

    /**
     * Filled in by the generated view binding, so it is only usable after binding has run.
     */
    @BindString(R.string.root_action_bar_legal_notice_title)
    String rootActionBarLegalNoticeTitle;

    @Inject
    public CguShellActivity() {
        // Instantiated by Dagger
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_drawer_shell;
    }

    @Override
    protected void onResume() {
        super.onResume();
        ZalronorUiUtils.initActionBarV2(getActionBar(), R.drawable.ico_menu_selector_layer, getActionBarTitle());
    }

    @Override
    protected String getActionBarTitle() {
        return rootActionBarLegalNoticeTitle;
    }

    @Override
    protected int getCurrentScreenMenuItemId() {
        return R.id.sliding_menu_legal_notice;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A recreated activity gets its fragment back from the fragment manager; adding another
        // would stack a duplicate.
        if (getSupportFragmentManager().findFragmentByTag(Constants.TAG_LEGAL_NOTICE_FRAGMENT) == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container_home, cguFragmentProvider.get(), Constants.TAG_LEGAL_NOTICE_FRAGMENT)
                    .commit();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump intercept view inflation for this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
