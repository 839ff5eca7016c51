/*
 * Exposes ApiModule's providerApi provision as a Dagger Factory: get() resolves a Retrofit from
 * the provider on every call and passes it, with the stored module, to the static proxy.
 */
package com.zalronor.android.common.api;

import com.zalronor.android.m002_data_sources.ProviderApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProviderApiFactory implements Factory<ProviderApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProviderApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProviderApi get() {
    return providerApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProviderApiFactory create(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProviderApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link ApiModule#providerApi(Retrofit)}. */
  public static ProviderApi providerApi(ApiModule instance, Retrofit retrofit) {
    // A null ProviderApi from the module makes checkNotNull throw a NullPointerException with this
    // message instead of returning null.
    return Preconditions.checkNotNull(instance.providerApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
