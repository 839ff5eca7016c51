/*
 * Builds the Retrofit from ApiModule's providesRetrofitForContentApi provision. On each get() it
 * resolves the endpoint String, the CallAdapter.Factory and the OkHttpClient from their providers
 * and passes them, with the stored module, to the static proxy, which rejects a null Retrofit. The
 * Providers are stored unresolved, so creating the factory needs none of the three values yet.
 */
package com.zalronor.android.common.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

public final class ApiModule_ProvidesRetrofitForContentApiFactory implements Factory<Retrofit> {
  private final ApiModule module;

  /**
   * Supplies the endpoint String that becomes the first argument of the module method.
   */
  private final Provider<String> endpointProvider;

  private final Provider<CallAdapter.Factory> callAdapterProvider;

  private final Provider<OkHttpClient> clientProvider;

  public ApiModule_ProvidesRetrofitForContentApiFactory(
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
    // The providers are resolved left to right on every call: endpoint, then call adapter, then
    // client.
    return providesRetrofitForContentApi(module, endpointProvider.get(), callAdapterProvider.get(), clientProvider.get());
  }

  public static ApiModule_ProvidesRetrofitForContentApiFactory create(
      ApiModule module,
      Provider<String> endpointProvider,
      Provider<CallAdapter.Factory> callAdapterProvider,
      Provider<OkHttpClient> clientProvider) {
    return new ApiModule_ProvidesRetrofitForContentApiFactory(module, endpointProvider, callAdapterProvider, clientProvider);
  }

  /** Proxies {@link ApiModule#providesRetrofitForContentApi(String, CallAdapter.Factory, OkHttpClient)}. */
  public static Retrofit providesRetrofitForContentApi(
      ApiModule instance, String endpoint, CallAdapter.Factory callAdapter, OkHttpClient client) {
    // A null Retrofit from the module throws a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.providesRetrofitForContentApi(endpoint, callAdapter, client),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
