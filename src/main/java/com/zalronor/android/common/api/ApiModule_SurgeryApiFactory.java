/*
 * Exposes ApiModule's surgeryApi provision as a Dagger Factory: get() resolves a Retrofit from the
 * provider and passes it, with the stored module, to the static proxy, which builds the
 * SurgeryApi.
 */
package com.zalronor.android.common.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_SurgeryApiFactory implements Factory<SurgeryApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_SurgeryApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SurgeryApi get() {
    return surgeryApi(module, retrofitProvider.get());
  }

  public static ApiModule_SurgeryApiFactory create(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_SurgeryApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link ApiModule#surgeryApi(Retrofit)}. */
  public static SurgeryApi surgeryApi(ApiModule instance, Retrofit retrofit) {
    // A null SurgeryApi from the module throws a NullPointerException with this message instead of
    // reaching the graph.
    return Preconditions.checkNotNull(instance.surgeryApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
