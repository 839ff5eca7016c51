/*
 * Writes the injected dependencies into an existing PatientDeclarationHistoryFragment, where the
 * factory's get(), which builds a new one, cannot be used. The constructor or create stores four
 * providers. injectMembers pulls one value from each and assigns it through public static setters,
 * which the history fragment's factory also calls after building a new instance.
 */
package com.zalronor.android.healthmodule.symptom;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.database.DbSymptomaticDataTable;
import com.zalronor.android.common.database.DbSyncLogItemTable;
import com.zalronor.android.sync.SyncRunNotifier;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PatientDeclarationHistoryFragment_MembersInjector implements MembersInjector<PatientDeclarationHistoryFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<DbSyncLogItemTable> syncLogItemTableProvider;

  private final Provider<DbSymptomaticDataTable> symptomaticTableProvider;

  private final Provider<SyncRunNotifier> syncRunNotifierProvider;

  public PatientDeclarationHistoryFragment_MembersInjector(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DbSyncLogItemTable> syncLogItemTableProvider,
      Provider<DbSymptomaticDataTable> symptomaticTableProvider,
      Provider<SyncRunNotifier> syncRunNotifierProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.syncLogItemTableProvider = syncLogItemTableProvider;
    this.symptomaticTableProvider = symptomaticTableProvider;
    this.syncRunNotifierProvider = syncRunNotifierProvider;
  }

  /**
   * Keeps the constructor's parameter order, unlike the factory's create, which lists the
   * symptomatic table first.
   */
  public static MembersInjector<PatientDeclarationHistoryFragment> create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DbSyncLogItemTable> syncLogItemTableProvider,
      Provider<DbSymptomaticDataTable> symptomaticTableProvider,
      Provider<SyncRunNotifier> syncRunNotifierProvider) {
    return new PatientDeclarationHistoryFragment_MembersInjector(zalronorAnalyticsProvider, syncLogItemTableProvider, symptomaticTableProvider, syncRunNotifierProvider);
  }

  @Override
  public void injectMembers(PatientDeclarationHistoryFragment instance) {
    // Base-class analytics goes in first, through ViewBinderFragment's injector.
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    PatientDeclarationHistoryFragment_MembersInjector.injectSyncLogItemTable(instance, syncLogItemTableProvider.get());
    PatientDeclarationHistoryFragment_MembersInjector.injectSymptomaticTable(instance, symptomaticTableProvider.get());
    PatientDeclarationHistoryFragment_MembersInjector.injectSyncRunNotifier(instance, syncRunNotifierProvider.get());
    // A separate get() fills the analytics field reached from this package; with an unscoped
    // provider it holds a different object from the base-class one.
    PatientDeclarationHistoryFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
  }

  /**
   * Each setter assigns one field with no checks, and calling it again replaces the earlier value.
   */
  public static void injectSyncLogItemTable(PatientDeclarationHistoryFragment instance,
      DbSyncLogItemTable syncLogItemTable) {
    instance.syncLogItemTable = syncLogItemTable;
  }

  public static void injectSymptomaticTable(PatientDeclarationHistoryFragment instance,
      DbSymptomaticDataTable symptomaticTable) {
    instance.symptomaticTable = symptomaticTable;
  }

  public static void injectSyncRunNotifier(PatientDeclarationHistoryFragment instance,
      SyncRunNotifier syncRunNotifier) {
    instance.syncRunNotifier = syncRunNotifier;
  }

  public static void injectZalronorAnalytics(PatientDeclarationHistoryFragment instance,
      ZalronorAnalytics zalronorAnalytics) {
    instance.zalronorAnalytics = zalronorAnalytics;
  }
}
