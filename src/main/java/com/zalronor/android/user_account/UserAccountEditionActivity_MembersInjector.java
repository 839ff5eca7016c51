/*
 * Injects dependencies into a UserAccountEditionActivity that already exists, for cases where the
 * platform, not the dependency graph, creates the activity. injectMembers first fills the
 * base-class members via ZalronorRoboFragmentActivity_MembersInjector, then the three members
 * declared on the activity through this class's static helpers. The eight providers are fixed at
 * construction and read on every injectMembers call, so injecting the same activity again replaces
 * its members with freshly obtained values. The static inject methods only assign a field, and
 * UserAccountEditionActivity_Factory calls them too, which keeps both construction paths
 * identical.
 */
package com.zalronor.android.user_account;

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

public final class UserAccountEditionActivity_MembersInjector implements MembersInjector<UserAccountEditionActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  /**
   * Shared by two members: it supplies both the session registry and the session service.
   */
  private final Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider;

  private final Provider<DbUserTable> userTableProvider;

  private final Provider<DbModuleUsageTable> moduleUsageTableProvider;

  private final Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  /**
   * Passed through as a provider so the activity can obtain fragment instances when it needs them.
   */
  private final Provider<UserAccountEditionFragment> zalronorAccountFragmentProvider;

  public UserAccountEditionActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<UserAccountEditionFragment> zalronorAccountFragmentProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.sessionRegistryAndSessionServiceProvider = sessionRegistryAndSessionServiceProvider;
    this.userTableProvider = userTableProvider;
    this.moduleUsageTableProvider = moduleUsageTableProvider;
    this.zalronorApiHttpStatusToolProvider = zalronorApiHttpStatusToolProvider;
    this.analyticsProvider = analyticsProvider;
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.zalronorAccountFragmentProvider = zalronorAccountFragmentProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface; the providers are stored as given
   * and none is read here.
   */
  public static MembersInjector<UserAccountEditionActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<UserAccountEditionFragment> zalronorAccountFragmentProvider) {
    return new UserAccountEditionActivity_MembersInjector(fragmentInjectorProvider, sessionRegistryAndSessionServiceProvider, userTableProvider, moduleUsageTableProvider, zalronorApiHttpStatusToolProvider, analyticsProvider, zalronorAnalyticsProvider, zalronorAccountFragmentProvider);
  }

  /**
   * Every member is set unconditionally, with no null check; a provider that returns null leaves
   * the matching field null instead of failing here.
   */
  @Override
  public void injectMembers(UserAccountEditionActivity instance) {
    ZalronorRoboFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionRegistry(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectUserTable(instance, userTableProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectModuleUsageTable(instance, moduleUsageTableProvider.get());
    // Second get on the session provider: a scoped binding returns the same object as the registry
    // line, while an unscoped one returns a new object.
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionService(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorApiHttpStatusTool(instance, zalronorApiHttpStatusToolProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    // Stores the provider itself, not a fragment, so no fragment is created during injection.
    injectZalronorAccountFragmentProvider(instance, zalronorAccountFragmentProvider);
    // userTable and the HTTP status tool were already given to the base class above; these calls
    // set them through the activity's own helpers, again with separate get calls.
    injectUserTable(instance, userTableProvider.get());
    injectZalronorApiHttpStatusTool(instance, zalronorApiHttpStatusToolProvider.get());
  }

  /**
   * Plain field assignments with no null check; the fields are package-visible, so these static
   * helpers can write them directly.
   */
  public static void injectZalronorAccountFragmentProvider(
      UserAccountEditionActivity instance,
      Provider<UserAccountEditionFragment> zalronorAccountFragmentProvider) {
    instance.zalronorAccountFragmentProvider = zalronorAccountFragmentProvider;
  }

  public static void injectUserTable(UserAccountEditionActivity instance, DbUserTable userTable) {
    instance.userTable = userTable;
  }

  public static void injectZalronorApiHttpStatusTool(UserAccountEditionActivity instance,
      ZalronorApiHttpStatusTool zalronorApiHttpStatusTool) {
    instance.zalronorApiHttpStatusTool = zalronorApiHttpStatusTool;
  }
}
