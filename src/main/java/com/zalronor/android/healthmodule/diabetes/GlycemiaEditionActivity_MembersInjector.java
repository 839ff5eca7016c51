/*
 * Fills the injectable fields of a GlycemiaEditionActivity that was created elsewhere rather than
 * by the factory. The eight stored providers are resolved only inside injectMembers(), in the same
 * order the factory uses. Inherited fields go in first through
 * ZalronorRoboFragmentActivity_MembersInjector, then the activity's own fragment provider.
 * GlycemiaEditionActivity_Factory also calls the static injectGlycemiaEditionFragmentProvider(),
 * so a change to how that field is set affects both paths.
 */
package com.zalronor.android.healthmodule.diabetes;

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

public final class GlycemiaEditionActivity_MembersInjector implements MembersInjector<GlycemiaEditionActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  /**
   * Resolved twice per injection, once for the session registry and once for the session service.
   */
  private final Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider;

  private final Provider<DbUserTable> userTableProvider;

  private final Provider<DbModuleUsageTable> moduleUsageTableProvider;

  private final Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<GlycemiaEditionFragment> glycemiaEditionFragmentProvider;

  public GlycemiaEditionActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<GlycemiaEditionFragment> glycemiaEditionFragmentProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.sessionRegistryAndSessionServiceProvider = sessionRegistryAndSessionServiceProvider;
    this.userTableProvider = userTableProvider;
    this.moduleUsageTableProvider = moduleUsageTableProvider;
    this.zalronorApiHttpStatusToolProvider = zalronorApiHttpStatusToolProvider;
    this.analyticsProvider = analyticsProvider;
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.glycemiaEditionFragmentProvider = glycemiaEditionFragmentProvider;
  }

  /**
   * Returns the MembersInjector interface type, so callers depend only on injectMembers().
   */
  public static MembersInjector<GlycemiaEditionActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<GlycemiaEditionFragment> glycemiaEditionFragmentProvider) {
    return new GlycemiaEditionActivity_MembersInjector(fragmentInjectorProvider, sessionRegistryAndSessionServiceProvider, userTableProvider, moduleUsageTableProvider, zalronorApiHttpStatusToolProvider, analyticsProvider, zalronorAnalyticsProvider, glycemiaEditionFragmentProvider);
  }

  /**
   * Calling this again on the same activity reassigns every field with fresh get() results.
   * Nothing checks whether the activity was already injected.
   */
  @Override
  public void injectMembers(GlycemiaEditionActivity instance) {
    ZalronorRoboFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionRegistry(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectUserTable(instance, userTableProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectModuleUsageTable(instance, moduleUsageTableProvider.get());
    // This is the second get() on the shared provider. The registry and service fields match only
    // if the provider returns the same instance each time.
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionService(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorApiHttpStatusTool(instance, zalronorApiHttpStatusToolProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    // The provider is stored unresolved, so the activity decides when, and how often, to obtain a
    // GlycemiaEditionFragment.
    injectGlycemiaEditionFragmentProvider(instance, glycemiaEditionFragmentProvider);
  }

  /**
   * Writes the field directly, so the activity's glycemiaEditionFragmentProvider must stay visible
   * to this package. A null provider is stored as is.
   */
  public static void injectGlycemiaEditionFragmentProvider(
      GlycemiaEditionActivity instance,
      Provider<GlycemiaEditionFragment> glycemiaEditionFragmentProvider) {
    instance.glycemiaEditionFragmentProvider = glycemiaEditionFragmentProvider;
  }
}
