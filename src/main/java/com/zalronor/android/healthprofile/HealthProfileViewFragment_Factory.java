/*
 * Dagger factory that builds the fragment and fills its injected fields. get() creates the
 * instance through the @Inject constructor, then passes analytics to the base-class injector and
 * the user table to this fragment's injector.
 */
package com.zalronor.android.healthprofile;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.database.DbUserTable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HealthProfileViewFragment_Factory implements Factory<HealthProfileViewFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<DbUserTable> userTableProvider;

  public HealthProfileViewFragment_Factory(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider, Provider<DbUserTable> userTableProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.userTableProvider = userTableProvider;
  }

  @Override
  public HealthProfileViewFragment get() {
    HealthProfileViewFragment instance = newInstance();
    // The base-class field is set first, then the subclass field; each get() asks both providers
    // again, so the providers' scoping decides whether those objects are shared.
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    HealthProfileViewFragment_MembersInjector.injectUserTable(instance, userTableProvider.get());
    return instance;
  }

  public static HealthProfileViewFragment_Factory create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider, Provider<DbUserTable> userTableProvider) {
    return new HealthProfileViewFragment_Factory(zalronorAnalyticsProvider, userTableProvider);
  }

  /**
   * Static so the constructor call can be reused without a factory instance.
   */
  public static HealthProfileViewFragment newInstance() {
    return new HealthProfileViewFragment();
  }
}
