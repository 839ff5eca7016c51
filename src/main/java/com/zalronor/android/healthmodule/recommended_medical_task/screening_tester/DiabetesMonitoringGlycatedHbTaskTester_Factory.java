/*
 * Builds DiabetesMonitoringGlycatedHbTaskTester objects under Dagger's Factory contract. The
 * eleven Provider fields each hold the source for one constructor argument. get() asks every
 * provider for its value and passes the values on positionally. create() wraps a set of providers
 * in a factory, while newInstance() builds the tester directly from values the caller already has.
 * Argument order must match the tester's constructor in get() and in newInstance(). Two pairs
 * share a type (Observable<UserData> and Observer<RecommendedMedicalTaskData>), so swapping either
 * pair would still compile but would wire the wrong stream.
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

public final class DiabetesMonitoringGlycatedHbTaskTester_Factory implements Factory<DiabetesMonitoringGlycatedHbTaskTester> {
  private final Provider<DbRecommendedMedicalTaskTable> tasksProvider;

  /**
   * Shares its exact type with protectedFeaturesUpdatesProvider, so only its position in the
   * argument lists tells the two apart.
   */
  private final Provider<Observable<UserData>> birthdateUpdatedUsersProvider;

  private final Provider<PublishSubject<UserData>> medicalHistoryUpdatesProvider;

  private final Provider<Observable<UserData>> protectedFeaturesUpdatesProvider;

  private final Provider<DbSyncLogItemTable> syncTableProvider;

  private final Provider<PublishSubject<BiologyData>> biologyDatasProvider;

  private final Provider<DbBiologyTable> biologyTableProvider;

  private final Provider<Observable<RecommendedMedicalTaskData>> completedRecommendedTaskProvider;

  /**
   * Same type as newMedicalTaskProvider; the two are distinguished only by position, so keep the
   * order in get(), create() and newInstance() aligned.
   */
  private final Provider<Observer<RecommendedMedicalTaskData>> completedTaskObserverProvider;

  private final Provider<Observer<RecommendedMedicalTaskData>> newMedicalTaskProvider;

  private final Provider<TaskCompletionDateFromMeasureUpdater> taskCompletionDateFromMeasureUpdaterProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is built until get() runs.
   */
  public DiabetesMonitoringGlycatedHbTaskTester_Factory(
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

  /**
   * Each call asks every provider once, in constructor parameter order, and returns a new tester.
   * Whether two testers share a dependency depends on how that provider is scoped, not on this
   * method.
   */
  @Override 
  public DiabetesMonitoringGlycatedHbTaskTester get() {  
    return new DiabetesMonitoringGlycatedHbTaskTester(
        tasksProvider.get(), 
        birthdateUpdatedUsersProvider.get(), 
        medicalHistoryUpdatesProvider.get(), 
        protectedFeaturesUpdatesProvider.get(), 
        syncTableProvider.get(), 
        biologyDatasProvider.get(), 
        biologyTableProvider.get(), 
        completedRecommendedTaskProvider.get(), 
        completedTaskObserverProvider.get(), 
        newMedicalTaskProvider.get(), 
        taskCompletionDateFromMeasureUpdaterProvider.get());
  }

  /**
   * Static entry point that does the same as calling the constructor with these providers.
   */
  public static DiabetesMonitoringGlycatedHbTaskTester_Factory create(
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
    return new DiabetesMonitoringGlycatedHbTaskTester_Factory(
        tasksProvider, 
        birthdateUpdatedUsersProvider, 
        medicalHistoryUpdatesProvider, 
        protectedFeaturesUpdatesProvider, 
        syncTableProvider, 
        biologyDatasProvider, 
        biologyTableProvider, 
        completedRecommendedTaskProvider, 
        completedTaskObserverProvider, 
        newMedicalTaskProvider, 
        taskCompletionDateFromMeasureUpdaterProvider);
  }

  /**
   * Builds a tester from already obtained values, bypassing providers, with the same argument
   * order as get().
   */
  public static DiabetesMonitoringGlycatedHbTaskTester newInstance(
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
    return new DiabetesMonitoringGlycatedHbTaskTester(
        tasks,
        birthdateUpdatedUsers,
        medicalHistoryUpdates,
        protectedFeaturesUpdates,
        syncTable,
        biologyDatas,
        biologyTable,
        completedRecommendedTask,
        completedTaskObserver,
        newMedicalTask,
        taskCompletionDateFromMeasureUpdater);
  }
}
