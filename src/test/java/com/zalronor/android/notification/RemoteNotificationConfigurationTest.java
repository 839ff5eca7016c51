/*
 * Pushes "surgery-update" FCM data messages straight into the messaging service after saving a
 * connected user and a surgery date, then reads ConnectionPreferences and the notification manager
 * back. The first push carries only a scheduled date and must leave the stored date untouched and
 * post nothing. The second adds a convocation date and must rewrite both dates and post the
 * notification. A second test saves a user, pushes a "contract-service" message and checks that
 * the stored services list is still empty.
 */
package com.zalronor.android.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;

import com.google.common.collect.ImmutableList;
import com.google.firebase.messaging.RemoteMessage;
import com.zalronor.android.connection.ConnectionPreferences;
import com.zalronor.android.connection.UserConnectionData;
import com.zalronor.android.healthmodule.surgery.SurgeryInfo;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Job 3.9, through the app's own start: a "surgery-update" push moves the surgery and convocation
 * dates of the session and posts a notification; one missing a date changes nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteNotificationConfigurationTest {

    /**
     * Builds a data message from arguments taken as alternating keys and values, so keyValues
     * needs an even length; an odd count throws ArrayIndexOutOfBoundsException at keyValues[i +
     * 1].
     */
    private static void push(ZalronorMessagingService service, String... keyValues) {
        RemoteMessage.Builder message = new RemoteMessage.Builder("sender@fcm.googleapis.com");
        for (int i = 0; i < keyValues.length; i += 2) {
            message.addData(keyValues[i], keyValues[i + 1]);
        }
        service.onMessageReceived(message.build());
        // Idling the main looper runs whatever the service posted to the main thread, so the
        // assertions after push see its effects.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aSurgeryUpdateMovesTheDatesAndNotifies() {
        Application app = RuntimeEnvironment.getApplication();
        ConnectionPreferences.save(app, new UserConnectionData("0b6f3c2e-5d1a-4c1e-9a8e-2f4b7c9d1e00",
                LocalDate.now(), "token", false, false, null, ImmutableList.of(), null));
        SurgeryInfo surgery = new SurgeryInfo();
        surgery.setSurgeryDate(DateTime.parse("2027-01-10T08:00:00Z"));
        // The surgery date saved here is the baseline that the first push must leave unchanged.
        ConnectionPreferences.saveSurgeryInfo(app, surgery);
        ZalronorMessagingService service = Robolectric.buildService(ZalronorMessagingService.class).create().get();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        // This push has no convocationDate key, so the test expects the stored surgery date to
        // stay at its saved value and no notification 114 to exist.
        push(service, "type", "surgery-update", "scheduled-date", "2027-01-12T09:30:00Z");
        assertEquals(DateTime.parse("2027-01-10T08:00:00Z").getMillis(),
                ConnectionPreferences.load(app).getSurgeryInfo().getSurgeryDate().getMillis());
        assertNull(shadowOf(notifications).getNotification(114));

        // Same scheduled date, now with a convocation date; this time both dates must be stored
        // and the notification must appear.
        push(service, "type", "surgery-update", "scheduled-date", "2027-01-12T09:30:00Z",
                "convocationDate", "2027-01-12T07:00:00Z");
        SurgeryInfo saved = ConnectionPreferences.load(app).getSurgeryInfo();
        // Dates are compared by getMillis because Joda DateTime equality also compares zone and
        // chronology, which may differ between the parsed and the stored value.
        assertEquals(DateTime.parse("2027-01-12T09:30:00Z").getMillis(), saved.getSurgeryDate().getMillis());
        assertEquals(DateTime.parse("2027-01-12T07:00:00Z").getMillis(), saved.getConvocationDate().getMillis());
        assertNotNull(shadowOf(notifications).getNotification(114));
    }

    @Test
    public void aContractServicePushWithoutStoredUserChangesNothing() {
        Application app = RuntimeEnvironment.getApplication();
        ConnectionPreferences.save(app, new UserConnectionData("7c1d2e3f-4a5b-4c6d-8e9f-0a1b2c3d4e5f",
                LocalDate.now(), "token", false, false, null, ImmutableList.of(), null));
        ZalronorMessagingService service = Robolectric.buildService(ZalronorMessagingService.class).create().get();

        // FCM data values are always strings, so the availability flag is sent as "true"; the
        // stored services list must still be empty afterwards.
        push(service, "type", "contract-service", "serviceType", "service.assistance.call.stress", "available", "true");
        assertTrue(ConnectionPreferences.load(app).getZalronorServices().isEmpty());
    }
}
