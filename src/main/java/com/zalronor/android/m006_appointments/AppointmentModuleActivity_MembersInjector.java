/*
 * Sets every injectable field of AppointmentModuleActivity from nine Dagger providers. The
 * constructor, or the static create factory, only stores the providers. injectMembers then calls
 * get() on them and assigns the results in two steps. Inherited fields go first, through the
 * parent activity's injector, and the activity's own fields follow, through this class's static
 * setters. Each static setter assigns one field and needs no provider.
 */
package com.zalronor.android.m006_appointments;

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

public final class AppointmentModuleActivity_MembersInjector implements MembersInjector<AppointmentModuleActivity> {
  /**
   * Providers are stored rather than values, so each injectMembers call asks them again.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<UserSessionRegistry> sessionRegistryProvider;

  private final Provider<DbUserTable> userTableProvider;

  private final Provider<DbModuleUsageTable> moduleUsageTableProvider;

  private final Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider;

  /**
   * Firebase analytics fills the parent's analytics field; the activity's own field named
   * analytics comes from zalronorAnalyticsProvider instead.
   */
  private final Provider<FirebaseAnalytics> analyticsProvider;

  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<AppointmentModuleViewModel> viewModelProvider;

  private final Provider<AppointmentsNavigator> navigatorProvider;

  /**
   * The argument order matches the field order and must match the order in which create passes
   * them.
   */
  public AppointmentModuleActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryProvider, Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<AppointmentModuleViewModel> viewModelProvider,
      Provider<AppointmentsNavigator> navigatorProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.sessionRegistryProvider = sessionRegistryProvider;
    this.userTableProvider = userTableProvider;
    this.moduleUsageTableProvider = moduleUsageTableProvider;
    this.zalronorApiHttpStatusToolProvider = zalronorApiHttpStatusToolProvider;
    this.analyticsProvider = analyticsProvider;
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.viewModelProvider = viewModelProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<AppointmentModuleActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryProvider, Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<AppointmentModuleViewModel> viewModelProvider,
      Provider<AppointmentsNavigator> navigatorProvider) {
    return new AppointmentModuleActivity_MembersInjector(fragmentInjectorProvider, sessionRegistryProvider, userTableProvider, moduleUsageTableProvider, zalronorApiHttpStatusToolProvider, analyticsProvider, zalronorAnalyticsProvider, viewModelProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(AppointmentModuleActivity instance) {
    // Parent-class fields go first, so the activity's own fields are set on top of an already
    // injected base.
    ZalronorRoboFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionRegistry(instance, sessionRegistryProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectUserTable(instance, userTableProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectModuleUsageTable(instance, moduleUsageTableProvider.get());
    // The session registry provider is read a second time here, so the session service field also
    // gets its value from the registry binding.
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionService(instance, sessionRegistryProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorApiHttpStatusTool(instance, zalronorApiHttpStatusToolProvider.get());
    // This static setter belongs to the parent injector and takes FirebaseAnalytics; the setter of
    // the same name in this class takes ZalronorAnalytics.
    ZalronorRoboFragmentActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    // analytics, zalronorAnalytics and the inherited field each call get() separately; they are the
    // same instance only if the provider is scoped.
    injectAnalytics(instance, zalronorAnalyticsProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    // The activity's onResume and onDestroy attach and detach this navigator.
    injectNavigator(instance, navigatorProvider.get());
    injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
  }

  /**
   * Sets the activity's own analytics field, which the activity uses for screen-view hits.
   */
  public static void injectAnalytics(AppointmentModuleActivity instance, ZalronorAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectViewModel(AppointmentModuleActivity instance,
      AppointmentModuleViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectNavigator(AppointmentModuleActivity instance,
      AppointmentsNavigator navigator) {
    instance.navigator = navigator;
  }

  /**
   * Sets the second ZalronorAnalytics field, which the activity uses to log menu events.
   */
  public static void injectZalronorAnalytics(AppointmentModuleActivity instance,
      ZalronorAnalytics zalronorAnalytics) {
    instance.zalronorAnalytics = zalronorAnalytics;
  }
}
