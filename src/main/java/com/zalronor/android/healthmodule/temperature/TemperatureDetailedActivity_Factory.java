/*
 * Builds a fully injected TemperatureDetailedActivity. It calls the no-argument constructor, then
 * fills the base-class fields through ZalronorRoboFragmentActivity_MembersInjector, then fills the
 * temperature table through TemperatureDetailedActivity_MembersInjector. The providers are
 * captured once at construction. Each call to get() creates a new activity and asks every provider
 * again. The base-class fields are injected before the subclass field.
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

public final class TemperatureDetailedActivity_Factory implements Factory<TemperatureDetailedActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  /**
   * One provider supplies two separate base-class fields, the session registry and the session
   * service.
   */
  private final Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider;

  private final Provider<DbUserTable> userTableProvider;

  private final Provider<DbModuleUsageTable> moduleUsageTableProvider;

  private final Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  /**
   * This is the only provider for a field declared on TemperatureDetailedActivity itself. The
   * other seven feed ZalronorRoboFragmentActivity fields.
   */
  private final Provider<DbSymptomaticDataTable> temperatureTableProvider;

  /**
   * The parameter order must match create and the callers that pass providers positionally. Every
   * parameter has its own type except the two base-class tables, which differ only by type.
   */
  public TemperatureDetailedActivity_Factory(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DbSymptomaticDataTable> temperatureTableProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.sessionRegistryAndSessionServiceProvider = sessionRegistryAndSessionServiceProvider;
    this.userTableProvider = userTableProvider;
    this.moduleUsageTableProvider = moduleUsageTableProvider;
    this.zalronorApiHttpStatusToolProvider = zalronorApiHttpStatusToolProvider;
    this.analyticsProvider = analyticsProvider;
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.temperatureTableProvider = temperatureTableProvider;
  }

  @Override
  public TemperatureDetailedActivity get() {
    // The instance is created without injection. Each field below is set afterwards, in the same
    // order TemperatureDetailedActivity_MembersInjector.injectMembers uses.
    TemperatureDetailedActivity instance = newInstance();
    ZalronorRoboFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    // The shared provider's get() is called once here and again for the session service. Whether
    // both fields hold the same object depends on how that provider is scoped.
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionRegistry(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectUserTable(instance, userTableProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectModuleUsageTable(instance, moduleUsageTableProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionService(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorApiHttpStatusTool(instance, zalronorApiHttpStatusToolProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    // The subclass field is set last. Reordering these calls does not change the result, because
    // each call writes a different field.
    TemperatureDetailedActivity_MembersInjector.injectTemperatureTable(instance, temperatureTableProvider.get());
    return instance;
  }

  /**
   * Static entry point with the same argument order as the constructor. It returns a new factory
   * on every call, and the providers are held, not invoked.
   */
  public static TemperatureDetailedActivity_Factory create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DbSymptomaticDataTable> temperatureTableProvider) {
    return new TemperatureDetailedActivity_Factory(fragmentInjectorProvider, sessionRegistryAndSessionServiceProvider, userTableProvider, moduleUsageTableProvider, zalronorApiHttpStatusToolProvider, analyticsProvider, zalronorAnalyticsProvider, temperatureTableProvider);
  }

  /**
   * Returns a bare activity. None of its injected fields is set until get() fills them, or until a
   * members injector does.
   */
  public static TemperatureDetailedActivity newInstance() {
    return new TemperatureDetailedActivity();
  }
}
