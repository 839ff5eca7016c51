/*
 * Dagger factory for DiabetesMonitoringFastingGlucoseTaskTester. It keeps one provider per
 * constructor dependency and resolves all eleven on each get() call to build a new tester.
 * create() wraps providers without resolving them, and newInstance() takes resolved values
 * directly. Several providers share a type, so the order of fields, parameters and constructor
 * arguments is the only thing that keeps each dependency in the right place.
 */
package com.zalronor.android.healthmodule.recommended_medical_task.screening_tester;

import com.zalronor.android.common.database.DbBiologyTable;
import com.zalronor.android.common.database.DbRecommendedMedicalTaskTable;
import com.zalronor.android.common.database.DbSyncLogItemTable;
import com.zalronor.android.healthmodule.recommended_medical_task.TaskCompletionDateFromMeasureUpdater;
import com.zalronor.android.m003_healthcare_pathway.RecommendedMedicalTaskData;
import com.zalronor.android.measure.biology.BiologyData;
import com.zalronor.android.zalronor_user.UserData;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Observable;
import rx.Observer;
import rx.subjects.PublishSubject;

/**
 * Each call to get() constructs a separate tester; whether the dependencies inside it are shared
 * depends on how the injector binds them.
 */
public final class DiabetesMonitoringFastingGlucoseTaskTester_Factory implements Factory<DiabetesMonitoringFastingGlucoseTaskTester> {
  /**
   * Provides the recommended-task table, the first constructor argument.
   */
  private final Provider<DbRecommendedMedicalTaskTable> tasksProvider;

  /**
   * Shares the type Provider<Observable<UserData>> with protectedFeaturesUpdatesProvider. Swapping
   * the two would still compile but would feed feature updates where birthdate updates are
   * expected.
   */
  private final Provider<Observable<UserData>> birthdateUpdatedUsersProvider;

  /**
   * Typed as a PublishSubject provider, so the binding must supply a subject, not just any
   * Observable.
   */
  private final Provider<PublishSubject<UserData>> medicalHistoryUpdatesProvider;

  /**
   * Provides the protected-features stream. Its position must stay fourth to match the tester
   * constructor.
   */
  private final Provider<Observable<UserData>> protectedFeaturesUpdatesProvider;

  /**
   * Provides the sync log table, passed through to the base tester.
   */
  private final Provider<DbSyncLogItemTable> syncTableProvider;

  /**
   * Provides the subject carrying biology data, passed through to the base tester.
   */
  private final Provider<PublishSubject<BiologyData>> biologyDatasProvider;

  /**
   * Provides the biology table, passed through to the base tester.
   */
  private final Provider<DbBiologyTable> biologyTableProvider;

  /**
   * Provides the stream of tasks completed through sync. On the tester constructor it shares its
   * qualifier with the completed-task observer but has a different type.
   */
  private final Provider<Observable<RecommendedMedicalTaskData>> completedRecommendedTaskProvider;

  /**
   * Shares the type Provider<Observer<RecommendedMedicalTaskData>> with newMedicalTaskProvider, so
   * mixing up their order silently routes completed tasks and new tasks to the wrong observer.
   */
  private final Provider<Observer<RecommendedMedicalTaskData>> completedTaskObserverProvider;

  /**
   * Provides the observer for created or updated tasks, which must come tenth in every argument
   * list.
   */
  private final Provider<Observer<RecommendedMedicalTaskData>> newMedicalTaskProvider;

  /**
   * Provides the updater for task completion dates taken from measurements, the last argument.
   */
  private final Provider<TaskCompletionDateFromMeasureUpdater> taskCompletionDateFromMeasureUpdaterProvider;

  /**
   * Only stores the providers, so nothing is resolved until get() is called.
   */
  public DiabetesMonitoringFastingGlucoseTaskTester_Factory(
      Provider<DbRecommendedMedicalTaskTable> tasksProvider, 
      Provider<Observable<UserData>> birthdateUpdatedUsersProvider, 
      Provider<PublishSubject<UserData>> medicalHistoryUpdatesProvider, 
      Provider<Observable<UserData>> protectedFeaturesUpdatesProvider, 
      Provider<DbSyncLogItemTable> syncTableProvider, 
      Provider<PublishSubject<BiologyData>> biologyDatasProvider, 
      Provider<DbBiologyTable> biologyTableProvider, 
      Provider<Observable<RecommendedMedicalTaskData>> completedRecommendedTaskProvider, 
      Provider<Observer<RecommendedMedicalTaskData>> completedTaskObserverProvider, 
      Provider<Observer<RecommendedMedicalTaskData>> newMedicalTaskProvider, 
      Provider<TaskCompletionDateFromMeasureUpdater> taskCompletionDateFromMeasureUpdaterProvider) {
    this.tasksProvider = tasksProvider;
    this.birthdateUpdatedUsersProvider = birthdateUpdatedUsersProvider;
    this.medicalHistoryUpdatesProvider = medicalHistoryUpdatesProvider;
    this.protectedFeaturesUpdatesProvider = protectedFeaturesUpdatesProvider;
    this.syncTableProvider = syncTableProvider;
    this.biologyDatasProvider = biologyDatasProvider;
    this.biologyTableProvider = biologyTableProvider;
    this.completedRecommendedTaskProvider = completedRecommendedTaskProvider;
    this.completedTaskObserverProvider = completedTaskObserverProvider;
    this.newMedicalTaskProvider = newMedicalTaskProvider;
    this.taskCompletionDateFromMeasureUpdaterProvider = taskCompletionDateFromMeasureUpdaterProvider;
  }

  @Override
  public DiabetesMonitoringFastingGlucoseTaskTester get() {
    // Calls each provider once per invocation, in constructor parameter order.
    return new DiabetesMonitoringFastingGlucoseTaskTester(tasksProvider.get(), birthdateUpdatedUsersProvider.get(), medicalHistoryUpdatesProvider.get(), protectedFeaturesUpdatesProvider.get(), syncTableProvider.get(), biologyDatasProvider.get(), biologyTableProvider.get(), completedRecommendedTaskProvider.get(), completedTaskObserverProvider.get(), newMedicalTaskProvider.get(), taskCompletionDateFromMeasureUpdaterProvider.get());
  }

  /**
   * Static equivalent of the constructor, with the same parameter order.
   */
  public static DiabetesMonitoringFastingGlucoseTaskTester_Factory create(
      Provider<DbRecommendedMedicalTaskTable> tasksProvider, 
      Provider<Observable<UserData>> birthdateUpdatedUsersProvider, 
      Provider<PublishSubject<UserData>> medicalHistoryUpdatesProvider, 
      Provider<Observable<UserData>> protectedFeaturesUpdatesProvider, 
      Provider<DbSyncLogItemTable> syncTableProvider, 
      Provider<PublishSubject<BiologyData>> biologyDatasProvider, 
      Provider<DbBiologyTable> biologyTableProvider, 
      Provider<Observable<RecommendedMedicalTaskData>> completedRecommendedTaskProvider, 
      Provider<Observer<RecommendedMedicalTaskData>> completedTaskObserverProvider, 
      Provider<Observer<RecommendedMedicalTaskData>> newMedicalTaskProvider, 
      Provider<TaskCompletionDateFromMeasureUpdater> taskCompletionDateFromMeasureUpdaterProvider) {
    return new DiabetesMonitoringFastingGlucoseTaskTester_Factory(tasksProvider, birthdateUpdatedUsersProvider, medicalHistoryUpdatesProvider, protectedFeaturesUpdatesProvider, syncTableProvider, biologyDatasProvider, biologyTableProvider, completedRecommendedTaskProvider, completedTaskObserverProvider, newMedicalTaskProvider, taskCompletionDateFromMeasureUpdaterProvider);
  }

  /**
   * Constructs a tester from already resolved values without consulting any provider. The
   * same-typed parameters need the same care over ordering as the fields.
   */
  public static DiabetesMonitoringFastingGlucoseTaskTester newInstance(
      DbRecommendedMedicalTaskTable tasks, 
      Observable<UserData> birthdateUpdatedUsers, 
      PublishSubject<UserData> medicalHistoryUpdates, 
      Observable<UserData> protectedFeaturesUpdates, 
      DbSyncLogItemTable syncTable, 
      PublishSubject<BiologyData> biologyDatas, 
      DbBiologyTable biologyTable, 
      Observable<RecommendedMedicalTaskData> completedRecommendedTask, 
      Observer<RecommendedMedicalTaskData> completedTaskObserver, 
      Observer<RecommendedMedicalTaskData> newMedicalTask, 
      TaskCompletionDateFromMeasureUpdater taskCompletionDateFromMeasureUpdater) {
    return new DiabetesMonitoringFastingGlucoseTaskTester(tasks, birthdateUpdatedUsers, medicalHistoryUpdates, protectedFeaturesUpdates, syncTable, biologyDatas, biologyTable, completedRecommendedTask, completedTaskObserver, newMedicalTask, taskCompletionDateFromMeasureUpdater);
  }

}
