/*
 * Dagger members injector that sets the analytics dependency declared by ViewBinderFragment on an
 * EmCaSummEditionFragment that already exists, fetching the value from the provider on each
 * injectMembers call.
 */
package com.zalronor.android.emergency_care_summary;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmCaSummEditionFragment_MembersInjector
    implements MembersInjector<EmCaSummEditionFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  public EmCaSummEditionFragment_MembersInjector(Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
  }

  public static MembersInjector<EmCaSummEditionFragment> create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    return new EmCaSummEditionFragment_MembersInjector(zalronorAnalyticsProvider);
  }

  @Override
  public void injectMembers(EmCaSummEditionFragment instance) {
    // Delegates to the ViewBinderFragment injector, since the analytics field belongs to that
    // class.
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
  }
}
