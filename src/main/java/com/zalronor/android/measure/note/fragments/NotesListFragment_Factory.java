/*
 * Builds NotesListFragment instances for Dagger. get creates the fragment with its empty
 * constructor and then fills three fields: the analytics field declared on ViewBinderFragment,
 * plus the note table and sync notifier through the static methods of
 * NotesListFragment_MembersInjector. The three providers are held for the factory's lifetime and
 * asked for a value on every get call.
 */
package com.zalronor.android.measure.note.fragments;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.database.DbNoteTable;
import com.zalronor.android.sync.SyncRunNotifier;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotesListFragment_Factory implements Factory<NotesListFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<DbNoteTable> noteTableProvider;

  private final Provider<SyncRunNotifier> syncRunNotifierProvider;

  public NotesListFragment_Factory(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DbNoteTable> noteTableProvider,
      Provider<SyncRunNotifier> syncRunNotifierProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.noteTableProvider = noteTableProvider;
    this.syncRunNotifierProvider = syncRunNotifierProvider;
  }

  @Override
  public NotesListFragment get() {
    NotesListFragment instance = new NotesListFragment();
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    NotesListFragment_MembersInjector.injectNoteTable(instance, noteTableProvider.get());
    NotesListFragment_MembersInjector.injectSyncRunNotifier(instance, syncRunNotifierProvider.get());
    return instance;
  }

  public static NotesListFragment_Factory create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DbNoteTable> noteTableProvider,
      Provider<SyncRunNotifier> syncRunNotifierProvider) {
    return new NotesListFragment_Factory(zalronorAnalyticsProvider, noteTableProvider, syncRunNotifierProvider);
  }

  /**
   * Returns the fragment with nothing injected; noteTable, syncRunNotifier and the analytics field
   * stay unset.
   */
  public static NotesListFragment newInstance() {
    return new NotesListFragment();
  }
}
