/*
 * Fills the injected fields of a fragment that already exists: injectMembers sets the analytics
 * field through the base class's injector and the user table through injectUserTable, asking each
 * provider once per call.
 */
package com.zalronor.android.healthprofile;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.database.DbUserTable;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HealthProfileViewFragment_MembersInjector implements MembersInjector<HealthProfileViewFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<DbUserTable> userTableProvider;

  public HealthProfileViewFragment_MembersInjector(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider, Provider<DbUserTable> userTableProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.userTableProvider = userTableProvider;
  }

  public static MembersInjector<HealthProfileViewFragment> create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider, Provider<DbUserTable> userTableProvider) {
    return new HealthProfileViewFragment_MembersInjector(
        zalronorAnalyticsProvider, userTableProvider);
  }

  @Override
  public void injectMembers(HealthProfileViewFragment instance) {
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    injectUserTable(instance, userTableProvider.get());
  }

  /**
   * Static so that the factory can reuse it; it writes the package-visible field directly, which
   * is why that field cannot be private.
   */
  public static void injectUserTable(HealthProfileViewFragment instance, DbUserTable userTable) {
    instance.userTable = userTable;
  }
}
