/*
 * Exposes ApiModule's providesCallAdapterFactory provision as a Dagger Factory that needs no
 * providers: get() only asks the stored module for a CallAdapter.Factory.
 */
package com.zalronor.android.common.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.CallAdapter;

public final class ApiModule_ProvidesCallAdapterFactoryFactory
    implements Factory<CallAdapter.Factory> {
  private final ApiModule module;

  public ApiModule_ProvidesCallAdapterFactoryFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public CallAdapter.Factory get() {
    return providesCallAdapterFactory(module);
  }

  public static ApiModule_ProvidesCallAdapterFactoryFactory create(ApiModule module) {
    return new ApiModule_ProvidesCallAdapterFactoryFactory(module);
  }

  /** Proxies {@link ApiModule#providesCallAdapterFactory()}. */
  public static CallAdapter.Factory providesCallAdapterFactory(ApiModule instance) {
    // A null result makes checkNotNull throw a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesCallAdapterFactory(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
