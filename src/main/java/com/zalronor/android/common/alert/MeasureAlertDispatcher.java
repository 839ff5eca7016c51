/*
 * Reacts to a saved or deleted glucose or temperature measure by sometimes showing an alert dialog
 * and by arming or clearing one alarm per receiver through the injected ReminderScheduler. A
 * glucose update that is the most recent one, is a hypoglycemia and is dated within the last 30
 * minutes re-arms the diabetes alarm and yields a dialog. Other recent glucose values only clear
 * that alarm. A most-recent temperature update that triggers an alert picks a message from the
 * user's status and the temperature range, shows it, and re-arms the temperature alarm with the
 * measure's UUID and the user id as extras; any other temperature clears that alarm. Every
 * scheduling call passes cancelOther true, so the matching pending alarm is cancelled before any
 * new one is set.
 */
package com.zalronor.android.common.alert;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.google.common.base.Optional;
import com.zalronor.android.R;
import com.zalronor.android.common.snomed.TemperatureConstants;
import com.zalronor.android.common.ui.dialog.AlertFragment;
import com.zalronor.android.healthmodule.biology.BiologyUtils;
import com.zalronor.android.healthmodule.diabetes.DiabetesAlarmReceiver;
import com.zalronor.android.healthmodule.diabetes.GlycemiaLimits;
import com.zalronor.android.healthmodule.temperature.TemperatureAlarmReceiver;
import com.zalronor.android.healthmodule.temperature.TemperatureUtils;
import com.zalronor.android.measure.biology.BiologyData;
import com.zalronor.android.measure.temperature.TemperatureData;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.tools.Tools;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * Dispatches the alerts and reminders that follow a measure update or deletion.
 */
public class MeasureAlertDispatcher {
    /**
     * Used instead of the 240-minute delay when Tools.isInDevMode() is true, so the temperature
     * alarm fires 10 seconds after now rather than hours after the measure date.
     */
    private static final int TEMPERATURE_REMINDER_DELAY_SECONDS_TESTMODE = 10;
    /**
     * The temperature alarm is set 240 minutes, that is 4 hours, after the measure's own date, not
     * after the current time.
     */
    public static final int TEMPERATURE_REMINDER_DELAY_MIMUTES = 240;
    /**
     * In dev mode the hypoglycemia branch passes this value to plusSeconds, so the alarm comes 30
     * seconds out instead of 30 minutes.
     */
    private static final int HYPOGLYCEMIA_REMINDER_DELAY_MIMUTES = 30;
    /**
     * A glucose measure must be dated after now minus 30 minutes to touch the diabetes alarm at
     * all; older readings return absent and leave any alarm as it is.
     */
    private static final int GLUCOSE_DATE_RECENT_LIMIT_MIMUTES = 30;
    /**
     * Every handler schedules or cancels through this one instance, which the constructor sets.
     */
    private ReminderScheduler reminderScheduler;
  
    @Inject
    public MeasureAlertDispatcher(ReminderScheduler reminderScheduler){
        this.reminderScheduler = reminderScheduler;
    }

    /**
     * Display the alert in the provided activity
     *
     * @param activity where to display the alert
     * @return true if an alert has been triggered
     */
    public boolean onGlucoseUpdated(FragmentActivity activity, UserData currentUser, BiologyData glucoseData, boolean isMostRecentGlucose) {
        // With a null activity the inner overload is never called, so no alarm is scheduled or
        // cleared and false is returned.
        if(activity != null) {
            Optional<AlertFragment> alertFragment = onGlucoseUpdated(currentUser, glucoseData, isMostRecentGlucose);
            if (alertFragment.isPresent()) {
                alertFragment.get().show(activity, "DEFAULT_ALERT");
                return true;
            }
        }
        return false;
    }
    /**
     * Performs the alarm side effects itself and leaves showing the returned dialog to the caller;
     * it returns absent for non-glucose data, for values that are not the most recent, and for
     * every case that is not a recent hypoglycemia.
     */
    public Optional<AlertFragment> onGlucoseUpdated(UserData currentUser, BiologyData glucoseData, boolean isMostRecentGlucose) {
        // The UTC instant is converted to the default zone below; withZone keeps the same instant,
        // so only the zone used for display and logging changes.
        DateTime now = DateTime.now(DateTimeZone.UTC);
        // if glucose saved
        if (BiologyUtils.isGlucose(glucoseData) && isMostRecentGlucose) {
            // Both checks are needed: a hypoglycemia dated 45 minutes ago fails the recency test,
            // falls to the else branch, fails the same test at its first line, and returns absent
            // with no alarm change.
            if (GlycemiaLimits.isHypoglycemia(currentUser, glucoseData)
                    && glucoseData.getDate().isAfter(DateTime.now().minusMinutes(GLUCOSE_DATE_RECENT_LIMIT_MIMUTES))) {
                // if hypoglycemia, set an alarm in 30 minutes
                DateTime wakeupAlarmTime =
                        Tools.isInDevMode() ?
                                now.withZone(DateTimeZone.getDefault()).plusSeconds(HYPOGLYCEMIA_REMINDER_DELAY_MIMUTES)
                                : now.withZone(DateTimeZone.getDefault()).plusMinutes(HYPOGLYCEMIA_REMINDER_DELAY_MIMUTES);
                // No category and no extras are passed, so this replaces any pending diabetes
                // alarm with one at wakeupAlarmTime.
                reminderScheduler.scheduleReminder(DiabetesAlarmReceiver.class, null, null, wakeupAlarmTime, true);
                return Optional.of(new AlertFragment()
                        .withMessage(R.string.diabetes_hypoglycemia_alert)
                        .withPositive(android.R.string.ok));

            } else {
                if (glucoseData.getDate().isAfter(DateTime.now().minusMinutes(GLUCOSE_DATE_RECENT_LIMIT_MIMUTES))) {
                    // A null date with cancelOther true makes ReminderScheduler cancel the pending
                    // diabetes alarm and its PendingIntent without setting a new one, so a recent
                    // normal reading clears an earlier hypoglycemia reminder.
                    reminderScheduler.scheduleReminder(DiabetesAlarmReceiver.class, null, null, null, true);
                }
                return Optional.absent();
            }
        } else { return Optional.absent(); }
    }

    /**
     * When a glucose is deleted, the pending diabetes reminder is canceled
     */

    public void onGlucoseDeleted(FragmentActivity activity, BiologyData previousGlucose) {
            // A null date with cancelOther true cancels the diabetes alarm and its PendingIntent;
            // nothing new is armed.
            reminderScheduler.scheduleReminder(DiabetesAlarmReceiver.class, null, null, null, true);
    }

    public boolean onTemperatureUpdated(FragmentActivity activity, UserData currentUser, TemperatureData temperatureData, boolean isMostRecentTemperature) {
        // An older measure changes neither the dialog nor the alarm, so a reminder set by a newer
        // temperature stays in place.
        if(!isMostRecentTemperature){
            return false;
        }
        boolean alertTriggered = false;
        DateTime now = DateTime.now(DateTimeZone.UTC);
        // The user's status decides both whether the value triggers an alert and which message is
        // shown.
        boolean userWithDisease = TemperatureUtils.userNeedsTemperatureAlert(currentUser);
        if (TemperatureUtils.isTemperatureValueAlertTrigger(userWithDisease, temperatureData, now)) {
            int messageId = 0;
            alertTriggered = true;
            // The order of the checks matters: the disease message wins over every range; after it
            // come HIGH_RANGE, then the very-low, low and very-high ranges, then
            // EXTREME_HIGH_RANGE.
            if (userWithDisease){
                messageId = R.string.temperature_alert_user_with_disease;
            } else if (TemperatureConstants.HIGH_RANGE.contains(temperatureData.getCelsiusTemperature())){
                messageId = R.string.temperature_alert_user_other_4hours;
            } else if (TemperatureConstants.VERY_LOW_RANGE.contains(temperatureData.getCelsiusTemperature())
                    || TemperatureConstants.LOW_RANGE.contains(temperatureData.getCelsiusTemperature())
                    || TemperatureConstants.VERY_HIGH_RANGE.contains(temperatureData.getCelsiusTemperature())) {
                messageId = R.string.temperature_alert_user_other_2hours;
            } else if (TemperatureConstants.EXTREME_HIGH_RANGE.contains(temperatureData.getCelsiusTemperature())){
                messageId = R.string.temperature_alert_user_other_1hour;
            }
            // The dialog is shown before the alarm is set; with a null activity the dialog is
            // skipped, but the alarm is still armed and true is returned.
            displaySimpleAlert(activity, messageId);
            // Example: a measure dated 10:00 local time gives an alarm at 14:00 local time; in dev
            // mode the alarm is set 10 seconds after now, whatever the measure date.
            DateTime wakeupAlarmTime =
                    Tools.isInDevMode() ?
                            now.withZone(DateTimeZone.getDefault()).plusSeconds(TEMPERATURE_REMINDER_DELAY_SECONDS_TESTMODE)
                            : temperatureData.getDate().withZone(DateTimeZone.getDefault()).plusMinutes(TEMPERATURE_REMINDER_DELAY_MIMUTES);
            // The receiver reads these two extras to find the measure and the user the reminder
            // belongs to.
            Bundle bundle = new Bundle(1);
            bundle.putString("ZALRONOR_TEMPERATURE_UUID", temperatureData.getUuid().toString());
            bundle.putLong("USER_ID", currentUser.getId());
            reminderScheduler.scheduleReminder(TemperatureAlarmReceiver.class, null, bundle, wakeupAlarmTime, true);
        } else {
            // A reading that triggers no alert clears any pending temperature alarm and arms none.
            reminderScheduler.scheduleReminder(TemperatureAlarmReceiver.class, null, null, null, true);
        }
        return alertTriggered;
    }

    public void onTemperatureDeleted(FragmentActivity activity, TemperatureData deletedTemperature) {
        // This cancels the pending temperature alarm and its PendingIntent without re-arming it.
        reminderScheduler.scheduleReminder(TemperatureAlarmReceiver.class, null, null, null, true);
    }

    private static void displaySimpleAlert(FragmentActivity activity, int messageId) {
        // A null activity makes this a no-op, with no error.
        if (activity != null) {
            new AlertFragment().withMessage(messageId)
                    .withPositive(android.R.string.ok)
                    .show(activity, "DEFAULT_ALERT");
        }
    }
    
}
