/*
 * Fills the injected fields of AppointmentPractitionerResearchActivity from nine providers. The
 * constructor and create only store the providers, and nothing is fetched until injectMembers
 * runs. injectMembers first fills the fields the activity inherits, through the static helpers of
 * ZalronorRoboFragmentActivity_MembersInjector, and then the activity's own analytics, viewModel and
 * navigator fields. The static inject methods write those fields directly, so the fields must stay
 * visible inside this package.
 */
package com.zalronor.android.m006_appointments.information;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.database.DbModuleUsageTable;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.common.intent.ZalronorApiHttpStatusTool;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity_MembersInjector;
import com.zalronor.android.m006_appointments.AppointmentsNavigator;
import com.zalronor.android.zalronor_user.UserSessionRegistry;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AppointmentPractitionerResearchActivity_MembersInjector
        implements MembersInjector<AppointmentPractitionerResearchActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<UserSessionRegistry> sessionRegistryProvider;

  private final Provider<DbUserTable> userTableProvider;

  private final Provider<DbModuleUsageTable> moduleUsageTableProvider;

  private final Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<AppointmentPractitionerSelectionViewModel> viewModelProvider;

  private final Provider<AppointmentsNavigator> navigatorProvider;

  /**
   * Each provider is stored unresolved; get() is called on it only inside injectMembers, once for
   * each field filled.
   */
  public AppointmentPractitionerResearchActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<AppointmentPractitionerSelectionViewModel> viewModelProvider,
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

  /**
   * Static entry point that forwards the same nine providers to the constructor in the same order.
   */
  public static MembersInjector<AppointmentPractitionerResearchActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<AppointmentPractitionerSelectionViewModel> viewModelProvider,
      Provider<AppointmentsNavigator> navigatorProvider) {
    return new AppointmentPractitionerResearchActivity_MembersInjector(fragmentInjectorProvider,
        sessionRegistryProvider,
        userTableProvider,
        moduleUsageTableProvider,
        zalronorApiHttpStatusToolProvider,
        analyticsProvider,
        zalronorAnalyticsProvider,
        viewModelProvider,
        navigatorProvider);
  }

  @Override
  public void injectMembers(AppointmentPractitionerResearchActivity instance) {
    // Inherited fields are filled first, before the activity's own fields further down.
    ZalronorRoboFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionRegistry(instance, sessionRegistryProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectUserTable(instance, userTableProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectModuleUsageTable(instance, moduleUsageTableProvider.get());
    // The session service field takes a second get() from the session registry provider, so it
    // receives a UserSessionRegistry; whether this is the same object as the one injected just
    // above depends on that provider.
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionService(instance, sessionRegistryProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorApiHttpStatusTool(instance, zalronorApiHttpStatusToolProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    // zalronorAnalyticsProvider is asked a second time, now for the activity's own analytics field,
    // which is separate from the inherited field filled just above; whether the two get() calls
    // return one shared instance depends on the provider.
    injectAnalytics(instance, zalronorAnalyticsProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * Writes the field directly, which works only because analytics in the activity is not private
   * and both classes share a package; the same holds for the two methods below.
   */
  public static void injectAnalytics(AppointmentPractitionerResearchActivity instance,
      ZalronorAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectViewModel(AppointmentPractitionerResearchActivity instance,
      AppointmentPractitionerSelectionViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectNavigator(AppointmentPractitionerResearchActivity instance,
      AppointmentsNavigator navigator) {
    instance.navigator = navigator;
  }
}
