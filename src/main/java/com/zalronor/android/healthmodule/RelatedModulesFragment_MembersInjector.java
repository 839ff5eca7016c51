/*
 * Dagger members injector that fills the fragment's injected fields from two providers.
 * injectMembers sets the analytics field through the base class's injector first, then the
 * userTable field, and gets a value from each provider on every call. create builds the same
 * object, and injectUserTable can be called alone to set just that field.
 */
package com.zalronor.android.healthmodule;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.database.DbUserTable;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RelatedModulesFragment_MembersInjector
    implements MembersInjector<RelatedModulesFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<DbUserTable> userTableProvider;

  public RelatedModulesFragment_MembersInjector(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DbUserTable> userTableProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.userTableProvider = userTableProvider;
  }

  public static MembersInjector<RelatedModulesFragment> create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DbUserTable> userTableProvider) {
    return new RelatedModulesFragment_MembersInjector(zalronorAnalyticsProvider, userTableProvider);
  }

  @Override
  public void injectMembers(RelatedModulesFragment instance) {
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    injectUserTable(instance, userTableProvider.get());
  }

  /**
   * Assigns the package-visible field directly, so this class has to stay in the fragment's
   * package.
   */
  public static void injectUserTable(RelatedModulesFragment instance, DbUserTable userTable) {
    instance.userTable = userTable;
  }
}
