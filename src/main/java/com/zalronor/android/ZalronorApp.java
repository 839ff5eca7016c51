/*
 * Application entry point that builds the singleton Dagger component, injects its own fields and
 * then runs one-time process setup: time-zone data, networking, resource-backed lookup tables,
 * font interception, StepCounterService's alarm registration, notification channels and
 * remote-notification listeners. The five DispatchingAndroidInjector fields are filled by that
 * injection and handed back through the Has*Injector methods, which dagger.android calls when
 * activities, fragments, receivers, services and content providers inject themselves.
 * onConfigurationChanged repeats the resource- and network-dependent setup, and onTerminate
 * unregisters the receiver registered in onCreate and closes the injected database helper.
 */
package com.zalronor.android;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import androidx.fragment.app.Fragment;
import androidx.multidex.MultiDexApplication;

import com.zalronor.android.common.database.DatabaseHelper;
import com.zalronor.android.common.intent.ZalronorApiHttpStatusTool;
import com.zalronor.android.healthmodule.pain.AnatomicAreas;
import com.zalronor.android.healthmodule.recommended_medical_task.PostDownloadSyncTool;
import com.zalronor.android.m006_appointments.reminders.MedicalAppointmentManager;
import com.zalronor.android.measure.note.models.NoteTags;
import com.zalronor.android.measure.steps.StepCounterService;
import com.zalronor.android.measure.stress.StressScale;
import com.zalronor.android.notification.ZalronorNotificationChannel;
import com.zalronor.android.notification.RemoteNotificationConfiguration;
import com.zalronor.android.tools.ZalronorNetUtils;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;
import dagger.android.HasBroadcastReceiverInjector;
import dagger.android.HasContentProviderInjector;
import dagger.android.HasServiceInjector;
import dagger.android.support.HasSupportFragmentInjector;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

import javax.inject.Inject;

import net.danlew.android.joda.JodaTimeAndroid;

public class ZalronorApp extends MultiDexApplication implements
        HasActivityInjector,
        HasSupportFragmentInjector,
        HasBroadcastReceiverInjector,
        HasServiceInjector,
        HasContentProviderInjector {

    @Inject ZalronorApiHttpStatusTool zalronorApiHttpStatusTool;
    @Inject DatabaseHelper databaseHelper;
    @Inject PostDownloadSyncTool postDownloadSyncTool;
    @Inject RemoteNotificationConfiguration remoteNotificationConfiguration;
    @Inject MedicalAppointmentManager medicalAppointmentManager;

    @Inject DispatchingAndroidInjector<Activity> dispatchingActivityInjector;
    @Inject DispatchingAndroidInjector<BroadcastReceiver> broadcastReceiverInjector;
    @Inject DispatchingAndroidInjector<Fragment> fragmentInjector;
    @Inject DispatchingAndroidInjector<Service> serviceInjector;
    @Inject DispatchingAndroidInjector<ContentProvider> contentProviderInjector;

    public void onCreate() {
        super.onCreate();

        // Initialised ahead of injection, so any injected object that touches Joda-Time at
        // construction already has the zone data loaded.
        JodaTimeAndroid.init(this);

        // Builds the component with the Application bound through application() and fills every
        // @Inject field above; no injected field may be used before this line.
        DaggerZalronorAppComponent.builder().application(this)
                .build().inject(this);

        ZalronorNetUtils.configureNetwork(this);

        // These resource-derived tables are loaded from the current Resources and reloaded in
        // onConfigurationChanged, so they follow the active configuration.
        NoteTags.initFromResources(getResources());
        StressScale.initFromResources(getResources());
        // Needs zalronorApiHttpStatusTool, which is only set after inject(this). It is paired with
        // unregisterReceiver in onTerminate.
        zalronorApiHttpStatusTool.registerReceiver(this);

        // Sets the process-wide ViewPump configuration; Calligraphy's interceptor applies the
        // default font asset and reads a per-view font from R.attr.fontPath.
        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(
                        new CalligraphyConfig.Builder()
                                .setDefaultFontPath("fonts/GothamSSm-Light.otf")
                                .setFontAttrId(R.attr.fontPath)
                                .build()))
                .build());

        StepCounterService.registerServiceAlarm(this);

        // Channels exist before the remote-notification listeners are registered, so on API 26+ a
        // notification arriving through those listeners can target a channel that is already
        // created.
        createNotificationChannel();
        remoteNotificationConfiguration.registerAllListeners();

        AnatomicAreas.init(getResources());
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onTerminate() {
        zalronorApiHttpStatusTool.unregisterReceiver();
        databaseHelper.close();
        super.onTerminate();

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Repeated here because a configuration change can alter what getResources() returns, for
        // example strings after a locale switch; injection and notification channels are not
        // redone.
        ZalronorNetUtils.configureNetwork(this);

        NoteTags.initFromResources(getResources());
        StressScale.initFromResources(getResources());

        AnatomicAreas.init(getResources());
    }

    private void createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // One channel per ZalronorNotificationChannel constant, built from its id, name
            // resource, description resource and importance.
            for(ZalronorNotificationChannel zalronorNotificationChannel: ZalronorNotificationChannel.values()) {
                int importance = zalronorNotificationChannel.getImportance();
                NotificationChannel channel = new NotificationChannel(zalronorNotificationChannel.getChannelId(), getString(zalronorNotificationChannel.getName()), importance);
                channel.setDescription(getString(zalronorNotificationChannel.getDescription()));
                // Register the channel with the system; you can't change the importance
                // or other notification behaviors after this
                NotificationManager notificationManager = getSystemService(NotificationManager.class);
                // When no NotificationManager is available, that channel is skipped without error
                // and the loop goes on.
                if (notificationManager != null) {
                    notificationManager.createNotificationChannel(channel);
                }
            }
        }
    }

    /**
     * Each accessor returns a field set by inject(this) in onCreate, so it returns null if called
     * before then.
     */
    @Override public AndroidInjector<Activity> activityInjector() { return dispatchingActivityInjector; }
    @Override public AndroidInjector<BroadcastReceiver> broadcastReceiverInjector() { return broadcastReceiverInjector; }
    @Override public AndroidInjector<Fragment> supportFragmentInjector() { return fragmentInjector; }
    @Override public AndroidInjector<Service> serviceInjector() { return serviceInjector; }
    @Override public AndroidInjector<ContentProvider> contentProviderInjector() { return contentProviderInjector; }
}
