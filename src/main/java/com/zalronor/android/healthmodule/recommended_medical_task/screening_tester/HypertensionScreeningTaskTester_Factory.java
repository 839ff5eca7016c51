/*
 * Builds HypertensionScreeningTaskTester instances for Dagger from eleven providers, one for each
 * constructor parameter. The factory only stores providers and resolves nothing until get() runs,
 * so creating the factory never touches the tables or streams. get() pulls one value from every
 * provider and passes them by position to the tester constructor. newInstance takes values that
 * are already resolved, and create is the static way to wire the providers in.
 */
package com.zalronor.android.healthmodule.recommended_medical_task.screening_tester;

import com.zalronor.android.common.database.DbBloodPressureTable;
import com.zalronor.android.common.database.DbRecommendedMedicalTaskTable;
import com.zalronor.android.common.database.DbSyncLogItemTable;
import com.zalronor.android.healthmodule.recommended_medical_task.TaskCompletionDateFromMeasureUpdater;
import com.zalronor.android.m003_healthcare_pathway.RecommendedMedicalTaskData;
import com.zalronor.android.measure.blood_pressure.BloodPressureData;
import com.zalronor.android.zalronor_user.UserData;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Observable;
import rx.Observer;
import rx.subjects.PublishSubject;

/**
 * The provider order in the constructor, create, get and newInstance must match the tester
 * constructor's parameter order exactly, because every value is passed by position.
 */
public final class HypertensionScreeningTaskTester_Factory implements Factory<HypertensionScreeningTaskTester> {
  /**
   * Each field holds a provider rather than a value, so the cost of resolving it, and any failure,
   * is deferred until get().
   */
  private final Provider<DbRecommendedMedicalTaskTable> recommendedMedicalTaskTableProvider;
  private final Provider<AgeTester> ageTesterProvider;
  private final Provider<PublishSubject<BloodPressureData>> bpDatasProvider;
  private final Provider<PublishSubject<UserData>> medicalHistoryUpdatesProvider;
  private final Provider<Observable<UserData>> protectedFeaturesUpdatesProvider;
  private final Provider<DbBloodPressureTable> bloodPressureTableProvider;
  private final Provider<DbSyncLogItemTable> syncTableProvider;
  private final Provider<Observable<RecommendedMedicalTaskData>> completedRecommendedTaskProvider;
  /**
   * This provider has the same type as newMedicalTaskProvider. Swapping the two still compiles but
   * sends completed-task and new-task emissions to the wrong observer, so keep them in this order
   * everywhere.
   */
  private final Provider<Observer<RecommendedMedicalTaskData>> completedTaskObserverProvider;
  private final Provider<Observer<RecommendedMedicalTaskData>> newMedicalTaskProvider;
  private final Provider<TaskCompletionDateFromMeasureUpdater> taskCompletionDateFromMeasureUpdaterProvider;

  /**
   * Only stores the providers and calls none of them, so a dependency that cannot be built fails
   * at get(), not here.
   */
  public HypertensionScreeningTaskTester_Factory(Provider<DbRecommendedMedicalTaskTable> recommendedMedicalTaskTableProvider, Provider<AgeTester> ageTesterProvider, Provider<PublishSubject<BloodPressureData>> bpDatasProvider, Provider<PublishSubject<UserData>> medicalHistoryUpdatesProvider, Provider<Observable<UserData>> protectedFeaturesUpdatesProvider, Provider<DbBloodPressureTable> bloodPressureTableProvider, Provider<DbSyncLogItemTable> syncTableProvider, Provider<Observable<RecommendedMedicalTaskData>> completedRecommendedTaskProvider, Provider<Observer<RecommendedMedicalTaskData>> completedTaskObserverProvider, Provider<Observer<RecommendedMedicalTaskData>> newMedicalTaskProvider, Provider<TaskCompletionDateFromMeasureUpdater> taskCompletionDateFromMeasureUpdaterProvider) {  
    this.recommendedMedicalTaskTableProvider = recommendedMedicalTaskTableProvider;
    this.ageTesterProvider = ageTesterProvider;
    this.bpDatasProvider = bpDatasProvider;
    this.medicalHistoryUpdatesProvider = medicalHistoryUpdatesProvider;
    this.protectedFeaturesUpdatesProvider = protectedFeaturesUpdatesProvider;
    this.bloodPressureTableProvider = bloodPressureTableProvider;
    this.syncTableProvider = syncTableProvider;
    this.completedRecommendedTaskProvider = completedRecommendedTaskProvider;
    this.completedTaskObserverProvider = completedTaskObserverProvider;
    this.newMedicalTaskProvider = newMedicalTaskProvider;
    this.taskCompletionDateFromMeasureUpdaterProvider = taskCompletionDateFromMeasureUpdaterProvider;
  }

  @Override
  public HypertensionScreeningTaskTester get() {  
    // Each call asks every provider again and builds a new tester. Whether testers share a
    // dependency object depends on how that provider is scoped, since an unscoped provider may
    // return a new object every time.
    return new HypertensionScreeningTaskTester(recommendedMedicalTaskTableProvider.get(), ageTesterProvider.get(), bpDatasProvider.get(), medicalHistoryUpdatesProvider.get(), protectedFeaturesUpdatesProvider.get(), bloodPressureTableProvider.get(), syncTableProvider.get(), completedRecommendedTaskProvider.get(), completedTaskObserverProvider.get(), newMedicalTaskProvider.get(), taskCompletionDateFromMeasureUpdaterProvider.get());
  }

  /**
   * Same as calling the constructor, and takes the providers in the same order.
   */
  public static HypertensionScreeningTaskTester_Factory create(Provider<DbRecommendedMedicalTaskTable> recommendedMedicalTaskTableProvider, Provider<AgeTester> ageTesterProvider, Provider<PublishSubject<BloodPressureData>> bpDatasProvider, Provider<PublishSubject<UserData>> medicalHistoryUpdatesProvider, Provider<Observable<UserData>> protectedFeaturesUpdatesProvider, Provider<DbBloodPressureTable> bloodPressureTableProvider, Provider<DbSyncLogItemTable> syncTableProvider, Provider<Observable<RecommendedMedicalTaskData>> completedRecommendedTaskProvider, Provider<Observer<RecommendedMedicalTaskData>> completedTaskObserverProvider, Provider<Observer<RecommendedMedicalTaskData>> newMedicalTaskProvider, Provider<TaskCompletionDateFromMeasureUpdater> taskCompletionDateFromMeasureUpdaterProvider) {  
    return new HypertensionScreeningTaskTester_Factory(recommendedMedicalTaskTableProvider, ageTesterProvider, bpDatasProvider, medicalHistoryUpdatesProvider, protectedFeaturesUpdatesProvider, bloodPressureTableProvider, syncTableProvider, completedRecommendedTaskProvider, completedTaskObserverProvider, newMedicalTaskProvider, taskCompletionDateFromMeasureUpdaterProvider);
  }

  /**
   * Builds a tester directly from resolved values, with no provider lookup. The arguments follow
   * the same order as in get().
   */
  public static HypertensionScreeningTaskTester newInstance(DbRecommendedMedicalTaskTable recommendedMedicalTaskTable, AgeTester ageTester, PublishSubject<BloodPressureData> bpDatas, PublishSubject<UserData> medicalHistoryUpdates, Observable<UserData> protectedFeaturesUpdates, DbBloodPressureTable bloodPressureTable, DbSyncLogItemTable syncTable, Observable<RecommendedMedicalTaskData> completedRecommendedTask, Observer<RecommendedMedicalTaskData> completedTaskObserver, Observer<RecommendedMedicalTaskData> newMedicalTask, TaskCompletionDateFromMeasureUpdater taskCompletionDateFromMeasureUpdater) {
    return new HypertensionScreeningTaskTester(recommendedMedicalTaskTable, ageTester, bpDatas, medicalHistoryUpdates, protectedFeaturesUpdates, bloodPressureTable, syncTable, completedRecommendedTask, completedTaskObserver, newMedicalTask, taskCompletionDateFromMeasureUpdater);
  }
}
