/*
 * Builds TemperatureReportTaskTester.Factory objects for dependency injection from nine
 * javax.inject Providers. get() resolves each provider once per call and hands the values, in a
 * fixed order, to the nested Factory's constructor. create wraps providers in a new instance, and
 * newInstance builds a Factory from values already resolved. Unlike
 * TemperatureReportTaskTester_Factory, no SurgeryPurpose provider is taken here, so purpose is not
 * among the dependencies this class supplies.
 */
package com.zalronor.android.healthmodule.recommended_medical_task.screening_tester.surgery;

import com.zalronor.android.common.database.DbRecommendedMedicalTaskTable;
import com.zalronor.android.common.database.DbSymptomaticDataTable;
import com.zalronor.android.common.database.DbSyncLogItemTable;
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
 * The product is the nested Factory type rather than the tester itself. Its dependency list
 * matches the tester factory's, minus the purpose provider.
 */
public final class TemperatureReportTaskTester_Factory_Factory implements Factory<TemperatureReportTaskTester.Factory> {
  private final Provider<DbRecommendedMedicalTaskTable> recommendedMedicalTaskTableProvider;

  private final Provider<Observable<SurgeryInfo>> surgeryObservableProvider;

  private final Provider<PublishSubject<TemperatureData>> temperatureDatasProvider;

  private final Provider<DbSymptomaticDataTable> temperatureTableProvider;

  private final Provider<DbSyncLogItemTable> syncTableProvider;

  private final Provider<Observable<RecommendedMedicalTaskData>> completedRecommendedTaskProvider;

  /**
   * Shares its type with newMedicalTaskProvider, Provider<Observer<RecommendedMedicalTaskData>>,
   * so only position tells them apart. Completed-task observer goes seventh and new-task observer
   * eighth in every argument list below.
   */
  private final Provider<Observer<RecommendedMedicalTaskData>> completedTaskObserverProvider;

  private final Provider<Observer<RecommendedMedicalTaskData>> newMedicalTaskProvider;

  private final Provider<TaskCompletionDateFromMeasureUpdater>
      taskCompletionDateFromMeasureUpdaterProvider;

  /**
   * Stores the providers without calling them; resolution happens only in get().
   */
  public TemperatureReportTaskTester_Factory_Factory(
      Provider<DbRecommendedMedicalTaskTable> recommendedMedicalTaskTableProvider,
      Provider<Observable<SurgeryInfo>> surgeryObservableProvider,
      Provider<PublishSubject<TemperatureData>> temperatureDatasProvider,
      Provider<DbSymptomaticDataTable> temperatureTableProvider,
      Provider<DbSyncLogItemTable> syncTableProvider,
      Provider<Observable<RecommendedMedicalTaskData>> completedRecommendedTaskProvider,
      Provider<Observer<RecommendedMedicalTaskData>> completedTaskObserverProvider,
      Provider<Observer<RecommendedMedicalTaskData>> newMedicalTaskProvider,
      Provider<TaskCompletionDateFromMeasureUpdater> taskCompletionDateFromMeasureUpdaterProvider) {
    this.recommendedMedicalTaskTableProvider = recommendedMedicalTaskTableProvider;
    this.surgeryObservableProvider = surgeryObservableProvider;
    this.temperatureDatasProvider = temperatureDatasProvider;
    this.temperatureTableProvider = temperatureTableProvider;
    this.syncTableProvider = syncTableProvider;
    this.completedRecommendedTaskProvider = completedRecommendedTaskProvider;
    this.completedTaskObserverProvider = completedTaskObserverProvider;
    this.newMedicalTaskProvider = newMedicalTaskProvider;
    this.taskCompletionDateFromMeasureUpdaterProvider = taskCompletionDateFromMeasureUpdaterProvider;
  }

  @Override
  public TemperatureReportTaskTester.Factory get() {
    // Argument order must match the Factory constructor exactly. Two adjacent arguments share a
    // type, so a mismatch would compile yet route the streams to the wrong places.
    return new TemperatureReportTaskTester.Factory(
        recommendedMedicalTaskTableProvider.get(),
        surgeryObservableProvider.get(),
        temperatureDatasProvider.get(),
        temperatureTableProvider.get(),
        syncTableProvider.get(),
        completedRecommendedTaskProvider.get(),
        completedTaskObserverProvider.get(),
        newMedicalTaskProvider.get(),
        taskCompletionDateFromMeasureUpdaterProvider.get());
  }

  /**
   * Pure forwarding to the constructor; it resolves nothing, so it is usable before any dependency
   * exists.
   */
  public static TemperatureReportTaskTester_Factory_Factory create(
      Provider<DbRecommendedMedicalTaskTable> recommendedMedicalTaskTableProvider,
      Provider<Observable<SurgeryInfo>> surgeryObservableProvider,
      Provider<PublishSubject<TemperatureData>> temperatureDatasProvider,
      Provider<DbSymptomaticDataTable> temperatureTableProvider,
      Provider<DbSyncLogItemTable> syncTableProvider,
      Provider<Observable<RecommendedMedicalTaskData>> completedRecommendedTaskProvider,
      Provider<Observer<RecommendedMedicalTaskData>> completedTaskObserverProvider,
      Provider<Observer<RecommendedMedicalTaskData>> newMedicalTaskProvider,
      Provider<TaskCompletionDateFromMeasureUpdater> taskCompletionDateFromMeasureUpdaterProvider) {
    return new TemperatureReportTaskTester_Factory_Factory(
        recommendedMedicalTaskTableProvider,
        surgeryObservableProvider,
        temperatureDatasProvider,
        temperatureTableProvider,
        syncTableProvider,
        completedRecommendedTaskProvider,
        completedTaskObserverProvider,
        newMedicalTaskProvider,
        taskCompletionDateFromMeasureUpdaterProvider);
  }

  /**
   * Builds a Factory directly from resolved values, skipping the providers. Any change to the
   * Factory constructor has to be copied here and in get() alike.
   */
  public static TemperatureReportTaskTester.Factory newInstance(
      DbRecommendedMedicalTaskTable recommendedMedicalTaskTable,
      Observable<SurgeryInfo> surgeryObservable,
      PublishSubject<TemperatureData> temperatureDatas,
      DbSymptomaticDataTable temperatureTable,
      DbSyncLogItemTable syncTable,
      Observable<RecommendedMedicalTaskData> completedRecommendedTask,
      Observer<RecommendedMedicalTaskData> completedTaskObserver,
      Observer<RecommendedMedicalTaskData> newMedicalTask,
      TaskCompletionDateFromMeasureUpdater taskCompletionDateFromMeasureUpdater) {
    return new TemperatureReportTaskTester.Factory(
        recommendedMedicalTaskTable,
        surgeryObservable,
        temperatureDatas,
        temperatureTable,
        syncTable,
        completedRecommendedTask,
        completedTaskObserver,
        newMedicalTask,
        taskCompletionDateFromMeasureUpdater);
  }
}
