/*
 * Dagger factory for CervicalCancerScreeningTaskTester that holds one provider per constructor
 * parameter: the task table, the age tester, the two user update streams, the completed-task
 * stream and the observer for new tasks. create only stores the providers. Each get() call
 * resolves all six providers and calls the constructor. newInstance calls the constructor with
 * values that are already resolved. The argument order in get() and newInstance follows the
 * constructor's parameter order.
 */
package com.zalronor.android.healthmodule.recommended_medical_task.screening_tester;

import com.zalronor.android.common.database.DbRecommendedMedicalTaskTable;
import com.zalronor.android.m003_healthcare_pathway.RecommendedMedicalTaskData;
import com.zalronor.android.zalronor_user.UserData;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Observable;
import rx.Observer;
import rx.subjects.PublishSubject;

public final class CervicalCancerScreeningTaskTester_Factory implements Factory<CervicalCancerScreeningTaskTester> {
  /**
   * Providers are stored unresolved, so each get() obtains its values at call time. Whether those
   * values are shared across instances depends on how the providers are scoped.
   */
  private final Provider<DbRecommendedMedicalTaskTable> recommendedMedicalTaskTableProvider;

  private final Provider<AgeTester> ageTesterProvider;

  private final Provider<Observable<UserData>> birthdateUpdatedUsersProvider;

  private final Provider<PublishSubject<UserData>> medicalHistoryUpdatesProvider;

  private final Provider<Observable<RecommendedMedicalTaskData>> completedRecommendedTaskProvider;

  private final Provider<Observer<RecommendedMedicalTaskData>> newMedicalTaskProvider;

  public CervicalCancerScreeningTaskTester_Factory(
      Provider<DbRecommendedMedicalTaskTable> recommendedMedicalTaskTableProvider,
      Provider<AgeTester> ageTesterProvider,
      Provider<Observable<UserData>> birthdateUpdatedUsersProvider,
      Provider<PublishSubject<UserData>> medicalHistoryUpdatesProvider,
      Provider<Observable<RecommendedMedicalTaskData>> completedRecommendedTaskProvider,
      Provider<Observer<RecommendedMedicalTaskData>> newMedicalTaskProvider) {
    this.recommendedMedicalTaskTableProvider = recommendedMedicalTaskTableProvider;
    this.ageTesterProvider = ageTesterProvider;
    this.birthdateUpdatedUsersProvider = birthdateUpdatedUsersProvider;
    this.medicalHistoryUpdatesProvider = medicalHistoryUpdatesProvider;
    this.completedRecommendedTaskProvider = completedRecommendedTaskProvider;
    this.newMedicalTaskProvider = newMedicalTaskProvider;
  }

  @Override
  public CervicalCancerScreeningTaskTester get() {
    // The AgeTester is resolved here for each instance, and the tester later subscribes to its
    // getAge() stream in start.
    CervicalCancerScreeningTaskTester instance = new CervicalCancerScreeningTaskTester(recommendedMedicalTaskTableProvider.get(), ageTesterProvider.get(), birthdateUpdatedUsersProvider.get(), medicalHistoryUpdatesProvider.get(), completedRecommendedTaskProvider.get(), newMedicalTaskProvider.get());
    return instance;
  }

  /**
   * Static entry point that wraps the six providers without resolving any of them.
   */
  public static CervicalCancerScreeningTaskTester_Factory create(
      Provider<DbRecommendedMedicalTaskTable> recommendedMedicalTaskTableProvider,
      Provider<AgeTester> ageTesterProvider,
      Provider<Observable<UserData>> birthdateUpdatedUsersProvider,
      Provider<PublishSubject<UserData>> medicalHistoryUpdatesProvider,
      Provider<Observable<RecommendedMedicalTaskData>> completedRecommendedTaskProvider, 
      Provider<Observer<RecommendedMedicalTaskData>> newMedicalTaskProvider) {
    return new CervicalCancerScreeningTaskTester_Factory(recommendedMedicalTaskTableProvider, ageTesterProvider, birthdateUpdatedUsersProvider, medicalHistoryUpdatesProvider, completedRecommendedTaskProvider, newMedicalTaskProvider);
  }

  /**
   * Builds the tester without providers, from six dependencies the caller already holds.
   */
  public static CervicalCancerScreeningTaskTester newInstance(DbRecommendedMedicalTaskTable recommendedMedicalTaskTable, AgeTester ageTester, Observable<UserData> birthdateUpdatedUsers, PublishSubject<UserData> medicalHistoryUpdates, Observable<RecommendedMedicalTaskData> completedRecommendedTask, Observer<RecommendedMedicalTaskData> newMedicalTask) {
    return new CervicalCancerScreeningTaskTester(recommendedMedicalTaskTable, ageTester, birthdateUpdatedUsers, medicalHistoryUpdates, completedRecommendedTask, newMedicalTask);
  }
}
