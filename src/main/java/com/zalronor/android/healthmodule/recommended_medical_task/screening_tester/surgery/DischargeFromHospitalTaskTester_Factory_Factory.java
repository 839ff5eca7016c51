/*
 * Dagger factory that builds DischargeFromHospitalTaskTester.Factory from six providers. The
 * constructor and create() only store the providers. get() resolves every provider on each call
 * and passes the values to the Factory constructor. newInstance() takes values that are already
 * resolved. The argument order must match the Factory constructor, because the two Observer
 * providers and the two Observable providers share element types.
 */
package com.zalronor.android.healthmodule.recommended_medical_task.screening_tester.surgery;

import com.zalronor.android.common.database.DbRecommendedMedicalTaskTable;
import com.zalronor.android.common.database.DbSyncLogItemTable;
import com.zalronor.android.healthmodule.surgery.SurgeryInfo;
import com.zalronor.android.m003_healthcare_pathway.RecommendedMedicalTaskData;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Observable;
import rx.Observer;

/**
 * The only state is the six providers, which are set once and never reassigned.
 */
public final class DischargeFromHospitalTaskTester_Factory_Factory
    implements Factory<DischargeFromHospitalTaskTester.Factory> {
  private final Provider<DbRecommendedMedicalTaskTable> recommendedMedicalTaskTableProvider;

  /**
   * This has the same type as newMedicalTaskProvider. Only its position in the argument list tells
   * the two apart, so swapping them would still compile.
   */
  private final Provider<Observer<RecommendedMedicalTaskData>> completedTaskObserverProvider;

  private final Provider<Observer<RecommendedMedicalTaskData>> newMedicalTaskProvider;

  private final Provider<Observable<SurgeryInfo>> surgeryObservableProvider;

  private final Provider<DbSyncLogItemTable> syncTableProvider;

  /**
   * This has the same generic type as the completed-task Observable parameter. Its position keeps
   * it distinct from surgeryObservableProvider, whose element type differs.
   */
  private final Provider<Observable<RecommendedMedicalTaskData>>
      completedRecommendedTaskProvider;

  public DischargeFromHospitalTaskTester_Factory_Factory(
      Provider<DbRecommendedMedicalTaskTable> recommendedMedicalTaskTableProvider,
      Provider<Observer<RecommendedMedicalTaskData>> completedTaskObserverProvider,
      Provider<Observer<RecommendedMedicalTaskData>> newMedicalTaskProvider,
      Provider<Observable<SurgeryInfo>> surgeryObservableProvider,
      Provider<DbSyncLogItemTable> syncTableProvider,
      Provider<Observable<RecommendedMedicalTaskData>> completedRecommendedTaskProvider) {
    this.recommendedMedicalTaskTableProvider = recommendedMedicalTaskTableProvider;
    this.completedTaskObserverProvider = completedTaskObserverProvider;
    this.newMedicalTaskProvider = newMedicalTaskProvider;
    this.surgeryObservableProvider = surgeryObservableProvider;
    this.syncTableProvider = syncTableProvider;
    this.completedRecommendedTaskProvider = completedRecommendedTaskProvider;
  }

  /**
   * Each call resolves all six providers, including the completed-task observer and the sync
   * table, and returns a new Factory.
   */
  @Override
  public DischargeFromHospitalTaskTester.Factory get() {
    return new DischargeFromHospitalTaskTester.Factory(
        recommendedMedicalTaskTableProvider.get(),
        completedTaskObserverProvider.get(),
        newMedicalTaskProvider.get(),
        surgeryObservableProvider.get(),
        syncTableProvider.get(),
        completedRecommendedTaskProvider.get());
  }

  /**
   * Static entry point that wraps the providers without resolving any of them. Provider failures
   * only surface when get() runs.
   */
  public static DischargeFromHospitalTaskTester_Factory_Factory create(
      Provider<DbRecommendedMedicalTaskTable> recommendedMedicalTaskTableProvider,
      Provider<Observer<RecommendedMedicalTaskData>> completedTaskObserverProvider,
      Provider<Observer<RecommendedMedicalTaskData>> newMedicalTaskProvider,
      Provider<Observable<SurgeryInfo>> surgeryObservableProvider,
      Provider<DbSyncLogItemTable> syncTableProvider,
      Provider<Observable<RecommendedMedicalTaskData>> completedRecommendedTaskProvider) {
    return new DischargeFromHospitalTaskTester_Factory_Factory(
        recommendedMedicalTaskTableProvider,
        completedTaskObserverProvider,
        newMedicalTaskProvider,
        surgeryObservableProvider,
        syncTableProvider,
        completedRecommendedTaskProvider);
  }

  /**
   * This builds the Factory directly from resolved values, in the same order that get() passes
   * them.
   */
  public static DischargeFromHospitalTaskTester.Factory
      newInstance(
          DbRecommendedMedicalTaskTable recommendedMedicalTaskTable,
          Observer<RecommendedMedicalTaskData> completedTaskObserver,
          Observer<RecommendedMedicalTaskData> newMedicalTask,
          Observable<SurgeryInfo> surgeryObservable,
          DbSyncLogItemTable syncTable,
          Observable<RecommendedMedicalTaskData> completedRecommendedTask) {
    return new DischargeFromHospitalTaskTester.Factory(
        recommendedMedicalTaskTable,
        completedTaskObserver,
        newMedicalTask,
        surgeryObservable,
        syncTable,
        completedRecommendedTask);
  }
}
