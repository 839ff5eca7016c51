/*
 * Exposes ApiModule's contentApi provision as a Dagger Factory: get() resolves a Retrofit from the
 * provider and hands it, together with the stored module, to the static proxy.
 */
package com.zalronor.android.common.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ContentApiFactory implements Factory<ContentApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ContentApiFactory(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ContentApi get() {
    return contentApi(module, retrofitProvider.get());
  }

  public static ApiModule_ContentApiFactory create(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ContentApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link ApiModule#contentApi(Retrofit)}. */
  public static ContentApi contentApi(ApiModule instance, Retrofit retrofit) {
    // A null ContentApi from the module throws a NullPointerException carrying this message, so a
    // null never enters the graph.
    return Preconditions.checkNotNull(instance.contentApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
