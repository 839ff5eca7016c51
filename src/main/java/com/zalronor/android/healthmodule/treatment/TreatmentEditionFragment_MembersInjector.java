/*
 * Fills the fragment's @Inject fields from the providers passed in at construction. injectMembers
 * first sets the analytics field that belongs to ViewBinderFragment through that class's injector,
 * then sets the fragment's table, update subject and HTTP status tool. Each provider's get() is
 * called once per injection, so the scope of each binding decides whether instances are shared.
 */
package com.zalronor.android.healthmodule.treatment;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.database.DbMedicalHistoryTable;
import com.zalronor.android.common.intent.ZalronorApiHttpStatusTool;
import com.zalronor.android.zalronor_user.UserData;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.subjects.PublishSubject;

public final class TreatmentEditionFragment_MembersInjector
    implements MembersInjector<TreatmentEditionFragment> {
  /**
   * Supplies the analytics object for the base-class field, not for a field of this fragment.
   */
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<DbMedicalHistoryTable> medicalHistoryTableProvider;

  private final Provider<PublishSubject<UserData>> medicalHistoryUpdatesProvider;

  private final Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider;

  public TreatmentEditionFragment_MembersInjector(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DbMedicalHistoryTable> medicalHistoryTableProvider,
      Provider<PublishSubject<UserData>> medicalHistoryUpdatesProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.medicalHistoryTableProvider = medicalHistoryTableProvider;
    this.medicalHistoryUpdatesProvider = medicalHistoryUpdatesProvider;
    this.zalronorApiHttpStatusToolProvider = zalronorApiHttpStatusToolProvider;
  }

  /**
   * A static factory that does the same as the constructor, taking the providers in the same
   * order.
   */
  public static MembersInjector<TreatmentEditionFragment> create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DbMedicalHistoryTable> medicalHistoryTableProvider,
      Provider<PublishSubject<UserData>> medicalHistoryUpdatesProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider) {
    return new TreatmentEditionFragment_MembersInjector(
        zalronorAnalyticsProvider,
        medicalHistoryTableProvider,
        medicalHistoryUpdatesProvider,
        zalronorApiHttpStatusToolProvider);
  }

  /**
   * The base-class field is set first, then the fragment's own fields in declaration order.
   */
  @Override
  public void injectMembers(TreatmentEditionFragment instance) {
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    injectMedicalHistoryTable(instance, medicalHistoryTableProvider.get());
    injectMedicalHistoryUpdates(instance, medicalHistoryUpdatesProvider.get());
    injectZalronorApiHttpStatusTool(instance, zalronorApiHttpStatusToolProvider.get());
  }

  /**
   * Writes the package-visible field directly, which is why the injected fields cannot be private.
   */
  public static void injectMedicalHistoryTable(
      TreatmentEditionFragment instance, DbMedicalHistoryTable medicalHistoryTable) {
    instance.medicalHistoryTable = medicalHistoryTable;
  }

  public static void injectMedicalHistoryUpdates(
      TreatmentEditionFragment instance,
      PublishSubject<UserData> medicalHistoryUpdates) {
    instance.medicalHistoryUpdates = medicalHistoryUpdates;
  }

  public static void injectZalronorApiHttpStatusTool(
      TreatmentEditionFragment instance,
      ZalronorApiHttpStatusTool zalronorApiHttpStatusTool) {
    instance.zalronorApiHttpStatusTool = zalronorApiHttpStatusTool;
  }
}
