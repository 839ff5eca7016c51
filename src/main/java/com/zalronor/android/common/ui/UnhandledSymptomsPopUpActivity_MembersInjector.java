/*
 * Fills the dependencies of UnhandledSymptomsPopUpActivity from seven Dagger providers. The
 * constructor or create only stores the providers. injectMembers then takes a value from each one
 * and passes it to the matching static setter on ZalronorRoboFragmentActivity_MembersInjector, so
 * the actual field assignments live with the parent class. The UserSessionRegistry provider is
 * read twice per injection, once for the session registry and once for the session service.
 */
package com.zalronor.android.common.ui;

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
 * Injects the fields this activity inherits from ZalronorRoboFragmentActivity; it declares none of
 * its own, so every step delegates to the parent's static injector.
 */
public final class UnhandledSymptomsPopUpActivity_MembersInjector implements MembersInjector<UnhandledSymptomsPopUpActivity> {
  /**
   * Supplies the fragment-level AndroidInjector dispatcher that the parent activity receives.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  /**
   * One provider serves two parent fields: injectMembers passes its value to both
   * injectSessionRegistry and injectSessionService.
   */
  private final Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider;

  private final Provider<DbUserTable> userTableProvider;

  private final Provider<DbModuleUsageTable> moduleUsageTableProvider;

  private final Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  public UnhandledSymptomsPopUpActivity_MembersInjector(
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
   * Static factory with the same parameter order as the constructor; nothing is resolved until
   * injectMembers runs.
   */
  public static MembersInjector<UnhandledSymptomsPopUpActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    return new UnhandledSymptomsPopUpActivity_MembersInjector(
        fragmentInjectorProvider,
        sessionRegistryAndSessionServiceProvider,
        userTableProvider,
        moduleUsageTableProvider,
        zalronorApiHttpStatusToolProvider,
        analyticsProvider,
        zalronorAnalyticsProvider);
  }

  @Override
  public void injectMembers(UnhandledSymptomsPopUpActivity instance) {
    // Values are fetched here at injection time, not when the injector is built, so a provider
    // that cannot supply a value fails only when an activity is injected.
    ZalronorRoboFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionRegistry(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectUserTable(instance, userTableProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectModuleUsageTable(instance, moduleUsageTableProvider.get());
    // This is a second get() on the registry provider; whether it returns the same instance as the
    // registry step depends on how that provider is scoped.
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionService(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorApiHttpStatusTool(instance, zalronorApiHttpStatusToolProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
  }
}
