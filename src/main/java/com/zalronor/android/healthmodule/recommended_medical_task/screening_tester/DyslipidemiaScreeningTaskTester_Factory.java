/*
 * Builds DyslipidemiaScreeningTaskTester objects for Dagger injection from eleven providers: an
 * age tester, a biology reading subject, medical-history and protected-feature streams, the
 * recommended-task, sync-log and biology tables, completed-task streams and observers, and a
 * completion-date updater. The constructor and create only store the providers, so nothing is
 * resolved until get. Each get pulls one value from every provider and passes them to the tester
 * constructor. newInstance skips providers and takes ready instances in the same order.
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

public final class DyslipidemiaScreeningTaskTester_Factory implements Factory<DyslipidemiaScreeningTaskTester> {
  private final Provider<AgeTester> ageTesterProvider;

  private final Provider<PublishSubject<BiologyData>> biologyDatasProvider;

  private final Provider<PublishSubject<UserData>> medicalHistoryUpdatesProvider;

  private final Provider<Observable<UserData>> protectedFeaturesUpdatesProvider;

  private final Provider<DbRecommendedMedicalTaskTable> recommendedMedicalTaskTableProvider;

  private final Provider<DbBiologyTable> biologyTableProvider;

  private final Provider<DbSyncLogItemTable> syncTableProvider;

  private final Provider<Observable<RecommendedMedicalTaskData>> completedRecommendedTaskProvider;

  /**
   * Has the same type as newMedicalTaskProvider, so the compiler cannot catch the two being
   * swapped; get forwards the completed-task observer ninth and the new-task observer tenth.
   */
  private final Provider<Observer<RecommendedMedicalTaskData>> completedTaskObserverProvider;

  private final Provider<Observer<RecommendedMedicalTaskData>> newMedicalTaskProvider;

  private final Provider<TaskCompletionDateFromMeasureUpdater>
      taskCompletionDateFromMeasureUpdaterProvider;

  /**
   * The parameter order puts syncTableProvider before biologyTableProvider, the reverse of the
   * field declarations; get, create and newInstance all forward in this parameter order.
   */
  public DyslipidemiaScreeningTaskTester_Factory(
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
    this.biologyTableProvider = biologyTableProvider;
    this.syncTableProvider = syncTableProvider;
    this.completedRecommendedTaskProvider = completedRecommendedTaskProvider;
    this.completedTaskObserverProvider = completedTaskObserverProvider;
    this.newMedicalTaskProvider = newMedicalTaskProvider;
    this.taskCompletionDateFromMeasureUpdaterProvider = taskCompletionDateFromMeasureUpdaterProvider;
  }

  @Override
  public DyslipidemiaScreeningTaskTester get() {
    // Each call builds a new tester and asks every provider again, so whether testers share
    // dependencies depends on how each provider is scoped.
    return new DyslipidemiaScreeningTaskTester(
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
   * Same as the constructor, and keeps the providers unresolved, so no dependency is created until
   * get is called.
   */
  public static DyslipidemiaScreeningTaskTester_Factory create(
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
    return new DyslipidemiaScreeningTaskTester_Factory(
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

  /**
   * Builds a tester straight from resolved instances, for callers that hold the dependencies
   * themselves rather than Providers.
   */
  public static DyslipidemiaScreeningTaskTester newInstance(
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
    return new DyslipidemiaScreeningTaskTester(ageTester, biologyDatas, medicalHistoryUpdates,
        protectedFeaturesUpdates, recommendedMedicalTaskTable, syncTable, biologyTable, completedRecommendedTask,
        completedTaskObserver, newMedicalTask, taskCompletionDateFromMeasureUpdater);
  }
}
