/*
 * Builds a Retrofit from ApiModule's providesRetrofitWithISOJsonDates provision. Each get()
 * resolves the endpoint String, the CallAdapter.Factory and the OkHttpClient from the stored
 * providers and passes them to the module through the static proxy, which refuses a null result.
 * The static create and proxy methods let the graph wire the factory or call the module directly
 * with values it already has.
 */
package com.zalronor.android.common.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

public final class ApiModule_ProvidesRetrofitWithISOJsonDatesFactory implements Factory<Retrofit> {
  private final ApiModule module;

  /**
   * Supplies the endpoint String given as the first argument; it is resolved anew on every get().
   */
  private final Provider<String> endpointProvider;

  private final Provider<CallAdapter.Factory> callAdapterProvider;

  private final Provider<OkHttpClient> clientProvider;

  public ApiModule_ProvidesRetrofitWithISOJsonDatesFactory(
      ApiModule module,
      Provider<String> endpointProvider,
      Provider<CallAdapter.Factory> callAdapterProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.endpointProvider = endpointProvider;
    this.callAdapterProvider = callAdapterProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // The providers are resolved in argument order: endpoint, call adapter, client.
    return providesRetrofitWithISOJsonDates(module, endpointProvider.get(), callAdapterProvider.get(), clientProvider.get());
  }

  public static ApiModule_ProvidesRetrofitWithISOJsonDatesFactory create(
      ApiModule module,
      Provider<String> endpointProvider,
      Provider<CallAdapter.Factory> callAdapterProvider,
      Provider<OkHttpClient> clientProvider) {
    return new ApiModule_ProvidesRetrofitWithISOJsonDatesFactory(module, endpointProvider, callAdapterProvider, clientProvider);
  }

  /** Proxies {@link ApiModule#providesRetrofitWithISOJsonDates(String, CallAdapter.Factory, OkHttpClient)}. */
  public static Retrofit providesRetrofitWithISOJsonDates(
      ApiModule instance, String endpoint, CallAdapter.Factory callAdapter, OkHttpClient client) {
    // A null Retrofit from the module makes checkNotNull throw a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.providesRetrofitWithISOJsonDates(endpoint, callAdapter, client),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
