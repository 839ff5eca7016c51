/*
 * Sets the injectable fields of a RecommendedMedicalTasksFragment that already exists.
 * injectMembers takes one value from each stored provider. It writes the analytics field through
 * ViewBinderFragment_MembersInjector, then the table field through the static
 * injectRecommendedMedicalTaskTable. RecommendedMedicalTasksFragment_Factory calls the same static
 * method, so building a fragment and injecting an existing one set the table field in the same
 * way.
 */
package com.zalronor.android.m003_healthcare_pathway;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.database.DbRecommendedMedicalTaskTable;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecommendedMedicalTasksFragment_MembersInjector implements MembersInjector<
    RecommendedMedicalTasksFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<DbRecommendedMedicalTaskTable> recommendedMedicalTaskTableProvider;

  public RecommendedMedicalTasksFragment_MembersInjector(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DbRecommendedMedicalTaskTable> recommendedMedicalTaskTableProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.recommendedMedicalTaskTableProvider = recommendedMedicalTaskTableProvider;
  }

  public static MembersInjector<RecommendedMedicalTasksFragment> create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DbRecommendedMedicalTaskTable> recommendedMedicalTaskTableProvider) {
    return new RecommendedMedicalTasksFragment_MembersInjector(zalronorAnalyticsProvider, recommendedMedicalTaskTableProvider);
  }

  @Override
  public void injectMembers(RecommendedMedicalTasksFragment instance) {
    // Analytics goes in before the table, matching the order used by the factory's get().
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    injectRecommendedMedicalTaskTable(instance, recommendedMedicalTaskTableProvider.get());
  }

  /**
   * Assigns the field directly, so recommendedMedicalTaskTable must stay non-private and visible
   * in this package; a null argument is stored without any check.
   */
  public static void injectRecommendedMedicalTaskTable(
      RecommendedMedicalTasksFragment instance,
      DbRecommendedMedicalTaskTable recommendedMedicalTaskTable) {
    instance.recommendedMedicalTaskTable = recommendedMedicalTaskTable;
  }
}
