/*
 * Supplies a HealthProfileEditionFragment with its analytics object and user table. A Dagger graph
 * builds this injector from two providers, and injectMembers takes one value from each and writes
 * it into the fragment, passing the analytics value through the ViewBinderFragment injector.
 */
package com.zalronor.android.healthprofile;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.database.DbUserTable;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HealthProfileEditionFragment_MembersInjector
    implements MembersInjector<HealthProfileEditionFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<DbUserTable> dbUserTableProvider;

  public HealthProfileEditionFragment_MembersInjector(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider, Provider<DbUserTable> dbUserTableProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.dbUserTableProvider = dbUserTableProvider;
  }

  public static MembersInjector<HealthProfileEditionFragment> create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider, Provider<DbUserTable> dbUserTableProvider) {
    return new HealthProfileEditionFragment_MembersInjector(
        zalronorAnalyticsProvider, dbUserTableProvider);
  }

  @Override
  public void injectMembers(HealthProfileEditionFragment instance) {
    // The inherited field is set before the fragment's own one. Each get() runs once per
    // injection, so the graph's scoping decides whether fragments share an instance.
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    injectDbUserTable(instance, dbUserTableProvider.get());
  }

  public static void injectDbUserTable(
      HealthProfileEditionFragment instance, DbUserTable dbUserTable) {
    instance.dbUserTable = dbUserTable;
  }
}
