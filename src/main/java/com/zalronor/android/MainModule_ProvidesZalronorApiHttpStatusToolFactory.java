/*
 * Turns a UserSessionRegistry into the ZalronorApiHttpStatusTool that ZalronorApp registers as a
 * receiver in onCreate and unregisters in onTerminate. get() reads sessionServiceProvider and
 * passes the registry to MainModule.providesZalronorApiHttpStatusTool through the static helper.
 */
package com.zalronor.android;

import com.zalronor.android.common.intent.ZalronorApiHttpStatusTool;
import com.zalronor.android.zalronor_user.UserSessionRegistry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the ZalronorApiHttpStatusTool binding. Each get() asks MainModule again, so any
 * caching or scoping is decided elsewhere.
 */
public final class MainModule_ProvidesZalronorApiHttpStatusToolFactory implements Factory<ZalronorApiHttpStatusTool> {
  private final MainModule module;

  /**
   * Read only inside get(), so a registry is requested from the provider each time a tool is
   * built, not once at construction.
   */
  private final Provider<UserSessionRegistry> sessionServiceProvider;

  public MainModule_ProvidesZalronorApiHttpStatusToolFactory(MainModule module,
      Provider<UserSessionRegistry> sessionServiceProvider) {
    this.module = module;
    this.sessionServiceProvider = sessionServiceProvider;
  }

  @Override
  public ZalronorApiHttpStatusTool get() {
    return providesZalronorApiHttpStatusTool(module, sessionServiceProvider.get());
  }

  public static MainModule_ProvidesZalronorApiHttpStatusToolFactory create(MainModule module,
      Provider<UserSessionRegistry> sessionServiceProvider) {
    return new MainModule_ProvidesZalronorApiHttpStatusToolFactory(module, sessionServiceProvider);
  }

  public static ZalronorApiHttpStatusTool providesZalronorApiHttpStatusTool(MainModule instance,
      UserSessionRegistry sessionService) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNull(instance.providesZalronorApiHttpStatusTool(sessionService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
