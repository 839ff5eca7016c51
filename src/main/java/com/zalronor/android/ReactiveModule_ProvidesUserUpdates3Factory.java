/*
 * Supplies an Observer of UserData by asking the module's providesUserUpdates3 on every get call.
 * The static helper checks the result for null, so a module that returns null throws
 * NullPointerException with the message instead of injecting null.
 */
package com.zalronor.android;

import com.zalronor.android.zalronor_user.UserData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Observer;

public final class ReactiveModule_ProvidesUserUpdates3Factory implements Factory<Observer<UserData>> {
  private final ReactiveModule module;

  public ReactiveModule_ProvidesUserUpdates3Factory(ReactiveModule module) {
    this.module = module;
  }

  @Override
  public Observer<UserData> get() {
    // Nothing is cached here, so whether callers share one observer depends on what the module
    // returns.
    return providesUserUpdates3(module);
  }

  public static ReactiveModule_ProvidesUserUpdates3Factory create(ReactiveModule module) {
    return new ReactiveModule_ProvidesUserUpdates3Factory(module);
  }

  /** Proxies {@link ReactiveModule#providesUserUpdates3()}. */
  public static Observer<UserData> providesUserUpdates3(ReactiveModule instance) {
    return Preconditions.checkNotNull(
        instance.providesUserUpdates3(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
