/*
 * Builds DiabetesScreeningTaskTester objects by holding eleven dependency providers and, on each
 * get(), taking one value from every provider and passing them to the tester's constructor in a
 * fixed order. create() is a static way to build the factory from providers, and newInstance()
 * skips the providers and calls the constructor with values already in hand. The factory keeps no
 * state other than the providers. Since get() always uses new, each call returns a distinct
 * tester, but whether two testers share a dependency depends only on what each provider returns.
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

public final class DiabetesScreeningTaskTester_Factory implements Factory<DiabetesScreeningTaskTester> {
  private final Provider<AgeTester> ageTesterProvider;

  private final Provider<PublishSubject<BiologyData>> biologyDatasProvider;

  private final Provider<PublishSubject<UserData>> medicalHistoryUpdatesProvider;

  private final Provider<Observable<UserData>> protectedFeaturesUpdatesProvider;

  private final Provider<DbRecommendedMedicalTaskTable> recommendedMedicalTaskTableProvider;

  private final Provider<DbSyncLogItemTable> syncTableProvider;

  private final Provider<DbBiologyTable> biologyTableProvider;

  private final Provider<Observable<RecommendedMedicalTaskData>> completedRecommendedTaskProvider;

  /**
   * Has the same generic type as newMedicalTaskProvider, so only the position of each in the
   * constructor and in get() decides which observer gets completed-task events and which gets
   * new-task events.
   */
  private final Provider<Observer<RecommendedMedicalTaskData>> completedTaskObserverProvider;

  private final Provider<Observer<RecommendedMedicalTaskData>> newMedicalTaskProvider;

  private final Provider<TaskCompletionDateFromMeasureUpdater>
      taskCompletionDateFromMeasureUpdaterProvider;

  /**
   * Only stores the providers and calls none of them, so nothing is resolved until get() is
   * invoked.
   */
  public DiabetesScreeningTaskTester_Factory(
      Provider<AgeTester> ageTesterProvider,
      Provider<PublishSubject<BiologyData>> biologyDatasProvider,
      Provider<PublishSubject<UserData>> medicalHistoryUpdatesProvider,
      Provider<Observable<UserData>> protectedFeaturesUpdatesProvider,
      Provider<DbRecommendedMedicalTaskTable> recommendedMedicalTaskTableProvider,
      Provider<DbSyncLogItemTable> syncTableProvider,
      Provider<DbBiologyTable> biologyTableProvider,
      Provider<Observable<RecommendedMedicalTaskData>> completedRecommendedTaskProvider,
      Provider<Observer<RecommendedMedicalTaskData>> completedTaskObserverProvider,
      Provider<Observer<RecommendedMedicalTaskData>> newMedicalTaskProvider,
      Provider<TaskCompletionDateFromMeasureUpdater> taskCompletionDateFromMeasureUpdaterProvider) {
    this.ageTesterProvider = ageTesterProvider;
    this.biologyDatasProvider = biologyDatasProvider;
    this.medicalHistoryUpdatesProvider = medicalHistoryUpdatesProvider;
    this.protectedFeaturesUpdatesProvider = protectedFeaturesUpdatesProvider;
    this.recommendedMedicalTaskTableProvider = recommendedMedicalTaskTableProvider;
    this.syncTableProvider = syncTableProvider;
    this.biologyTableProvider = biologyTableProvider;
    this.completedRecommendedTaskProvider = completedRecommendedTaskProvider;
    this.completedTaskObserverProvider = completedTaskObserverProvider;
    this.newMedicalTaskProvider = newMedicalTaskProvider;
    this.taskCompletionDateFromMeasureUpdaterProvider = taskCompletionDateFromMeasureUpdaterProvider;
  }

  @Override
  public DiabetesScreeningTaskTester get() {
    // The argument order must match the tester constructor's parameter order exactly. The two
    // Observer<RecommendedMedicalTaskData> arguments are interchangeable to the type checker, so
    // swapping them would still compile but route events to the wrong observer.
    return new DiabetesScreeningTaskTester(
        ageTesterProvider.get(), 
        biologyDatasProvider.get(), 
        medicalHistoryUpdatesProvider.get(), 
        protectedFeaturesUpdatesProvider.get(), 
        recommendedMedicalTaskTableProvider.get(), 
        syncTableProvider.get(), 
        biologyTableProvider.get(), 
        completedRecommendedTaskProvider.get(), 
        completedTaskObserverProvider.get(), 
        newMedicalTaskProvider.get(), 
        taskCompletionDateFromMeasureUpdaterProvider.get());
  }

  /**
   * Static equivalent of the constructor that takes the same eleven providers in the same order.
   */
  public static DiabetesScreeningTaskTester_Factory create(
      Provider<AgeTester> ageTesterProvider,
      Provider<PublishSubject<BiologyData>> biologyDatasProvider,
      Provider<PublishSubject<UserData>> medicalHistoryUpdatesProvider,
      Provider<Observable<UserData>> protectedFeaturesUpdatesProvider,
      Provider<DbRecommendedMedicalTaskTable> recommendedMedicalTaskTableProvider,
      Provider<DbSyncLogItemTable> syncTableProvider,
      Provider<DbBiologyTable> biologyTableProvider,
      Provider<Observable<RecommendedMedicalTaskData>> completedRecommendedTaskProvider,
      Provider<Observer<RecommendedMedicalTaskData>> completedTaskObserverProvider,
      Provider<Observer<RecommendedMedicalTaskData>> newMedicalTaskProvider,
      Provider<TaskCompletionDateFromMeasureUpdater> taskCompletionDateFromMeasureUpdaterProvider) {
    return new DiabetesScreeningTaskTester_Factory(
        ageTesterProvider,
        biologyDatasProvider,
        medicalHistoryUpdatesProvider,
        protectedFeaturesUpdatesProvider,
        recommendedMedicalTaskTableProvider,
        syncTableProvider,
        biologyTableProvider,
        completedRecommendedTaskProvider,
        completedTaskObserverProvider,
        newMedicalTaskProvider,
        taskCompletionDateFromMeasureUpdaterProvider);
  }

  /** Proxies {@link DiabetesScreeningTaskTester#DiabetesScreeningTaskTester} */
  public static DiabetesScreeningTaskTester newInstance(
      AgeTester ageTester,
      PublishSubject<BiologyData> biologyDatas,
      PublishSubject<UserData> medicalHistoryUpdates,
      Observable<UserData> protectedFeaturesUpdates,
      DbRecommendedMedicalTaskTable recommendedMedicalTaskTable,
      DbSyncLogItemTable syncTable,
      DbBiologyTable biologyTable,
      Observable<RecommendedMedicalTaskData> completedRecommendedTask,
      Observer<RecommendedMedicalTaskData> completedTaskObserver,
      Observer<RecommendedMedicalTaskData> newMedicalTask,
      TaskCompletionDateFromMeasureUpdater taskCompletionDateFromMeasureUpdater) {
    // Builds a tester from already-resolved values with no provider lookups. Each call creates a
    // new instance, and the caller owns the sharing of the passed objects.
    return new DiabetesScreeningTaskTester(
        ageTester,
        biologyDatas,
        medicalHistoryUpdates,
        protectedFeaturesUpdates,
        recommendedMedicalTaskTable,
        syncTable,
        biologyTable,
        completedRecommendedTask,
        completedTaskObserver,
        newMedicalTask,
        taskCompletionDateFromMeasureUpdater);
  }
}
