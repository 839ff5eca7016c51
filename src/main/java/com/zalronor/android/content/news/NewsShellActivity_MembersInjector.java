/*
 * Fills a NewsShellActivity's injected fields from Dagger providers. injectMembers first sets,
 * through the static injectors of ZalronorRoboFragmentActivity_MembersInjector, the eight fields
 * the activity inherits, then stores the NewsFragment provider on the activity itself. The
 * constructor and create only hold the providers, and nothing is resolved until injectMembers
 * runs. One provider feeds both the session registry and the session service, and get() is called
 * on it once for each.
 */
package com.zalronor.android.content.news;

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
 * Dagger members injector for NewsShellActivity: it fills the fields inherited from
 * ZalronorRoboFragmentActivity, then the activity's own NewsFragment provider.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewsShellActivity_MembersInjector implements MembersInjector<NewsShellActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  // Serves two inherited fields, sessionRegistry and sessionService; whether both receive the same
  // object depends on this provider's scope.
  private final Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider;

  private final Provider<DbUserTable> userTableProvider;

  private final Provider<DbModuleUsageTable> moduleUsageTableProvider;

  private final Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  // Handed to the activity as a Provider and never resolved here, so no NewsFragment is built
  // during injection.
  private final Provider<NewsFragment> newsFragmentProvider;

  public NewsShellActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<NewsFragment> newsFragmentProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.sessionRegistryAndSessionServiceProvider = sessionRegistryAndSessionServiceProvider;
    this.userTableProvider = userTableProvider;
    this.moduleUsageTableProvider = moduleUsageTableProvider;
    this.zalronorApiHttpStatusToolProvider = zalronorApiHttpStatusToolProvider;
    this.analyticsProvider = analyticsProvider;
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.newsFragmentProvider = newsFragmentProvider;
  }

  // Static entry point that behaves exactly like the constructor; it keeps the providers without
  // calling any of them.
  public static MembersInjector<NewsShellActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<NewsFragment> newsFragmentProvider) {
    return new NewsShellActivity_MembersInjector(fragmentInjectorProvider, sessionRegistryAndSessionServiceProvider, userTableProvider, moduleUsageTableProvider, zalronorApiHttpStatusToolProvider, analyticsProvider, zalronorAnalyticsProvider, newsFragmentProvider);
  }

  // The inherited fields are set before the activity's own field, and each inherited value comes
  // from a fresh get() on its provider.
  @Override
  public void injectMembers(NewsShellActivity instance) {
    ZalronorRoboFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionRegistry(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectUserTable(instance, userTableProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectModuleUsageTable(instance, moduleUsageTableProvider.get());
    // A second get() on the provider already used for the session registry; the result is stored
    // as the session service.
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionService(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorApiHttpStatusTool(instance, zalronorApiHttpStatusToolProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    // Passes the provider object itself rather than calling get(), so the activity decides when
    // and how often it obtains fragments.
    injectNewsFragmentProvider(instance, newsFragmentProvider);
  }

  // Assigns the field directly, so newsFragmentProvider must be visible from this class, meaning
  // non-private and in the same package.
  public static void injectNewsFragmentProvider(NewsShellActivity instance,
      Provider<NewsFragment> newsFragmentProvider) {
    instance.newsFragmentProvider = newsFragmentProvider;
  }
}
