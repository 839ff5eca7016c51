/*
 * Base for testers whose stop cancels scheduled reminders instead of deleting tasks. stop walks
 * every category returned by reminderCategory() and asks the ReminderScheduler to clear it,
 * logging the user's mail once per category.
 */
package com.zalronor.android.healthmodule.recommended_medical_task.screening_tester;

import com.zalronor.android.common.alert.ReminderScheduler;
import com.zalronor.android.common.database.DbRecommendedMedicalTaskTable;
import com.zalronor.android.notification.TargetActivityAlarmReceiver;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.tools.Qlog;

import java.util.Set;

public abstract class MedicalReminderTester extends MedicalTester {

    protected ReminderScheduler reminderScheduler;

    protected MedicalReminderTester(DbRecommendedMedicalTaskTable recommendedMedicalTaskTable, ReminderScheduler reminderScheduler) {
        super(recommendedMedicalTaskTable);
        this.reminderScheduler = reminderScheduler;
    }

    @Override
    public void stop(UserData user) {
        //remove all alarm scheduler
        for (String category : reminderCategory()) {
            Qlog.d(this, "purge reminder for " + user.getMail());
            // Runs once per category, with null data and the final flag set, which is how this
            // class purges a category. An empty category set logs nothing and leaves every
            // reminder in place.
            reminderScheduler.scheduleReminder(TargetActivityAlarmReceiver.class, category, null, null, true);
        }
    }

    public abstract Set<String> reminderCategory();
}
