/*
 * Exposes ApiModule's providesCache provision as a Dagger Factory: get() resolves a Context from
 * the provider and asks the stored module for an OkHttp Cache.
 */
package com.zalronor.android.common.api;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.Cache;

public final class ApiModule_ProvidesCacheFactory implements Factory<Cache> {
  private final ApiModule module;

  private final Provider<Context> contextProvider;

  public ApiModule_ProvidesCacheFactory(ApiModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Cache get() {
    return providesCache(module, contextProvider.get());
  }

  public static ApiModule_ProvidesCacheFactory create(
      ApiModule module, Provider<Context> contextProvider) {
    return new ApiModule_ProvidesCacheFactory(module, contextProvider);
  }

  public static Cache providesCache(ApiModule instance, Context context) {
    // Unlike the other ApiModule proxies, the result is returned without a null check, so a null
    // Cache from the module passes through.
    return instance.providesCache(context);
  }
}
