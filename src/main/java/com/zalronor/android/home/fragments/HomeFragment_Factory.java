/*
 * Builds a fully injected HomeFragment on demand for the Dagger graph. The constructor, or the
 * static create, stores one Provider for each of the fifteen dependencies. create takes the same
 * providers in a different order. Nothing is resolved until get(), which creates the fragment,
 * asks each provider for a value in turn and writes it through the static setters of
 * ViewBinderFragment_MembersInjector and HomeFragment_MembersInjector. Each get() call yields a
 * new fragment and queries every provider again, so whether fragments share dependencies depends
 * on how each provider is scoped. newInstance skips injection entirely.
 */
package com.zalronor.android.home.fragments;

import com.zalronor.android.ViewBinderFragment_MembersInjector;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.alert.ReminderScheduler;
import com.zalronor.android.common.database.DbConnectedObjectTable;
import com.zalronor.android.common.database.DbModuleUsageTable;
import com.zalronor.android.common.database.DbRecommendedMedicalTaskTable;
import com.zalronor.android.common.database.DbSyncLogItemTable;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.healthmodule.surgery.SurgeryInfo;
import com.zalronor.android.home.ModuleItemAccessConfigurator;
import com.zalronor.android.home.overview.OverviewConfigurator;
import com.zalronor.android.m003_healthcare_pathway.RecommendedMedicalTaskData;
import com.zalronor.android.m006_appointments.model.database.AppointmentRepository;
import com.zalronor.android.m006_appointments.model.database.AppointmentToPlanRepository;
import com.zalronor.android.sync.SyncRunNotifier;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Observable;
import rx.Observer;

public final class HomeFragment_Factory implements Factory<HomeFragment> {
  /**
   * Providers are held rather than their values so that each get() obtains its dependencies at
   * call time; all fields are final and are set once, by the constructor.
   */
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<DbModuleUsageTable> moduleUsageTableProvider;

  private final Provider<DbRecommendedMedicalTaskTable> recommendedMedicalTaskTableProvider;

  /**
   * Two RxJava types carry RecommendedMedicalTaskData: this provider supplies an Observer, a sink
   * the fragment can push items into, while recommendedMedicalTaskCreatedOrUpdatedProvider
   * supplies an Observable the fragment can subscribe to; their full generic types keep the two
   * bindings distinct.
   */
  private final Provider<Observer<RecommendedMedicalTaskData>> completedRecommendedTaskProvider;

  private final Provider<DbSyncLogItemTable> syncLogItemTableProvider;

  private final Provider<SyncRunNotifier> syncRunNotifierProvider;

  private final Provider<Observer<SurgeryInfo>> surgeryInfoObserverProvider;

  private final Provider<DbUserTable> userTableProvider;

  private final Provider<DbConnectedObjectTable> connectedObjectTableProvider;

  private final Provider<ModuleItemAccessConfigurator> moduleItemAccessConfiguratorProvider;

  private final Provider<ReminderScheduler> reminderSchedulerProvider;

  private final Provider<AppointmentRepository> appointmentRepositoryProvider;

  private final Provider<AppointmentToPlanRepository> appointmentToPlanRepositoryProvider;

  private final Provider<Observable<RecommendedMedicalTaskData>>
      recommendedMedicalTaskCreatedOrUpdatedProvider;

  private final Provider<OverviewConfigurator> overviewConfiguratorProvider;

  /**
   * Parameters follow the field order, and the same order is used by
   * HomeFragment_MembersInjector's constructor; no null check is made, so a null provider only
   * fails with a NullPointerException once get() dereferences it.
   */
  public HomeFragment_Factory(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<DbRecommendedMedicalTaskTable> recommendedMedicalTaskTableProvider,
      Provider<Observer<RecommendedMedicalTaskData>> completedRecommendedTaskProvider,
      Provider<DbSyncLogItemTable> syncLogItemTableProvider,
      Provider<SyncRunNotifier> syncRunNotifierProvider,
      Provider<Observer<SurgeryInfo>> surgeryInfoObserverProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbConnectedObjectTable> connectedObjectTableProvider,
      Provider<ModuleItemAccessConfigurator> moduleItemAccessConfiguratorProvider,
      Provider<ReminderScheduler> reminderSchedulerProvider,
      Provider<AppointmentRepository> appointmentRepositoryProvider,
      Provider<AppointmentToPlanRepository> appointmentToPlanRepositoryProvider,
      Provider<Observable<RecommendedMedicalTaskData>>
          recommendedMedicalTaskCreatedOrUpdatedProvider,
      Provider<OverviewConfigurator> overviewConfiguratorProvider) {
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
    this.moduleUsageTableProvider = moduleUsageTableProvider;
    this.recommendedMedicalTaskTableProvider = recommendedMedicalTaskTableProvider;
    this.completedRecommendedTaskProvider = completedRecommendedTaskProvider;
    this.syncLogItemTableProvider = syncLogItemTableProvider;
    this.syncRunNotifierProvider = syncRunNotifierProvider;
    this.surgeryInfoObserverProvider = surgeryInfoObserverProvider;
    this.userTableProvider = userTableProvider;
    this.connectedObjectTableProvider = connectedObjectTableProvider;
    this.moduleItemAccessConfiguratorProvider = moduleItemAccessConfiguratorProvider;
    this.reminderSchedulerProvider = reminderSchedulerProvider;
    this.appointmentRepositoryProvider = appointmentRepositoryProvider;
    this.appointmentToPlanRepositoryProvider = appointmentToPlanRepositoryProvider;
    this.recommendedMedicalTaskCreatedOrUpdatedProvider =
        recommendedMedicalTaskCreatedOrUpdatedProvider;
    this.overviewConfiguratorProvider = overviewConfiguratorProvider;
  }

  @Override
  public HomeFragment get() {
    // A fresh fragment is built on every call through the no-argument constructor, the same one
    // newInstance uses.
    HomeFragment instance = new HomeFragment();
    // The base-class setter runs first, then the fragment's own fields in declaration order;
    // resolution is sequential, so if any provider's get() throws, this method aborts and the
    // partly filled fragment is never returned.
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    HomeFragment_MembersInjector.injectModuleUsageTable(instance, moduleUsageTableProvider.get());
    HomeFragment_MembersInjector.injectRecommendedMedicalTaskTable(instance, recommendedMedicalTaskTableProvider.get());
    HomeFragment_MembersInjector.injectCompletedRecommendedTask(instance, completedRecommendedTaskProvider.get());
    HomeFragment_MembersInjector.injectSyncLogItemTable(instance, syncLogItemTableProvider.get());
    HomeFragment_MembersInjector.injectSyncRunNotifier(instance, syncRunNotifierProvider.get());
    HomeFragment_MembersInjector.injectSurgeryInfoObserver(instance, surgeryInfoObserverProvider.get());
    HomeFragment_MembersInjector.injectUserTable(instance, userTableProvider.get());
    HomeFragment_MembersInjector.injectConnectedObjectTable(instance, connectedObjectTableProvider.get());
    HomeFragment_MembersInjector.injectModuleItemAccessConfigurator(instance, moduleItemAccessConfiguratorProvider.get());
    HomeFragment_MembersInjector.injectReminderScheduler(instance, reminderSchedulerProvider.get());
    HomeFragment_MembersInjector.injectAppointmentRepository(instance, appointmentRepositoryProvider.get());
    HomeFragment_MembersInjector.injectAppointmentToPlanRepository(instance, appointmentToPlanRepositoryProvider.get());
    HomeFragment_MembersInjector.injectRecommendedMedicalTaskCreatedOrUpdated(instance, recommendedMedicalTaskCreatedOrUpdatedProvider.get());
    HomeFragment_MembersInjector.injectOverviewConfigurator(instance, overviewConfiguratorProvider.get());
    // The analytics provider is queried a second time here, for the field written by
    // HomeFragment_MembersInjector's own setter, instance.zalronorAnalytics.
    HomeFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    return instance;
  }

  /**
   * Static entry point taking the providers in the order of the fragment's injected fields, as the
   * generated component passes them. Callers pass providers, not values, so nothing is resolved
   * until get() runs.
   */
  public static HomeFragment_Factory create(
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider,
      Provider<OverviewConfigurator> overviewConfiguratorProvider,
      Provider<ModuleItemAccessConfigurator> moduleItemAccessConfiguratorProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbRecommendedMedicalTaskTable> recommendedMedicalTaskTableProvider,
      Provider<DbConnectedObjectTable> connectedObjectTableProvider,
      Provider<DbModuleUsageTable> moduleUsageTableProvider,
      Provider<Observable<RecommendedMedicalTaskData>> recommendedMedicalTaskCreatedOrUpdatedProvider,
      Provider<Observer<RecommendedMedicalTaskData>> completedRecommendedTaskProvider,
      Provider<ReminderScheduler> reminderSchedulerProvider,
      Provider<DbSyncLogItemTable> syncLogItemTableProvider,
      Provider<Observer<SurgeryInfo>> surgeryInfoObserverProvider,
      Provider<SyncRunNotifier> syncRunNotifierProvider,
      Provider<AppointmentToPlanRepository> appointmentToPlanRepositoryProvider,
      Provider<AppointmentRepository> appointmentRepositoryProvider) {
    // Arguments arrive in create's order and are passed on in constructor order, matched by name;
    // every parameter has a distinct type, so the compiler rejects a call that misorders them.
    return new HomeFragment_Factory(zalronorAnalyticsProvider, moduleUsageTableProvider, recommendedMedicalTaskTableProvider, completedRecommendedTaskProvider, syncLogItemTableProvider, syncRunNotifierProvider, surgeryInfoObserverProvider, userTableProvider, connectedObjectTableProvider, moduleItemAccessConfiguratorProvider, reminderSchedulerProvider, appointmentRepositoryProvider, appointmentToPlanRepositoryProvider, recommendedMedicalTaskCreatedOrUpdatedProvider, overviewConfiguratorProvider);
  }

  /**
   * Returns a fragment on which no injection has run; before the fragment uses any dependency, a
   * caller must apply HomeFragment_MembersInjector.injectMembers or the static setters.
   */
  public static HomeFragment newInstance() {
    return new HomeFragment();
  }
}
