/*
 * Fills SyncService's syncAdapter field from a provider; the field is package-private, which lets
 * this class assign it directly.
 */
package com.zalronor.android.sync;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SyncService_MembersInjector implements MembersInjector<SyncService> {
  private final Provider<SyncAdapter> syncAdapterProvider;

  public SyncService_MembersInjector(Provider<SyncAdapter> syncAdapterProvider) {
    this.syncAdapterProvider = syncAdapterProvider;
  }

  public static MembersInjector<SyncService> create(Provider<SyncAdapter> syncAdapterProvider) {
    return new SyncService_MembersInjector(syncAdapterProvider);
  }

  @Override
  public void injectMembers(SyncService instance) {
    // Calls the provider once for each injected instance.
    injectSyncAdapter(instance, syncAdapterProvider.get());
  }

  /**
   * Takes Object and casts, so passing anything but a SyncAdapter throws ClassCastException.
   */
  public static void injectSyncAdapter(SyncService instance, Object syncAdapter) {
    instance.syncAdapter = (SyncAdapter) syncAdapter;
  }
}
