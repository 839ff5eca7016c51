/*
 * Sends the broadcast that a PSS-14 reminder alarm would send, then follows the notification it
 * posts. The tapped intent is given to the launcher, whose started intent should lead to home, and
 * home's first started intent should open the questionnaire with the PSS14 extra still attached. A
 * signed-in test user is required so the launcher goes to home rather than elsewhere.
 */
package com.zalronor.android.advisors.stress;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.zalronor.android.R;
import com.zalronor.android.advisors.stress.module_zung.SurveyQuestionnaireActivity;
import com.zalronor.android.healthmodule.CardioTestUser;
import com.zalronor.android.home.HomeActivity;
import com.zalronor.android.splashscreen.SplashScreen;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

// Job 6.2, the reminder: the alarm of the next PSS-14 test posts a notification whose tap goes
// through the launcher and home back to the questionnaire.
@RunWith(RobolectricTestRunner.class)
public class SurveyReceiverTest {

    @Test
    public void theReminderNotificationLeadsBackToTheQuestionnaire() {
        Application app = RuntimeEnvironment.getApplication();
        CardioTestUser.signIn();
        // The intent the questionnaire's alarm holds.
        app.sendBroadcast(new Intent(app, SurveyReceiver.class).putExtra("ADVISOR", "PSS14"));
        // The broadcast is delivered on the main looper, so idling lets the receiver run and post
        // its notification.
        shadowOf(Looper.getMainLooper()).idle();

        // The notification is looked up under id 101, the id this reminder is expected to use.
        Notification reminder = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(101);
        assertEquals(app.getString(R.string.notification_pss14_message), shadowOf(reminder).getContentText().toString());

        // The saved intent is what a tap on the notification would send, so the launcher starts
        // exactly as it would from the notification.
        Intent tapped = shadowOf(reminder.contentIntent).getSavedIntent();
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, tapped).setup().get();
        // Ten seconds of looper time lets the launcher's delayed step run.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // Home is built with the launcher's intent, and setup alone must make it start the
        // questionnaire.
        Activity homeActivity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        Intent questionnaire = shadowOf(homeActivity).getNextStartedActivity();
        assertEquals(SurveyQuestionnaireActivity.class.getName(), questionnaire.getComponent().getClassName());
        // The advisor extra has to survive both hops, launcher then home, to reach the
        // questionnaire.
        assertEquals("PSS14", questionnaire.getStringExtra("ADVISOR"));
    }
}
