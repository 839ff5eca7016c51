/*
 * Dagger factory that supplies a WeightCommunityApi built from an endpoint string and an
 * OkHttpClient, which it passes to ApiModule.weightCommunityApi. Every get() asks both providers
 * again, endpoint first and then client, and calls the module method, so nothing is cached here. A
 * null result from the module throws NullPointerException.
 */
package com.zalronor.android.common.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_WeightCommunityApiFactory
    implements Factory<WeightCommunityApi> {
  private final ApiModule module;

  private final Provider<String> endpointProvider;

  private final Provider<OkHttpClient> clientProvider;

  public ApiModule_WeightCommunityApiFactory(ApiModule module,
      Provider<String> endpointProvider, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.endpointProvider = endpointProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public WeightCommunityApi get() {
    return weightCommunityApi(module, endpointProvider.get(), clientProvider.get());
  }

  public static ApiModule_WeightCommunityApiFactory create(ApiModule module,
      Provider<String> endpointProvider,
      Provider<OkHttpClient> clientProvider) {
    return new ApiModule_WeightCommunityApiFactory(module, endpointProvider, clientProvider);
  }

  /**
   * Takes values that are already resolved, so it can be called without any providers.
   */
  public static WeightCommunityApi weightCommunityApi(ApiModule instance, String endpoint,
      OkHttpClient client) {
    return Preconditions.checkNotNull(instance.weightCommunityApi(endpoint, client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
