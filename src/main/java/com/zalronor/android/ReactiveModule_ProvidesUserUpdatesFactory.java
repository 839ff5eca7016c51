/*
 * Supplies a PublishSubject of UserData by asking the module's providesUserUpdates on every get
 * call. The static helper checks the result for null, so a null from the module throws
 * NullPointerException instead of reaching the injected field.
 */
package com.zalronor.android;

import com.zalronor.android.zalronor_user.UserData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.subjects.PublishSubject;

public final class ReactiveModule_ProvidesUserUpdatesFactory implements Factory<PublishSubject<UserData>> {
  private final ReactiveModule module;

  public ReactiveModule_ProvidesUserUpdatesFactory(ReactiveModule module) {
    this.module = module;
  }

  @Override
  public PublishSubject<UserData> get() {
    // No caching happens in this factory, so one shared subject across callers exists only if the
    // module keeps and returns the same instance.
    return providesUserUpdates(module);
  }

  public static ReactiveModule_ProvidesUserUpdatesFactory create(ReactiveModule module) {
    return new ReactiveModule_ProvidesUserUpdatesFactory(module);
  }

  /** Proxies {@link ReactiveModule#providesUserUpdates()}. */
  public static PublishSubject<UserData> providesUserUpdates(ReactiveModule instance) {
    return Preconditions.checkNotNull(
        instance.providesUserUpdates(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
