/*
 * Dagger factory that builds CompletedMedicalTasksFragment. Each call to get creates a new
 * fragment with its no-argument constructor. It then injects the analytics dependency that the
 * ViewBinderFragment base declares, using the base class's injector. The static newInstance skips
 * injection entirely.
 */
package com.zalronor.android.m003_healthcare_pathway;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompletedMedicalTasksFragment_Factory implements Factory<CompletedMedicalTasksFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  public CompletedMedicalTasksFragment_Factory(Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
  }

  @Override
  public CompletedMedicalTasksFragment get() {
    CompletedMedicalTasksFragment instance = new CompletedMedicalTasksFragment();
    // The analytics provider is queried once per fragment, so every instance receives whatever the
    // provider returns at that moment.
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    return instance;
  }

  public static CompletedMedicalTasksFragment_Factory create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    return new CompletedMedicalTasksFragment_Factory(zalronorAnalyticsProvider);
  }

  /** Proxies {@link CompletedMedicalTasksFragment#CompletedMedicalTasksFragment()}. */
  public static CompletedMedicalTasksFragment newInstance() {
    // Returns a fragment with no analytics injected; callers must inject it separately.
    return new CompletedMedicalTasksFragment();
  }
}
