/*
 * Fills the injectable fields of a SurgeryCompletedTasksActivity. injectMembers first sets the
 * fields inherited from ZalronorRoboFragmentActivity through that class's static injectors. It
 * then sets the activity's own view model factory and analytics fields through the two static
 * methods here. One UserSessionRegistry provider feeds both the session registry and the session
 * service fields. The ZalronorAnalytics provider is read twice, once for the inherited field and
 * once for the activity's own field.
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

public final class SurgeryCompletedTasksActivity_MembersInjector implements MembersInjector<SurgeryCompletedTasksActivity> {
  /**
   * Supplies the Fragment DispatchingAndroidInjector that is written into the inherited
   * fragmentInjector field.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  /**
   * One provider serves two fields, as its name says. injectMembers calls get() on it twice, so
   * the two fields hold the same object only if the provider returns a shared instance.
   */
  private final Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider;

  private final Provider<DbUserTable> userTableProvider;

  private final Provider<DbModuleUsageTable> moduleUsageTableProvider;

  private final Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  /**
   * Provides the SurgeryCompletedTasksViewModel.Factory stored in the activity's own
   * viewModelFactory field.
   */
  private final Provider<SurgeryCompletedTasksViewModel.Factory> viewModelFactoryProvider;

  public SurgeryCompletedTasksActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
      Provider<DbUserTable> userTableProvider, Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider, Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<SurgeryCompletedTasksViewModel.Factory> viewModelFactoryProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.sessionRegistryAndSessionServiceProvider = sessionRegistryAndSessionServiceProvider;
    this.userTableProvider = userTableProvider;
    this.moduleUsageTableProvider = moduleUsageTableProvider;
    this.zalronorApiHttpStatusToolProvider = zalronorApiHttpStatusToolProvider;
    this.analyticsProvider = analyticsProvider;
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SurgeryCompletedTasksActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
      Provider<DbUserTable> userTableProvider, Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider, Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<SurgeryCompletedTasksViewModel.Factory> viewModelFactoryProvider) {
    return new SurgeryCompletedTasksActivity_MembersInjector(fragmentInjectorProvider, sessionRegistryAndSessionServiceProvider, userTableProvider, moduleUsageTableProvider, zalronorApiHttpStatusToolProvider, analyticsProvider, zalronorAnalyticsProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SurgeryCompletedTasksActivity instance) {
    // Inherited fields are written first, in this fixed order, and the two fields declared for
    // SurgeryCompletedTasksActivity follow.
    ZalronorRoboFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionRegistry(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectUserTable(instance, userTableProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectModuleUsageTable(instance, moduleUsageTableProvider.get());
    // This is a second get() on the same provider used for injectSessionRegistry; with an unscoped
    // provider, the session service would be a different UserSessionRegistry object.
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionService(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorApiHttpStatusTool(instance, zalronorApiHttpStatusToolProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    // The first of two reads of zalronorAnalyticsProvider; this value goes to the inherited field.
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // The second read fills the activity's own zalronorAnalytics field. Both fields refer to one
    // object only if the provider is scoped to return the same instance.
    injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
  }

  /**
   * Direct field writes require viewModelFactory and zalronorAnalytics to be non-private and visible
   * in this package.
   */
  public static void injectViewModelFactory(SurgeryCompletedTasksActivity instance,
      SurgeryCompletedTasksViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Plain field assignment like injectViewModelFactory, with no null check; calling it after
   * injectMembers replaces the value set there.
   */
  public static void injectZalronorAnalytics(SurgeryCompletedTasksActivity instance,
      ZalronorAnalytics zalronorAnalytics) {
    instance.zalronorAnalytics = zalronorAnalytics;
  }
}
