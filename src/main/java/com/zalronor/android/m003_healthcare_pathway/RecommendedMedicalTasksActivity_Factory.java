/*
 * Builds a fully injected RecommendedMedicalTasksActivity on demand. Each get() call constructs a
 * new activity, then takes one value from a stored Provider for each field and writes it into the
 * instance. The base activity's fields are set first through
 * ZalronorRoboFragmentActivity_MembersInjector, then this activity's own fields through
 * RecommendedMedicalTasksActivity_MembersInjector. The nine providers are fixed by create() and
 * shared by every get() call. Provider.get() is called once per field, so whether two fields hold
 * the same object depends on how each provider is scoped.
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

import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Observable;

public final class RecommendedMedicalTasksActivity_Factory
    implements Factory<RecommendedMedicalTasksActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  /**
   * One provider feeds two fields, the session registry and the session service; get() calls it
   * once for each field.
   */
  private final Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider;

  private final Provider<DbUserTable> userTableProvider;

  private final Provider<DbModuleUsageTable> moduleUsageTableProvider;

  private final Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  /**
   * Supplies the Observable of completed recommended tasks that is handed to the activity; this
   * class only passes it on and never subscribes.
   */
  private final Provider<Observable<RecommendedMedicalTaskData>> completedRecommendedTaskProvider;

  private final Provider<RecommendedMedicalTasksViewModel.Factory> viewModelFactoryProvider;

  public RecommendedMedicalTasksActivity_Factory(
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

  @Override
  public RecommendedMedicalTasksActivity get() {
    // The activity comes from its no-argument constructor with every injected field still empty;
    // the calls below fill them, base-class fields before subclass fields.
    RecommendedMedicalTasksActivity instance = newInstance();
    ZalronorRoboFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionRegistry(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectUserTable(instance, userTableProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectModuleUsageTable(instance, moduleUsageTableProvider.get());
    // The same provider as the session registry is read again, here for the session service field.
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionService(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorApiHttpStatusTool(instance, zalronorApiHttpStatusToolProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    // ZalronorAnalytics is set twice, once through the base activity's injector and once through this
    // activity's injector, because each class declares its own field.
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    RecommendedMedicalTasksActivity_MembersInjector.injectCompletedRecommendedTask(instance, completedRecommendedTaskProvider.get());
    RecommendedMedicalTasksActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    RecommendedMedicalTasksActivity_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    return instance;
  }

  /**
   * Static entry point that only stores the providers; none of them is called until get() runs.
   */
  public static RecommendedMedicalTasksActivity_Factory create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<Observable<RecommendedMedicalTaskData>> completedRecommendedTaskProvider,
      Provider<RecommendedMedicalTasksViewModel.Factory> viewModelFactoryProvider) {
    return new RecommendedMedicalTasksActivity_Factory(fragmentInjectorProvider, sessionRegistryAndSessionServiceProvider, userTableProvider, moduleUsageTableProvider, zalronorApiHttpStatusToolProvider, analyticsProvider, zalronorAnalyticsProvider, completedRecommendedTaskProvider, viewModelFactoryProvider);
  }

  /**
   * Only constructs the activity, with no injection; a caller using it directly must fill the
   * fields some other way.
   */
  public static RecommendedMedicalTasksActivity newInstance() {
    return new RecommendedMedicalTasksActivity();
  }
}
