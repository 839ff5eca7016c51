/*
 * Dagger factory for ZalronorApiHttpStatusTool. get asks the registry provider for a value on
 * every call and constructs a new tool with it. create wraps a provider in a factory, while
 * newInstance builds a tool straight from a registry with no provider involved.
 */
package com.zalronor.android.common.intent;

import com.zalronor.android.zalronor_user.UserSessionRegistry;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds ZalronorApiHttpStatusTool instances with a UserSessionRegistry taken from the provider.
 */
public final class ZalronorApiHttpStatusTool_Factory implements Factory<ZalronorApiHttpStatusTool> {
  private final Provider<UserSessionRegistry> sessionServiceProvider;

  public ZalronorApiHttpStatusTool_Factory(Provider<UserSessionRegistry> sessionServiceProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
  }

  @Override
  public ZalronorApiHttpStatusTool get() {
    return new ZalronorApiHttpStatusTool(sessionServiceProvider.get());
  }

  public static ZalronorApiHttpStatusTool_Factory create(
      Provider<UserSessionRegistry> sessionServiceProvider) {
    return new ZalronorApiHttpStatusTool_Factory(sessionServiceProvider);
  }

  public static ZalronorApiHttpStatusTool newInstance(UserSessionRegistry sessionService) {
    return new ZalronorApiHttpStatusTool(sessionService);
  }
}
