/*
 * Dagger factory for SurgeryHomeFragment: it keeps one provider per injected dependency and, on
 * each get, builds a fresh fragment and sets its fields through the base class and fragment member
 * injectors. Each get draws a new value from every provider, so whether instances share a
 * dependency depends on how those providers are scoped.
 */
package com.zalronor.android.home.fragments;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.database.DbModuleUsageTable;
import com.zalronor.android.common.database.DbRecommendedMedicalTaskTable;
import com.zalronor.android.healthmodule.surgery.SurgeryInfo;
import com.zalronor.android.m003_healthcare_pathway.RecommendedMedicalTaskData;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Observable;

public final class SurgeryHomeFragment_Factory implements Factory<SurgeryHomeFragment> {
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<DbModuleUsageTable> moduleUsageTableProvider;

  private final Provider<DbRecommendedMedicalTaskTable> recommendedMedicalTaskTableProvider;

  private final Provider<Observable<SurgeryInfo>> surgeryInfoObservableProvider;

  private final Provider<Observable<RecommendedMedicalTaskData>>
  recommendedMedicalTaskCreatedOrUpdatedProvider;

  public SurgeryHomeFragment_Factory(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<DbRecommendedMedicalTaskTable> recommendedMedicalTaskTableProvider,
      Provider<Observable<SurgeryInfo>> surgeryInfoObservableProvider,
      Provider<Observable<RecommendedMedicalTaskData>>
          recommendedMedicalTaskCreatedOrUpdatedProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.moduleUsageTableProvider = moduleUsageTableProvider;
    this.recommendedMedicalTaskTableProvider = recommendedMedicalTaskTableProvider;
    this.surgeryInfoObservableProvider = surgeryInfoObservableProvider;
    this.recommendedMedicalTaskCreatedOrUpdatedProvider =
        recommendedMedicalTaskCreatedOrUpdatedProvider;
  }

  @Override
  public SurgeryHomeFragment get() {
    // The fragment's constructor takes no arguments, so all dependencies arrive as fields after
    // construction.
    SurgeryHomeFragment instance = new SurgeryHomeFragment();
    // Fields declared in ViewBinderFragment are set through its own injector before the fragment's
    // fields are set.
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(
        instance, zalronorAnalyticsProvider.get());
    SurgeryHomeFragment_MembersInjector.injectModuleUsageTable(
        instance, moduleUsageTableProvider.get());
    SurgeryHomeFragment_MembersInjector.injectRecommendedMedicalTaskTable(
        instance, recommendedMedicalTaskTableProvider.get());
    SurgeryHomeFragment_MembersInjector.injectSurgeryInfoObservable(
        instance, surgeryInfoObservableProvider.get());
    SurgeryHomeFragment_MembersInjector.injectZalronorAnalytics(
        instance, zalronorAnalyticsProvider.get());
    SurgeryHomeFragment_MembersInjector.injectRecommendedMedicalTaskCreatedOrUpdated(
        instance, recommendedMedicalTaskCreatedOrUpdatedProvider.get());
    return instance;
  }

  /**
   * Static entry point that only wraps the providers; nothing is fetched from them until get is
   * called.
   */
  public static SurgeryHomeFragment_Factory create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<DbRecommendedMedicalTaskTable> recommendedMedicalTaskTableProvider,
      Provider<Observable<SurgeryInfo>> surgeryInfoObservableProvider,
      Provider<Observable<RecommendedMedicalTaskData>>
          recommendedMedicalTaskCreatedOrUpdatedProvider) {
    return new SurgeryHomeFragment_Factory(
        zalronorAnalyticsProvider,
        moduleUsageTableProvider,
        recommendedMedicalTaskTableProvider,
        surgeryInfoObservableProvider,
        recommendedMedicalTaskCreatedOrUpdatedProvider);
  }

  /**
   * Returns a fragment with no fields injected; its injected fields stay null until a member
   * injector fills them.
   */
  public static SurgeryHomeFragment newInstance() {
    return new SurgeryHomeFragment();
  }
}
