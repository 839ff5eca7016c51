/*
 * Builds TemperatureReportTaskTester objects for dependency injection. Each instance holds ten
 * javax.inject Providers, and get() resolves every one of them and passes the results, in a fixed
 * order, to the tester's constructor. The static create only wraps a set of providers in a new
 * factory. newInstance builds a tester straight from values that are already resolved, so no
 * provider is involved. No state is kept besides the providers.
 */
package com.zalronor.android.healthmodule.recommended_medical_task.screening_tester.surgery;

import com.zalronor.android.common.database.DbRecommendedMedicalTaskTable;
import com.zalronor.android.common.database.DbSymptomaticDataTable;
import com.zalronor.android.common.database.DbSyncLogItemTable;
import com.zalronor.android.healthmodule.recommended_medical_task.SurgeryPurpose;
import com.zalronor.android.healthmodule.recommended_medical_task.TaskCompletionDateFromMeasureUpdater;
import com.zalronor.android.healthmodule.surgery.SurgeryInfo;
import com.zalronor.android.m003_healthcare_pathway.RecommendedMedicalTaskData;
import com.zalronor.android.measure.temperature.TemperatureData;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Observable;
import rx.Observer;
import rx.subjects.PublishSubject;

/**
 * Implements Dagger's Factory contract, so each get() call is one construction request; nothing is
 * cached between calls.
 */
public final class TemperatureReportTaskTester_Factory implements Factory<TemperatureReportTaskTester> {
  private final Provider<DbRecommendedMedicalTaskTable> recommendedMedicalTaskTableProvider;

  private final Provider<Observable<SurgeryInfo>> surgeryObservableProvider;

  private final Provider<PublishSubject<TemperatureData>> temperatureDatasProvider;

  private final Provider<DbSymptomaticDataTable> temperatureTableProvider;

  private final Provider<DbSyncLogItemTable> syncTableProvider;

  private final Provider<Observable<RecommendedMedicalTaskData>> completedRecommendedTaskProvider;

  /**
   * This provider and newMedicalTaskProvider have the same type,
   * Provider<Observer<RecommendedMedicalTaskData>>, so the compiler cannot catch them being
   * swapped. Completed-task observer must stay in the seventh constructor slot and new-task
   * observer in the eighth.
   */
  private final Provider<Observer<RecommendedMedicalTaskData>> completedTaskObserverProvider;

  private final Provider<Observer<RecommendedMedicalTaskData>> newMedicalTaskProvider;

  private final Provider<TaskCompletionDateFromMeasureUpdater>
      taskCompletionDateFromMeasureUpdaterProvider;

  private final Provider<SurgeryPurpose> purposeProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is resolved until get()
   * runs.
   */
  public TemperatureReportTaskTester_Factory(
      Provider<DbRecommendedMedicalTaskTable> recommendedMedicalTaskTableProvider,
      Provider<Observable<SurgeryInfo>> surgeryObservableProvider,
      Provider<PublishSubject<TemperatureData>> temperatureDatasProvider,
      Provider<DbSymptomaticDataTable> temperatureTableProvider,
      Provider<DbSyncLogItemTable> syncTableProvider,
      Provider<Observable<RecommendedMedicalTaskData>> completedRecommendedTaskProvider,
      Provider<Observer<RecommendedMedicalTaskData>> completedTaskObserverProvider,
      Provider<Observer<RecommendedMedicalTaskData>> newMedicalTaskProvider,
      Provider<TaskCompletionDateFromMeasureUpdater> taskCompletionDateFromMeasureUpdaterProvider,
      Provider<SurgeryPurpose> purposeProvider) {
    this.recommendedMedicalTaskTableProvider = recommendedMedicalTaskTableProvider;
    this.surgeryObservableProvider = surgeryObservableProvider;
    this.temperatureDatasProvider = temperatureDatasProvider;
    this.temperatureTableProvider = temperatureTableProvider;
    this.syncTableProvider = syncTableProvider;
    this.completedRecommendedTaskProvider = completedRecommendedTaskProvider;
    this.completedTaskObserverProvider = completedTaskObserverProvider;
    this.newMedicalTaskProvider = newMedicalTaskProvider;
    this.taskCompletionDateFromMeasureUpdaterProvider = taskCompletionDateFromMeasureUpdaterProvider;
    this.purposeProvider = purposeProvider;
  }

  @Override
  public TemperatureReportTaskTester get() {
    // Arguments follow the tester constructor's parameter order. Since several parameters share a
    // type, a reordering there must be mirrored here and in newInstance by hand.
    return new TemperatureReportTaskTester(
        recommendedMedicalTaskTableProvider.get(),
        surgeryObservableProvider.get(),
        temperatureDatasProvider.get(),
        temperatureTableProvider.get(),
        syncTableProvider.get(),
        completedRecommendedTaskProvider.get(),
        completedTaskObserverProvider.get(),
        newMedicalTaskProvider.get(),
        taskCompletionDateFromMeasureUpdaterProvider.get(),
        purposeProvider.get());
  }

  /**
   * Forwards to the constructor without resolving anything, so it can be called before any
   * dependency is available.
   */
  public static TemperatureReportTaskTester_Factory create(
      Provider<DbRecommendedMedicalTaskTable> recommendedMedicalTaskTableProvider,
      Provider<Observable<SurgeryInfo>> surgeryObservableProvider,
      Provider<PublishSubject<TemperatureData>> temperatureDatasProvider,
      Provider<DbSymptomaticDataTable> temperatureTableProvider,
      Provider<DbSyncLogItemTable> syncTableProvider,
      Provider<Observable<RecommendedMedicalTaskData>> completedRecommendedTaskProvider,
      Provider<Observer<RecommendedMedicalTaskData>> completedTaskObserverProvider,
      Provider<Observer<RecommendedMedicalTaskData>> newMedicalTaskProvider,
      Provider<TaskCompletionDateFromMeasureUpdater> taskCompletionDateFromMeasureUpdaterProvider,
      Provider<SurgeryPurpose> purposeProvider) {
    return new TemperatureReportTaskTester_Factory(
        recommendedMedicalTaskTableProvider,
        surgeryObservableProvider,
        temperatureDatasProvider,
        temperatureTableProvider,
        syncTableProvider,
        completedRecommendedTaskProvider,
        completedTaskObserverProvider,
        newMedicalTaskProvider,
        taskCompletionDateFromMeasureUpdaterProvider,
        purposeProvider);
  }

  /**
   * Builds a tester from ready values and skips the providers entirely. It maps arguments exactly
   * as get() does, so the two must change together if the tester's constructor changes.
   */
  public static TemperatureReportTaskTester newInstance(
      DbRecommendedMedicalTaskTable recommendedMedicalTaskTable,
      Observable<SurgeryInfo> surgeryObservable,
      PublishSubject<TemperatureData> temperatureDatas,
      DbSymptomaticDataTable temperatureTable,
      DbSyncLogItemTable syncTable,
      Observable<RecommendedMedicalTaskData> completedRecommendedTask,
      Observer<RecommendedMedicalTaskData> completedTaskObserver,
      Observer<RecommendedMedicalTaskData> newMedicalTask,
      TaskCompletionDateFromMeasureUpdater taskCompletionDateFromMeasureUpdater,
      SurgeryPurpose purpose) {
    return new TemperatureReportTaskTester(
        recommendedMedicalTaskTable,
        surgeryObservable,
        temperatureDatas,
        temperatureTable,
        syncTable,
        completedRecommendedTask,
        completedTaskObserver,
        newMedicalTask,
        taskCompletionDateFromMeasureUpdater,
        purpose);
  }
}
