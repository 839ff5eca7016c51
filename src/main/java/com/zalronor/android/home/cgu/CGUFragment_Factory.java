/*
 * Builds CGUFragment instances for dependency injection. get() calls the no-argument constructor
 * and then sets the analytics dependency through the shared ViewBinderFragment injector, so
 * callers receive a ready fragment; newInstance() only constructs and leaves injection to the
 * caller.
 */
package com.zalronor.android.home.cgu;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CGUFragment_Factory implements Factory<CGUFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  public CGUFragment_Factory(Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
  }

  @Override
  public CGUFragment get() {
    CGUFragment instance = new CGUFragment();
    // The provider is asked again for every fragment, so each instance gets whatever value the
    // provider yields at that call.
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    return instance;
  }

  public static CGUFragment_Factory create(Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    return new CGUFragment_Factory(zalronorAnalyticsProvider);
  }

  public static CGUFragment newInstance() {
    return new CGUFragment();
  }
}
