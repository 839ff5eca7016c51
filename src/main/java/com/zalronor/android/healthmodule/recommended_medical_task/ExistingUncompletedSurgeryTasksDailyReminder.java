/*
 * Broadcast receiver driven by a reminder alarm for a user's upcoming surgery. When an intent
 * carries the reminder category, it loads the saved connection data and the current user. It
 * counts that user's uncompleted surgery tasks and posts a notification if there are any. It then
 * schedules its own next run through ReminderScheduler. nextReminderDate sets the cadence: nothing
 * before five weeks ahead of the convocation date, then daily at 9:00.
 */
package com.zalronor.android.healthmodule.recommended_medical_task;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.zalronor.android.R;
import com.zalronor.android.common.Constants;
import com.zalronor.android.common.alert.ReminderScheduler;
import com.zalronor.android.common.database.DbRecommendedMedicalTaskTable;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.common.ui.NotificationUtils;
import com.zalronor.android.connection.ConnectionPreferences;
import com.zalronor.android.connection.UserConnectionData;
import com.zalronor.android.healthmodule.surgery.SurgeryInfo;
import com.zalronor.android.home.HomeActivity;
import com.zalronor.android.notification.ZalronorNotificationChannel;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.splashscreen.SplashScreen;
import com.zalronor.android.tools.Qlog;
import com.zalronor.android.tools.Tools;

import dagger.android.DaggerBroadcastReceiver;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeComparator;
import org.joda.time.DateTimeZone;

public class ExistingUncompletedSurgeryTasksDailyReminder extends DaggerBroadcastReceiver
{
    /**
     * Used both as the intent category the receiver checks and as the reminder id passed to the
     * scheduler, so the two must stay the same string.
     */
    public static final String UNCOMPLETED_TASK_REMINDER_ID = "ZALRONOR_CAT_SURGERY_UNCOMPLETED_TASKS";

    @Inject DbRecommendedMedicalTaskTable recommendedMedicalTaskTable;
    @Inject DbUserTable userTable;
    @Inject NotificationUtils notificationUtils;
    @Inject ReminderScheduler reminderScheduler;

    @Override
    public void onReceive (Context context, Intent intent)
    {
        // Must run first: DaggerBroadcastReceiver performs injection in its onReceive, and the
        // tables and scheduler used below are null until it has.
        super.onReceive(context, intent);

        // Broadcasts without this category are ignored and do not reschedule anything.
        if (intent.getCategories().contains (UNCOMPLETED_TASK_REMINDER_ID )) {
            UserConnectionData userDb = ConnectionPreferences.load (context);
            UserData currentUser = userTable.getUser (userDb);
            SurgeryInfo surgeryInfo = userDb.getSurgeryInfo ();

            // An early return here also skips scheduleNextReminder, so this run sets no further
            // reminder.
            if (currentUser == null || surgeryInfo == null || surgeryInfo.getSurgeryDate() == null) {
                // cannot send notification without a current user or a surgery date
                Qlog.w (this, "Unable to find current user or SurgeryInfo: no notification created");
                return;
            }

            int uncompletedTasksCount = recommendedMedicalTaskTable
                    .getUnCompletedSurgeryTaskCount (currentUser.getId(), surgeryInfo);

            // notif
            if (uncompletedTasksCount > 0) {
                // A notification appears only when at least one task remains, but rescheduling
                // below happens even when the count is zero.
                showUncompletedTasksNotification (context, uncompletedTasksCount,
                        surgeryInfo.getLocationName ());
            }

            // reschedule ourselves
            scheduleNextReminder (surgeryInfo);
        }
    }

    private void showUncompletedTasksNotification (Context context, int medicalTasksCount,
                                                   String hospitalLocation)
    {
        // Opened through SplashScreen, with extras naming HomeActivity as the target and marking
        // the launch as coming from a notification.
        Intent notificationIntent = new Intent (context, SplashScreen.class);
        notificationIntent.putExtra ("NOTIFICATION", true);
        notificationIntent.putExtra("TARGET_ACTIVITY",
                HomeActivity.class.getCanonicalName());
        notificationIntent.addCategory (UNCOMPLETED_TASK_REMINDER_ID );

        // Fixed request code for every reminder: with FLAG_UPDATE_CURRENT a later reminder reuses
        // the existing PendingIntent and replaces its extras instead of adding a new one.
        int reqCode = Constants.NOTIFICATION_REQUEST_SURGERY_UNCOMPLETED_TASKS;

        String msg = context.getString (R.string.surgery_uncompleted_tasks_reminder_title,
                hospitalLocation, Integer.toString(medicalTasksCount));

        PendingIntent contentIntent = PendingIntent.getActivity(context, reqCode,
                notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        notificationUtils.addNotification (context, ZalronorNotificationChannel.SURGERY, msg,
                reqCode, contentIntent);
    }

    private void scheduleNextReminder (SurgeryInfo surgeryInfo)
    {
        // The current time in the device's default zone is the day from which the next daily slot
        // is computed.
        DateTime now = DateTime.now (DateTimeZone.getDefault ());
        reminderScheduler
                .scheduleReminder (this.getClass (), UNCOMPLETED_TASK_REMINDER_ID,
                        null, nextReminderDate (surgeryInfo, now), true);
    }

    /**
     * Returns the later of two 9:00 alarms: five weeks before the convocation date, or the day
     * after the given day. For a convocation on day 50 and a call on day 10, the alarm is day 15
     * at 9:00. After that run, the next alarm is day 16, then every following day.
     */
    public static DateTime nextReminderDate (SurgeryInfo surgeryInfo,
                                             DateTime lastUncompletedTasksCountDay)
    {
        // start sending pre-surgery notifs which should be sent 5 weeks before surgery convocation date
        DateTime surgeryBasedAlarm = surgeryInfo.getConvocationDate ()
                .withZone (DateTimeZone.getDefault ()).minusWeeks (5)
                .withTime(9,0,0,0);

        // The day is advanced before the time is fixed, so a run late in the evening still waits
        // until 9:00 the next day rather than firing again the same evening.
        DateTime lastUncompletedTasksCountDayAlarm = lastUncompletedTasksCountDay
                .plusDays (1).withTime (9, 0,0,0);

        // Picks whichever alarm the DateTime comparator orders later. The five-week floor
        // therefore applies only while the day after the given day is still earlier than it.
        return Tools.max (surgeryBasedAlarm, lastUncompletedTasksCountDayAlarm,
                DateTimeComparator.getInstance ());
    }
}
