/*
 * On device boot, first tries to start StepCounterService. If a user is stored for the saved
 * connection data, it then asks CholesterolUtils to set up cholesterol alarms or alerts. Dagger
 * fills the four table and utility fields during super.onReceive, so they can only be used after
 * that call.
 */
package com.zalronor.android.measure.steps;

import android.content.Context;
import android.content.Intent;

import com.zalronor.android.common.database.DbBiologyTable;
import com.zalronor.android.common.database.DbBloodPressureTable;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.connection.ConnectionPreferences;
import com.zalronor.android.connection.UserConnectionData;
import com.zalronor.android.healthmodule.cholesterol.CholesterolUtils;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.tools.Qlog;

import dagger.android.DaggerBroadcastReceiver;

import javax.inject.Inject;

/**
 * Starts the step counter service and initializes cholesterol alerts on phone boot
 */
public class AndroidBootCompletedReceiver extends DaggerBroadcastReceiver {

    @Inject
    DbUserTable userTable;
    @Inject
    DbBiologyTable biologyTable;
    @Inject
    DbBloodPressureTable bloodPressureTable;
    @Inject
    CholesterolUtils cholesterolUtils;

    @Override
    public void onReceive(Context context, Intent intent) {
        // DaggerBroadcastReceiver injects the fields here; userTable and cholesterolUtils would
        // still be null without this call.
        super.onReceive(context, intent);
        try {
            Qlog.d(this, "Starting StepCounterService");
            context.startService(new Intent(context, StepCounterService.class));
        } catch (IllegalStateException e) {
            Qlog.e(this, "Unable to start StepCounterService", e);
        }

        UserConnectionData userConnectionData = ConnectionPreferences.load(context);
        final UserData user = userTable.getUser(userConnectionData);
        if(user != null){
            Qlog.d(this, "Initializing cholesterol alerts after boot");
            cholesterolUtils.sendAlarmOrAlert(null, user, biologyTable, bloodPressureTable);
        }
    }
}
