/*
 * Fills ten fields of a ZalronorApp instance from providers. Five fields are
 * DispatchingAndroidInjector instances, for activities, broadcast receivers, content providers,
 * fragments and services. The other five are the database helper, post-download sync tool, remote
 * notification configuration, HTTP status tool and appointment manager. The constructor or create
 * only captures the providers. injectMembers then calls get() on each provider and writes the
 * result through the matching static setter, which can also set a single field on its own.
 */
package com.zalronor.android;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;

import androidx.fragment.app.Fragment;

import com.zalronor.android.common.database.DatabaseHelper;
import com.zalronor.android.common.intent.ZalronorApiHttpStatusTool;
import com.zalronor.android.healthmodule.recommended_medical_task.PostDownloadSyncTool;
import com.zalronor.android.m006_appointments.reminders.MedicalAppointmentManager;
import com.zalronor.android.notification.RemoteNotificationConfiguration;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ZalronorApp_MembersInjector implements MembersInjector<ZalronorApp> {
    // Providers are kept instead of values, so no dependency is requested until injectMembers
    // runs. A provider that is not scoped can hand back a new object on each injection.
    private final Provider<DispatchingAndroidInjector<Activity>> dispatchingActivityInjectorProvider;

    private final Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider;

    private final Provider<DispatchingAndroidInjector<ContentProvider>> contentProviderInjectorProvider;

    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

    private final Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider;

    private final Provider<DatabaseHelper> databaseHelperProvider;

    private final Provider<PostDownloadSyncTool> postDownloadSyncToolProvider;

    private final Provider<RemoteNotificationConfiguration> remoteNotificationConfigurationProvider;

    private final Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider;

    private final Provider<MedicalAppointmentManager> medicalAppointmentManagerProvider;

    // Only stores the ten providers and calls none of them. Constructing the injector therefore
    // builds no dependency.
    public ZalronorApp_MembersInjector(
            Provider<DispatchingAndroidInjector<Activity>> dispatchingActivityInjectorProvider,
            Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider,
            Provider<DispatchingAndroidInjector<ContentProvider>> contentProviderInjectorProvider,
            Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
            Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider,
            Provider<DatabaseHelper> databaseHelperProvider,
            Provider<PostDownloadSyncTool> postDownloadSyncToolProvider,
            Provider<RemoteNotificationConfiguration> remoteNotificationConfigurationProvider,
            Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
            Provider<MedicalAppointmentManager> medicalAppointmentManagerProvider) {
        this.dispatchingActivityInjectorProvider = dispatchingActivityInjectorProvider;
        this.broadcastReceiverInjectorProvider = broadcastReceiverInjectorProvider;
        this.contentProviderInjectorProvider = contentProviderInjectorProvider;
        this.fragmentInjectorProvider = fragmentInjectorProvider;
        this.serviceInjectorProvider = serviceInjectorProvider;
        this.databaseHelperProvider = databaseHelperProvider;
        this.postDownloadSyncToolProvider = postDownloadSyncToolProvider;
        this.remoteNotificationConfigurationProvider = remoteNotificationConfigurationProvider;
        this.zalronorApiHttpStatusToolProvider = zalronorApiHttpStatusToolProvider;
        this.medicalAppointmentManagerProvider = medicalAppointmentManagerProvider;
    }

    // Returns the MembersInjector interface type, so callers do not depend on this concrete class.
    public static MembersInjector<ZalronorApp> create(
            Provider<DispatchingAndroidInjector<Activity>> dispatchingActivityInjectorProvider,
            Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider,
            Provider<DispatchingAndroidInjector<ContentProvider>> contentProviderInjectorProvider,
            Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
            Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider,
            Provider<DatabaseHelper> databaseHelperProvider,
            Provider<PostDownloadSyncTool> postDownloadSyncToolProvider,
            Provider<RemoteNotificationConfiguration> remoteNotificationConfigurationProvider,
            Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
            Provider<MedicalAppointmentManager> medicalAppointmentManagerProvider) {
        return new ZalronorApp_MembersInjector(
                dispatchingActivityInjectorProvider,
                broadcastReceiverInjectorProvider,
                contentProviderInjectorProvider,
                fragmentInjectorProvider,
                serviceInjectorProvider,
                databaseHelperProvider,
                postDownloadSyncToolProvider,
                remoteNotificationConfigurationProvider,
                zalronorApiHttpStatusToolProvider,
                medicalAppointmentManagerProvider);
    }

    // Runs the Android injectors first, then the app services, in a fixed order. If a provider's
    // get() throws, the fields before it are already set and the ones after it stay unset.
    @Override
    public void injectMembers(ZalronorApp instance) {
        // Each get() runs at injection time, so the instance receives whatever the provider yields
        // at that moment.
        injectDispatchingActivityInjector(instance, dispatchingActivityInjectorProvider.get());
        injectBroadcastReceiverInjector(instance, broadcastReceiverInjectorProvider.get());
        injectContentProviderInjector(instance, contentProviderInjectorProvider.get());
        injectFragmentInjector(instance, fragmentInjectorProvider.get());
        injectServiceInjector(instance, serviceInjectorProvider.get());
        injectDatabaseHelper(instance, databaseHelperProvider.get());
        injectPostDownloadSyncTool(instance, postDownloadSyncToolProvider.get());
        injectRemoteNotificationConfiguration(instance, remoteNotificationConfigurationProvider.get());
        injectZalronorApiHttpStatusTool(instance, zalronorApiHttpStatusToolProvider.get());
        injectMedicalAppointmentManager(instance, medicalAppointmentManagerProvider.get());
    }

    // Every static setter writes directly into a ZalronorApp field from this package. Those fields
    // therefore cannot be private.
    public static void injectDispatchingActivityInjector(
            ZalronorApp instance, DispatchingAndroidInjector<Activity> dispatchingActivityInjector) {
        instance.dispatchingActivityInjector = dispatchingActivityInjector;
    }

    public static void injectBroadcastReceiverInjector(
            ZalronorApp instance, DispatchingAndroidInjector<BroadcastReceiver> broadcastReceiverInjector) {
        instance.broadcastReceiverInjector = broadcastReceiverInjector;
    }

    public static void injectContentProviderInjector(
            ZalronorApp instance, DispatchingAndroidInjector<ContentProvider> contentProviderInjector) {
        instance.contentProviderInjector = contentProviderInjector;
    }

    public static void injectFragmentInjector(
            ZalronorApp instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
        instance.fragmentInjector = fragmentInjector;
    }

    public static void injectServiceInjector(
            ZalronorApp instance, DispatchingAndroidInjector<Service> serviceInjector) {
        instance.serviceInjector = serviceInjector;
    }

    // The database helper is assigned like the others, with no null check and no call on it.
    public static void injectDatabaseHelper(ZalronorApp instance, DatabaseHelper databaseHelper) {
        instance.databaseHelper = databaseHelper;
    }

    public static void injectPostDownloadSyncTool(
            ZalronorApp instance, PostDownloadSyncTool postDownloadSyncTool) {
        instance.postDownloadSyncTool = postDownloadSyncTool;
    }

    public static void injectRemoteNotificationConfiguration(
            ZalronorApp instance,
            RemoteNotificationConfiguration remoteNotificationConfiguration) {
        instance.remoteNotificationConfiguration = remoteNotificationConfiguration;
    }

    public static void injectZalronorApiHttpStatusTool(
            ZalronorApp instance, ZalronorApiHttpStatusTool zalronorApiHttpStatusTool) {
        instance.zalronorApiHttpStatusTool = zalronorApiHttpStatusTool;
    }

    // None of the setters checks its argument, so a provider that returns null leaves that field
    // null on the app.
    public static void injectMedicalAppointmentManager(
            ZalronorApp instance, MedicalAppointmentManager medicalAppointmentManager) {
        instance.medicalAppointmentManager = medicalAppointmentManager;
    }
}
