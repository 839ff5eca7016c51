/*
 * Exposes ApiModule's zalronorContentEndpoint String as a Dagger Factory; it has no providers and
 * calls the stored module again on every get().
 */
package com.zalronor.android.common.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ZalronorContentEndpointFactory implements Factory<String> {
  private final ApiModule module;

  public ApiModule_ZalronorContentEndpointFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return zalronorContentEndpoint(module);
  }

  public static ApiModule_ZalronorContentEndpointFactory create(ApiModule module) {
    return new ApiModule_ZalronorContentEndpointFactory(module);
  }

  /** Proxies {@link ApiModule#zalronorContentEndpoint()}. */
  public static String zalronorContentEndpoint(ApiModule instance) {
    // checkNotNull makes a null endpoint from the module fail with a NullPointerException carrying
    // this message.
    return Preconditions.checkNotNull(instance.zalronorContentEndpoint(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
