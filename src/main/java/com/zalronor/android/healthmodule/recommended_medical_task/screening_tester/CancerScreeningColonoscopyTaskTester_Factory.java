/*
 * Builds CancerScreeningColonoscopyTaskTester instances for Dagger from five providers: the task
 * table, the birthdate-update and medical-history user streams, the completed-task stream and the
 * observer that receives new tasks. create wraps the providers in a factory without resolving
 * them. get() pulls one value from every provider and passes them to the tester's constructor.
 * newInstance calls that constructor directly with values that are already resolved. The argument
 * order in get() and newInstance follows the tester's constructor parameter order.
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

public final class CancerScreeningColonoscopyTaskTester_Factory implements Factory<CancerScreeningColonoscopyTaskTester> {
  /**
   * Each provider stays unresolved until get(), so a new tester is wired from whatever the
   * providers return at the moment it is built.
   */
  private final Provider<DbRecommendedMedicalTaskTable> tasksProvider;

  private final Provider<Observable<UserData>> birthdateUpdatedUsersProvider;

  private final Provider<PublishSubject<UserData>> medicalHistoryUpdatesProvider;

  private final Provider<Observable<RecommendedMedicalTaskData>> completedRecommendedTaskProvider;

  private final Provider<Observer<RecommendedMedicalTaskData>> newMedicalTaskProvider;

  public CancerScreeningColonoscopyTaskTester_Factory(
      Provider<DbRecommendedMedicalTaskTable> tasksProvider,
      Provider<Observable<UserData>> birthdateUpdatedUsersProvider,
      Provider<PublishSubject<UserData>> medicalHistoryUpdatesProvider,
      Provider<Observable<RecommendedMedicalTaskData>> completedRecommendedTaskProvider,
      Provider<Observer<RecommendedMedicalTaskData>> newMedicalTaskProvider) {
    this.tasksProvider = tasksProvider;
    this.birthdateUpdatedUsersProvider = birthdateUpdatedUsersProvider;
    this.medicalHistoryUpdatesProvider = medicalHistoryUpdatesProvider;
    this.completedRecommendedTaskProvider = completedRecommendedTaskProvider;
    this.newMedicalTaskProvider = newMedicalTaskProvider;
  }

  @Override
  public CancerScreeningColonoscopyTaskTester get() {
    // Each call queries every provider once. Whether the arguments are shared with other testers
    // or new for each call depends on how the providers themselves are scoped.
    CancerScreeningColonoscopyTaskTester instance = new CancerScreeningColonoscopyTaskTester(tasksProvider.get(), birthdateUpdatedUsersProvider.get(), medicalHistoryUpdatesProvider.get(), completedRecommendedTaskProvider.get(), newMedicalTaskProvider.get());
    return instance;
  }

  public static CancerScreeningColonoscopyTaskTester_Factory create(
      Provider<DbRecommendedMedicalTaskTable> tasksProvider,
      Provider<Observable<UserData>> birthdateUpdatedUsersProvider,
      Provider<PublishSubject<UserData>> medicalHistoryUpdatesProvider,
      Provider<Observable<RecommendedMedicalTaskData>> completedRecommendedTaskProvider, 
      Provider<Observer<RecommendedMedicalTaskData>> newMedicalTaskProvider) {
    return new CancerScreeningColonoscopyTaskTester_Factory(tasksProvider, birthdateUpdatedUsersProvider, medicalHistoryUpdatesProvider, completedRecommendedTaskProvider, newMedicalTaskProvider);
  }

  /**
   * Builds the tester without providers, for callers that already hold the five dependencies.
   */
  public static CancerScreeningColonoscopyTaskTester newInstance(DbRecommendedMedicalTaskTable tasks, Observable<UserData> birthdateUpdatedUsers, PublishSubject<UserData> medicalHistoryUpdates, Observable<RecommendedMedicalTaskData> completedRecommendedTask, Observer<RecommendedMedicalTaskData> newMedicalTask) {
    return new CancerScreeningColonoscopyTaskTester(tasks, birthdateUpdatedUsers, medicalHistoryUpdates, completedRecommendedTask, newMedicalTask);
  }
}
