/*
 * Dagger members injector for PremiumActivationActivity. It holds one provider for each
 * dependency, and injectMembers asks each provider for a value. The values fill the base class's
 * fields through ZalronorRoboFragmentActivity_MembersInjector first, and then this activity's own
 * fields. The static inject methods each assign one field, so the activity's injected fields must
 * stay non-private and visible in this package.
 */
package com.zalronor.android.connection.premium;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.database.DbConnectedObjectTable;
import com.zalronor.android.common.database.DbModuleUsageTable;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.common.intent.ZalronorApiHttpStatusTool;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity_MembersInjector;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.zalronor_user.UserSessionRegistry;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import rx.Observer;

public final class PremiumActivationActivity_MembersInjector implements MembersInjector<PremiumActivationActivity> {
    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;
    /**
     * A single provider feeds both the base class's session registry and its session service.
     */
    private final Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider;
    private final Provider<DbUserTable> userTableProvider;
    private final Provider<DbModuleUsageTable> moduleUsageTableProvider;
    private final Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider;
    private final Provider<FirebaseAnalytics> analyticsProvider;
    private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;
    private final Provider<DbConnectedObjectTable> connectedObjectTableProvider;
    private final Provider<Observer<UserData>> featuresUpdatesObserverProvider;
    private final Provider<ActivatePremiumServices.Factory> activatePremiumServicesFactoryProvider;

    /**
     * Only stores the providers; no dependency is resolved until injectMembers runs.
     */
    public PremiumActivationActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider, Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider, Provider<DbUserTable> userTableProvider, Provider<DbModuleUsageTable> moduleUsageTableProvider, Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider, Provider<FirebaseAnalytics> analyticsProvider, Provider<ZalronorAnalytics> zalronorAnalyticsProvider, Provider<DbConnectedObjectTable> connectedObjectTableProvider, Provider<Observer<UserData>> featuresUpdatesObserverProvider, Provider<ActivatePremiumServices.Factory> activatePremiumServicesFactoryProvider) {
        this.fragmentInjectorProvider = fragmentInjectorProvider;
        this.sessionRegistryAndSessionServiceProvider = sessionRegistryAndSessionServiceProvider;
        this.userTableProvider = userTableProvider;
        this.moduleUsageTableProvider = moduleUsageTableProvider;
        this.zalronorApiHttpStatusToolProvider = zalronorApiHttpStatusToolProvider;
        this.analyticsProvider = analyticsProvider;
        this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
        this.connectedObjectTableProvider = connectedObjectTableProvider;
        this.featuresUpdatesObserverProvider = featuresUpdatesObserverProvider;
        this.activatePremiumServicesFactoryProvider = activatePremiumServicesFactoryProvider;
    }

    /**
     * Static factory that does the same as the constructor.
     */
    public static MembersInjector<PremiumActivationActivity> create(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider, Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider, Provider<DbUserTable> userTableProvider, Provider<DbModuleUsageTable> moduleUsageTableProvider, Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider, Provider<FirebaseAnalytics> analyticsProvider, Provider<ZalronorAnalytics> zalronorAnalyticsProvider, Provider<DbConnectedObjectTable> connectedObjectTableProvider, Provider<Observer<UserData>> featuresUpdatesObserverProvider, Provider<ActivatePremiumServices.Factory> activatePremiumServicesFactoryProvider) {
        return new PremiumActivationActivity_MembersInjector(fragmentInjectorProvider, sessionRegistryAndSessionServiceProvider, userTableProvider, moduleUsageTableProvider, zalronorApiHttpStatusToolProvider, analyticsProvider, zalronorAnalyticsProvider, connectedObjectTableProvider, featuresUpdatesObserverProvider, activatePremiumServicesFactoryProvider);
    }

    /**
     * Each injection calls get on every provider again, so unscoped providers give fresh instances
     * to each activity.
     */
    @Override
    public void injectMembers(PremiumActivationActivity instance) {
        ZalronorRoboFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
        ZalronorRoboFragmentActivity_MembersInjector.injectSessionRegistry(instance, sessionRegistryAndSessionServiceProvider.get());
        // userTableProvider and zalronorAnalyticsProvider are each read twice, once for the
        // base-class field and once for this class's field. Whether both fields get the same
        // instance depends on the provider's scope.
        ZalronorRoboFragmentActivity_MembersInjector.injectUserTable(instance, userTableProvider.get());
        ZalronorRoboFragmentActivity_MembersInjector.injectModuleUsageTable(instance, moduleUsageTableProvider.get());
        // The session provider is read a second time, here for the session service field.
        ZalronorRoboFragmentActivity_MembersInjector.injectSessionService(instance, sessionRegistryAndSessionServiceProvider.get());
        ZalronorRoboFragmentActivity_MembersInjector.injectZalronorApiHttpStatusTool(instance, zalronorApiHttpStatusToolProvider.get());
        ZalronorRoboFragmentActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        ZalronorRoboFragmentActivity_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
        // From here on, the fields belong to PremiumActivationActivity itself.
        injectUserTable(instance, userTableProvider.get());
        injectConnectedObjectTable(instance, connectedObjectTableProvider.get());
        injectFeaturesUpdatesObserver(instance, featuresUpdatesObserverProvider.get());
        injectActivatePremiumServicesFactory(instance, activatePremiumServicesFactoryProvider.get());
        injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    }

    public static void injectUserTable(PremiumActivationActivity instance, DbUserTable userTable) {
        instance.userTable = userTable;
    }

    public static void injectConnectedObjectTable(PremiumActivationActivity instance, DbConnectedObjectTable connectedObjectTable) {
        instance.connectedObjectTable = connectedObjectTable;
    }

    public static void injectFeaturesUpdatesObserver(PremiumActivationActivity instance,
                                                     Observer<UserData> featuresUpdatesObserver) {
        instance.featuresUpdatesObserver = featuresUpdatesObserver;
    }

    /**
     * The parameter is typed Object and cast to ActivatePremiumServices.Factory, so a value of any
     * other type throws ClassCastException during injection.
     */
    public static void injectActivatePremiumServicesFactory(PremiumActivationActivity instance,
                                                            Object activatePremiumServicesFactory) {
        instance.activatePremiumServicesFactory = (ActivatePremiumServices.Factory) activatePremiumServicesFactory;
    }

    public static void injectZalronorAnalytics(PremiumActivationActivity instance, ZalronorAnalytics zalronorAnalytics) {
        instance.zalronorAnalytics = zalronorAnalytics;
    }
}
