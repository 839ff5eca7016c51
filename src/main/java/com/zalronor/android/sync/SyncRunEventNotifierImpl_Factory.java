/*
 * Creates SyncRunEventNotifierImpl instances for Dagger, taking the Context from a provider.
 */
package com.zalronor.android.sync;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncRunEventNotifierImpl_Factory implements Factory<SyncRunEventNotifierImpl> {
  private final Provider<Context> contextProvider;

  public SyncRunEventNotifierImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SyncRunEventNotifierImpl get() {
    // Asks the provider for a Context and builds a new notifier on every call.
    return new SyncRunEventNotifierImpl(contextProvider.get());
  }

  public static SyncRunEventNotifierImpl_Factory create(Provider<Context> contextProvider) {
    return new SyncRunEventNotifierImpl_Factory(contextProvider);
  }

  /**
   * Builds a notifier directly from a Context already in hand, without a provider.
   */
  public static SyncRunEventNotifierImpl newInstance(Context context) {
    return new SyncRunEventNotifierImpl(context);
  }
}
