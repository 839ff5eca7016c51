/*
 * Performs field injection for WeightModuleActivity by holding one Provider per dependency and
 * resolving them in injectMembers. It first fills the inherited base-class fields through
 * ZalronorRoboFragmentActivity_MembersInjector, then sets the activity's own weightTable,
 * userTable and analytics fields. Several providers feed both a base-class field and an own field,
 * so those providers are asked more than once per injection. The static create method builds an
 * instance from the providers, and the three static inject methods set single fields without an
 * injector instance.
 */
package com.zalronor.android.healthmodule.weight;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.database.DbModuleUsageTable;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.common.database.DbWeightTable;
import com.zalronor.android.common.intent.ZalronorApiHttpStatusTool;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity_MembersInjector;
import com.zalronor.android.zalronor_user.UserSessionRegistry;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class WeightModuleActivity_MembersInjector implements MembersInjector<WeightModuleActivity> {
    /**
     * Every injectMembers call asks each provider again, so injecting a second activity can yield
     * new instances unless a binding is scoped.
     */
    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

    private final Provider<UserSessionRegistry> sessionRegistryProvider;

    private final Provider<DbUserTable> userTableProvider;

    private final Provider<DbModuleUsageTable> moduleUsageTableProvider;

    private final Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider;

    private final Provider<FirebaseAnalytics> analyticsProvider;

    private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

    private final Provider<DbWeightTable> weightTableProvider;

    /**
     * Only stores the providers; nothing is resolved until injectMembers runs.
     */
    public WeightModuleActivity_MembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
            Provider<UserSessionRegistry> sessionRegistryProvider,
            Provider<DbUserTable> userTableProvider,
            Provider<DbModuleUsageTable> moduleUsageTableProvider,
            Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
            Provider<FirebaseAnalytics> analyticsProvider,
            Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
            Provider<DbWeightTable> weightTableProvider) {
        this.fragmentInjectorProvider = fragmentInjectorProvider;
        this.sessionRegistryProvider = sessionRegistryProvider;
        this.userTableProvider = userTableProvider;
        this.moduleUsageTableProvider = moduleUsageTableProvider;
        this.zalronorApiHttpStatusToolProvider = zalronorApiHttpStatusToolProvider;
        this.analyticsProvider = analyticsProvider;
        this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
        this.weightTableProvider = weightTableProvider;
    }

    /**
     * Static factory taking the providers in the constructor's order.
     */
    public static MembersInjector<WeightModuleActivity> create(
            Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
            Provider<UserSessionRegistry> sessionRegistryProvider,
            Provider<DbUserTable> userTableProvider,
            Provider<DbModuleUsageTable> moduleUsageTableProvider,
            Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
            Provider<FirebaseAnalytics> analyticsProvider,
            Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
            Provider<DbWeightTable> weightTableProvider) {
        return new WeightModuleActivity_MembersInjector(
                fragmentInjectorProvider, sessionRegistryProvider, userTableProvider, moduleUsageTableProvider, zalronorApiHttpStatusToolProvider, analyticsProvider, zalronorAnalyticsProvider, weightTableProvider);
    }

    @Override
    public void injectMembers(WeightModuleActivity instance) {
        // Inherited fields are set first, through the base injector's static helpers, before this
        // class's own fields below.
        ZalronorRoboFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
        ZalronorRoboFragmentActivity_MembersInjector.injectSessionRegistry(instance, sessionRegistryProvider.get());
        // userTableProvider is asked again for the activity's own userTable below; whether both
        // fields hold one instance depends on that binding's scope.
        ZalronorRoboFragmentActivity_MembersInjector.injectUserTable(instance, userTableProvider.get());
        ZalronorRoboFragmentActivity_MembersInjector.injectModuleUsageTable(instance, moduleUsageTableProvider.get());
        // Filled from the session registry provider as well, with a separate get call.
        ZalronorRoboFragmentActivity_MembersInjector.injectSessionService(instance, sessionRegistryProvider.get());
        ZalronorRoboFragmentActivity_MembersInjector.injectZalronorApiHttpStatusTool(instance, zalronorApiHttpStatusToolProvider.get());
        ZalronorRoboFragmentActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        ZalronorRoboFragmentActivity_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
        // The activity's own fields are package-private, which lets these static helpers in the
        // same package assign them directly.
        injectWeightTable(instance, weightTableProvider.get());
        injectUserTable(instance, userTableProvider.get());
        // The activity's own analytics field takes ZalronorAnalytics, while the base class analytics
        // field got FirebaseAnalytics above.
        injectAnalytics(instance, zalronorAnalyticsProvider.get());
    }

    /**
     * Public and static, so it can be called without an injector instance.
     */
    public static void injectWeightTable(WeightModuleActivity instance, DbWeightTable weightTable) {
        instance.weightTable = weightTable;
    }

    /**
     * Overwrites any earlier value of the activity's own userTable field; runs after the
     * base-class user table injection.
     */
    public static void injectUserTable(WeightModuleActivity instance, DbUserTable userTable) {
        instance.userTable = userTable;
    }

    public static void injectAnalytics(WeightModuleActivity instance, ZalronorAnalytics analytics) {
        instance.analytics = analytics;
    }
}
