/*
 * Fills the fields of a UserAccountViewActivity from eight providers kept since construction.
 * injectMembers first sets every field declared by ZalronorRoboFragmentActivity through that
 * class's static inject helpers, then stores the activity's own fragment provider. Each inherited
 * field gets the value of one get() call made at injection time, while the fragment field keeps
 * the Provider itself so fragments are made later, on demand. The static create method takes the
 * same arguments in the same order as the constructor and only wraps it.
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

/**
 * Injects UserAccountViewActivity: first every member declared by ZalronorRoboFragmentActivity, then
 * the activity's own fragment provider.
 */
public final class UserAccountViewActivity_MembersInjector implements MembersInjector<UserAccountViewActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  /**
   * One provider feeds two inherited fields, the session registry and the session service; the
   * object it returns is passed to both inject helpers.
   */
  private final Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider;

  private final Provider<DbUserTable> userTableProvider;

  private final Provider<DbModuleUsageTable> moduleUsageTableProvider;

  private final Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<UserAccountViewFragment> userAccountViewFragmentProvider;

  /**
   * Only stores the providers; nothing is requested from them until injectMembers runs, so
   * building the injector has no side effects on the providers.
   */
  public UserAccountViewActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<UserAccountViewFragment> userAccountViewFragmentProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.sessionRegistryAndSessionServiceProvider = sessionRegistryAndSessionServiceProvider;
    this.userTableProvider = userTableProvider;
    this.moduleUsageTableProvider = moduleUsageTableProvider;
    this.zalronorApiHttpStatusToolProvider = zalronorApiHttpStatusToolProvider;
    this.analyticsProvider = analyticsProvider;
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.userAccountViewFragmentProvider = userAccountViewFragmentProvider;
  }

  public static MembersInjector<UserAccountViewActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<UserAccountViewFragment> userAccountViewFragmentProvider) {
    return new UserAccountViewActivity_MembersInjector(fragmentInjectorProvider, sessionRegistryAndSessionServiceProvider, userTableProvider, moduleUsageTableProvider, zalronorApiHttpStatusToolProvider, analyticsProvider, zalronorAnalyticsProvider, userAccountViewFragmentProvider);
  }

  /**
   * Inherited fields are set before the subclass field, so the base-class services are already in
   * place when the fragment provider is assigned.
   */
  @Override
  public void injectMembers(UserAccountViewActivity instance) {
    ZalronorRoboFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionRegistry(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectUserTable(instance, userTableProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectModuleUsageTable(instance, moduleUsageTableProvider.get());
    // get() is called a second time here, so whether the registry and session-service fields end
    // up holding the same object depends on how that provider is scoped.
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionService(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorApiHttpStatusTool(instance, zalronorApiHttpStatusToolProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    // Passes the provider rather than provider.get(), so injecting the activity creates no
    // fragment; each later get() by the activity decides when one is built.
    injectUserAccountViewFragmentProvider(instance, userAccountViewFragmentProvider);
  }

  /**
   * Static so the single field can be set on its own; it writes the field directly, which requires
   * userAccountViewFragmentProvider not to be private in UserAccountViewActivity.
   */
  public static void injectUserAccountViewFragmentProvider(UserAccountViewActivity instance,
      Provider<UserAccountViewFragment> userAccountViewFragmentProvider) {
    instance.userAccountViewFragmentProvider = userAccountViewFragmentProvider;
  }
}
