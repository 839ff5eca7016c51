/*
 * Fills the injected members of an already created BiologyHistoryActivity, such as one the Android
 * framework instantiated. injectMembers sets eight inherited ZalronorRoboFragmentActivity members
 * from seven providers, in the same order as the factory, then the activity's own fragment
 * provider. The static inject method is shared with BiologyHistoryActivity_Factory, so both routes
 * set that field the same way.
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

public final class BiologyHistoryActivity_MembersInjector implements MembersInjector<BiologyHistoryActivity> {
  /**
   * Providers are kept instead of values, so each injectMembers call fetches dependencies for the
   * activity it fills, subject to each binding's scope.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  /**
   * Shared by two members, the session registry and the session service, each fetched with its own
   * get().
   */
  private final Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider;

  private final Provider<DbUserTable> userTableProvider;

  private final Provider<DbModuleUsageTable> moduleUsageTableProvider;

  private final Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<BiologyHistoryListFragment> biologyHistoryListFragmentProvider;

  public BiologyHistoryActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<BiologyHistoryListFragment> biologyHistoryListFragmentProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.sessionRegistryAndSessionServiceProvider = sessionRegistryAndSessionServiceProvider;
    this.userTableProvider = userTableProvider;
    this.moduleUsageTableProvider = moduleUsageTableProvider;
    this.zalronorApiHttpStatusToolProvider = zalronorApiHttpStatusToolProvider;
    this.analyticsProvider = analyticsProvider;
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.biologyHistoryListFragmentProvider = biologyHistoryListFragmentProvider;
  }

  /**
   * Returns the MembersInjector interface type; the arguments are stored unchanged.
   */
  public static MembersInjector<BiologyHistoryActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<BiologyHistoryListFragment> biologyHistoryListFragmentProvider) {
    return new BiologyHistoryActivity_MembersInjector(fragmentInjectorProvider, sessionRegistryAndSessionServiceProvider, userTableProvider, moduleUsageTableProvider, zalronorApiHttpStatusToolProvider, analyticsProvider, zalronorAnalyticsProvider, biologyHistoryListFragmentProvider);
  }

  @Override
  public void injectMembers(BiologyHistoryActivity instance) {
    // Base-class members are set first, through the base class's own injector helpers, with one
    // get() per member.
    ZalronorRoboFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionRegistry(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectUserTable(instance, userTableProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectModuleUsageTable(instance, moduleUsageTableProvider.get());
    // A separate get() on the registry provider; the service and the registry match only if that
    // provider hands out a shared instance.
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionService(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorApiHttpStatusTool(instance, zalronorApiHttpStatusToolProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    // Passes the provider itself, so injection creates no fragment.
    // BiologyHistoryActivity.onCreate calls get() only when no fragment is already attached under
    // its tag.
    injectBiologyHistoryListFragmentProvider(instance, biologyHistoryListFragmentProvider);
  }

  /**
   * Static and public so BiologyHistoryActivity_Factory can reuse it. It writes the
   * package-private field directly, which requires this class to sit in the activity's package.
   */
  public static void injectBiologyHistoryListFragmentProvider(BiologyHistoryActivity instance,
      Provider<BiologyHistoryListFragment> biologyHistoryListFragmentProvider) {
    instance.biologyHistoryListFragmentProvider = biologyHistoryListFragmentProvider;
  }
}
