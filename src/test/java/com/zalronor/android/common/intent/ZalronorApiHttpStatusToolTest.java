package com.zalronor.android.common.intent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.zalronor.android.common.database.DatabaseHelper;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.connection.ConnectionActivity;
import com.zalronor.android.zalronor_user.UserSessionRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import rx.Observable;
import rx.subjects.PublishSubject;

// A 401 from the backend, relayed as a sync message, stops the syncs, closes the session and
// sends the user from the screen on view to the connection screen, told the session expired.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZalronorApiHttpStatusToolTest {

    @Test
    public void unauthorizedStatusOpensTheConnectionScreen() {
        Application app = RuntimeEnvironment.getApplication();
        UserSessionRegistry registry = new UserSessionRegistry(Observable.empty(), app,
                new DbUserTable(new DatabaseHelper(app), PublishSubject.create()));
        ZalronorApiHttpStatusTool tool = new ZalronorApiHttpStatusTool(registry);
        tool.registerReceiver(app);
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        tool.onResume(screen);

        tool.broadcastHttpStatus(401);
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ConnectionActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("INTENT_EXTRA_SESSION_EXPIRED", false));
        assertTrue(screen.isFinishing());
    }
}
