package com.zalronor.android.user_account;

import static com.zalronor.android.connection.SignedInUser.backend;
import static com.zalronor.android.connection.SignedInUser.createAccount;
import static com.zalronor.android.connection.SignedInUser.newEmail;
import static com.zalronor.android.connection.SignedInUser.signIn;
import static com.zalronor.android.connection.SignedInUser.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.zalronor.android.R;
import com.zalronor.android.notification.ZalronorMessagingService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

// The account screen shows the signed-in user and, while the e-mail is not confirmed, sends the
// confirmation e-mail again on request; the server's push then marks it confirmed.
@RunWith(RobolectricTestRunner.class)
public class UserAccountViewActivityTest {

    @BeforeClass
    public static void startBackend() {
        // Before the app starts, so that it reads the backend's address.
        backend();
    }

    @Test
    public void showsTheAccountAndResendsTheConfirmation() {
        String email = newEmail();
        createAccount(email);
        signIn(email);
        UserAccountViewActivity activity = Robolectric.buildActivity(UserAccountViewActivity.class).setup().get();
        waitFor(() -> activity.findViewById(R.id.user_account_request_email) != null);

        TextView mail = activity.findViewById(R.id.user_account_information_list).findViewById(R.id.profile_item_subtitle);
        assertEquals(email, mail.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.user_account_email_warning_message).getVisibility());

        activity.findViewById(R.id.user_account_request_email).performClick();
        String sent = RuntimeEnvironment.getApplication().getString(R.string.email_confirmation_toast_email_sent);
        waitFor(() -> sent.equals(ShadowToast.getTextOfLatestToast()));

        // The server tells the app by push once the user followed the e-mailed link.
        Robolectric.buildService(ZalronorMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
                        .addData("type", "user-info").addData("confirmedEmail", "true").build());
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, activity.findViewById(R.id.user_account_email_warning_message).getVisibility());
    }
}
