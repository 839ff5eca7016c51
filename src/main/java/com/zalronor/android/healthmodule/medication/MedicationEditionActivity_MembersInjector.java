/*
 * Dagger members injector for MedicationEditionActivity. It holds one Provider per injected
 * dependency, then copies values into the activity's fields when injectMembers runs. The activity
 * fields are filled only at that moment, so the activity must be injected before onCreate reads
 * medicationEditionAlerter. The static create method and the constructor take the same providers
 * in the same order, and the injector calls get() on each provider for every injection instead of
 * caching values. That means each injected activity receives whatever instance its binding's scope
 * provides.
 */
package com.zalronor.android.healthmodule.medication;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.database.DbModuleUsageTable;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.common.intent.ZalronorApiHttpStatusTool;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity_MembersInjector;
import com.zalronor.android.zalronor_user.UserSessionRegistry;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Fills the activity's injected fields: first the ones declared by ZalronorRoboFragmentActivity, then
 * the alerter declared here.
 */
public final class MedicationEditionActivity_MembersInjector
        implements MembersInjector<MedicationEditionActivity> {
    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

    /**
     * One provider serves two fields, the session registry and the session service, because both
     * are typed UserSessionRegistry.
     */
    private final Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider;

    private final Provider<DbUserTable> userTableProvider;

    private final Provider<DbModuleUsageTable> moduleUsageTableProvider;

    private final Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider;

    private final Provider<FirebaseAnalytics> analyticsProvider;

    private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

    private final Provider<MedicationEditionAlerter> medicationEditionAlerterProvider;

    public MedicationEditionActivity_MembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
            Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
            Provider<DbUserTable> userTableProvider,
            Provider<DbModuleUsageTable> moduleUsageTableProvider,
            Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
            Provider<FirebaseAnalytics> analyticsProvider,
            Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
            Provider<MedicationEditionAlerter> medicationEditionAlerterProvider) {
        this.fragmentInjectorProvider = fragmentInjectorProvider;
        this.sessionRegistryAndSessionServiceProvider = sessionRegistryAndSessionServiceProvider;
        this.userTableProvider = userTableProvider;
        this.moduleUsageTableProvider = moduleUsageTableProvider;
        this.zalronorApiHttpStatusToolProvider = zalronorApiHttpStatusToolProvider;
        this.analyticsProvider = analyticsProvider;
        this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
        this.medicationEditionAlerterProvider = medicationEditionAlerterProvider;
    }

    /**
     * Static entry point with the same parameter order as the constructor; swapping two providers
     * of the same type here would inject the wrong objects without any compile error.
     */
    public static MembersInjector<MedicationEditionActivity> create(
            Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
            Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
            Provider<DbUserTable> userTableProvider,
            Provider<DbModuleUsageTable> moduleUsageTableProvider,
            Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
            Provider<FirebaseAnalytics> analyticsProvider,
            Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
            Provider<MedicationEditionAlerter> medicationEditionAlerterProvider) {
        return new MedicationEditionActivity_MembersInjector(fragmentInjectorProvider, sessionRegistryAndSessionServiceProvider, userTableProvider, moduleUsageTableProvider, zalronorApiHttpStatusToolProvider, analyticsProvider, zalronorAnalyticsProvider, medicationEditionAlerterProvider);
    }

    /**
     * Each provider's get() runs here, once per field, so unscoped dependencies are built anew for
     * every activity instance.
     */
    @Override
    public void injectMembers(MedicationEditionActivity instance) {
        ZalronorRoboFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
        ZalronorRoboFragmentActivity_MembersInjector.injectSessionRegistry(instance, sessionRegistryAndSessionServiceProvider.get());
        ZalronorRoboFragmentActivity_MembersInjector.injectUserTable(instance, userTableProvider.get());
        ZalronorRoboFragmentActivity_MembersInjector.injectModuleUsageTable(instance, moduleUsageTableProvider.get());
        // get() is called a second time on the shared provider, so whether the registry and the
        // service fields hold the same object depends on how UserSessionRegistry is scoped.
        ZalronorRoboFragmentActivity_MembersInjector.injectSessionService(instance, sessionRegistryAndSessionServiceProvider.get());
        ZalronorRoboFragmentActivity_MembersInjector.injectZalronorApiHttpStatusTool(instance, zalronorApiHttpStatusToolProvider.get());
        ZalronorRoboFragmentActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        ZalronorRoboFragmentActivity_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
        injectMedicationEditionAlerter(instance, medicationEditionAlerterProvider.get());
    }

    /**
     * Writes the field directly, which needs medicationEditionAlerter to stay non-private and the
     * two classes to remain in the same package.
     */
    public static void injectMedicationEditionAlerter(MedicationEditionActivity instance,
                                                      MedicationEditionAlerter medicationEditionAlerter) {
        instance.medicationEditionAlerter = medicationEditionAlerter;
    }
}
