/*
 * Performs member injection for SearchViewActivity, which declares no injected fields of its own,
 * so every value goes to fields inherited from ZalronorRoboFragmentActivity through that class's
 * static injector methods. Dagger constructs it via create with seven providers and calls
 * injectMembers for each activity instance, pulling a value from each provider at that moment.
 * Because SearchViewActivity is abstract, the instance passed in is always a concrete subclass.
 */
package com.zalronor.android.common.search;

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
 * Mirror of {@link ZalronorRoboFragmentActivity_MembersInjector}: injects the members
 * inherited from ZalronorRoboFragmentActivity.
 */
public final class SearchViewActivity_MembersInjector implements MembersInjector<SearchViewActivity> {
    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;
    /**
     * Serves both the session registry and the session service fields of the base activity, which
     * share the UserSessionRegistry type.
     */
    private final Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider;
    private final Provider<DbUserTable> userTableProvider;
    private final Provider<DbModuleUsageTable> moduleUsageTableProvider;
    private final Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider;
    private final Provider<FirebaseAnalytics> analyticsProvider;
    private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

    /**
     * Only keeps references and queries no provider, so the dependencies are not created until
     * injection.
     */
    public SearchViewActivity_MembersInjector(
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
     * Factory used by the component. It forwards the seven providers to the constructor in the
     * same order.
     */
    public static MembersInjector<SearchViewActivity> create(
            Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
            Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
            Provider<DbUserTable> userTableProvider,
            Provider<DbModuleUsageTable> moduleUsageTableProvider,
            Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
            Provider<FirebaseAnalytics> analyticsProvider,
            Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
        return new SearchViewActivity_MembersInjector(
                fragmentInjectorProvider,
                sessionRegistryAndSessionServiceProvider,
                userTableProvider,
                moduleUsageTableProvider,
                zalronorApiHttpStatusToolProvider,
                analyticsProvider,
                zalronorAnalyticsProvider);
    }

    @Override
    public void injectMembers(SearchViewActivity instance) {
        // Each base-class field is assigned in turn by the matching static helper. A new injected
        // field in ZalronorRoboFragmentActivity therefore needs a provider, a constructor parameter
        // and a call here as well.
        ZalronorRoboFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
        ZalronorRoboFragmentActivity_MembersInjector.injectSessionRegistry(instance, sessionRegistryAndSessionServiceProvider.get());
        ZalronorRoboFragmentActivity_MembersInjector.injectUserTable(instance, userTableProvider.get());
        ZalronorRoboFragmentActivity_MembersInjector.injectModuleUsageTable(instance, moduleUsageTableProvider.get());
        // This second get() on the registry provider may return a different instance from the one
        // given to injectSessionRegistry, depending on how UserSessionRegistry is scoped.
        ZalronorRoboFragmentActivity_MembersInjector.injectSessionService(instance, sessionRegistryAndSessionServiceProvider.get());
        ZalronorRoboFragmentActivity_MembersInjector.injectZalronorApiHttpStatusTool(instance, zalronorApiHttpStatusToolProvider.get());
        ZalronorRoboFragmentActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        ZalronorRoboFragmentActivity_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    }
}
