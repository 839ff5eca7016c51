/*
 * Injects the one field EmCaSummCategoriesFragment receives, the analytics object inherited from
 * ViewBinderFragment, by delegating to that class's injector; the fragment itself declares no
 * injected fields.
 */
package com.zalronor.android.emergency_care_summary;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmCaSummCategoriesFragment_MembersInjector implements MembersInjector<EmCaSummCategoriesFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  public EmCaSummCategoriesFragment_MembersInjector(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
  }

  public static MembersInjector<EmCaSummCategoriesFragment> create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    return new EmCaSummCategoriesFragment_MembersInjector(zalronorAnalyticsProvider);
  }

  @Override
  public void injectMembers(EmCaSummCategoriesFragment instance) {
    // Each call fetches from the provider again rather than reusing an earlier value.
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
  }
}
