/*
 * Assigns the eight inherited fields of an AppointmentSituationReportAvailableActivity that
 * already exists, pulling values from seven stored providers. The constructor and create only keep
 * the providers, and the values are fetched when injectMembers runs. Each assignment is handed to
 * a static setter in ZalronorRoboFragmentActivity_MembersInjector, so how a field is stored is
 * decided there. The sequence is the same as the factory's get(), which lets either path leave the
 * activity with the same inherited fields set.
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

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Sets only the fields inherited from ZalronorRoboFragmentActivity, because this activity declares no
 * injectable fields of its own.
 */
public final class AppointmentSituationReportAvailableActivity_MembersInjector implements MembersInjector<AppointmentSituationReportAvailableActivity> {
  /**
   * Providers rather than values are kept, so each injectMembers call obtains dependencies anew,
   * according to the scope of each binding.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  /**
   * Used for two fields, the session registry and the session service, with a separate get() for
   * each.
   */
  private final Provider<UserSessionRegistry> sessionRegistryProvider;

  private final Provider<DbUserTable> userTableProvider;

  private final Provider<DbModuleUsageTable> moduleUsageTableProvider;

  private final Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider;

  /**
   * Supplies the FirebaseAnalytics for the inherited analytics field and nothing else.
   */
  private final Provider<FirebaseAnalytics> analyticsProvider;

  /**
   * Supplies the ZalronorAnalytics for the inherited field of that type.
   */
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  /**
   * Keeps the providers without invoking any, so no dependency is created until injection.
   */
  public AppointmentSituationReportAvailableActivity_MembersInjector(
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
   * Static entry point with the constructor's parameter order, returning the injector as the
   * MembersInjector interface.
   */
  public static MembersInjector<AppointmentSituationReportAvailableActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    return new AppointmentSituationReportAvailableActivity_MembersInjector(fragmentInjectorProvider, sessionRegistryProvider, userTableProvider, moduleUsageTableProvider, zalronorApiHttpStatusToolProvider, analyticsProvider, zalronorAnalyticsProvider);
  }

  /**
   * Order is fragment injector, session registry, user table, module usage table, session service,
   * HTTP status tool, then both analytics fields. A provider that throws leaves the fields after
   * it unset.
   */
  @Override
  public void injectMembers(AppointmentSituationReportAvailableActivity instance) {
    ZalronorRoboFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionRegistry(instance, sessionRegistryProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectUserTable(instance, userTableProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectModuleUsageTable(instance, moduleUsageTableProvider.get());
    // Second get() on the session registry provider; the two fields share one object only if that
    // binding is scoped.
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionService(instance, sessionRegistryProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorApiHttpStatusTool(instance, zalronorApiHttpStatusToolProvider.get());
    // Last step; after it, all eight inherited fields have been assigned.
    ZalronorRoboFragmentActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
  }
}
