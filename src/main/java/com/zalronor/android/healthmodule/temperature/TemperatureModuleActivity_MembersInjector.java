/*
 * Fills a TemperatureModuleActivity's injected fields from Dagger providers. The constructor and
 * the static create only store the ten providers, and nothing is resolved until injectMembers
 * runs. injectMembers then calls get() on each provider and writes the results. Fields declared on
 * the base activity go through ZalronorRoboFragmentActivity_MembersInjector's static setters, and
 * the four temperature-specific fields go through this class's own static setters, with base
 * fields set first. Those static setters can also be called alone to set one field.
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

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class TemperatureModuleActivity_MembersInjector implements MembersInjector<TemperatureModuleActivity> {
  /**
   * One provider per injected value; they are held, not resolved, so each injectMembers call asks
   * them afresh and the provider's own scope decides whether a call returns the same instance.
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
   * Only stores the providers; no get() happens here, so building the injector never creates any
   * dependency.
   */
  public TemperatureModuleActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryProvider,
      Provider<DbUserTable> userTableProvider,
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
   * Static entry point taking the providers in the same order as the constructor; a swapped
   * argument of the same type would compile and inject the wrong object.
   */
  public static MembersInjector<TemperatureModuleActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DbSymptomaticDataTable> temperatureTableProvider,
      Provider<TemperaturePlotFragment> temperaturePlotFragmentProvider,
      Provider<TemperatureUtils> temperatureUtilsProvider) {
    return new TemperatureModuleActivity_MembersInjector(fragmentInjectorProvider, sessionRegistryProvider, userTableProvider, moduleUsageTableProvider, zalronorApiHttpStatusToolProvider, analyticsProvider, zalronorAnalyticsProvider, temperatureTableProvider, temperaturePlotFragmentProvider, temperatureUtilsProvider);
  }

  @Override
  public void injectMembers(TemperatureModuleActivity instance) {
    ZalronorRoboFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionRegistry(instance, sessionRegistryProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectUserTable(instance, userTableProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectModuleUsageTable(instance, moduleUsageTableProvider.get());
    // sessionRegistryProvider is read a second time here for the session-service field, so both
    // fields come from the same provider through separate get() calls.
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionService(instance, sessionRegistryProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorApiHttpStatusTool(instance, zalronorApiHttpStatusToolProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    // From here on the fields belong to TemperatureModuleActivity itself rather than its base
    // class.
    injectTemperatureTable(instance, temperatureTableProvider.get());
    injectTemperaturePlotFragment(instance, temperaturePlotFragmentProvider.get());
    injectTemperatureUtils(instance, temperatureUtilsProvider.get());
    // The activity's own analytics field gets a second get() from the same provider as the
    // base-class injectZalronorAnalytics call above.
    injectAnalytics(instance, zalronorAnalyticsProvider.get());
  }

  /**
   * Assigns the package-visible field directly with no null check, so a null argument is stored as
   * is.
   */
  public static void injectTemperatureTable(TemperatureModuleActivity instance,
      DbSymptomaticDataTable temperatureTable) {
    instance.temperatureTable = temperatureTable;
  }

  public static void injectTemperaturePlotFragment(TemperatureModuleActivity instance,
      TemperaturePlotFragment temperaturePlotFragment) {
    instance.temperaturePlotFragment = temperaturePlotFragment;
  }

  public static void injectTemperatureUtils(TemperatureModuleActivity instance,
      TemperatureUtils temperatureUtils) {
    instance.temperatureUtils = temperatureUtils;
  }

  /**
   * Sets the activity's own ZalronorAnalytics field; it is not the base-class injectAnalytics,
   * which takes a FirebaseAnalytics.
   */
  public static void injectAnalytics(TemperatureModuleActivity instance,
      ZalronorAnalytics analytics) {
    instance.analytics = analytics;
  }
}
