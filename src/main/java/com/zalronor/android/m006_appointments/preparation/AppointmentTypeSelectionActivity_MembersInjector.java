/*
 * Fills the dependencies of AppointmentTypeSelectionActivity from Dagger providers. It holds one
 * provider per dependency of the activity and of its ZalronorRoboFragmentActivity base class.
 * injectMembers first fills the base-class fields through
 * ZalronorRoboFragmentActivity_MembersInjector and then this activity's own analytics and viewModel
 * fields. Each injection calls get() on its provider, so the instance supplied depends on how that
 * provider is scoped. Injection must happen before the activity's onCreate, which reads viewModel.
 */
package com.zalronor.android.m006_appointments.preparation;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.database.DbModuleUsageTable;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.common.intent.ZalronorApiHttpStatusTool;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity_MembersInjector;
import com.zalronor.android.m006_appointments.information.AppointmentTypeSelectionViewModel;
import com.zalronor.android.zalronor_user.UserSessionRegistry;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Holds only providers, not instances. Values are fetched at injection time, so one injector can
 * serve several activity instances.
 */
public final class AppointmentTypeSelectionActivity_MembersInjector implements MembersInjector<AppointmentTypeSelectionActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<UserSessionRegistry> sessionRegistryProvider;

  private final Provider<DbUserTable> userTableProvider;

  private final Provider<DbModuleUsageTable> moduleUsageTableProvider;

  private final Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<AppointmentTypeSelectionViewModel> viewModelProvider;

  /**
   * Arguments are stored in the same order the create factory passes them. Reordering parameters
   * here or in create would silently swap same-typed providers.
   */
  public AppointmentTypeSelectionActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<AppointmentTypeSelectionViewModel> viewModelProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.sessionRegistryProvider = sessionRegistryProvider;
    this.userTableProvider = userTableProvider;
    this.moduleUsageTableProvider = moduleUsageTableProvider;
    this.zalronorApiHttpStatusToolProvider = zalronorApiHttpStatusToolProvider;
    this.analyticsProvider = analyticsProvider;
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * Static factory that forwards all eight providers unchanged to the constructor.
   */
  public static MembersInjector<AppointmentTypeSelectionActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<AppointmentTypeSelectionViewModel> viewModelProvider) {
    return new AppointmentTypeSelectionActivity_MembersInjector(fragmentInjectorProvider, sessionRegistryProvider, userTableProvider, moduleUsageTableProvider, zalronorApiHttpStatusToolProvider, analyticsProvider, zalronorAnalyticsProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(AppointmentTypeSelectionActivity instance) {
    // Base-class fields are set before subclass fields, mirroring constructor order. Subclass code
    // never sees an uninjected base field.
    ZalronorRoboFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionRegistry(instance, sessionRegistryProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectUserTable(instance, userTableProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectModuleUsageTable(instance, moduleUsageTableProvider.get());
    // The session registry provider is used a second time to fill the base class's session
    // service. Both fields come from the same provider through separate get() calls.
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionService(instance, sessionRegistryProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorApiHttpStatusTool(instance, zalronorApiHttpStatusToolProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    // The ZalronorAnalytics provider is also read twice: once here for the base class and once below
    // for the activity's own analytics field.
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    injectAnalytics(instance, zalronorAnalyticsProvider.get());
    // The view model is injected last. It is the value onCreate subscribes to.
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Writes the package-private field directly, which is why the activity's injected fields are not
   * private.
   */
  public static void injectAnalytics(AppointmentTypeSelectionActivity instance,
      ZalronorAnalytics analytics) {
    instance.analytics = analytics;
  }

  /**
   * Same direct field write for the view model. Any caller, including tests, can set it without
   * running the full injection.
   */
  public static void injectViewModel(AppointmentTypeSelectionActivity instance,
      AppointmentTypeSelectionViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
