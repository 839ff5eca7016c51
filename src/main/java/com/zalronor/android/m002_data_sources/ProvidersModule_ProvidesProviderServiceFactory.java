/*
 * Exposes the providesProviderService method of ProvidersModule as a Dagger factory for
 * ProviderService.Factory, delegating to the module instance held here.
 */
package com.zalronor.android.m002_data_sources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidersModule_ProvidesProviderServiceFactory implements Factory<ProviderService.Factory> {
  private final ProvidersModule module;

  public ProvidersModule_ProvidesProviderServiceFactory(ProvidersModule module) {
    this.module = module;
  }

  @Override
  public ProviderService.Factory get() {
    return providesProviderService(module);
  }

  public static ProvidersModule_ProvidesProviderServiceFactory create(ProvidersModule module) {
    return new ProvidersModule_ProvidesProviderServiceFactory(module);
  }

  public static ProviderService.Factory providesProviderService(ProvidersModule instance) {
    // A null from the module method is rejected with a NullPointerException carrying this message,
    // so callers of get() never receive null.
    return Preconditions.checkNotNull(
        instance.providesProviderService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
