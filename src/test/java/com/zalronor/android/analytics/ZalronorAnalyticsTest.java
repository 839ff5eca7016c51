package com.zalronor.android.analytics;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.zalronor.android.m002_data_sources.DataSourcesActivity;
import com.zalronor.android.splashscreen.SplashScreen;
import com.zalronor.android.tutorial.TutorialActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

// Job 1.8: the app reports the screens on view and the events that happen to its analytics (a
// stand-in here, which writes them to the log): a launch from the data-source failure
// notification counts as its event, and the tutorial reports its screen.
@RunWith(RobolectricTestRunner.class)
public class ZalronorAnalyticsTest {

    @Test
    public void notificationLaunchAndScreenViewAreReported() {
        ShadowLog.clear();
        Intent tap = new Intent(Intent.ACTION_MAIN)
                .putExtra("NOTIFICATION", true)
                .putExtra("TARGET_ACTIVITY", DataSourcesActivity.class.getCanonicalName());
        Robolectric.buildActivity(SplashScreen.class, tap).setup();
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertTrue(reported("event data_source_fail_notification_clicked"));

        Robolectric.buildActivity(TutorialActivity.class).setup();
        assertTrue(reported("screen Tutorial"));
    }

    private static boolean reported(String hit) {
        return ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(log -> log.msg.equals(hit));
    }
}
