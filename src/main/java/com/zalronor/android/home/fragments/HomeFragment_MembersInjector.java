/*
 * Fills the dependency fields of a HomeFragment that was created elsewhere, rather than through
 * HomeFragment_Factory.get(). An instance built by the constructor or by create holds one Provider
 * per dependency. injectMembers resolves these in a fixed order and hands each value to a static
 * setter that writes a package-visible field of the fragment directly. HomeFragment_Factory.get()
 * calls the same static setters in the same order, so both paths leave the fragment's fields in
 * the same state. Injection can be repeated on one instance, and each run overwrites every field
 * with fresh provider results.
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

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.Observable;
import rx.Observer;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  /**
   * Every provider field is final and is set once by the constructor; values are fetched only
   * inside injectMembers.
   */
  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  private final Provider<DbModuleUsageTable> moduleUsageTableProvider;

  private final Provider<DbRecommendedMedicalTaskTable> recommendedMedicalTaskTableProvider;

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
   * Parameter order matches HomeFragment_Factory's constructor but not
   * HomeFragment_Factory.create, so code that builds both must follow each signature separately.
   */
  public HomeFragment_MembersInjector(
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

  /**
   * Unlike HomeFragment_Factory.create, this takes the providers in constructor order and passes
   * them straight through; the declared return type exposes only injectMembers to callers.
   */
  public static MembersInjector<HomeFragment> create(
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
    return new HomeFragment_MembersInjector(zalronorAnalyticsProvider, moduleUsageTableProvider, recommendedMedicalTaskTableProvider, completedRecommendedTaskProvider, syncLogItemTableProvider, syncRunNotifierProvider, surgeryInfoObserverProvider, userTableProvider, connectedObjectTableProvider, moduleItemAccessConfiguratorProvider, reminderSchedulerProvider, appointmentRepositoryProvider, appointmentToPlanRepositoryProvider, recommendedMedicalTaskCreatedOrUpdatedProvider, overviewConfiguratorProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // Resolution is sequential, so if a provider throws partway, the fields set before it hold new
    // values and the remaining fields keep whatever they held before.
    ViewBinderFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    injectModuleUsageTable(instance, moduleUsageTableProvider.get());
    injectRecommendedMedicalTaskTable(instance, recommendedMedicalTaskTableProvider.get());
    injectCompletedRecommendedTask(instance, completedRecommendedTaskProvider.get());
    injectSyncLogItemTable(instance, syncLogItemTableProvider.get());
    injectSyncRunNotifier(instance, syncRunNotifierProvider.get());
    injectSurgeryInfoObserver(instance, surgeryInfoObserverProvider.get());
    injectUserTable(instance, userTableProvider.get());
    injectConnectedObjectTable(instance, connectedObjectTableProvider.get());
    injectModuleItemAccessConfigurator(instance, moduleItemAccessConfiguratorProvider.get());
    injectReminderScheduler(instance, reminderSchedulerProvider.get());
    injectAppointmentRepository(instance, appointmentRepositoryProvider.get());
    injectAppointmentToPlanRepository(instance, appointmentToPlanRepositoryProvider.get());
    injectRecommendedMedicalTaskCreatedOrUpdated(instance, recommendedMedicalTaskCreatedOrUpdatedProvider.get());
    injectOverviewConfigurator(instance, overviewConfiguratorProvider.get());
    // The analytics provider is asked once more here, so it is called twice per injection: once
    // for the base-class setter above and once for this class's own setter.
    injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
  }

  /**
   * The static setters assign without any checks, so passing null clears the field; these direct
   * writes compile only while the target fields stay non-private and in this package.
   */
  public static void injectModuleUsageTable(HomeFragment instance,
      DbModuleUsageTable moduleUsageTable) {
    instance.moduleUsageTable = moduleUsageTable;
  }

  public static void injectRecommendedMedicalTaskTable(HomeFragment instance,
      DbRecommendedMedicalTaskTable recommendedMedicalTaskTable) {
    instance.recommendedMedicalTaskTable = recommendedMedicalTaskTable;
  }

  /**
   * Stores the Observer as given; nothing is emitted to it here, and any items reach it only when
   * the fragment's own code calls it.
   */
  public static void injectCompletedRecommendedTask(HomeFragment instance,
      Observer<RecommendedMedicalTaskData> completedRecommendedTask) {
    instance.completedRecommendedTask = completedRecommendedTask;
  }

  public static void injectSyncLogItemTable(HomeFragment instance,
      DbSyncLogItemTable syncLogItemTable) {
    instance.syncLogItemTable = syncLogItemTable;
  }

  public static void injectSyncRunNotifier(HomeFragment instance, SyncRunNotifier syncRunNotifier) {
    instance.syncRunNotifier = syncRunNotifier;
  }

  public static void injectSurgeryInfoObserver(HomeFragment instance,
      Observer<SurgeryInfo> surgeryInfoObserver) {
    instance.surgeryInfoObserver = surgeryInfoObserver;
  }

  /**
   * Like the other setters, this replaces any previous value, so a second injection swaps in
   * whatever the provider returns then.
   */
  public static void injectUserTable(HomeFragment instance, DbUserTable userTable) {
    instance.userTable = userTable;
  }

  public static void injectConnectedObjectTable(HomeFragment instance,
      DbConnectedObjectTable connectedObjectTable) {
    instance.connectedObjectTable = connectedObjectTable;
  }

  public static void injectModuleItemAccessConfigurator(HomeFragment instance,
      ModuleItemAccessConfigurator moduleItemAccessConfigurator) {
    instance.moduleItemAccessConfigurator = moduleItemAccessConfigurator;
  }

  public static void injectReminderScheduler(HomeFragment instance,
      ReminderScheduler reminderScheduler) {
    instance.reminderScheduler = reminderScheduler;
  }

  public static void injectAppointmentRepository(HomeFragment instance,
      AppointmentRepository appointmentRepository) {
    instance.appointmentRepository = appointmentRepository;
  }

  public static void injectAppointmentToPlanRepository(HomeFragment instance,
      AppointmentToPlanRepository appointmentToPlanRepository) {
    instance.appointmentToPlanRepository = appointmentToPlanRepository;
  }

  /**
   * Storing the Observable does not subscribe to it, so any subscription, and any work the
   * Observable does on subscription, happens later in the fragment's own code.
   */
  public static void injectRecommendedMedicalTaskCreatedOrUpdated(HomeFragment instance,
      Observable<RecommendedMedicalTaskData> recommendedMedicalTaskCreatedOrUpdated) {
    instance.recommendedMedicalTaskCreatedOrUpdated = recommendedMedicalTaskCreatedOrUpdated;
  }

  public static void injectOverviewConfigurator(HomeFragment instance,
      OverviewConfigurator overviewConfigurator) {
    instance.overviewConfigurator = overviewConfigurator;
  }

  /**
   * Writes instance.zalronorAnalytics; ViewBinderFragment_MembersInjector.injectZalronorAnalytics
   * is a separate method, and both injectMembers and the factory call both of them.
   */
  public static void injectZalronorAnalytics(HomeFragment instance, ZalronorAnalytics zalronorAnalytics) {
    instance.zalronorAnalytics = zalronorAnalytics;
  }
}
