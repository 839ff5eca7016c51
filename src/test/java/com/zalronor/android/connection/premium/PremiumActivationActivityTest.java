package com.zalronor.android.connection.premium;

import static com.zalronor.android.connection.SignedInUser.backend;
import static com.zalronor.android.connection.SignedInUser.createAccount;
import static com.zalronor.android.connection.SignedInUser.newEmail;
import static com.zalronor.android.connection.SignedInUser.signIn;
import static com.zalronor.android.connection.SignedInUser.waitFor;
import static org.junit.Assert.assertTrue;

import com.zalronor.android.R;
import com.zalronor.android.common.ui.dialog.MultipleEditTextDialogFragment;
import com.zalronor.android.connection.ConnectionPreferences;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Activation stays a licence check held by the server: a well-formed code is sent and refused,
// and the user gains no service.
@RunWith(RobolectricTestRunner.class)
public class PremiumActivationActivityTest {

    @BeforeClass
    public static void startBackend() {
        // Before the app starts, so that it reads the backend's address.
        backend();
    }

    @Test
    public void activationCodeIsRefused() {
        String email = newEmail();
        createAccount(email);
        signIn(email);
        PremiumActivationActivity activity = Robolectric.buildActivity(PremiumActivationActivity.class).setup().get();

        activity.findViewById(R.id.activation_mode_by_code).performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("BY_CODE_ACTIVATION") != null);
        MultipleEditTextDialogFragment dialog = (MultipleEditTextDialogFragment)
                activity.getSupportFragmentManager().findFragmentByTag("BY_CODE_ACTIVATION");
        activity.onTextsEdited(dialog, new String[]{"ABCD1234"});

        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("DEFAULT_ALERT") != null);
        assertTrue(ConnectionPreferences.load(activity).getZalronorServices().isEmpty());
    }
}
