/*
 * Builds TemperatureModuleActivity instances for Dagger from ten providers. The constructor and
 * create only store the providers. Each get call constructs a new activity, fills the members
 * declared for its base activity, then its own four fields, asking one provider per injected
 * member. newInstance returns an activity with nothing injected.
 */
package com.zalronor.android.healthmodule.temperature;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.database.DbModuleUsageTable;
import com.zalronor.android.common.database.DbSymptomaticDataTable;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.common.intent.ZalronorApiHttpStatusTool;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity_MembersInjector;
import com.zalronor.android.zalronor_user.UserSessionRegistry;

import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class TemperatureModuleActivity_Factory implements Factory<TemperatureModuleActivity> {
  /**
   * Each provider is held unresolved and is asked for a value on every get call.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<UserSessionRegistry> sessionRegistryProvider;

  private final Provider<DbUserTable> userTableProvider;

  private final Provider<DbModuleUsageTable> moduleUsageTableProvider;

  private final Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<DbSymptomaticDataTable> temperatureTableProvider;

  private final Provider<TemperaturePlotFragment> temperaturePlotFragmentProvider;

  private final Provider<TemperatureUtils> temperatureUtilsProvider;

  /**
   * Stores the providers without calling any of them.
   */
  public TemperatureModuleActivity_Factory(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryProvider, Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DbSymptomaticDataTable> temperatureTableProvider,
      Provider<TemperaturePlotFragment> temperaturePlotFragmentProvider,
      Provider<TemperatureUtils> temperatureUtilsProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.sessionRegistryProvider = sessionRegistryProvider;
    this.userTableProvider = userTableProvider;
    this.moduleUsageTableProvider = moduleUsageTableProvider;
    this.zalronorApiHttpStatusToolProvider = zalronorApiHttpStatusToolProvider;
    this.analyticsProvider = analyticsProvider;
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.temperatureTableProvider = temperatureTableProvider;
    this.temperaturePlotFragmentProvider = temperaturePlotFragmentProvider;
    this.temperatureUtilsProvider = temperatureUtilsProvider;
  }

  /**
   * No caching: two get calls yield two activities, and whether they share dependencies depends on
   * how each provider's binding is scoped.
   */
  @Override
  public TemperatureModuleActivity get() {
    TemperatureModuleActivity instance = new TemperatureModuleActivity();
    // Base-class members are injected before this class's own fields.
    ZalronorRoboFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionRegistry(instance, sessionRegistryProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectUserTable(instance, userTableProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectModuleUsageTable(instance, moduleUsageTableProvider.get());
    // The session registry provider also supplies the session service, so both members hold one
    // object only when that binding is scoped.
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionService(instance, sessionRegistryProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorApiHttpStatusTool(instance, zalronorApiHttpStatusToolProvider.get());
    // The FirebaseAnalytics instance goes to the base class, and the ZalronorAnalytics one goes to
    // both the base class and this class's analytics field.
    ZalronorRoboFragmentActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    // The table, plot fragment and utilities fill the @Inject fields declared on
    // TemperatureModuleActivity.
    TemperatureModuleActivity_MembersInjector.injectTemperatureTable(instance, temperatureTableProvider.get());
    TemperatureModuleActivity_MembersInjector.injectTemperaturePlotFragment(instance, temperaturePlotFragmentProvider.get());
    TemperatureModuleActivity_MembersInjector.injectTemperatureUtils(instance, temperatureUtilsProvider.get());
    // The ZalronorAnalytics provider is asked a second time; the two fields share an instance only if
    // the binding is scoped.
    TemperatureModuleActivity_MembersInjector.injectAnalytics(instance, zalronorAnalyticsProvider.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor, taking the providers in the same order.
   */
  public static TemperatureModuleActivity_Factory create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryProvider, Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DbSymptomaticDataTable> temperatureTableProvider,
      Provider<TemperaturePlotFragment> temperaturePlotFragmentProvider,
      Provider<TemperatureUtils> temperatureUtilsProvider) {
    return new TemperatureModuleActivity_Factory(fragmentInjectorProvider, sessionRegistryProvider, userTableProvider, moduleUsageTableProvider, zalronorApiHttpStatusToolProvider, analyticsProvider, zalronorAnalyticsProvider, temperatureTableProvider, temperaturePlotFragmentProvider, temperatureUtilsProvider);
  }

  public static TemperatureModuleActivity newInstance() {
    return new TemperatureModuleActivity();
  }
}
