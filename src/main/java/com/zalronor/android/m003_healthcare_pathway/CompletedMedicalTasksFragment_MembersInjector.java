/*
 * Dagger members injector for CompletedMedicalTasksFragment, used on instances that were not built
 * by the factory. The fragment declares no injected members of its own. Injection therefore
 * delegates entirely to the ViewBinderFragment base injector, which sets the analytics dependency
 * from the stored provider.
 */
package com.zalronor.android.m003_healthcare_pathway;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompletedMedicalTasksFragment_MembersInjector
    implements MembersInjector<CompletedMedicalTasksFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  public CompletedMedicalTasksFragment_MembersInjector(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
  }

  public static MembersInjector<CompletedMedicalTasksFragment> create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    return new CompletedMedicalTasksFragment_MembersInjector(zalronorAnalyticsProvider);
  }

  @Override
  public void injectMembers(CompletedMedicalTasksFragment instance) {
    // Fetches from the provider on every call, so injecting the same fragment twice may replace
    // its analytics object.
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
  }
}
