/*
 * Sets the injected fields of AppointmentReportEditionActivity from nine providers. The
 * constructor and create only store the providers, so no dependency is fetched until injectMembers
 * runs. That method first fills the base-class fields through
 * ZalronorRoboFragmentActivity_MembersInjector's static setters, then the activity's own
 * navigator, view-model factory and analytics fields through this class's static setters. Two of
 * the providers feed two fields each, and each field triggers its own get call.
 */
package com.zalronor.android.m006_appointments.report;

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

/**
 * Fills the activity's injected fields. Base-class fields from ZalronorRoboFragmentActivity are
 * filled first, then this activity's own fields.
 */
public final class AppointmentReportEditionActivity_MembersInjector implements MembersInjector<AppointmentReportEditionActivity> {
  /**
   * Supplies the fragment dispatcher that is stored on the base activity.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  /**
   * Feeds both the base-class session registry field and the session service field. get is called
   * once for each, so the two fields hold the same object only if this binding hands out a shared
   * instance.
   */
  private final Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider;

  private final Provider<DbUserTable> userTableProvider;

  private final Provider<DbModuleUsageTable> moduleUsageTableProvider;

  private final Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  /**
   * Feeds both the base-class ZalronorAnalytics field and this activity's analytics field.
   */
  private final Provider<ZalronorAnalytics> analyticsAndZalronorAnalyticsProvider;

  private final Provider<AppointmentsNavigator> navigatorProvider;

  private final Provider<AppointmentReportEditionViewModel.Factory> viewModelFactoryProvider;

  public AppointmentReportEditionActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
      Provider<DbUserTable> userTableProvider, Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> analyticsAndZalronorAnalyticsProvider,
      Provider<AppointmentsNavigator> navigatorProvider,
      Provider<AppointmentReportEditionViewModel.Factory> viewModelFactoryProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.sessionRegistryAndSessionServiceProvider = sessionRegistryAndSessionServiceProvider;
    this.userTableProvider = userTableProvider;
    this.moduleUsageTableProvider = moduleUsageTableProvider;
    this.zalronorApiHttpStatusToolProvider = zalronorApiHttpStatusToolProvider;
    this.analyticsProvider = analyticsProvider;
    this.analyticsAndZalronorAnalyticsProvider = analyticsAndZalronorAnalyticsProvider;
    this.navigatorProvider = navigatorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Takes providers rather than instances, so the injector can be built before any dependency is
   * created.
   */
  public static MembersInjector<AppointmentReportEditionActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
      Provider<DbUserTable> userTableProvider, Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> analyticsAndZalronorAnalyticsProvider,
      Provider<AppointmentsNavigator> navigatorProvider,
      Provider<AppointmentReportEditionViewModel.Factory> viewModelFactoryProvider) {
    return new AppointmentReportEditionActivity_MembersInjector(fragmentInjectorProvider, sessionRegistryAndSessionServiceProvider, userTableProvider, moduleUsageTableProvider, zalronorApiHttpStatusToolProvider, analyticsProvider, analyticsAndZalronorAnalyticsProvider, navigatorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AppointmentReportEditionActivity instance) {
    // Every provider is read again on each call, so injecting the same activity a second time
    // fetches new values from any binding that is not shared.
    ZalronorRoboFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionRegistry(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectUserTable(instance, userTableProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectModuleUsageTable(instance, moduleUsageTableProvider.get());
    // Second read of the session provider, this time for the base-class session service field.
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionService(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorApiHttpStatusTool(instance, zalronorApiHttpStatusToolProvider.get());
    // The base-class analytics setter receives the FirebaseAnalytics instance.
    ZalronorRoboFragmentActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    // The ZalronorAnalytics provider is read here for the base-class field and again below for the
    // activity's own analytics field.
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorAnalytics(instance, analyticsAndZalronorAnalyticsProvider.get());
    // The activity's own fields are set only after every base-class field is in place.
    injectNavigator(instance, navigatorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAnalytics(instance, analyticsAndZalronorAnalyticsProvider.get());
  }

  /**
   * The setters are public and static, so another injector can fill these fields without an
   * instance of this class, in the same way injectMembers calls
   * ZalronorRoboFragmentActivity_MembersInjector.
   */
  public static void injectNavigator(AppointmentReportEditionActivity instance,
      AppointmentsNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectViewModelFactory(AppointmentReportEditionActivity instance,
      AppointmentReportEditionViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Writes the activity's own ZalronorAnalytics field. The base-class injectAnalytics called above
   * takes a FirebaseAnalytics, so the two same-named setters write different fields.
   */
  public static void injectAnalytics(AppointmentReportEditionActivity instance,
      ZalronorAnalytics analytics) {
    instance.analytics = analytics;
  }
}
