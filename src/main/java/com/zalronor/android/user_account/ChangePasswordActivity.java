package com.zalronor.android.user_account;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zalronor.android.R;
import com.zalronor.android.common.intent.SimpleShellActivity;
import com.zalronor.android.common.ui.ZalronorUiUtils;

import javax.inject.Inject;

/**
 * Hosts ChangePasswordFragment for the signed-in user, opened from the account view; the fragment
 * handles the back arrow and the request.
 */
public class ChangePasswordActivity extends SimpleShellActivity {

    @Inject
    public ChangePasswordActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ZalronorUiUtils.initActionBarV2(getActionBar(), R.drawable.ico_back_selector_layer,
                getString(R.string.user_account_password_change));
    }

    /**
     * The fragment reads the user and token from its arguments when it is created, so both are
     * given here.
     */
    @Override
    protected Fragment createFragment() {
        return new ChangePasswordFragment()
                .withUser(getCurrentUser())
                .withSecureToken(getCurrentUserConnection().getSecureToken());
    }
}
