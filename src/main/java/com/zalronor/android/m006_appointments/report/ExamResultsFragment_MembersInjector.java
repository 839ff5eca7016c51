/*
 * Dagger members injector for ExamResultsFragment. Its only injection is the analytics instance,
 * which goes through the base ViewBinderFragment injector. The provider is asked for a value on
 * each injectMembers call, so instance sharing depends on the provider's binding.
 */
package com.zalronor.android.m006_appointments.report;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExamResultsFragment_MembersInjector
    implements MembersInjector<ExamResultsFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  public ExamResultsFragment_MembersInjector(Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
  }

  public static MembersInjector<ExamResultsFragment> create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    return new ExamResultsFragment_MembersInjector(zalronorAnalyticsProvider);
  }

  @Override
  public void injectMembers(ExamResultsFragment instance) {
    // The analytics field is declared on the base fragment, so this injector delegates to that
    // class's static helper.
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
  }
}
