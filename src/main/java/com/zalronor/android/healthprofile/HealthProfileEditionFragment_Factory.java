/*
 * Creates HealthProfileEditionFragment instances for Dagger. get builds a new fragment with the
 * no-argument constructor. Before returning it, get injects the analytics field inherited from
 * ViewBinderFragment and the fragment's own dbUserTable.
 */
package com.zalronor.android.healthprofile;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.database.DbUserTable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HealthProfileEditionFragment_Factory implements Factory<HealthProfileEditionFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<DbUserTable> dbUserTableProvider;

  public HealthProfileEditionFragment_Factory(Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DbUserTable> dbUserTableProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.dbUserTableProvider = dbUserTableProvider;
  }

  /**
   * Each call to get constructs a separate fragment and pulls a fresh value from both providers.
   */
  @Override
  public HealthProfileEditionFragment get() {
    HealthProfileEditionFragment instance = new HealthProfileEditionFragment();
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    HealthProfileEditionFragment_MembersInjector.injectDbUserTable(instance, dbUserTableProvider.get());
    return instance;
  }

  public static HealthProfileEditionFragment_Factory create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider, Provider<DbUserTable> dbUserTableProvider) {
    return new HealthProfileEditionFragment_Factory(zalronorAnalyticsProvider, dbUserTableProvider);
  }

  /**
   * Plain construction with no fields injected, so dbUserTable stays null until something injects
   * it.
   */
  public static HealthProfileEditionFragment newInstance() {
    return new HealthProfileEditionFragment();
  }
}
