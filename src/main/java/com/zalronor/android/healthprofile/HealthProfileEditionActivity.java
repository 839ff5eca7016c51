/*
 * Hosts the health profile edit screen. onCreate puts the injected fragment in the container. The
 * fragment calls back onSavePressed through AccountSavingListener, and onSavePressed sends the
 * edited UserData with CreateUserAccount. On success the local user row is updated and re-read,
 * then saved to preferences; the birthdate observer is notified, result code 601 is set and the
 * activity finishes. On error an alert is shown, unless the HTTP status tool has already handled
 * an unauthorized response.
 */
package com.zalronor.android.healthprofile;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.zalronor.android.R;
import com.zalronor.android.common.Constants;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.common.intent.ZalronorApiHttpStatusTool;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity;
import com.zalronor.android.common.ui.dialog.AlertFragment;
import com.zalronor.android.connection.registration.CreateUserAccount;
import com.zalronor.android.connection.registration.CreateUserResult;
import com.zalronor.android.home.interfaces.AccountSavingListener;
import com.zalronor.android.m002_data_sources.Providers;
import com.zalronor.android.zalronor_user.BirthdateUpdated;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.zalronor_user.UserPreferences;

import javax.inject.Inject;

import rx.Observer;

public class HealthProfileEditionActivity extends ZalronorRoboFragmentActivity implements AccountSavingListener {

    /**
     * Receives the user data after a successful save; the qualifier selects which injected
     * Observer binding fills this field.
     */
    @BirthdateUpdated
    @Inject
    Observer<UserData> birthdateUpdated;

    /**
     * Placed in the container in onCreate; replace swaps out any fragment the container already
     * holds, including one restored after recreation, for this instance.
     */
    @Inject
    HealthProfileEditionFragment healthProfileEditionFragment;

    @Inject
    DbUserTable userTable;

    @Inject
    ZalronorApiHttpStatusTool zalronorApiHttpStatusTool;

    @Override
    protected void onResume() {
        super.onResume();
    }

    protected String getActionBarTitle() {
        return getString(R.string.root_action_bar_health_profile_title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_profile_edition);
        ButterKnife.bind(this);
        // The "HP_EDITION" tag lets the fragment be found by tag later.
        getSupportFragmentManager().beginTransaction().replace(R.id.container_health_profile_edition, healthProfileEditionFragment, "HP_EDITION").commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar Up button goes through onBackPressed, so it closes this screen the same
        // way as the system back key.
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Called by the fragment with the edited data; mustGoHome and mailEdited are not read here,
     * and the anonymous CreateUserAccount's onSuccess and onError decide what follows.
     */
    @Override
    public void onSavePressed(final UserData userData, String secureToken, boolean mustGoHome, boolean mailEdited) {
        new CreateUserAccount(this, userData, secureToken, zalronorApiHttpStatusTool) {

            @Override
            protected void onSuccess(CreateUserResult createUserResult) {
                // Updates and re-reads the local row before saving to preferences, so preferences
                // get the stored copy plus the edited connected accounts; updateUserData returns
                // null when no row with this uuid exists.
                UserData updatedUserData = updateUserData(userData);

                UserPreferences.saveUserInfo(HealthProfileEditionActivity.this, updatedUserData);

                // Set the result of the activity
                HealthProfileEditionActivity.this.setResult(Constants.RESULT_HEALTH_PROFILE_EDITED);

                Toast.makeText(HealthProfileEditionActivity.this, getString(R.string.health_profile_success), Toast.LENGTH_SHORT).show();
                // Observers receive the edited object passed in by the fragment, not the re-read
                // copy.
                birthdateUpdated.onNext(userData);

                // Runs after setResult, so the calling activity receives code 601.
                finish();
            }

            @Override
            protected void onError(CreateUserResult createUserResult) {
                // When handleUnauthorized returns true, the status tool has dealt with the
                // response itself, so no alert is shown here.
                if (!zalronorApiHttpStatusTool.handleUnauthorized(HealthProfileEditionActivity.this, createUserResult.getResponseCode(),
                        createUserResult.getErrorCode())) {
                    if (createUserResult.isTechnical()) {
                        // Technical failure: show the network error
                        new AlertFragment()
                                .withMessage(getResources().getString(R.string.network_error))
                                .withPositive(getResources().getString(android.R.string.ok))
                                .show(HealthProfileEditionActivity.this, "UNAUTHORIZED_TOKEN_ALERT");
                    } else {
                        // Any failure not flagged as technical gets the generic account update
                        // error message.
                        new AlertFragment()
                                .withMessage(getResources().getString(R.string.update_account_error))
                                .withPositive(getResources().getString(android.R.string.ok))
                                .show(HealthProfileEditionActivity.this, "UNAUTHORIZED_TOKEN_ALERT");
                    }
                }
            }

        }.execute();
    }

    /**
     * Writes the edited data to the user table and returns a fresh read of the same uuid, with the
     * edited connected accounts added on top; when the uuid is not in the table it returns null
     * and leaves the table untouched.
     */
    private UserData updateUserData(UserData userData){
        UserData newuserData = null;
        if(userTable.checkUserExist(userData.getUuid())) {
            userTable.updateUser(userData);
            newuserData = userTable.getUser(userData.getUuid());
            for(Providers provider:userData.getConnectedAccounts()) {
                newuserData.addConnectedAccount(provider);
            }
        }
        return newuserData;
    }
}
