/*
 * Supplies ProviderService.Factory to Dagger by resolving ZalronorApiRoutes and passing it to the
 * factory's injected constructor; that factory then creates a ProviderService for a given
 * Providers value.
 */
package com.zalronor.android.m002_data_sources;

import com.zalronor.android.common.api.ZalronorApiRoutes;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProviderService_Factory_Factory implements Factory<ProviderService.Factory> {
  private final Provider<ZalronorApiRoutes> apiRoutesProvider;

  public ProviderService_Factory_Factory(Provider<ZalronorApiRoutes> apiRoutesProvider) {
    this.apiRoutesProvider = apiRoutesProvider;
  }

  @Override
  public ProviderService.Factory get() {
    // Each call resolves the routes provider again and returns a new ProviderService.Factory.
    return new ProviderService.Factory(apiRoutesProvider.get());
  }

  public static ProviderService_Factory_Factory create(
      Provider<ZalronorApiRoutes> apiRoutesProvider) {
    return new ProviderService_Factory_Factory(apiRoutesProvider);
  }

  public static ProviderService.Factory newInstance(ZalronorApiRoutes apiRoutes) {
    return new ProviderService.Factory(apiRoutes);
  }
}
