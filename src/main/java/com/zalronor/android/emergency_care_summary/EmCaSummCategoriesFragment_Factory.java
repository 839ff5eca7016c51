/*
 * Builds EmCaSummCategoriesFragment instances. get constructs one with the no-argument constructor
 * and then sets its analytics field through ViewBinderFragment_MembersInjector, while newInstance
 * only constructs and injects nothing.
 */
package com.zalronor.android.emergency_care_summary;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmCaSummCategoriesFragment_Factory implements Factory<EmCaSummCategoriesFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  public EmCaSummCategoriesFragment_Factory(Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
  }

  @Override
  public EmCaSummCategoriesFragment get() {
    EmCaSummCategoriesFragment instance = new EmCaSummCategoriesFragment();
    // The provider is asked anew for each fragment built.
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    return instance;
  }

  public static EmCaSummCategoriesFragment_Factory create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    return new EmCaSummCategoriesFragment_Factory(zalronorAnalyticsProvider);
  }

  public static EmCaSummCategoriesFragment newInstance() {
    return new EmCaSummCategoriesFragment();
  }
}
