/*
 * Supplies a SlidingMenuActivity with the dependencies it inherits from ZalronorRoboFragmentActivity,
 * taking each value from a Provider held since construction. Dagger builds the injector through
 * create and later calls injectMembers on an activity instance. Each assignment is delegated to
 * the static setters of ZalronorRoboFragmentActivity_MembersInjector, so this class adds no injection
 * points of its own. Values are fetched from the providers on every injectMembers call and are not
 * cached here.
 */
package com.zalronor.android.common.intent;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.database.DbModuleUsageTable;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.zalronor_user.UserSessionRegistry;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Mirror of {@link ZalronorRoboFragmentActivity_MembersInjector}: injects the members
 * inherited from ZalronorRoboFragmentActivity.
 */
public final class SlidingMenuActivity_MembersInjector implements MembersInjector<SlidingMenuActivity> {
    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;
    /**
     * One provider feeds two targets, the session registry and the session service, so both fields
     * are typed by UserSessionRegistry and come from the same binding.
     */
    private final Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider;
    private final Provider<DbUserTable> userTableProvider;
    private final Provider<DbModuleUsageTable> moduleUsageTableProvider;
    private final Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider;
    private final Provider<FirebaseAnalytics> analyticsProvider;
    private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

    /**
     * Only stores the providers and does not call get() on any of them, so nothing is resolved
     * until injectMembers runs.
     */
    public SlidingMenuActivity_MembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
            Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
            Provider<DbUserTable> userTableProvider,
            Provider<DbModuleUsageTable> moduleUsageTableProvider,
            Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
            Provider<FirebaseAnalytics> analyticsProvider,
            Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
        this.fragmentInjectorProvider = fragmentInjectorProvider;
        this.sessionRegistryAndSessionServiceProvider = sessionRegistryAndSessionServiceProvider;
        this.userTableProvider = userTableProvider;
        this.moduleUsageTableProvider = moduleUsageTableProvider;
        this.zalronorApiHttpStatusToolProvider = zalronorApiHttpStatusToolProvider;
        this.analyticsProvider = analyticsProvider;
        this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    }

    /**
     * Factory that forwards all seven providers to the constructor in the same positional order,
     * so the order here must match the field each provider is meant to fill.
     */
    public static MembersInjector<SlidingMenuActivity> create(
            Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
            Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
            Provider<DbUserTable> userTableProvider,
            Provider<DbModuleUsageTable> moduleUsageTableProvider,
            Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
            Provider<FirebaseAnalytics> analyticsProvider,
            Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
        return new SlidingMenuActivity_MembersInjector(
                fragmentInjectorProvider,
                sessionRegistryAndSessionServiceProvider,
                userTableProvider,
                moduleUsageTableProvider,
                zalronorApiHttpStatusToolProvider,
                analyticsProvider,
                zalronorAnalyticsProvider);
    }

    @Override
    public void injectMembers(SlidingMenuActivity instance) {
        // Every field of the base activity is assigned in this order, one get() per assignment, so
        // the activity should not read these fields before injection has run.
        ZalronorRoboFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
        ZalronorRoboFragmentActivity_MembersInjector.injectSessionRegistry(instance, sessionRegistryAndSessionServiceProvider.get());
        ZalronorRoboFragmentActivity_MembersInjector.injectUserTable(instance, userTableProvider.get());
        ZalronorRoboFragmentActivity_MembersInjector.injectModuleUsageTable(instance, moduleUsageTableProvider.get());
        // get() is called a second time on the same provider, so whether the session registry and
        // the session service end up as the same object depends on how UserSessionRegistry is
        // scoped in the component.
        ZalronorRoboFragmentActivity_MembersInjector.injectSessionService(instance, sessionRegistryAndSessionServiceProvider.get());
        ZalronorRoboFragmentActivity_MembersInjector.injectZalronorApiHttpStatusTool(instance, zalronorApiHttpStatusToolProvider.get());
        ZalronorRoboFragmentActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        ZalronorRoboFragmentActivity_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    }
}
