/*
 * Fills ModulePSS14ChartFragment's injected fields: the analytics field through
 * ViewBinderFragment_MembersInjector, then the user table and the PSS14 score table. Each
 * injectMembers call takes fresh values from all three providers. The static inject methods assign
 * the package-private fields directly and can be called on their own.
 */
package com.zalronor.android.advisors.stress.module_PSS14;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.database.DbSurveyScoreTable;
import com.zalronor.android.common.database.DbUserTable;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModulePSS14ChartFragment_MembersInjector implements MembersInjector<ModulePSS14ChartFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<DbUserTable> userTableProvider;

  private final Provider<DbSurveyScoreTable> pss14TableProvider;

  public ModulePSS14ChartFragment_MembersInjector(Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DbUserTable> userTableProvider, Provider<DbSurveyScoreTable> pss14TableProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.userTableProvider = userTableProvider;
    this.pss14TableProvider = pss14TableProvider;
  }

  public static MembersInjector<ModulePSS14ChartFragment> create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider, Provider<DbUserTable> userTableProvider,
      Provider<DbSurveyScoreTable> pss14TableProvider) {
    return new ModulePSS14ChartFragment_MembersInjector(zalronorAnalyticsProvider, userTableProvider, pss14TableProvider);
  }

  @Override
  public void injectMembers(ModulePSS14ChartFragment instance) {
    // The base class field is injected first, then this fragment's own fields.
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    injectUserTable(instance, userTableProvider.get());
    injectPss14Table(instance, pss14TableProvider.get());
  }

  public static void injectUserTable(ModulePSS14ChartFragment instance,
      DbUserTable userTable) {
    instance.userTable = userTable;
  }

  public static void injectPss14Table(ModulePSS14ChartFragment instance,
      DbSurveyScoreTable pss14Table) {
    instance.pss14Table = pss14Table;
  }
}
