/*
 * Builds the activity through its no-argument constructor and then assigns the eight inherited
 * fields, pulling values from seven providers. get() is the only method here that both constructs
 * and injects. newInstance returns an activity with none of these fields set, and create only
 * stores the providers. The injection sequence matches
 * AppointmentSituationReportAvailableActivity_MembersInjector step for step.
 */
package com.zalronor.android.m006_appointments.preparation;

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

/**
 * Creates the activity through its injectable constructor and fills the inherited
 * ZalronorRoboFragmentActivity fields, as AppointmentSituationReportAvailableActivity_MembersInjector
 * does.
 */
public final class AppointmentSituationReportAvailableActivity_Factory implements Factory<AppointmentSituationReportAvailableActivity> {
  /**
   * Providers are kept rather than values, so every get() pulls fresh dependencies according to
   * each binding's scope.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  /**
   * Read twice per get(), for the session registry field and the session service field.
   */
  private final Provider<UserSessionRegistry> sessionRegistryProvider;

  private final Provider<DbUserTable> userTableProvider;

  private final Provider<DbModuleUsageTable> moduleUsageTableProvider;

  private final Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider;

  /**
   * FirebaseAnalytics feeds the inherited analytics field, while the provider below feeds the
   * ZalronorAnalytics field.
   */
  private final Provider<FirebaseAnalytics> analyticsProvider;

  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  /**
   * Stores the providers without calling them, so building the factory creates no dependencies.
   */
  public AppointmentSituationReportAvailableActivity_Factory(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.sessionRegistryProvider = sessionRegistryProvider;
    this.userTableProvider = userTableProvider;
    this.moduleUsageTableProvider = moduleUsageTableProvider;
    this.zalronorApiHttpStatusToolProvider = zalronorApiHttpStatusToolProvider;
    this.analyticsProvider = analyticsProvider;
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
  }

  /**
   * Each call creates a separate activity and fills it in the order fragment injector, session
   * registry, user table, module usage table, session service, HTTP status tool,
   * FirebaseAnalytics, ZalronorAnalytics.
   */
  @Override
  public AppointmentSituationReportAvailableActivity get() {
    AppointmentSituationReportAvailableActivity instance = newInstance();
    ZalronorRoboFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionRegistry(instance, sessionRegistryProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectUserTable(instance, userTableProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectModuleUsageTable(instance, moduleUsageTableProvider.get());
    // Second get() on the same provider; both fields hold one object only if that binding is
    // scoped.
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionService(instance, sessionRegistryProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorApiHttpStatusTool(instance, zalronorApiHttpStatusToolProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    // Nothing here calls onCreate, so the returned activity has its inherited fields set but no
    // layout or click binding yet.
    return instance;
  }

  /**
   * Static entry point taking the providers in the constructor's order.
   */
  public static AppointmentSituationReportAvailableActivity_Factory create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    return new AppointmentSituationReportAvailableActivity_Factory(fragmentInjectorProvider, sessionRegistryProvider, userTableProvider, moduleUsageTableProvider, zalronorApiHttpStatusToolProvider, analyticsProvider, zalronorAnalyticsProvider);
  }

  /**
   * Calls the injectable constructor only, so every field that get() would fill is still unset.
   */
  public static AppointmentSituationReportAvailableActivity newInstance() {
    return new AppointmentSituationReportAvailableActivity();
  }
}
