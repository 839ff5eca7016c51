/*
 * Dagger members injector that fills StubProvider's zalronorApiHttpStatusTool field. create wraps
 * the provider in a new injector. injectMembers asks the provider for a value on each call and
 * passes it to the static inject method. That method assigns the field directly, so the field must
 * be accessible from this package.
 */
package com.zalronor.android.common.database;

import com.zalronor.android.common.intent.ZalronorApiHttpStatusTool;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StubProvider_MembersInjector implements MembersInjector<StubProvider> {
  private final Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider;

  public StubProvider_MembersInjector(Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider) {
    this.zalronorApiHttpStatusToolProvider = zalronorApiHttpStatusToolProvider;
  }

  public static MembersInjector<StubProvider> create(
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider) {
    return new StubProvider_MembersInjector(zalronorApiHttpStatusToolProvider);
  }

  @Override
  public void injectMembers(StubProvider instance) {
    injectZalronorApiHttpStatusTool(instance, zalronorApiHttpStatusToolProvider.get());
  }

  public static void injectZalronorApiHttpStatusTool(StubProvider instance,
      ZalronorApiHttpStatusTool zalronorApiHttpStatusTool) {
    instance.zalronorApiHttpStatusTool = zalronorApiHttpStatusTool;
  }
}
