/*
 * Dagger MembersInjector that fills the injected fields of CompletedAppointmentFileListActivity.
 * It holds one javax Provider per dependency and resolves none of them until injectMembers runs.
 * injectMembers first sets the fields inherited from ZalronorRoboFragmentActivity through that
 * class's static helpers, then the activity's own appointmentRepository. The static create method
 * builds the injector from the same providers in the same order as the constructor.
 */
package com.zalronor.android.healthmodule.recommended_medical_task;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.database.DbModuleUsageTable;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.common.intent.ZalronorApiHttpStatusTool;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity_MembersInjector;
import com.zalronor.android.m006_appointments.model.database.AppointmentRepository;
import com.zalronor.android.zalronor_user.UserSessionRegistry;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector contract for one activity type; the activity is expected to
 * pass itself to injectMembers once, before its injected fields are read.
 */
public final class CompletedAppointmentFileListActivity_MembersInjector implements MembersInjector<CompletedAppointmentFileListActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  /**
   * One provider serves two fields: injectMembers calls get() on it twice, once for the session
   * registry and once for the session service. Whether both fields receive the same object depends
   * on how that binding is scoped.
   */
  private final Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider;

  private final Provider<DbUserTable> userTableProvider;

  private final Provider<DbModuleUsageTable> moduleUsageTableProvider;

  private final Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<AppointmentRepository> appointmentRepositoryProvider;

  /**
   * Only stores the providers; no get() is called here, so dependencies are resolved per
   * injection, not when the injector is built.
   */
  public CompletedAppointmentFileListActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<AppointmentRepository> appointmentRepositoryProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.sessionRegistryAndSessionServiceProvider = sessionRegistryAndSessionServiceProvider;
    this.userTableProvider = userTableProvider;
    this.moduleUsageTableProvider = moduleUsageTableProvider;
    this.zalronorApiHttpStatusToolProvider = zalronorApiHttpStatusToolProvider;
    this.analyticsProvider = analyticsProvider;
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.appointmentRepositoryProvider = appointmentRepositoryProvider;
  }

  /**
   * Argument order must match the constructor exactly, since every parameter is a Provider and a
   * swapped pair of equal types would still compile.
   */
  public static MembersInjector<CompletedAppointmentFileListActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSessionRegistry> sessionRegistryAndSessionServiceProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<ZalronorApiHttpStatusTool> zalronorApiHttpStatusToolProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<AppointmentRepository> appointmentRepositoryProvider) {
    return new CompletedAppointmentFileListActivity_MembersInjector(
        fragmentInjectorProvider,
        sessionRegistryAndSessionServiceProvider,
        userTableProvider,
        moduleUsageTableProvider,
        zalronorApiHttpStatusToolProvider,
        analyticsProvider,
        zalronorAnalyticsProvider,
        appointmentRepositoryProvider);
  }

  @Override
  public void injectMembers(CompletedAppointmentFileListActivity instance) {
    // Every get() runs at injection time, so an unscoped binding gives each activity a fresh
    // instance. Inherited fields are filled first, in this order, and the subclass field last.
    ZalronorRoboFragmentActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionRegistry(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectUserTable(instance, userTableProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectModuleUsageTable(instance, moduleUsageTableProvider.get());
    // Second get() on the shared registry/session provider; see the field comment.
    ZalronorRoboFragmentActivity_MembersInjector.injectSessionService(instance, sessionRegistryAndSessionServiceProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorApiHttpStatusTool(instance, zalronorApiHttpStatusToolProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ZalronorRoboFragmentActivity_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    // Only field declared by the activity itself; it is the last one set.
    injectAppointmentRepository(instance, appointmentRepositoryProvider.get());
  }

  /**
   * Public and static so the field can be set without the full injector; it writes the
   * package-visible field directly, with no null check.
   */
  public static void injectAppointmentRepository(
      CompletedAppointmentFileListActivity instance, AppointmentRepository appointmentRepository) {
    instance.appointmentRepository = appointmentRepository;
  }
}
