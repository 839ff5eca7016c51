/*
 * Runs the change-password screen against the backend replacement that SignedInUser starts. A
 * fresh account is created and signed in before the activity is built, so the screen opens for
 * that user. The form is then submitted twice on the same activity through fill, and each server
 * answer is awaited. A wrong current password must bring up the DEFAULT_ALERT fragment, and the
 * shared PASSWORD must finish the screen with RESULT_OK.
 */
package com.zalronor.android.user_account;

import static com.zalronor.android.connection.SignedInUser.backend;
import static com.zalronor.android.connection.SignedInUser.PASSWORD;
import static com.zalronor.android.connection.SignedInUser.createAccount;
import static com.zalronor.android.connection.SignedInUser.newEmail;
import static com.zalronor.android.connection.SignedInUser.signIn;
import static com.zalronor.android.connection.SignedInUser.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.zalronor.android.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The signed-in user changes the password from the account screen; a wrong current one is refused
// by the server.
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordActivityTest {

    @BeforeClass
    public static void startBackend() {
        // Before the app starts, so that it reads the backend's address.
        backend();
    }

    @Test
    public void changesThePasswordOnlyWithTheCurrentOne() {
        String email = newEmail();
        createAccount(email);
        signIn(email);
        ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        // The test polls with waitFor before touching the form, rather than reading the fields
        // right after setup.
        waitFor(() -> activity.findViewById(R.id.current_password) != null);

        // The current password differs from PASSWORD, so the server refuses the change and the
        // refusal surfaces as the tagged alert.
        fill(activity, "notmine12", "newsecret34");
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("DEFAULT_ALERT") != null);

        // The same new password is sent again with the right current one; only this attempt ends
        // the activity.
        fill(activity, PASSWORD, "newsecret34");
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    /**
     * The requested password goes into both the new and the confirmation fields, so the two
     * attempts differ only in the current password; the click then sends the request.
     */
    private static void fill(ChangePasswordActivity activity, String current, String requested) {
        ((EditText) activity.findViewById(R.id.current_password)).setText(current);
        ((EditText) activity.findViewById(R.id.requested_password)).setText(requested);
        ((EditText) activity.findViewById(R.id.confirmed_password)).setText(requested);
        activity.findViewById(R.id.change_password_button).performClick();
    }
}
