/*
 * Supplies a SurgeryRecommendedMedicalTasksFragment with its analytics object by delegating to the
 * ViewBinderFragment injector, which sets the inherited field. This injector adds nothing beyond
 * that one value.
 */
package com.zalronor.android.m003_healthcare_pathway;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SurgeryRecommendedMedicalTasksFragment_MembersInjector
    implements MembersInjector<SurgeryRecommendedMedicalTasksFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  public SurgeryRecommendedMedicalTasksFragment_MembersInjector(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
  }

  public static MembersInjector<SurgeryRecommendedMedicalTasksFragment> create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    return new SurgeryRecommendedMedicalTasksFragment_MembersInjector(zalronorAnalyticsProvider);
  }

  @Override
  public void injectMembers(SurgeryRecommendedMedicalTasksFragment instance) {
    // The provider is read on each injection, so each fragment gets whatever object the provider
    // yields at that moment.
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
  }
}
