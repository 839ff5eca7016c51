/*
 * Injects a SurgeryCompletedTasksFragment by writing only its analytics field, through
 * ViewBinderFragment_MembersInjector. Unlike the recommended-tasks fragment injector, it sets no
 * table field and has no static inject method of its own.
 */
package com.zalronor.android.m003_healthcare_pathway;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SurgeryCompletedTasksFragment_MembersInjector implements MembersInjector<SurgeryCompletedTasksFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  public SurgeryCompletedTasksFragment_MembersInjector(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
  }

  public static MembersInjector<SurgeryCompletedTasksFragment> create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    return new SurgeryCompletedTasksFragment_MembersInjector(zalronorAnalyticsProvider);
  }

  @Override
  public void injectMembers(SurgeryCompletedTasksFragment instance) {
    // Takes a new value from the provider on every call, so repeated injection may swap in a
    // different analytics object.
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
  }
}
