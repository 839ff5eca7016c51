package com.zalronor.android.measure.steps;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.zalronor.android.common.database.DatabaseHelper;
import com.zalronor.android.common.database.DbConnectedObjectTable;
import com.zalronor.android.common.database.DbStepsTable;
import com.zalronor.android.healthmodule.BodyTestUser;
import com.zalronor.android.m002_data_sources.Providers;
import com.zalronor.android.zalronor_user.UserData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

// Steps job: after the phone restarts, the boot broadcast starts the step counter again; the
// counter saves the steps the phone's sensor counts for the signed-in user.
@RunWith(RobolectricTestRunner.class)
public class AndroidBootCompletedReceiverTest {

    @Test
    public void bootStartsTheStepCounter() {
        Application app = RuntimeEnvironment.getApplication();
        new AndroidBootCompletedReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));

        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(StepCounterService.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void stepsSavedAtSignOutAreNotSavedAgain() {
        Application app = RuntimeEnvironment.getApplication();
        UserData user = BodyTestUser.signIn();
        user.addConnectedAccount(Providers.ZALRONOR);
        new DbConnectedObjectTable(new DatabaseHelper(app)).refreshConnectedAccounts(app, user);
        Sensor counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(counter);
        ServiceController<StepCounterService> service = Robolectric.buildService(StepCounterService.class).create();
        DbStepsTable steps = new DbStepsTable(new DatabaseHelper(app));
        try {
            // The sensor counts since boot: 1000 when the service starts, then the user walks 50
            // steps and signs out, and the app tells the counter, which saves them.
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, new float[]{1000}).build());
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, new float[]{1050}).build());
            service.withIntent(new Intent(app, StepCounterService.class).putExtra("USER_SIGN_OUT", true)
                    .putExtra("USER_UUID", user.getUuid())).startCommand(0, 1);
            BodyTestUser.waitFor(() -> steps.getLastKnownStep(user.getId(), Providers.ZALRONOR) != null);
            assertEquals(50, steps.getLastKnownStep(user.getId(), Providers.ZALRONOR).getSteps());

            // Signed in again, the user walks 150 more steps, enough for the counter to save them.
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, new float[]{1200}).build());
            BodyTestUser.waitFor(() -> steps.getLastKnownStep(user.getId(), Providers.ZALRONOR).getSteps() != 50);
            assertEquals(200, steps.getLastKnownStep(user.getId(), Providers.ZALRONOR).getSteps());
        } finally {
            // Whether the phone has a step sensor is kept for the whole process: a counter started
            // without one leaves it as the other tests find it.
            service.destroy();
            shadowOf(sensors).removeSensor(counter);
            Robolectric.buildService(StepCounterService.class).create().destroy();
        }
    }
}
