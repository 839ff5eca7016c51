package com.zalronor.android.common.alert;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalronor.android.tools.Qlog;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class ReminderScheduler {
    private Context context;
    private AlarmManager alarmManager;

    @Inject
    public ReminderScheduler(Context context, AlarmManager alarmManager){
        this.context = context;
        this.alarmManager = alarmManager;

    }

    private void scheduleReminder(DateTime date, PendingIntent pendingIntent) {
        // RTC does not wake the device, so the broadcast may be delivered late while the device
        // sleeps.
        alarmManager.set(AlarmManager.RTC, date.getMillis(), pendingIntent);
    }

    private void cancelReminder(PendingIntent pendingIntent) {
        alarmManager.cancel(pendingIntent);
    }

    /**
     * Schedule an alarm
     * @param receiverClass the receiver class to trigger when alarm triggers
     * @param category optional category
     * @param extras optional extras that can be retrieve in the receiver
     * @param notificationDate the date to trigger. if null no alarm is set
     * @param cancelOther if true will cancel before setting the alarm
     */
    public void scheduleReminder(Class receiverClass, String category, Bundle extras, DateTime notificationDate, boolean cancelOther) {
        // Class receiverClass must be non-null, because getSimpleName is called on it for the log
        // line.
        Qlog.d(this,"scheduleReminder receiver="+receiverClass.getSimpleName()+" category=\""+category+"\""
                +" notificationDate="+(notificationDate != null ? notificationDate.withZone(DateTimeZone.getDefault()).toString() : "")
                +" cancelOther="+cancelOther
                +" extras="+(extras != null ? extras.toString() : ""));
        Intent intent = new Intent(context, receiverClass);
        if(category != null) {
            intent.addCategory(category);
        }
        if(extras != null) {
            intent.putExtras(extras);
        }
        // Request code 0 plus the intent's component and category identify the PendingIntent;
        // extras are not part of the match. FLAG_UPDATE_CURRENT replaces the extras of an existing
        // one, so each receiver has one alarm slot.
        PendingIntent pendingIntent = android.app.PendingIntent.getBroadcast(context, 0, intent, android.app.PendingIntent.FLAG_UPDATE_CURRENT);
        if(cancelOther) {
            // Cancel runs before set, so with a null date the call is a pure cancel.
            cancelReminder(pendingIntent);
            if(notificationDate == null) {
                pendingIntent.cancel();
            }
        }
        if(notificationDate != null) {
            scheduleReminder(notificationDate, pendingIntent);
        }
    }

    public boolean isPendingIntentAvailable(Class receiverClass, String category, Bundle extras){
        Intent intent = new Intent(context, receiverClass);
        if(category != null) {
            intent.addCategory(category);
        }
        if(extras != null) {
            intent.putExtras(extras);
        }
        // FLAG_NO_CREATE returns null when no matching pending intent exists
        return !(android.app.PendingIntent.getBroadcast(context, 0, intent, android.app.PendingIntent.FLAG_NO_CREATE) == null);
    }
}
