/*
 * Creates FilteredNoteListFragment instances. get() builds one through the no-arg constructor,
 * then sets the analytics field declared in ViewBinderFragment and the note table field, in that
 * order. create wraps the two providers, while newInstance returns a fragment with no injected
 * fields.
 */
package com.zalronor.android.healthmodule;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.database.DbNoteTable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilteredNoteListFragment_Factory implements Factory<FilteredNoteListFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<DbNoteTable> dbNoteTableProvider;

  public FilteredNoteListFragment_Factory(Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DbNoteTable> dbNoteTableProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.dbNoteTableProvider = dbNoteTableProvider;
  }

  @Override
  public FilteredNoteListFragment get() {
    FilteredNoteListFragment instance = new FilteredNoteListFragment();
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    FilteredNoteListFragment_MembersInjector.injectDbNoteTable(instance, dbNoteTableProvider.get());
    return instance;
  }

  public static FilteredNoteListFragment_Factory create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider, Provider<DbNoteTable> dbNoteTableProvider) {
    return new FilteredNoteListFragment_Factory(zalronorAnalyticsProvider, dbNoteTableProvider);
  }

  /**
   * No fields are injected here, so callers must inject dbNoteTable before the fragment's view is
   * created.
   */
  public static FilteredNoteListFragment newInstance() {
    return new FilteredNoteListFragment();
  }
}
