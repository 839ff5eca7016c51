/*
 * Injects eight inherited fields of a PsycheHistoryActivity from seven providers held since
 * construction. Each injectMembers call asks every provider for a value. It then passes each value
 * to the matching static helper of ZalronorRoboFragmentActivity_MembersInjector, which writes the
 * field. The session registry and the session service both come from one provider, so that
 * UserSessionRegistry binding fills both fields. create and the constructor take the same
 * providers in the same order.
 */
package com.zalronor.android.healthmodule.psyche;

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
 * Injects the fields PsycheHistoryActivity inherits from ZalronorRoboFragmentActivity. All fields
 * belong to the base class, so this delegates to the base class's injector helpers.
 */
public final class PsycheHistoryActivity_MembersInjector implements MembersInjector<PsycheHistoryActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  /**
   * Named for both fields it supplies: sessionRegistry and sessionService.
   */
  private final Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider;

  private final Provider<DbUserTable> userTableProvider;

  private final Provider<DbModuleUsageTable> moduleUsageTableProvider;

  private final Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  /**
   * The providers are stored but not called here, so no dependency is created until injectMembers
   * runs.
   */
  public PsycheHistoryActivity_MembersInjector(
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
   * Static factory that does the same as the constructor but returns the injector typed as
   * MembersInjector.
   */
  public static MembersInjector<PsycheHistoryActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    return new PsycheHistoryActivity_MembersInjector(fragmentInjectorProvider, sessionRegistryAndSessionServiceProvider, userTableProvider, moduleUsageTableProvider, zalronorApiHttpStatusToolProvider, analyticsProvider, zalronorAnalyticsProvider);
  }

  @Override
  public void injectMembers(PsycheHistoryActivity instance) {
    // Each line calls get() anew, so an unscoped binding yields a fresh instance on every
    // injection, while a scoped one returns its shared instance.
    ZalronorRoboFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    // This provider is asked twice per injection, here and for the session service; the two fields
    // hold the same object only if the UserSessionRegistry binding is scoped.
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionRegistry(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectUserTable(instance, userTableProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectModuleUsageTable(instance, moduleUsageTableProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionService(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorApiHttpStatusTool(instance, zalronorApiHttpStatusToolProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
  }
}
