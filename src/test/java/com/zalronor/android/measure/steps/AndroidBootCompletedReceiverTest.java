package com.zalronor.android.measure.steps;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Steps job: after the phone restarts, the boot broadcast starts the step counter again.
@RunWith(RobolectricTestRunner.class)
public class AndroidBootCompletedReceiverTest {

    @Test
    public void bootStartsTheStepCounter() {
        Application app = RuntimeEnvironment.getApplication();
        new AndroidBootCompletedReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));

        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(StepCounterService.class.getName(), started.getComponent().getClassName());
    }
}
