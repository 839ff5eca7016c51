/*
 * Injects an existing FilteredNoteListFragment: injectMembers sets the analytics field through
 * ViewBinderFragment's injector, then the note table through injectDbNoteTable. The factory also
 * calls the static injectDbNoteTable, so both paths assign the field the same way.
 */
package com.zalronor.android.healthmodule;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.database.DbNoteTable;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilteredNoteListFragment_MembersInjector implements MembersInjector<FilteredNoteListFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<DbNoteTable> dbNoteTableProvider;

  public FilteredNoteListFragment_MembersInjector(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider, Provider<DbNoteTable> dbNoteTableProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.dbNoteTableProvider = dbNoteTableProvider;
  }

  public static MembersInjector<FilteredNoteListFragment> create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider, Provider<DbNoteTable> dbNoteTableProvider) {
    return new FilteredNoteListFragment_MembersInjector(zalronorAnalyticsProvider, dbNoteTableProvider);
  }

  @Override
  public void injectMembers(FilteredNoteListFragment instance) {
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    injectDbNoteTable(instance, dbNoteTableProvider.get());
  }

  /**
   * Assigns the fragment's package-visible field directly, without going through any setter.
   */
  public static void injectDbNoteTable(FilteredNoteListFragment instance, DbNoteTable dbNoteTable) {
    instance.dbNoteTable = dbNoteTable;
  }
}
