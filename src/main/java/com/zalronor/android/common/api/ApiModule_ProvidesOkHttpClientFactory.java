package com.zalronor.android.common.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

/**
 * Dagger factory for the shared OkHttpClient. The cache may be null (no disk cache), so it is
 * passed on as it comes from its provider.
 */
public final class ApiModule_ProvidesOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApiModule module;

  private final Provider<Cache> cacheProvider;

  public ApiModule_ProvidesOkHttpClientFactory(ApiModule module, Provider<Cache> cacheProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public OkHttpClient get() {
    return providesOkHttpClient(module, cacheProvider.get());
  }

  public static ApiModule_ProvidesOkHttpClientFactory create(
      ApiModule module, Provider<Cache> cacheProvider) {
    return new ApiModule_ProvidesOkHttpClientFactory(module, cacheProvider);
  }

  /** Proxies {@link ApiModule#providesOkHttpClient(Cache)}. */
  public static OkHttpClient providesOkHttpClient(ApiModule instance, Cache cache) {
    return Preconditions.checkNotNull(instance.providesOkHttpClient(cache),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
