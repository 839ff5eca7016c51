/*
 * Hosts the account editing fragment and saves edits to the server when that fragment reports a
 * save through AccountSavingListener. On success it updates the local user table, stores the
 * merged user in preferences and resets email confirmation if the mail changed. On failure it
 * first lets ZalronorApiHttpStatusTool handle an unauthorized response, and otherwise shows an alert
 * chosen from the result flags. The fragment comes from an injected provider, and the table and
 * status tool are field-injected.
 */
package com.zalronor.android.user_account;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.zalronor.android.R;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.common.intent.ZalronorApiHttpStatusTool;
import com.zalronor.android.common.intent.SimpleShellActivity;
import com.zalronor.android.common.ui.ZalronorUiUtils;
import com.zalronor.android.common.ui.dialog.AlertFragment;
import com.zalronor.android.connection.ConnectionPreferences;
import com.zalronor.android.connection.UserConnectionData;
import com.zalronor.android.connection.registration.CreateUserAccount;
import com.zalronor.android.connection.registration.CreateUserResult;
import com.zalronor.android.home.interfaces.AccountSavingListener;
import com.zalronor.android.m002_data_sources.Providers;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.zalronor_user.UserPreferences;

import javax.inject.Inject;
import javax.inject.Provider;

public class UserAccountEditionActivity extends SimpleShellActivity implements AccountSavingListener {

    /**
     * A provider rather than an instance, so createFragment gets whatever it yields at that
     * moment.
     */
    @Inject
    Provider<UserAccountEditionFragment> zalronorAccountFragmentProvider;

    @Inject
    public UserAccountEditionActivity() {
    }

    @Inject
    ZalronorApiHttpStatusTool zalronorApiHttpStatusTool;

    @Inject
    DbUserTable userTable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ZalronorUiUtils.initActionBarV2(getActionBar(), R.drawable.ico_back_selector_layer,
                getString(R.string.sliding_menu_user_account));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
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
        super.onBackPressed();
    }

    @Override
    protected Fragment createFragment() {
        return zalronorAccountFragmentProvider.get();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * mustGoHome and mailEdited are acted on only after a successful save. The token goes to
     * CreateUserAccount unchanged.
     */
    @Override public void onSavePressed(final UserData userData, String secureToken, final boolean mustGoHome, final boolean mailEdited) {
        new CreateUserAccount(UserAccountEditionActivity.this, userData,
                secureToken, zalronorApiHttpStatusTool) {
            @Override
            protected void onSuccess(CreateUserResult createUserResult) {
                // The table is updated first, so preferences receive the re-read row plus the
                // edited connected accounts.
                UserData userDataSaved = updateUserData(userData);
                UserPreferences.saveUserInfo(UserAccountEditionActivity.this, userDataSaved);
                // A changed address needs confirming again, so the stored confirmation flag is
                // reset and saved.
                if (mailEdited) {
                    UserConnectionData userConnectionData = ConnectionPreferences.load(UserAccountEditionActivity.this);
                    userConnectionData.setIsEmailConfirmed(false);
                    ConnectionPreferences.save(UserAccountEditionActivity.this, userConnectionData);
                }
                // Leaves through onBackPressed with RESULT_OK. The toast below shows whether or
                // not the screen is left.
                if (mustGoHome) {
                    setResult(RESULT_OK);
                    onBackPressed();
                }

                Toast.makeText(UserAccountEditionActivity.this,
                        getString(R.string.health_profile_success), Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onError(CreateUserResult createUserResult) {
                // A true return means the response was handled there and no alert is shown.
                // Otherwise isTechnical is checked first, then isAccountExist, then the generic
                // update error. All three alerts use the same tag.
                if (!zalronorApiHttpStatusTool.handleUnauthorized(UserAccountEditionActivity.this,
                        createUserResult.getResponseCode(), createUserResult.getErrorCode())) {
                    if (createUserResult.isTechnical()) {
                        new AlertFragment()
                                .withTitle(getResources().getString(R.string.user_account_edition_error_title))
                                .withMessage(getResources().getString(R.string.network_error))
                                .withPositive(getResources().getString(android.R.string.ok))
                                .show(UserAccountEditionActivity.this, "UNAUTHORIZED_TOKEN_ALERT");
                    } else if (createUserResult.isAccountExist()) {
                        new AlertFragment()
                                .withTitle(getResources().getString(R.string.user_account_edition_error_title))
                                .withMessage(getResources().getString(R.string.error_account_exist))
                                .withPositive(getResources().getString(android.R.string.ok))
                                .show(UserAccountEditionActivity.this, "UNAUTHORIZED_TOKEN_ALERT");
                    } else {
                        new AlertFragment()
                                .withTitle(getResources().getString(R.string.user_account_edition_error_title))
                                .withMessage(getResources().getString(R.string.update_account_error))
                                .withPositive(getResources().getString(android.R.string.ok))
                                .show(UserAccountEditionActivity.this, "UNAUTHORIZED_TOKEN_ALERT");
                    }
                }
            }
        }.execute();
    }

    /**
     * Writes to the table only when a row with the uuid exists, then re-reads that row and adds
     * the connected accounts from the new data. With no row, nothing is written and null is
     * returned.
     */
    private UserData updateUserData(UserData userDataNew) {
        UserData userDataUpdated = null;

            if (userTable.checkUserExist(userDataNew.getUuid())) {
                userTable.updateUser(userDataNew);
                userDataUpdated = userTable.getUser(userDataNew.getUuid());
                for (Providers connectedAccount : userDataNew.getConnectedAccounts()) {
                    userDataUpdated.addConnectedAccount(connectedAccount);
                }
            }
        return userDataUpdated;
    }
}
