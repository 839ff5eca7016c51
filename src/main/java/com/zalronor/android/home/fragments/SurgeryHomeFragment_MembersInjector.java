/*
 * Fills the injectable fields of a SurgeryHomeFragment from five providers. The constructor and
 * create only store the providers. injectMembers asks each provider for a value on every call and
 * writes it through the static inject helpers. It starts with the analytics field declared on the
 * ViewBinderFragment base and then fills the subclass fields. The static helpers each assign one
 * field directly, so other code can reuse them to fill single fields without the whole injector.
 */
package com.zalronor.android.home.fragments;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.database.DbModuleUsageTable;
import com.zalronor.android.common.database.DbRecommendedMedicalTaskTable;
import com.zalronor.android.healthmodule.surgery.SurgeryInfo;
import com.zalronor.android.m003_healthcare_pathway.RecommendedMedicalTaskData;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.Observable;

@SuppressWarnings("ALL")
public final class SurgeryHomeFragment_MembersInjector implements MembersInjector<SurgeryHomeFragment> {
  /**
   * Read twice per injectMembers call, once for each of the two analytics fields it fills.
   */
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<DbModuleUsageTable> moduleUsageTableProvider;

  private final Provider<DbRecommendedMedicalTaskTable> recommendedMedicalTaskTableProvider;

  /**
   * The injector only hands over the stream object. It never subscribes, so any emission depends
   * on what the fragment does with it.
   */
  private final Provider<Observable<SurgeryInfo>> surgeryInfoObservableProvider;

  /**
   * Like the surgery stream, this Observable is passed to the fragment as is, without subscribing.
   */
  private final Provider<Observable<RecommendedMedicalTaskData>> recommendedMedicalTaskCreatedOrUpdatedProvider;

  /**
   * Stores the providers without checking them. A null provider fails only later, when
   * injectMembers calls get on it.
   */
  public SurgeryHomeFragment_MembersInjector(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<DbRecommendedMedicalTaskTable> recommendedMedicalTaskTableProvider,
      Provider<Observable<SurgeryInfo>> surgeryInfoObservableProvider,
      Provider<Observable<RecommendedMedicalTaskData>> recommendedMedicalTaskCreatedOrUpdatedProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.moduleUsageTableProvider = moduleUsageTableProvider;
    this.recommendedMedicalTaskTableProvider = recommendedMedicalTaskTableProvider;
    this.surgeryInfoObservableProvider = surgeryInfoObservableProvider;
    this.recommendedMedicalTaskCreatedOrUpdatedProvider = recommendedMedicalTaskCreatedOrUpdatedProvider;
  }

  /**
   * Takes the providers in the same order as the constructor and forwards them unchanged.
   */
  public static MembersInjector<SurgeryHomeFragment> create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<DbRecommendedMedicalTaskTable> recommendedMedicalTaskTableProvider,
      Provider<Observable<SurgeryInfo>> surgeryInfoObservableProvider,
      Provider<Observable<RecommendedMedicalTaskData>> recommendedMedicalTaskCreatedOrUpdatedProvider) {
    return new SurgeryHomeFragment_MembersInjector(zalronorAnalyticsProvider, moduleUsageTableProvider, recommendedMedicalTaskTableProvider, surgeryInfoObservableProvider, recommendedMedicalTaskCreatedOrUpdatedProvider);
  }

  /**
   * Every call invokes get on each provider again. Injecting the same fragment twice therefore
   * replaces all five fields, with new objects unless a provider returns a shared one.
   */
  @Override
  public void injectMembers(SurgeryHomeFragment instance) {
    // The base-class injector writes the analytics field declared on ViewBinderFragment, so the
    // base class is filled before the subclass fields.
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    injectModuleUsageTable(instance, moduleUsageTableProvider.get());
    injectRecommendedMedicalTaskTable(instance, recommendedMedicalTaskTableProvider.get());
    injectSurgeryInfoObservable(instance, surgeryInfoObservableProvider.get());
    // The same analytics provider is read a second time for the subclass's own zalronorAnalytics
    // field, so the two fields can receive different instances if the provider is not scoped.
    injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    injectRecommendedMedicalTaskCreatedOrUpdated(instance, recommendedMedicalTaskCreatedOrUpdatedProvider.get());
  }

  /**
   * The helpers assign fields straight on the instance, so these fields must stay visible to this
   * package. Calling one helper alone leaves the other fields as they were.
   */
  public static void injectModuleUsageTable(SurgeryHomeFragment instance,
      DbModuleUsageTable moduleUsageTable) {
    instance.moduleUsageTable = moduleUsageTable;
  }

  public static void injectRecommendedMedicalTaskTable(SurgeryHomeFragment instance,
      DbRecommendedMedicalTaskTable recommendedMedicalTaskTable) {
    instance.recommendedMedicalTaskTable = recommendedMedicalTaskTable;
  }

  public static void injectSurgeryInfoObservable(SurgeryHomeFragment instance,
      Observable<SurgeryInfo> surgeryInfoObservable) {
    instance.surgeryInfoObservable = surgeryInfoObservable;
  }

  /**
   * Writes the zalronorAnalytics field reached through a SurgeryHomeFragment reference, not
   * through the base-class helper used at the start of injectMembers.
   */
  public static void injectZalronorAnalytics(SurgeryHomeFragment instance,
      ZalronorAnalytics zalronorAnalytics) {
    instance.zalronorAnalytics = zalronorAnalytics;
  }

  public static void injectRecommendedMedicalTaskCreatedOrUpdated(SurgeryHomeFragment instance,
      Observable<RecommendedMedicalTaskData> recommendedMedicalTaskCreatedOrUpdated) {
    instance.recommendedMedicalTaskCreatedOrUpdated = recommendedMedicalTaskCreatedOrUpdated;
  }
}
