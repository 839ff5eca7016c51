/*
 * Follows a care service from the backend replacement into the app. The service is granted on the
 * server for a fresh account, and the user signs in. The test then reads the current user's
 * protected features and the stored service list. Finally it feeds the messaging service a
 * contract-service push turning that service off, and checks that the stored session now marks it
 * unavailable.
 */
package com.zalronor.android.zalronor_user;

import static com.zalronor.android.connection.SignedInUser.backend;
import static com.zalronor.android.connection.SignedInUser.createAccount;
import static com.zalronor.android.connection.SignedInUser.newEmail;
import static com.zalronor.android.connection.SignedInUser.signIn;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.firebase.messaging.RemoteMessage;
import com.zalronor.android.access.ProtectedFeature;
import com.zalronor.android.connection.ConnectionPreferences;
import com.zalronor.android.notification.ZalronorMessagingService;
import com.zalronor.android.user_account.UserAccountViewActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

// The services the care team grants on the server reach the signed-in user as features, and a
// "contract-service" push turns one of them unavailable in the stored session.
@RunWith(RobolectricTestRunner.class)
public class GrantedServicesTest {

    /**
     * The application context, used to read the stored connection through ConnectionPreferences.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startBackend() {
        // Before the app starts, so that it reads the backend's address.
        backend();
    }

    @Test
    public void grantedServiceGivesItsFeaturesAndAPushTogglesIt() {
        String email = newEmail();
        createAccount(email);
        // The service is granted before signIn, so it is part of what the sign-in brings back and
        // stores.
        backend().addCareService(email, "{\"serviceType\":\"service.screening.diabetes\",\"available\":true}");
        signIn(email);

        // The account view activity is built only to reach the signed-in user it holds.
        UserData user = Robolectric.buildActivity(UserAccountViewActivity.class).setup().get().getCurrentUser();
        assertTrue(user.hasProtectedFeature(ProtectedFeature.DIABETES_SCREENING_TREND));
        // Diabetes screening is the only service granted, so the hypertension feature must stay
        // absent.
        assertFalse(user.hasProtectedFeature(ProtectedFeature.HYPERTENSION_SCREENING_TREND));
        // The granted diabetes service is the one entry at index 0, and it starts out available.
        assertTrue(ConnectionPreferences.load(app).getZalronorServices().get(0).isAvailable());

        ZalronorMessagingService messaging = Robolectric.buildService(ZalronorMessagingService.class).create().get();
        // The push carries the same service type as the grant, with available set to the string
        // false, as push data values are strings.
        messaging.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("type", "contract-service")
                .addData("serviceType", "service.screening.diabetes")
                .addData("available", "false")
                .build());
        // Runs whatever the push handling left queued on the main looper before the stored session
        // is read again.
        ShadowLooper.idleMainLooper();

        // The service is still stored at index 0 but is no longer available.
        assertFalse(ConnectionPreferences.load(app).getZalronorServices().get(0).isAvailable());
    }
}
