/*
 * Posts two notifications with the same id, 42, through NotificationUtils on the GENERAL channel.
 * The shadow NotificationManager then shows that only the second remains. It carries the channel
 * id, the app name as title, the latest message as text, the given PendingIntent and the
 * auto-cancel flag.
 */
package com.zalronor.android.common.ui;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.zalronor.android.notification.ZalronorNotificationChannel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNotificationManager;

// Reminders and measure alerts end in a notification: it carries the app name, the message and
// the intent that opens the target screen, and a new alert with the same id replaces the old one.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NotificationUtilsTest {

    @Test
    public void reminderIsPostedOnItsChannelAndReplacedBySameId() {
        Context context = RuntimeEnvironment.getApplication();
        // Android 12 and later require a mutability flag on every PendingIntent, and request code
        // 7 with its own action keeps this intent distinct.
        PendingIntent target = PendingIntent.getActivity(context, 7,
                new Intent("com.zalronor.android.TARGET"), PendingIntent.FLAG_IMMUTABLE);
        NotificationUtils notificationUtils = new NotificationUtils();

        notificationUtils.addNotification(context, ZalronorNotificationChannel.GENERAL,
                "Pensez à mesurer votre tension", 42, target);
        // Reusing id 42 replaces the first notification rather than adding a second, as
        // NotificationManager.notify does for a repeated id.
        notificationUtils.addNotification(context, ZalronorNotificationChannel.GENERAL,
                "Pensez à mesurer votre température", 42, target);

        ShadowNotificationManager manager = shadowOf(
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
        // One notification after two posts is the evidence of the replacement.
        assertEquals(1, manager.size());
        Notification notification = manager.getNotification(42);
        assertEquals("zalronor_general_channel", notification.getChannelId());
        assertEquals("Zalronor", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Pensez à mesurer votre température",
                notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // assertSame checks that the very PendingIntent object is attached, not merely an equal
        // one.
        assertSame(target, notification.contentIntent);
        // FLAG_AUTO_CANCEL removes the notification when the user taps it.
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
    }
}
