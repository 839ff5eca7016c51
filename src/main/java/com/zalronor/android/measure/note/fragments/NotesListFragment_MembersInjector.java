/*
 * Fills the injectable fields of an already constructed NotesListFragment. injectMembers asks each
 * of the three providers once per call and hands the inherited analytics field to
 * ViewBinderFragment's injector. The two static methods assign the fragment's fields directly, and
 * NotesListFragment_Factory reuses them.
 */
package com.zalronor.android.measure.note.fragments;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.database.DbNoteTable;
import com.zalronor.android.sync.SyncRunNotifier;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotesListFragment_MembersInjector implements MembersInjector<NotesListFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<DbNoteTable> noteTableProvider;

  private final Provider<SyncRunNotifier> syncRunNotifierProvider;

  public NotesListFragment_MembersInjector(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DbNoteTable> noteTableProvider,
      Provider<SyncRunNotifier> syncRunNotifierProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.noteTableProvider = noteTableProvider;
    this.syncRunNotifierProvider = syncRunNotifierProvider;
  }

  public static MembersInjector<NotesListFragment> create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DbNoteTable> noteTableProvider,
      Provider<SyncRunNotifier> syncRunNotifierProvider) {
    return new NotesListFragment_MembersInjector(zalronorAnalyticsProvider, noteTableProvider, syncRunNotifierProvider);
  }

  @Override
  public void injectMembers(NotesListFragment instance) {
    // Superclass field first, then the two fields declared on NotesListFragment, matching the
    // order the factory uses.
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    injectNoteTable(instance, noteTableProvider.get());
    injectSyncRunNotifier(instance, syncRunNotifierProvider.get());
  }

  /**
   * Writes the package-private field directly, which only works because this class is in the
   * fragment's package.
   */
  public static void injectNoteTable(NotesListFragment instance, DbNoteTable noteTable) {
    instance.noteTable = noteTable;
  }

  public static void injectSyncRunNotifier(NotesListFragment instance,
      SyncRunNotifier syncRunNotifier) {
    instance.syncRunNotifier = syncRunNotifier;
  }
}
