/*
 * A Dagger members injector for the plot fragment. It holds a provider of the analytics object,
 * and for each injection it takes a value from the provider and hands it to the base fragment's
 * injector. create is a static factory that wraps the provider.
 */
package com.zalronor.android.healthmodule.blood_pressure;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BloodPressurePlotFragment_MembersInjector implements MembersInjector<BloodPressurePlotFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  public BloodPressurePlotFragment_MembersInjector(Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
  }

  public static MembersInjector<BloodPressurePlotFragment> create(Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    return new BloodPressurePlotFragment_MembersInjector(zalronorAnalyticsProvider);
  }

  @Override
  public void injectMembers(BloodPressurePlotFragment instance) {
    // get is called once per injected instance; whether it returns a shared or a new object
    // depends on how the provider is bound.
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
  }
}
