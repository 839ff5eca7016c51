/*
 * Exposes ApiModule's zalronorApiEndpoint String as a Dagger Factory; it needs no providers and
 * asks the stored module again on every get().
 */
package com.zalronor.android.common.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ZalronorApiEndpointFactory implements Factory<String> {
  private final ApiModule module;

  public ApiModule_ZalronorApiEndpointFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return zalronorApiEndpoint(module);
  }

  public static ApiModule_ZalronorApiEndpointFactory create(ApiModule module) {
    return new ApiModule_ZalronorApiEndpointFactory(module);
  }

  /** Proxies {@link ApiModule#zalronorApiEndpoint()}. */
  public static String zalronorApiEndpoint(ApiModule instance) {
    // A null endpoint from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.zalronorApiEndpoint(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
