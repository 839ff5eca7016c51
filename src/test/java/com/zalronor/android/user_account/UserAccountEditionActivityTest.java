/*
 * Runs the account edition screen against the backend replacement, with a freshly created and
 * signed-in account. A first save with the form untouched must show the error block. The e-mail
 * and name are then changed and saved. The test waits for the activity to finish with RESULT_OK
 * and then checks three things: the name and e-mail stored by UserPreferences, and that
 * ConnectionPreferences now marks the e-mail unconfirmed.
 */
package com.zalronor.android.user_account;

import static com.zalronor.android.connection.SignedInUser.backend;
import static com.zalronor.android.connection.SignedInUser.createAccount;
import static com.zalronor.android.connection.SignedInUser.newEmail;
import static com.zalronor.android.connection.SignedInUser.signIn;
import static com.zalronor.android.connection.SignedInUser.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.zalronor.android.R;
import com.zalronor.android.connection.ConnectionPreferences;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.zalronor_user.UserPreferences;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The signed-in user edits the name and e-mail: an unchanged form is refused, an edited one is
// saved on the server and locally, and a new e-mail has to be confirmed again.
@RunWith(RobolectricTestRunner.class)
public class UserAccountEditionActivityTest {

    @BeforeClass
    public static void startBackend() {
        // Before the app starts, so that it reads the backend's address.
        backend();
    }

    @Test
    public void editedNameAndEmailAreSaved() {
        String email = newEmail();
        createAccount(email);
        signIn(email);
        UserAccountEditionActivity activity = Robolectric.buildActivity(UserAccountEditionActivity.class).setup().get();
        // The test waits for the save button to exist before any click, as with the other account
        // screens.
        waitFor(() -> activity.findViewById(R.id.register_save_modification) != null);

        // The form still holds the signed-in user's own name and e-mail here, so this save is the
        // unchanged case the screen refuses.
        activity.findViewById(R.id.register_save_modification).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.error_block).getVisibility());

        // A second address from newEmail replaces the one the account was created with, so the
        // save is an actual e-mail change.
        String renamed = newEmail();
        ((EditText) activity.findViewById(R.id.register_email_field)).setText(renamed);
        ((EditText) activity.findViewById(R.id.register_user_name_field)).setText("Jeanne Martin");
        activity.findViewById(R.id.register_save_modification).performClick();

        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The saved user is read back from local preferences, not from the server, so this checks
        // that the screen stored what it sent.
        UserData saved = UserPreferences.loadUserInfo(activity);
        assertEquals("Jeanne Martin", saved.getName());
        assertEquals(renamed, saved.getMail());
        // The account was never confirmed, and the new address must still report unconfirmed after
        // the change.
        assertFalse(ConnectionPreferences.load(activity).isEmailConfirmed());
    }
}
