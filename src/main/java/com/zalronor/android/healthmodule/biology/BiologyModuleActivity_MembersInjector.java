/*
 * Fills the injected fields of a biology module activity. The constructor, or create, stores one
 * provider per dependency. Each injectMembers call asks every provider for a value and passes it
 * to the matching static setter on the base activity's injector, so all the fields live in that
 * base class. One provider serves both the session registry field and the session service field.
 */
package com.zalronor.android.healthmodule.biology;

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

public final class BiologyModuleActivity_MembersInjector implements MembersInjector<BiologyModuleActivity> {
  /**
   * Supplies the dispatcher that injects fragments attached to this activity.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;
  /**
   * Its get() is called twice per injection, once for each field, so whether both fields hold one
   * instance depends on how this provider is scoped.
   */
  private final Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider;
  private final Provider<DbUserTable> userTableProvider;
  private final Provider<DbModuleUsageTable> moduleUsageTableProvider;
  private final Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider;
  private final Provider<FirebaseAnalytics> analyticsProvider;
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;
  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public BiologyModuleActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider, Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider, Provider<DbUserTable> userTableProvider, Provider<DbModuleUsageTable> moduleUsageTableProvider, Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider, Provider<FirebaseAnalytics> analyticsProvider, Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
      this.fragmentInjectorProvider = fragmentInjectorProvider;
      this.sessionRegistryAndSessionServiceProvider = sessionRegistryAndSessionServiceProvider;
      this.userTableProvider = userTableProvider;
      this.moduleUsageTableProvider = moduleUsageTableProvider;
      this.zalronorApiHttpStatusToolProvider = zalronorApiHttpStatusToolProvider;
      this.analyticsProvider = analyticsProvider;
      this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
  }

  /**
   * Static factory equivalent to the constructor, for callers that need a MembersInjector
   * instance.
   */
  public static MembersInjector<BiologyModuleActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider, Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider, Provider<DbUserTable> userTableProvider, Provider<DbModuleUsageTable> moduleUsageTableProvider, Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider, Provider<FirebaseAnalytics> analyticsProvider, Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    return new BiologyModuleActivity_MembersInjector(fragmentInjectorProvider, sessionRegistryAndSessionServiceProvider, userTableProvider, moduleUsageTableProvider, zalronorApiHttpStatusToolProvider, analyticsProvider, zalronorAnalyticsProvider);
  }

  /**
   * Values are fetched when this method is called, not at construction, so each injected activity
   * gets whatever the providers return at that moment; the fragment injector is set first.
   */
  @Override
  public void injectMembers(BiologyModuleActivity instance) {
    ZalronorRoboFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionRegistry(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectUserTable(instance, userTableProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectModuleUsageTable(instance, moduleUsageTableProvider.get());
    // Second get() on the same provider as the session registry, this time assigned to the session
    // service field.
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionService(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorApiHttpStatusTool(instance, zalronorApiHttpStatusToolProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
  }
}
