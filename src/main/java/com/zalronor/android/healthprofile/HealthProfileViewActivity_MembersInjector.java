/*
 * Holds eight providers and uses them to fill a HealthProfileViewActivity. On each injectMembers
 * call, seven of them are read with get(), and their values go into inherited fields through
 * ZalronorRoboFragmentActivity_MembersInjector. The session registry provider feeds two of those
 * fields. The fragment provider is stored as it is rather than resolved.
 */
package com.zalronor.android.healthprofile;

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
 * Injects the fields inherited from ZalronorRoboFragmentActivity and then the fragment provider
 * declared in HealthProfileViewActivity.
 */
public final class HealthProfileViewActivity_MembersInjector
    implements MembersInjector<HealthProfileViewActivity> {
  /**
   * Gives the activity the dispatcher that finds fragment injectors, built from the map the
   * fragment modules contribute to.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  /**
   * One provider serves two injection points, so the session registry and session service fields
   * both receive UserSessionRegistry objects.
   */
  private final Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider;

  private final Provider<DbUserTable> userTableProvider;

  private final Provider<DbModuleUsageTable> moduleUsageTableProvider;

  private final Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  /**
   * Kept as a Provider and handed over without calling it, so the activity decides when a fragment
   * is created.
   */
  private final Provider<HealthProfileViewFragment> healthProfileViewFragmentProvider;

  /**
   * Each provider is stored unchanged. Nothing is resolved until injectMembers runs, so building
   * the injector creates no dependency.
   */
  public HealthProfileViewActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<HealthProfileViewFragment> healthProfileViewFragmentProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.sessionRegistryAndSessionServiceProvider = sessionRegistryAndSessionServiceProvider;
    this.userTableProvider = userTableProvider;
    this.moduleUsageTableProvider = moduleUsageTableProvider;
    this.zalronorApiHttpStatusToolProvider = zalronorApiHttpStatusToolProvider;
    this.analyticsProvider = analyticsProvider;
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.healthProfileViewFragmentProvider = healthProfileViewFragmentProvider;
  }

  /**
   * Static factory that a component can call instead of the constructor. It forwards the eight
   * providers in the same order.
   */
  public static MembersInjector<HealthProfileViewActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<HealthProfileViewFragment> healthProfileViewFragmentProvider) {
    return new HealthProfileViewActivity_MembersInjector(fragmentInjectorProvider,
        sessionRegistryAndSessionServiceProvider, userTableProvider, moduleUsageTableProvider,
        zalronorApiHttpStatusToolProvider, analyticsProvider, zalronorAnalyticsProvider, healthProfileViewFragmentProvider);
  }

  @Override
  public void injectMembers(HealthProfileViewActivity instance) {
    // Inherited fields are set before the subclass field. Each get() may return a new or a shared
    // object, depending on the graph's scoping.
    ZalronorRoboFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    // This call and the injectSessionService call below each use get() separately, so an unscoped
    // binding gives those two fields different UserSessionRegistry objects.
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionRegistry(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectUserTable(instance, userTableProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectModuleUsageTable(instance, moduleUsageTableProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionService(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorApiHttpStatusTool(instance, zalronorApiHttpStatusToolProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    // Passes the provider itself. HealthProfileViewActivity.onCreate calls it only when no "HP"
    // fragment is attached.
    injectHealthProfileViewFragmentProvider(instance, healthProfileViewFragmentProvider);
  }

  /**
   * Static like the ZalronorRoboFragmentActivity injectors called above, so a subclass's injector
   * could reuse it. It writes the package-visible field directly.
   */
  public static void injectHealthProfileViewFragmentProvider(
      HealthProfileViewActivity instance,
      Provider<HealthProfileViewFragment> healthProfileViewFragmentProvider) {
    instance.healthProfileViewFragmentProvider = healthProfileViewFragmentProvider;
  }
}
