/*
 * Builds ready-to-use PatientDeclarationHistoryFragment instances for Dagger. It keeps four
 * providers, and get() constructs a fragment and writes analytics, the sync log table, the
 * symptomatic table and the sync notifier into it. It does this through the static setters of the
 * base-class and history-fragment members injectors, in the same sequence that injector's
 * injectMembers follows.
 */
package com.zalronor.android.healthmodule.symptom;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.database.DbSymptomaticDataTable;
import com.zalronor.android.common.database.DbSyncLogItemTable;
import com.zalronor.android.sync.SyncRunNotifier;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PatientDeclarationHistoryFragment_Factory implements Factory<PatientDeclarationHistoryFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<DbSyncLogItemTable> syncLogItemTableProvider;

  private final Provider<DbSymptomaticDataTable> symptomaticTableProvider;

  private final Provider<SyncRunNotifier> syncRunNotifierProvider;

  public PatientDeclarationHistoryFragment_Factory(Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DbSyncLogItemTable> syncLogItemTableProvider,
      Provider<DbSymptomaticDataTable> symptomaticTableProvider,
      Provider<SyncRunNotifier> syncRunNotifierProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.syncLogItemTableProvider = syncLogItemTableProvider;
    this.symptomaticTableProvider = symptomaticTableProvider;
    this.syncRunNotifierProvider = syncRunNotifierProvider;
  }

  @Override
  public PatientDeclarationHistoryFragment get() {
    // The no-argument constructor already gives the fragment an empty arguments bundle before any
    // field is set.
    PatientDeclarationHistoryFragment instance = new PatientDeclarationHistoryFragment();
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    PatientDeclarationHistoryFragment_MembersInjector.injectSyncLogItemTable(instance, syncLogItemTableProvider.get());
    PatientDeclarationHistoryFragment_MembersInjector.injectSymptomaticTable(instance, symptomaticTableProvider.get());
    PatientDeclarationHistoryFragment_MembersInjector.injectSyncRunNotifier(instance, syncRunNotifierProvider.get());
    // Analytics is fetched twice: once for the field set through ViewBinderFragment's setter and
    // once for the field set through the history fragment's own setter.
    PatientDeclarationHistoryFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    return instance;
  }

  /**
   * Takes the symptomatic table before the sync log table but hands them to the constructor in the
   * opposite order. Each provider still reaches its own field because the arguments are passed by
   * matching type.
   */
  public static PatientDeclarationHistoryFragment_Factory create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DbSymptomaticDataTable> symptomaticTableProvider,
      Provider<DbSyncLogItemTable> syncLogItemTableProvider,
      Provider<SyncRunNotifier> syncRunNotifierProvider) {
    return new PatientDeclarationHistoryFragment_Factory(zalronorAnalyticsProvider, syncLogItemTableProvider, symptomaticTableProvider, syncRunNotifierProvider);
  }

  public static PatientDeclarationHistoryFragment newInstance() {
    return new PatientDeclarationHistoryFragment();
  }
}
