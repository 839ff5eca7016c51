/*
 * Dagger factory for ActivatePremiumServices.Factory. It takes the status tool from its provider
 * on each get call, so the provider's own scoping decides whether instances share one tool;
 * newInstance builds a factory from a tool passed in directly.
 */
package com.zalronor.android.connection.premium;

import com.zalronor.android.common.intent.ZalronorApiHttpStatusTool;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivatePremiumServices_Factory_Factory implements Factory<ActivatePremiumServices.Factory> {
  private final Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider;

  public ActivatePremiumServices_Factory_Factory(
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider) {
    this.zalronorApiHttpStatusToolProvider = zalronorApiHttpStatusToolProvider;
  }

  @Override
  public ActivatePremiumServices.Factory get() {
    return new ActivatePremiumServices.Factory(zalronorApiHttpStatusToolProvider.get());
  }

  public static ActivatePremiumServices_Factory_Factory create(
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider) {
    return new ActivatePremiumServices_Factory_Factory(zalronorApiHttpStatusToolProvider);
  }

  public static ActivatePremiumServices.Factory newInstance(
      ZalronorApiHttpStatusTool zalronorApiHttpStatusTool) {
    return new ActivatePremiumServices.Factory(zalronorApiHttpStatusTool);
  }
}
