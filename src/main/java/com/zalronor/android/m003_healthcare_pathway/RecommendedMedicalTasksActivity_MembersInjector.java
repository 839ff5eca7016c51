/*
 * Fills the injectable fields of an existing RecommendedMedicalTasksActivity from a fixed set of
 * nine providers. injectMembers() first passes the base-class fields to the static setters of
 * ZalronorRoboFragmentActivity_MembersInjector. It then sets the three fields this activity
 * declares through its own static setters, which assign the fields directly.
 * RecommendedMedicalTasksActivity_Factory calls the same static setters in the same order, so both
 * paths leave an instance in the same state. Each injectMembers() call makes a fresh
 * Provider.get() for every field.
 */
package com.zalronor.android.m003_healthcare_pathway;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.database.DbModuleUsageTable;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.common.intent.ZalronorApiHttpStatusTool;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity_MembersInjector;
import com.zalronor.android.zalronor_user.UserSessionRegistry;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import rx.Observable;

public final class RecommendedMedicalTasksActivity_MembersInjector
    implements MembersInjector<RecommendedMedicalTasksActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  /**
   * Serves both the session registry field and the session service field, so it is read twice per
   * injection.
   */
  private final Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider;

  private final Provider<DbUserTable> userTableProvider;

  private final Provider<DbModuleUsageTable> moduleUsageTableProvider;

  private final Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<Observable<RecommendedMedicalTaskData>> completedRecommendedTaskProvider;

  private final Provider<RecommendedMedicalTasksViewModel.Factory> viewModelFactoryProvider;

  public RecommendedMedicalTasksActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<Observable<RecommendedMedicalTaskData>> completedRecommendedTaskProvider,
      Provider<RecommendedMedicalTasksViewModel.Factory> viewModelFactoryProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.sessionRegistryAndSessionServiceProvider = sessionRegistryAndSessionServiceProvider;
    this.userTableProvider = userTableProvider;
    this.moduleUsageTableProvider = moduleUsageTableProvider;
    this.zalronorApiHttpStatusToolProvider = zalronorApiHttpStatusToolProvider;
    this.analyticsProvider = analyticsProvider;
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.completedRecommendedTaskProvider = completedRecommendedTaskProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Static entry point that wraps the nine providers; nothing is fetched until injectMembers()
   * runs.
   */
  public static MembersInjector<RecommendedMedicalTasksActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<Observable<RecommendedMedicalTaskData>> completedRecommendedTaskProvider,
      Provider<RecommendedMedicalTasksViewModel.Factory> viewModelFactoryProvider) {
    return new RecommendedMedicalTasksActivity_MembersInjector(fragmentInjectorProvider, sessionRegistryAndSessionServiceProvider, userTableProvider, moduleUsageTableProvider, zalronorApiHttpStatusToolProvider, analyticsProvider, zalronorAnalyticsProvider, completedRecommendedTaskProvider, viewModelFactoryProvider);
  }

  /**
   * Each setter overwrites whatever its field held, so calling this again on the same activity
   * replaces every injected value with fresh provider results.
   */
  @Override
  public void injectMembers(RecommendedMedicalTasksActivity instance) {
    ZalronorRoboFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionRegistry(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectUserTable(instance, userTableProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectModuleUsageTable(instance, moduleUsageTableProvider.get());
    // Second read of the session provider, this time for the session service field.
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionService(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorApiHttpStatusTool(instance, zalronorApiHttpStatusToolProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    injectCompletedRecommendedTask(instance, completedRecommendedTaskProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // The subclass keeps its own zalronorAnalytics field, separate from the one on the base class, so
    // both are filled here.
    injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
  }

  /**
   * Plain assignment with no null check; whatever the provider returned, including null, is stored
   * unchanged.
   */
  public static void injectCompletedRecommendedTask(RecommendedMedicalTasksActivity instance,
      Observable<RecommendedMedicalTaskData> completedRecommendedTask) {
    instance.completedRecommendedTask = completedRecommendedTask;
  }

  /**
   * Only stores the factory; no view model is created here.
   */
  public static void injectViewModelFactory(RecommendedMedicalTasksActivity instance,
      RecommendedMedicalTasksViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Public and static so RecommendedMedicalTasksActivity_Factory can set this field without
   * needing an instance of this injector.
   */
  public static void injectZalronorAnalytics(RecommendedMedicalTasksActivity instance,
      ZalronorAnalytics zalronorAnalytics) {
    instance.zalronorAnalytics = zalronorAnalytics;
  }
}
