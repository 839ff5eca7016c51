/*
 * Builds a fully injected UserAccountEditionActivity. newInstance calls the no-arg constructor.
 * get then fills the base-class members through ZalronorRoboFragmentActivity_MembersInjector, and
 * after that the activity's own members through UserAccountEditionActivity_MembersInjector. The
 * eight providers are set once at construction and read only inside get, so each call to get
 * yields a new activity with freshly requested dependencies. The injection order matches
 * UserAccountEditionActivity_MembersInjector.injectMembers, so both paths leave the activity in
 * the same state.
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

import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserAccountEditionActivity_Factory implements Factory<UserAccountEditionActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  /**
   * One UserSessionRegistry provider feeds two base-class members, the session registry and the
   * session service, with a separate get call for each.
   */
  private final Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider;

  private final Provider<DbUserTable> userTableProvider;

  private final Provider<DbModuleUsageTable> moduleUsageTableProvider;

  private final Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  /**
   * Kept as a provider and handed to the activity unread, so the activity decides when, and how
   * many times, a fragment is created.
   */
  private final Provider<UserAccountEditionFragment> zalronorAccountFragmentProvider;

  public UserAccountEditionActivity_Factory(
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
   * Each dependency comes from its own get call; whether repeated calls return one shared object
   * depends on the binding's scope, not on this class.
   */
  @Override
  public UserAccountEditionActivity get() {
    UserAccountEditionActivity instance = newInstance();
    ZalronorRoboFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionRegistry(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectUserTable(instance, userTableProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectModuleUsageTable(instance, moduleUsageTableProvider.get());
    // Second read of the session provider, this time for the session service member.
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionService(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorApiHttpStatusTool(instance, zalronorApiHttpStatusToolProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    // Members of the subclass are set after those of the base class; the fragment provider itself
    // is stored, not an instance obtained from it.
    UserAccountEditionActivity_MembersInjector.injectZalronorAccountFragmentProvider(instance, zalronorAccountFragmentProvider);
    // userTable and the HTTP status tool were already given to the base class above; here they are
    // injected again through the activity's own injector, each from a separate get call.
    UserAccountEditionActivity_MembersInjector.injectUserTable(instance, userTableProvider.get());
    UserAccountEditionActivity_MembersInjector.injectZalronorApiHttpStatusTool(instance, zalronorApiHttpStatusToolProvider.get());
    return instance;
  }

  /**
   * Static entry point for wiring the factory; it only stores the providers and reads none of
   * them.
   */
  public static UserAccountEditionActivity_Factory create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<UserAccountEditionFragment> zalronorAccountFragmentProvider) {
    return new UserAccountEditionActivity_Factory(fragmentInjectorProvider, sessionRegistryAndSessionServiceProvider, userTableProvider, moduleUsageTableProvider, zalronorApiHttpStatusToolProvider, analyticsProvider, zalronorAnalyticsProvider, zalronorAccountFragmentProvider);
  }

  /**
   * Returns a bare activity with no members set; callers must inject it before use, as get does.
   */
  public static UserAccountEditionActivity newInstance() {
    return new UserAccountEditionActivity();
  }
}
