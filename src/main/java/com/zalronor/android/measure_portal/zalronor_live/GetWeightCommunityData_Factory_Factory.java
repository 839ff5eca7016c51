/*
 * Dagger factory that builds GetWeightCommunityData.Factory from a provider of the weight
 * community API. It reads the provider each time a factory is requested.
 */
package com.zalronor.android.measure_portal.zalronor_live;

import com.zalronor.android.common.api.WeightCommunityApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetWeightCommunityData_Factory_Factory implements Factory<GetWeightCommunityData.Factory> {
  private final Provider<WeightCommunityApi> weightStatisticsApiProvider;

  public GetWeightCommunityData_Factory_Factory(Provider<WeightCommunityApi> weightStatisticsApiProvider) {
    this.weightStatisticsApiProvider = weightStatisticsApiProvider;
  }

  @Override
  public GetWeightCommunityData.Factory get() {
    // Each call asks the provider again and returns a new Factory.
    return new GetWeightCommunityData.Factory(weightStatisticsApiProvider.get());
  }

  /**
   * Wraps the provider in a new binding factory; nothing is resolved until get is called.
   */
  public static GetWeightCommunityData_Factory_Factory create(Provider<WeightCommunityApi> weightStatisticsApiProvider) {
    return new GetWeightCommunityData_Factory_Factory(weightStatisticsApiProvider);
  }
  /**
   * Builds the factory directly from an API instance, bypassing the provider.
   */
  public static GetWeightCommunityData.Factory newInstance(WeightCommunityApi weightStatisticsApi) {
    return new GetWeightCommunityData.Factory(weightStatisticsApi);
  }
};
