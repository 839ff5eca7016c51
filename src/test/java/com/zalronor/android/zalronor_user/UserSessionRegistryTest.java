package com.zalronor.android.zalronor_user;

import static com.zalronor.android.connection.SignedInUser.backend;
import static com.zalronor.android.connection.SignedInUser.createAccount;
import static com.zalronor.android.connection.SignedInUser.newEmail;
import static com.zalronor.android.connection.SignedInUser.signIn;
import static com.zalronor.android.connection.SignedInUser.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityThread;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Instrumentation;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;

import com.zalronor.android.R;
import com.zalronor.android.connection.ConnectionActivity;
import com.zalronor.android.connection.ConnectionPreferences;
import com.zalronor.android.connection.UserConnectionData;
import com.zalronor.android.home.HomeActivity;
import com.zalronor.android.measure.steps.StepCounterService;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

// The session ends when the user signs out from the drawer, or when the app comes back to the
// foreground with a token about to expire: the stored connection is cleared and the step counter
// told, then the guest home or the connection screen opens.
@RunWith(RobolectricTestRunner.class)
public class UserSessionRegistryTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startBackend() {
        // Before the app starts, so that it reads the backend's address.
        backend();
    }

    @Before
    public void startProcessLifecycle() throws ReflectiveOperationException {
        // androidx.startup and ProcessLifecycleOwner are process singletons, and Robolectric makes
        // a new app per test in one process: only the first app's InitializationProvider reached
        // them. Reset them and run the manifest's provider again for this test's app.
        set(AppInitializer.class, null, "sInstance", null);
        ProcessLifecycleOwner owner = (ProcessLifecycleOwner) ProcessLifecycleOwner.get();
        set(ProcessLifecycleOwner.class, owner, "registry", new LifecycleRegistry(owner));
        set(ProcessLifecycleOwner.class, owner, "startedCounter", 0);
        set(ProcessLifecycleOwner.class, owner, "resumedCounter", 0);
        set(ProcessLifecycleOwner.class, owner, "pauseSent", true);
        set(ProcessLifecycleOwner.class, owner, "stopSent", true);
        Robolectric.setupContentProvider(InitializationProvider.class, "com.zalronor.android.androidx-startup");
    }

    private static void set(Class<?> type, Object target, String name, Object value) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    @Test
    public void signOutFromTheDrawerOpensTheGuestHome() {
        String email = newEmail();
        createAccount(email);
        signIn(email);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(app).clearStartedServices();

        ExpandableListView menu = home.findViewById(R.id.list_slidermenu);
        for (int group = 0; group < menu.getExpandableListAdapter().getGroupCount(); group++) {
            if (menu.getExpandableListAdapter().getGroupId(group) == R.id.sliding_menu_sign_out) {
                menu.performItemClick(null, menu.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group)), 0);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment confirm = (DialogFragment) home.getSupportFragmentManager()
                .findFragmentByTag("CONFIRM_DISCONNECT_ALERT_FRAGMENT");
        ((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(ConnectionPreferences.loadKnownUser(app).isPresent());
        Intent stepCounter = shadowOf(app).getNextStartedService();
        assertEquals(StepCounterService.class.getName(), stepCounter.getComponent().getClassName());
        assertTrue(stepCounter.getBooleanExtra("USER_SIGN_OUT", false));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(next.getBooleanExtra("SHOW_POPUP_CONNECT", true));
    }

    @Test
    public void tokenEndingSoonClosesTheSessionWhenTheAppComesBack() {
        String email = newEmail();
        createAccount(email);
        ConnectionActivity connection = signIn(email);
        // Signed in, the connection screen finishes and the user reaches home.
        Instrumentation instrumentation = ((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation();
        instrumentation.callActivityOnPause(connection);
        instrumentation.callActivityOnStop(connection);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();

        // The user leaves the app; when coming back the token ends within five minutes (a screen
        // on its own resume refuses only an expired one).
        home.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Lifecycle.State.CREATED, ProcessLifecycleOwner.get().getLifecycle().getCurrentState());
        long now = System.currentTimeMillis() / 1000;
        UserConnectionData stored = ConnectionPreferences.load(app);
        ConnectionPreferences.save(app, new UserConnectionData(stored.getUserUuid(), stored.getConnectionDate(),
                jwt(now - 3600, now + 120), true, false, null, null, null));
        home.restart().start().resume();

        assertFalse(ConnectionPreferences.loadKnownUser(app).isPresent());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ConnectionActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("INTENT_EXTRA_SESSION_EXPIRED", false));
        // The sign-in screen tells why.
        ConnectionActivity signIn = Robolectric.buildActivity(ConnectionActivity.class, next).setup().get();
        waitFor(() -> signIn.findViewById(R.id.error_block) != null
                && signIn.findViewById(R.id.error_block).getVisibility() == View.VISIBLE);
    }

    // An unsigned token is enough: the app reads only its issue and expiry times.
    private static String jwt(long issuedAt, long expiresAt) {
        return part("{\"alg\":\"HS256\"}") + "." + part("{\"iat\":" + issuedAt + ",\"exp\":" + expiresAt + "}") + ".c2ln";
    }

    private static String part(String json) {
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
