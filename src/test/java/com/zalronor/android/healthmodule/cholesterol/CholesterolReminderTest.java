package com.zalronor.android.healthmodule.cholesterol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.zalronor.android.R;
import com.zalronor.android.healthmodule.CardioTestUser;
import com.zalronor.android.measure.biology.BiologyData;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.zalronor_user.UserGender;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

// An LDL above the target of the user's risk band calls for a new lipid test eight weeks after it,
// at noon; an LDL within the target, or no risk score, calls for none. The reminder's alarm
// carries that LDL's date, and its notification and alert name it as the last measure's date.
@RunWith(RobolectricTestRunner.class)
public class CholesterolReminderTest {

    @Test
    public void anLdlOverTheTargetCallsForARetestEightWeeksLater() {
        UserData man = new UserData();
        man.setGender(UserGender.MALE);
        DateTime measured = new DateTime(2026, 3, 2, 8, 30, DateTimeZone.UTC);
        FraminghamUtils.CardioRisk risk15 = new FraminghamUtils.CardioRisk(15, 0);

        // Risk 10 to 20 %: below 3.37 mmol/L is fine, 3.37 and over calls for a re-test.
        CholesterolReminder reminder = CardioRiskAssessor.getCholesterolReminderDate(man, risk15,
                new BiologyData(measured, "P3-73414", 4.0));
        assertEquals(new DateTime(2026, 4, 27, 12, 0, DateTimeZone.UTC), reminder.getReminderDate());

        assertNull(CardioRiskAssessor.getCholesterolReminderDate(man, risk15, new BiologyData(measured, "P3-73414", 3.0)));
        assertNull(CardioRiskAssessor.getCholesterolReminderDate(man, new FraminghamUtils.CardioRisk(-1, 0),
                new BiologyData(measured, "P3-73414", 4.0)));
    }

    @Test
    public void theReminderNamesTheDateOfTheLastLdlMeasure() {
        CardioTestUser.signIn();
        Application app = RuntimeEnvironment.getApplication();
        DateTime measured = new DateTime(2026, 3, 2, 8, 30, DateTimeZone.UTC);
        String measureDay = new DateTime(measured.getMillis(), DateTimeZone.getDefault())
                .toString(app.getString(R.string.zalronor_medium_date_format));
        String lastMeasureOn = "Votre dernière mesure de LDL-c date du " + measureDay + " : ";

        // The alarm fires with the LDL measure's date, as CholesterolUtils schedules it.
        new CholesterolAlarmReceiver().onReceive(app,
                new Intent(app, CholesterolAlarmReceiver.class).putExtra("DATE_MILLIS", measured.getMillis()));
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(105);
        String message = notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
        assertTrue(message, message.startsWith(lastMeasureOn));
        assertTrue(message, message.contains("refaire votre bilan lipidique"));

        // Its tap opens the cholesterol module, whose alert names the same date.
        Intent tapped = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(measured.getMillis(), tapped.getLongExtra("DATE_MILLIS", 0));
        Robolectric.buildActivity(CholesterolModuleActivity.class,
                new Intent(app, CholesterolModuleActivity.class).putExtras(tapped.getExtras())).setup();
        // The module's loading dialog opens too; the reminder is the dialog under its title.
        String title = app.getString(R.string.cholesterol_notification_alert_title);
        CardioTestUser.waitFor(() -> reminderAlert(title) != null);
        String alertText = shadowOf(reminderAlert(title)).getMessage().toString();
        assertTrue(alertText, alertText.startsWith(lastMeasureOn));
        assertTrue(alertText, alertText.contains("refaire votre bilan lipidique"));
    }

    private static AlertDialog reminderAlert(String title) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && title.equals(String.valueOf(shadowOf((AlertDialog) dialog).getTitle()))) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }
}
