/*
 * Supplies SyncRunNotifier by fetching a SyncRunEventNotifierImpl from its provider and handing it
 * to MainModule.bindSyncRunNotifier, which returns it unchanged under the interface type.
 */
package com.zalronor.android;

import com.zalronor.android.sync.SyncRunEventNotifierImpl;
import com.zalronor.android.sync.SyncRunNotifier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_BindSyncRunNotifierFactory implements Factory<SyncRunNotifier> {
  private final MainModule module;

  private final Provider<SyncRunEventNotifierImpl> syncRunProvider;

  public MainModule_BindSyncRunNotifierFactory(MainModule module,
      Provider<SyncRunEventNotifierImpl> syncRunProvider) {
    this.module = module;
    this.syncRunProvider = syncRunProvider;
  }

  @Override
  public SyncRunNotifier get() {
    // The provider is asked on every get(), so whether callers share one notifier is decided by
    // that provider, not by this factory.
    return bindSyncRunNotifier(module, syncRunProvider.get());
  }

  public static MainModule_BindSyncRunNotifierFactory create(MainModule module,
      Provider<SyncRunEventNotifierImpl> syncRunProvider) {
    return new MainModule_BindSyncRunNotifierFactory(module, syncRunProvider);
  }

  public static SyncRunNotifier bindSyncRunNotifier(MainModule instance,
      SyncRunEventNotifierImpl syncRun) {
    // A null implementation coming from the provider fails here with NullPointerException.
    return Preconditions.checkNotNull(instance.bindSyncRunNotifier(syncRun), "Cannot return null from a non-@Nullable @Provides method");
  }
}
