/*
 * Injects the analytics dependency into a CGUFragment that already exists. Its only step passes
 * the provider's value to the ViewBinderFragment injector, the same step CGUFragment_Factory runs
 * right after construction, so both paths leave the fragment in the same state.
 */
package com.zalronor.android.home.cgu;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CGUFragment_MembersInjector implements MembersInjector<CGUFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  public CGUFragment_MembersInjector(Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
  }

  public static MembersInjector<CGUFragment> create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    return new CGUFragment_MembersInjector(zalronorAnalyticsProvider);
  }

  @Override
  public void injectMembers(CGUFragment instance) {
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
  }
}
