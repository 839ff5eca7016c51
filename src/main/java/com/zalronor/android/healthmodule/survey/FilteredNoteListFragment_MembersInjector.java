/*
 * Supplies FilteredNoteListFragment with its two dependencies: the analytics object declared on
 * ViewBinderFragment, set through that class's injector, and the DbNoteTable field declared here.
 * The providers are stored at construction and each is read once per injectMembers call.
 */
package com.zalronor.android.healthmodule.survey;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.database.DbNoteTable;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilteredNoteListFragment_MembersInjector implements MembersInjector<FilteredNoteListFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<DbNoteTable> dbNoteTableProvider;

  public FilteredNoteListFragment_MembersInjector(Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DbNoteTable> dbNoteTableProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.dbNoteTableProvider = dbNoteTableProvider;
  }

  public static MembersInjector<FilteredNoteListFragment> create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DbNoteTable> dbNoteTableProvider) {
    return new FilteredNoteListFragment_MembersInjector(zalronorAnalyticsProvider, dbNoteTableProvider);
  }

  @Override
  public void injectMembers(FilteredNoteListFragment instance) {
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    injectDbNoteTable(instance, dbNoteTableProvider.get());
  }

  /**
   * Assigns the field directly, so dbNoteTable cannot be private. It must run before
   * onViewCreated, where loadNotes reads it.
   */
  public static void injectDbNoteTable(FilteredNoteListFragment instance, DbNoteTable dbNoteTable) {
    instance.dbNoteTable = dbNoteTable;
  }
}
