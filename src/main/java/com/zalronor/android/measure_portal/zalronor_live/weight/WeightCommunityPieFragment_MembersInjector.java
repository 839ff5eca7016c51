/*
 * Fills the injected members of a WeightCommunityPieFragment that already exists. injectMembers
 * pulls a value from each provider and sets the analytics field through the base fragment's
 * injector, then sets the data-task factory. The static injectGetWeightCommunityDataFactory is
 * also called by the fragment factory, so both paths write that field the same way.
 */
package com.zalronor.android.measure_portal.zalronor_live.weight;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.measure_portal.zalronor_live.GetWeightCommunityData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeightCommunityPieFragment_MembersInjector implements MembersInjector<WeightCommunityPieFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<GetWeightCommunityData.Factory> getWeightCommunityDataFactoryProvider;

  public WeightCommunityPieFragment_MembersInjector(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<GetWeightCommunityData.Factory> getWeightCommunityDataFactoryProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.getWeightCommunityDataFactoryProvider = getWeightCommunityDataFactoryProvider;
  }

  public static MembersInjector<WeightCommunityPieFragment> create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<GetWeightCommunityData.Factory> getWeightCommunityDataFactoryProvider) {
    return new WeightCommunityPieFragment_MembersInjector(zalronorAnalyticsProvider, getWeightCommunityDataFactoryProvider);
  }

  @Override
  public void injectMembers(WeightCommunityPieFragment instance) {
    // The base-class member comes first, then this class's own field, matching the order the
    // factory uses when it builds a new fragment.
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    injectGetWeightCommunityDataFactory(instance, getWeightCommunityDataFactoryProvider.get());
  }

  public static void injectGetWeightCommunityDataFactory(WeightCommunityPieFragment instance,
      GetWeightCommunityData.Factory getWeightCommunityDataFactory) {
    // This is a direct field write, which works because the field is not private and this class
    // shares the fragment's package.
    instance.getWeightCommunityDataFactory = getWeightCommunityDataFactory;
  }
}
