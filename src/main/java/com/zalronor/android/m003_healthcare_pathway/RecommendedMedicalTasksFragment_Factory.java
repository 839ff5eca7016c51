/*
 * Builds a ready-to-use RecommendedMedicalTasksFragment for Dagger. get() creates the fragment
 * with its no-argument constructor through newInstance. It then writes the analytics field through
 * ViewBinderFragment_MembersInjector and the task table field through
 * RecommendedMedicalTasksFragment_MembersInjector, taking a fresh value from each provider on
 * every call.
 */
package com.zalronor.android.m003_healthcare_pathway;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.database.DbRecommendedMedicalTaskTable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecommendedMedicalTasksFragment_Factory implements Factory<
    RecommendedMedicalTasksFragment> {
  /**
   * Neither provider is called when the factory is built; each is read only inside get().
   */
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<DbRecommendedMedicalTaskTable> recommendedMedicalTaskTableProvider;

  public RecommendedMedicalTasksFragment_Factory(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DbRecommendedMedicalTaskTable> recommendedMedicalTaskTableProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.recommendedMedicalTaskTableProvider = recommendedMedicalTaskTableProvider;
  }

  @Override
  public RecommendedMedicalTasksFragment get() {
    // Construction must come first because both injectors write fields on an existing object; the
    // instance is returned only after both writes.
    RecommendedMedicalTasksFragment instance = newInstance();
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    RecommendedMedicalTasksFragment_MembersInjector.injectRecommendedMedicalTaskTable(instance, recommendedMedicalTaskTableProvider.get());
    return instance;
  }

  public static RecommendedMedicalTasksFragment_Factory create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DbRecommendedMedicalTaskTable> recommendedMedicalTaskTableProvider) {
    return new RecommendedMedicalTasksFragment_Factory(zalronorAnalyticsProvider, recommendedMedicalTaskTableProvider);
  }

  /**
   * Skips injection entirely, so a fragment made here has null analytics and table fields until a
   * members injector runs on it.
   */
  public static RecommendedMedicalTasksFragment newInstance() {
    return new RecommendedMedicalTasksFragment();
  }
}
