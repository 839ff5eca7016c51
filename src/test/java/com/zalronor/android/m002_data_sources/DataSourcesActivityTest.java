package com.zalronor.android.m002_data_sources;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Switch;

import com.zalronor.android.R;
import com.zalronor.android.common.ui.WebViewActivity;
import com.zalronor.android.connection.SignedInUser;
import com.zalronor.android.zalronor_user.UserPreferences;
import com.zalronor.backend.ZalronorBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import rx.plugins.RxJavaErrorHandler;
import rx.plugins.RxJavaHooks;
import rx.plugins.RxJavaPlugins;
import rx.schedulers.Schedulers;

// Data sources job: the screen lists the providers; switching Withings on asks the backend for its
// link URL and opens it in the app's web view; a failed link is only reported.
@RunWith(RobolectricTestRunner.class)
public class DataSourcesActivityTest {

    @Test
    public void switchingWithingsOnOpensTheBackendLinkUrl() {
        String email = SignedInUser.newEmail();
        String uuid = SignedInUser.createAccount(email);
        SignedInUser.signIn(email);
        DataSourcesActivity activity = Robolectric.buildActivity(DataSourcesActivity.class).setup().get();

        ListView providers = activity.findViewById(R.id.connected_object_providers_list);
        SignedInUser.waitFor(() -> providers.getAdapter() != null && !providers.getAdapter().isEmpty());
        ListAdapter adapter = providers.getAdapter();
        int withings = positionOf(adapter, Providers.WITHINGS);
        assertTrue("Withings listed", withings >= 0);

        Switch onOff = adapter.getView(withings, null, providers).findViewById(R.id.connected_switch_onOff);
        onOff.setChecked(true);
        AtomicReference<Intent> opened = new AtomicReference<>();
        // The sign-in's own start of the home screen is in the same queue: it is passed over.
        SignedInUser.waitFor(() -> {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent().getClassName().equals(WebViewActivity.class.getName())) {
                opened.set(next);
            }
            return opened.get() != null;
        });
        String url = opened.get().getStringExtra("URL");
        assertTrue(url, url.startsWith(ZalronorBackend.shared().baseUrl() + "/link/withings/" + uuid + "/authorize"));
    }

    @Test
    public void leavingWhileTheLinkUrlIsRequestedLeavesTheAnswerUnused() throws InterruptedException {
        String email = SignedInUser.newEmail();
        SignedInUser.createAccount(email);
        SignedInUser.signIn(email);
        ActivityController<DataSourcesActivity> screen = Robolectric.buildActivity(DataSourcesActivity.class).setup();
        ListView providers = screen.get().findViewById(R.id.connected_object_providers_list);
        SignedInUser.waitFor(() -> providers.getAdapter() != null && !providers.getAdapter().isEmpty());
        ListAdapter adapter = providers.getAdapter();
        int withings = positionOf(adapter, Providers.WITHINGS);
        Switch onOff = adapter.getView(withings, null, providers).findViewById(R.id.connected_switch_onOff);

        // Background work is held, so the user leaves while the backend's answer is on its way. A
        // callback that fails is reported to RxJava's error handler.
        BlockingQueue<Runnable> background = new LinkedBlockingQueue<>();
        List<Throwable> failures = new ArrayList<>();
        try {
            RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.from(background::add));
            RxJavaPlugins.getInstance().reset();
            RxJavaPlugins.getInstance().registerErrorHandler(new RxJavaErrorHandler() {
                @Override
                public void handleError(Throwable e) {
                    failures.add(e);
                }
            });
            onOff.setChecked(true);
            // What the tap started, the link request included, runs; its answer then comes back.
            List<Runnable> started = new ArrayList<>();
            background.drainTo(started);
            started.forEach(Runnable::run);
            Runnable answer = background.poll(15, TimeUnit.SECONDS);
            screen.pause().stop().destroy();
            answer.run();
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            RxJavaHooks.reset();
            RxJavaPlugins.getInstance().reset();
        }

        // The closed screen can no longer open the web view: the answer must not reach it.
        assertTrue(failures.toString(), failures.isEmpty());
    }

    @Test
    public void acknowledgingAFailedLinkChoosesNoPedometer() throws InterruptedException {
        String email = SignedInUser.newEmail();
        SignedInUser.createAccount(email);
        SignedInUser.signIn(email);
        DataSourcesActivity activity = Robolectric.buildActivity(DataSourcesActivity.class).setup().get();
        ListView providers = activity.findViewById(R.id.connected_object_providers_list);
        SignedInUser.waitFor(() -> providers.getAdapter() != null);
        DataSourcesFragment screen = (DataSourcesFragment) activity.getSupportFragmentManager().findFragmentByTag("CONNECTED_OBJECT");

        // As the view model reports a link request that the network let down.
        screen.onGetProviderLinkUrlError(R.string.network_error);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // A default would be saved off the main thread: it is given a second to show.
        for (int i = 0; i < 50 && UserPreferences.getDefaultPedometer(activity) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNull(UserPreferences.getDefaultPedometer(activity));
    }

    private static int positionOf(ListAdapter adapter, Providers provider) {
        int position = -1;
        for (int i = 0; i < adapter.getCount(); i++) {
            if (((DataSourcesData) adapter.getItem(i)).getType() == provider) {
                position = i;
            }
        }
        return position;
    }
}
