/*
 * Creates WeightCommunityPieFragment instances for the dependency graph. get() constructs a
 * fragment and fills both injected members from the two providers: the analytics object through
 * the base-class injector, and the data-task factory through this fragment's own injector.
 * newInstance() only constructs and leaves those fields unset.
 */
package com.zalronor.android.measure_portal.zalronor_live.weight;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.measure_portal.zalronor_live.GetWeightCommunityData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeightCommunityPieFragment_Factory implements Factory<WeightCommunityPieFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<GetWeightCommunityData.Factory> getWeightCommunityDataFactoryProvider;

  public WeightCommunityPieFragment_Factory(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<GetWeightCommunityData.Factory> getWeightCommunityDataFactoryProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.getWeightCommunityDataFactoryProvider = getWeightCommunityDataFactoryProvider;
  }

  @Override
  public WeightCommunityPieFragment get() {
    // The providers are asked on every call to get(), so each fragment receives whatever instance
    // they hand out at that moment.
    WeightCommunityPieFragment instance = new WeightCommunityPieFragment();
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    WeightCommunityPieFragment_MembersInjector.injectGetWeightCommunityDataFactory(instance, getWeightCommunityDataFactoryProvider.get());
    return instance;
  }

  public static WeightCommunityPieFragment_Factory create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<GetWeightCommunityData.Factory> getWeightCommunityDataFactoryProvider) {
    return new WeightCommunityPieFragment_Factory(zalronorAnalyticsProvider, getWeightCommunityDataFactoryProvider);
  }

  /**
   * Returns a bare fragment whose getWeightCommunityDataFactory stays null until an injector sets
   * it, yet onViewCreated needs it.
   */
  public static WeightCommunityPieFragment newInstance() {
    return new WeightCommunityPieFragment();
  }
}
