/*
 * Registers one local-broadcast receiver for ACTION_SEND that accepts every expected category,
 * then feeds FCM data messages to the messaging service and captures the first broadcast each
 * message produces. The tests check that each message type maps to its own category and carries
 * its data as string extras. They also check that "user-info" and "security" pushes broadcast only
 * when their flags or values are present, and that a message with no type broadcasts nothing.
 * @Config uses the plain Application class, so the app's own Application subclass is not created
 * here.
 */
package com.zalronor.android.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Each FCM data message type becomes a local broadcast of its own category, carrying the payload.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZalronorMessagingServiceTest {

    /**
     * The receiver fills this list and push clears it before each message, so it only holds
     * broadcasts from the latest message.
     */
    private final List<Intent> received = new ArrayList<>();
    private ZalronorMessagingService service;

    @Before
    public void setUp() {
        service = Robolectric.buildService(ZalronorMessagingService.class).create().get();
        // An IntentFilter matches only if every category on the intent is listed in the filter, so
        // a broadcast with a category missing from these six would never reach the receiver.
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        for (String category : new String[]{"ZALRONOR_CAT_NEWS", "ZALRONOR_CAT_SURGERY_UPDATE",
                "ZALRONOR_CAT_UNHANDLED_SYMPTOMS", "ZALRONOR_CAT_EMAIL_CONFIRMED_PUSH",
                "ZALRONOR_CAT_UNCOMPLETED_MEDICAL_HISTORY", "ZALRONOR_CAT_OTP_PUSH"}) {
            filter.addCategory(category);
        }
        Context context = RuntimeEnvironment.getApplication();
        // LocalBroadcastManager.sendBroadcast delivers through the main looper, which push idles
        // before it reads the list.
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                received.add(intent);
            }
        }, filter);
    }

    private Intent push(String... keyValues) {
        RemoteMessage.Builder message = new RemoteMessage.Builder("sender@fcm.googleapis.com");
        for (int i = 0; i < keyValues.length; i += 2) {
            message.addData(keyValues[i], keyValues[i + 1]);
        }
        received.clear();
        service.onMessageReceived(message.build());
        ShadowLooper.idleMainLooper();
        // Only the first broadcast is returned; null means the message produced none, which the
        // negative cases assert.
        return received.isEmpty() ? null : received.get(0);
    }

    @Test
    public void eachTypeIsBroadcastUnderItsCategoryWithItsPayload() {
        Intent news = push("type", "news", "urlSegment", "bien-dormir", "title", "Bien dormir");
        assertTrue(news.hasCategory("ZALRONOR_CAT_NEWS"));
        assertEquals("bien-dormir", news.getStringExtra("urlSegment"));

        Intent surgery = push("type", "surgery-update", "scheduled-date", "2027-01-10T08:00:00Z");
        assertTrue(surgery.hasCategory("ZALRONOR_CAT_SURGERY_UPDATE"));
        assertEquals("2027-01-10T08:00:00Z", surgery.getStringExtra("scheduled-date"));

        // The symptoms value is a JSON array sent as one string; only the category is checked for
        // this type.
        Intent symptoms = push("type", "unhandled-symptoms", "symptoms", "[\"22253000\"]");
        assertTrue(symptoms.hasCategory("ZALRONOR_CAT_UNHANDLED_SYMPTOMS"));
    }

    @Test
    public void userInfoAndSecurityPushesDependOnTheirFlags() {
        // With both flags true, the first broadcast must carry the email-confirmed category.
        assertTrue(push("type", "user-info", "confirmedEmail", "true", "uncompletedMedicalHistory", "true")
                .hasCategory("ZALRONOR_CAT_EMAIL_CONFIRMED_PUSH"));
        assertTrue(push("type", "user-info", "uncompletedMedicalHistory", "true")
                .hasCategory("ZALRONOR_CAT_UNCOMPLETED_MEDICAL_HISTORY"));
        // confirmedEmail set to "false" with no medical-history flag must produce no broadcast at
        // all.
        assertNull(push("type", "user-info", "confirmedEmail", "false"));

        assertTrue(push("type", "security", "otp", "123456").hasCategory("ZALRONOR_CAT_OTP_PUSH"));
        // Both a security push without an otp value and a message without any type key are
        // expected to broadcast nothing.
        assertNull(push("type", "security"));
        assertNull(push("title", "no type"));
    }
}
