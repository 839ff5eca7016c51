/*
 * Fills a MedicalHistoryEditionFragment's four dependency fields from the providers it receives
 * when it is created. injectMembers calls get() once on each provider per injection and passes the
 * result to a static setter. The analytics field is set through
 * ViewBinderFragment_MembersInjector, because that field is declared on the fragment's superclass.
 * The other three fields are set by this class's own static methods. Those methods only assign a
 * field, so they can also be called on their own to place a single dependency into a fragment.
 */
package com.zalronor.android.healthprofile.medicalhistory.ui;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.database.DbMedicalHistoryTable;
import com.zalronor.android.common.intent.ZalronorApiHttpStatusTool;
import com.zalronor.android.zalronor_user.UserData;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.subjects.PublishSubject;

public final class MedicalHistoryEditionFragment_MembersInjector implements MembersInjector<MedicalHistoryEditionFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<DbMedicalHistoryTable> medicalHistoryTableProvider;

  /**
   * The fragment receives whatever PublishSubject of UserData this provider returns, so it emits
   * on and subscribes to that exact subject.
   */
  private final Provider<PublishSubject<UserData>> medicalHistoryUpdatesProvider;

  private final Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider;

  public MedicalHistoryEditionFragment_MembersInjector(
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
   * Static factory that builds an injector from the same four providers as the constructor, passed
   * through in the same order.
   */
  public static MembersInjector<MedicalHistoryEditionFragment> create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DbMedicalHistoryTable> medicalHistoryTableProvider,
      Provider<PublishSubject<UserData>> medicalHistoryUpdatesProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider) {
    return new MedicalHistoryEditionFragment_MembersInjector(zalronorAnalyticsProvider, medicalHistoryTableProvider, medicalHistoryUpdatesProvider, zalronorApiHttpStatusToolProvider);
  }

  @Override
  public void injectMembers(MedicalHistoryEditionFragment instance) {
    // The inherited analytics field is set first, before the fragment's own three fields; each
    // provider is asked for a value on every call to this method.
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    injectMedicalHistoryTable(instance, medicalHistoryTableProvider.get());
    injectMedicalHistoryUpdates(instance, medicalHistoryUpdatesProvider.get());
    injectZalronorApiHttpStatusTool(instance, zalronorApiHttpStatusToolProvider.get());
  }

  /**
   * Assigns the field directly, so medicalHistoryTable must stay visible to this package; the
   * other two setters below work the same way.
   */
  public static void injectMedicalHistoryTable(MedicalHistoryEditionFragment instance,
      DbMedicalHistoryTable medicalHistoryTable) {
    instance.medicalHistoryTable = medicalHistoryTable;
  }

  public static void injectMedicalHistoryUpdates(MedicalHistoryEditionFragment instance,
      PublishSubject<UserData> medicalHistoryUpdates) {
    instance.medicalHistoryUpdates = medicalHistoryUpdates;
  }

  public static void injectZalronorApiHttpStatusTool(MedicalHistoryEditionFragment instance,
      ZalronorApiHttpStatusTool zalronorApiHttpStatusTool) {
    instance.zalronorApiHttpStatusTool = zalronorApiHttpStatusTool;
  }
}
