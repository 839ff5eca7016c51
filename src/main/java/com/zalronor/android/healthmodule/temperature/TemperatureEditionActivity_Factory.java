/*
 * Builds a fully injected TemperatureEditionActivity from eight providers. It calls the
 * no-argument constructor, sets the inherited ZalronorRoboFragmentActivity fields, and then sets
 * the activity's own two fields. TemperatureEditionActivity_MembersInjector repeats the same
 * sequence for instances that already exist, so any change to the activity's injected fields has
 * to be made in both places. The providers are stored at construction and asked for values only
 * inside get, so each call to get resolves its dependencies again according to their scope.
 */
package com.zalronor.android.healthmodule.temperature;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.database.DbModuleUsageTable;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.common.intent.ZalronorApiHttpStatusTool;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity_MembersInjector;
import com.zalronor.android.zalronor_user.UserSessionRegistry;

import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class TemperatureEditionActivity_Factory implements Factory<TemperatureEditionActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  /**
   * One provider serves two inherited fields, the session registry and the session service. get
   * asks it twice, so both fields hold the same object only if the binding is scoped.
   */
  private final Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider;

  private final Provider<DbUserTable> userTableProvider;

  private final Provider<DbModuleUsageTable> moduleUsageTableProvider;

  private final Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider;

  /**
   * Supplies the FirebaseAnalytics field, which is separate from the ZalronorAnalytics provider
   * below.
   */
  private final Provider<FirebaseAnalytics> analyticsProvider;

  private final Provider<ZalronorAnalytics> analyticsAndZalronorAnalyticsProvider;

  private final Provider<TemperatureEditionFragment> temperatureEditionFragmentProvider;

  public TemperatureEditionActivity_Factory(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
      Provider<DbUserTable> userTableProvider, Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> analyticsAndZalronorAnalyticsProvider,
      Provider<TemperatureEditionFragment> temperatureEditionFragmentProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.sessionRegistryAndSessionServiceProvider = sessionRegistryAndSessionServiceProvider;
    this.userTableProvider = userTableProvider;
    this.moduleUsageTableProvider = moduleUsageTableProvider;
    this.zalronorApiHttpStatusToolProvider = zalronorApiHttpStatusToolProvider;
    this.analyticsProvider = analyticsProvider;
    this.analyticsAndZalronorAnalyticsProvider = analyticsAndZalronorAnalyticsProvider;
    this.temperatureEditionFragmentProvider = temperatureEditionFragmentProvider;
  }

  /**
   * Each call returns a new activity, with providers resolved in the order of the lines below,
   * base class fields first.
   */
  @Override
  public TemperatureEditionActivity get() {
    // The instance is built before any field is set, so nothing in the constructor may rely on
    // injected fields.
    TemperatureEditionActivity instance = newInstance();
    ZalronorRoboFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionRegistry(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectUserTable(instance, userTableProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectModuleUsageTable(instance, moduleUsageTableProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionService(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorApiHttpStatusTool(instance, zalronorApiHttpStatusToolProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    // The ZalronorAnalytics provider feeds both the base class field and this class's own analytics
    // field.
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorAnalytics(instance, analyticsAndZalronorAnalyticsProvider.get());
    TemperatureEditionActivity_MembersInjector.injectAnalytics(instance, analyticsAndZalronorAnalyticsProvider.get());
    // The provider itself is stored rather than an instance, so no fragment is built until
    // onCreate finds none under its tag.
    TemperatureEditionActivity_MembersInjector.injectTemperatureEditionFragmentProvider(instance, temperatureEditionFragmentProvider);
    return instance;
  }

  /**
   * Static entry point that forwards its providers, in the same order, to the constructor.
   */
  public static TemperatureEditionActivity_Factory create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
      Provider<DbUserTable> userTableProvider, Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> analyticsAndZalronorAnalyticsProvider,
      Provider<TemperatureEditionFragment> temperatureEditionFragmentProvider) {
    return new TemperatureEditionActivity_Factory(fragmentInjectorProvider, sessionRegistryAndSessionServiceProvider, userTableProvider, moduleUsageTableProvider, zalronorApiHttpStatusToolProvider, analyticsProvider, analyticsAndZalronorAnalyticsProvider, temperatureEditionFragmentProvider);
  }

  /**
   * Exposes the constructor without any injection, so callers must inject members themselves.
   */
  public static TemperatureEditionActivity newInstance() {
    return new TemperatureEditionActivity();
  }
}
