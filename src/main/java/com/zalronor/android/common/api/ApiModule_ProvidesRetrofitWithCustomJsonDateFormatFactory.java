/*
 * Builds a Retrofit from ApiModule's providesRetrofitWithCustomJsonDateFormat provision. Each
 * get() resolves the endpoint String, the CallAdapter.Factory and the OkHttpClient from their
 * providers, then calls the static proxy with the stored module. The proxy turns a null result
 * into a NullPointerException, so callers always receive a Retrofit.
 */
package com.zalronor.android.common.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

public final class ApiModule_ProvidesRetrofitWithCustomJsonDateFormatFactory
    implements Factory<Retrofit> {
  private final ApiModule module;

  /**
   * Supplies the endpoint String passed first to the module method; it is resolved again on every
   * get().
   */
  private final Provider<String> endpointProvider;

  private final Provider<CallAdapter.Factory> callAdapterProvider;

  private final Provider<OkHttpClient> clientProvider;

  public ApiModule_ProvidesRetrofitWithCustomJsonDateFormatFactory(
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
    // The arguments are resolved in order: endpoint, then call adapter, then client, before the
    // module is called.
    return providesRetrofitWithCustomJsonDateFormat(module, endpointProvider.get(), callAdapterProvider.get(), clientProvider.get());
  }

  public static ApiModule_ProvidesRetrofitWithCustomJsonDateFormatFactory create(
      ApiModule module,
      Provider<String> endpointProvider,
      Provider<CallAdapter.Factory> callAdapterProvider,
      Provider<OkHttpClient> clientProvider) {
    return new ApiModule_ProvidesRetrofitWithCustomJsonDateFormatFactory(module, endpointProvider, callAdapterProvider, clientProvider);
  }

  /** Proxies {@link ApiModule#providesRetrofitWithCustomJsonDateFormat(String, CallAdapter.Factory, OkHttpClient)}. */
  public static Retrofit providesRetrofitWithCustomJsonDateFormat(
      ApiModule instance, String endpoint, CallAdapter.Factory callAdapter, OkHttpClient client) {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.providesRetrofitWithCustomJsonDateFormat(endpoint, callAdapter, client),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
