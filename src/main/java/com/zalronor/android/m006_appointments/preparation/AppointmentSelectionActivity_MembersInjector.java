/*
 * Pulls a value from each of ten stored providers when injectMembers runs and writes them into an
 * AppointmentSelectionActivity. The eight inherited fields are set through the static setters of
 * ZalronorRoboFragmentActivity_MembersInjector, which decide how each is stored. The four fields
 * declared on the activity are then written directly by the public static setters below. Those
 * setters can also be called alone to set one field without building the whole injector. No state
 * is shared between calls apart from the providers themselves.
 */
package com.zalronor.android.m006_appointments.preparation;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.database.DbModuleUsageTable;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.common.intent.ZalronorApiHttpStatusTool;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity_MembersInjector;
import com.zalronor.android.m006_appointments.AppointmentsNavigator;
import com.zalronor.android.m006_appointments.model.database.AppointmentRepository;
import com.zalronor.android.zalronor_user.UserSessionRegistry;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Fills the injectable fields of an AppointmentSelectionActivity, first those declared on
 * ZalronorRoboFragmentActivity and then those declared on the activity itself.
 */
public final class AppointmentSelectionActivity_MembersInjector implements MembersInjector<AppointmentSelectionActivity> {
  /**
   * Each field holds a Provider, not a value, so get() runs at every injection, and whether two
   * activities share an object depends on how the component binds that type.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  /**
   * This provider feeds two fields, the session registry and the session service, through two
   * separate get() calls in injectMembers.
   */
  private final Provider<UserSessionRegistry> sessionRegistryProvider;

  private final Provider<DbUserTable> userTableProvider;

  private final Provider<DbModuleUsageTable> moduleUsageTableProvider;

  private final Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider;

  /**
   * Feeds only the inherited analytics field; the activity's own analytics field is filled from
   * zalronorAnalyticsProvider instead.
   */
  private final Provider<FirebaseAnalytics> analyticsProvider;

  /**
   * Used twice in injectMembers, for the inherited ZalronorAnalytics field and for the activity's
   * own analytics field.
   */
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<AppointmentRepository> appointmentRepositoryProvider;

  private final Provider<AppointmentSelectionViewModel> viewModelProvider;

  private final Provider<AppointmentsNavigator> navigatorProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is built until
   * injectMembers runs.
   */
  public AppointmentSelectionActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<AppointmentRepository> appointmentRepositoryProvider,
      Provider<AppointmentSelectionViewModel> viewModelProvider,
      Provider<AppointmentsNavigator> navigatorProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.sessionRegistryProvider = sessionRegistryProvider;
    this.userTableProvider = userTableProvider;
    this.moduleUsageTableProvider = moduleUsageTableProvider;
    this.zalronorApiHttpStatusToolProvider = zalronorApiHttpStatusToolProvider;
    this.analyticsProvider = analyticsProvider;
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.appointmentRepositoryProvider = appointmentRepositoryProvider;
    this.viewModelProvider = viewModelProvider;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Static entry point with the same parameter order as the constructor, returning the injector
   * typed as the MembersInjector interface.
   */
  public static MembersInjector<AppointmentSelectionActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<AppointmentRepository> appointmentRepositoryProvider,
      Provider<AppointmentSelectionViewModel> viewModelProvider,
      Provider<AppointmentsNavigator> navigatorProvider) {
    return new AppointmentSelectionActivity_MembersInjector(fragmentInjectorProvider, sessionRegistryProvider, userTableProvider, moduleUsageTableProvider, zalronorApiHttpStatusToolProvider, analyticsProvider, zalronorAnalyticsProvider, appointmentRepositoryProvider, viewModelProvider, navigatorProvider);
  }

  /**
   * Inherited fields are filled before the activity's own ones. If any provider throws, the
   * activity is left with only the fields set before that point.
   */
  @Override
  public void injectMembers(AppointmentSelectionActivity instance) {
    ZalronorRoboFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionRegistry(instance, sessionRegistryProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectUserTable(instance, userTableProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectModuleUsageTable(instance, moduleUsageTableProvider.get());
    // Second get() on the session registry provider; it returns the same object as the earlier
    // call only if the binding is scoped.
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionService(instance, sessionRegistryProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorApiHttpStatusTool(instance, zalronorApiHttpStatusToolProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    // From here on, the fields declared on AppointmentSelectionActivity itself are written by this
    // class's own setters.
    injectAppointmentRepository(instance, appointmentRepositoryProvider.get());
    // This sets the activity's own analytics field from the ZalronorAnalytics provider, not the
    // FirebaseAnalytics one used for the inherited analytics field.
    injectAnalytics(instance, zalronorAnalyticsProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * Writes the package-visible field directly with no check, so a null argument is stored as is;
   * the same holds for the three setters below.
   */
  public static void injectAppointmentRepository(AppointmentSelectionActivity instance,
      AppointmentRepository appointmentRepository) {
    instance.appointmentRepository = appointmentRepository;
  }

  /**
   * Despite the shared name with the inherited setter, this one takes a ZalronorAnalytics and
   * targets the activity's own field.
   */
  public static void injectAnalytics(AppointmentSelectionActivity instance,
      ZalronorAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectViewModel(AppointmentSelectionActivity instance,
      AppointmentSelectionViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectNavigator(AppointmentSelectionActivity instance,
      AppointmentsNavigator navigator) {
    instance.navigator = navigator;
  }
}
