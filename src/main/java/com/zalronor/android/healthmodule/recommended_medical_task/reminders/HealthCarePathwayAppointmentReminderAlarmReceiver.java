/*
 * Broadcast receiver fired by the appointment reminder alarm. It ignores intents without the
 * appointment reminder category and builds a PendingIntent that opens SplashScreen with extras
 * aimed at RecommendedMedicalTasksActivity. It then counts the user's uncompleted appointment
 * tasks created before now. A notification titled with that count is posted only when the count is
 * above zero. It reads the same extra keys that HealthCarePathwayAppointmentsReminderProducer puts
 * on the alarm.
 */
package com.zalronor.android.healthmodule.recommended_medical_task.reminders;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.zalronor.android.common.database.DbRecommendedMedicalTaskTable;
import com.zalronor.android.common.snomed.SnomedCtCodes;
import com.zalronor.android.common.ui.NotificationUtils;
import com.zalronor.android.m003_healthcare_pathway.RecommendedMedicalTaskData;
import com.zalronor.android.m003_healthcare_pathway.RecommendedMedicalTasksActivity;
import com.zalronor.android.notification.ZalronorNotificationChannel;
import com.zalronor.android.splashscreen.SplashScreen;

import dagger.android.DaggerBroadcastReceiver;

import java.util.List;

import javax.inject.Inject;

public class HealthCarePathwayAppointmentReminderAlarmReceiver extends DaggerBroadcastReceiver {

    /**
     * Set by the members injector through super.onReceive, or by the two-argument constructor.
     */
    @Inject DbRecommendedMedicalTaskTable recommendedMedicalTaskTable;
    @Inject NotificationUtils notificationUtils;

    /**
     * No-argument constructor needed for the system to instantiate the receiver. Fields are then
     * filled by injection in onReceive.
     */
    public HealthCarePathwayAppointmentReminderAlarmReceiver() { }

    public HealthCarePathwayAppointmentReminderAlarmReceiver(DbRecommendedMedicalTaskTable recommendedMedicalTaskTable, NotificationUtils notificationUtils) {
        this.recommendedMedicalTaskTable = recommendedMedicalTaskTable;
        this.notificationUtils = notificationUtils;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // DaggerBroadcastReceiver injects the fields here, so this call must come before any use
        // of the table or notification utils.
        super.onReceive(context, intent);
        // This is the category string the producer passes when scheduling the alarm.
        if (!intent.getCategories().contains("INTENT_CATEGORY_PDS_APPOINTMENT_REMINDER")) {
            return;
        }

        // deep prepare intent to show the target activity from the notification
        Intent clickable = new Intent(context, SplashScreen.class);
        clickable.putExtra("NOTIFICATION", true);
        clickable.putExtra("TARGET_ACTIVITY", RecommendedMedicalTasksActivity.class.getCanonicalName());
        // Any extra bundle from the alarm is copied onto the click intent so the target screen
        // receives it.
        if (intent.hasExtra("TARGET_EXTRA_BUNDLE")) {
            clickable.putExtras(intent.getBundleExtra("TARGET_EXTRA_BUNDLE"));
        }

        if (intent.hasExtra("TARGET_CATEGORY")) {
            clickable.addCategory(intent.getStringExtra("TARGET_CATEGORY"));
        }

        // Defaults to 0. The same value serves as the PendingIntent request code and as the
        // notification id, and FLAG_UPDATE_CURRENT replaces the extras of an earlier PendingIntent
        // with the same code.
        final int notificationRequest = intent.getIntExtra("ZALRONOR_NOTIFICATION_REQUEST", 0);
        PendingIntent pendingNotifIntent = PendingIntent.getActivity(context, notificationRequest, clickable, PendingIntent.FLAG_UPDATE_CURRENT);

        // -1 marks a missing user id; in that case no task lookup and no notification happen.
        long userId = intent.getLongExtra("USER_ID", -1);
        if (-1L != userId) {
            List<RecommendedMedicalTaskData> recommendedMedicalTaskDataList = recommendedMedicalTaskTable.getUncompletedRecommendedTasks(userId);
            // Example: 3 matching tasks gives getString(titleId, 3), so the title resource is
            // formatted with the count.
            Integer titleId = intent.getIntExtra("ZALRONOR_NOTIFICATION_TITLE", 0);
            int filteredTaskSize = getSizeOfFilteredRecommendedTasks(recommendedMedicalTaskDataList);

            if (filteredTaskSize > 0) {
                String titleMessage = context.getString(titleId, filteredTaskSize);
                showNotification(context, notificationRequest, titleMessage, pendingNotifIntent);
            }
        }
    }

    /**
     * Counts tasks whose code appears among the appointment task refs and whose creation date is
     * before now. Purpose is ignored. Example: codes {A, B} and tasks A (created yesterday), A
     * (created tomorrow) and C give 1.
     */
    protected int getSizeOfFilteredRecommendedTasks(List<RecommendedMedicalTaskData> recommendedMedicalTaskDataList) {
        List<String> taskRefs = Lists.transform(
                SnomedCtCodes.GENERAL_HEALTH_CARE_PATHWAY_APPOINTMENTS_TASK,
                taskRef -> taskRef.getTaskCode()
        );

        // Lists.transform and Iterables.filter are lazy views; newArrayList runs the filter once
        // so size() can be taken.
        return Lists.newArrayList(Iterables.filter(
                recommendedMedicalTaskDataList,
                recomendedTaskData -> taskRefs.contains(recomendedTaskData.getTaskCode()) && recomendedTaskData
                        .getCreationDate()
                        .isBeforeNow()
        )).size();
    }

    /**
     * Posts on the GENERAL channel, with the request code as the notification id.
     */
    private void showNotification(Context context, int notificationRequest, String titleMessage, PendingIntent pendingNotificationIntent) {
        notificationUtils.addNotification(
                context,
                ZalronorNotificationChannel.GENERAL,
                titleMessage,
                notificationRequest,
                pendingNotificationIntent);
    }
}
