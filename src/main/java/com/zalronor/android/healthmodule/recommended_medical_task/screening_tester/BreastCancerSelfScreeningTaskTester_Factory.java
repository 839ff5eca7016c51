/*
 * Dagger Factory for BreastCancerSelfScreeningTaskTester built from four Providers matching the
 * constructor parameters in order. get() pulls one value from each provider and constructs a new
 * tester on every call. create() wraps the providers. newInstance() builds from ready values
 * without providers.
 */
package com.zalronor.android.healthmodule.recommended_medical_task.screening_tester;

import com.zalronor.android.common.database.DbRecommendedMedicalTaskTable;
import com.zalronor.android.m003_healthcare_pathway.RecommendedMedicalTaskData;
import com.zalronor.android.zalronor_user.UserData;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Observable;
import rx.Observer;

public final class BreastCancerSelfScreeningTaskTester_Factory implements Factory<BreastCancerSelfScreeningTaskTester> {
  /**
   * Field order mirrors the constructor's parameter order, which get() relies on when passing
   * values positionally.
   */
  private final Provider<DbRecommendedMedicalTaskTable> tasksProvider;
  private final Provider<Observable<UserData>> birthdateUpdatedUsersProvider;
  private final Provider<Observable<RecommendedMedicalTaskData>> completedRecommendedTaskProvider;
  private final Provider<Observer<RecommendedMedicalTaskData>> newMedicalTaskProvider;

  public BreastCancerSelfScreeningTaskTester_Factory(
      Provider<DbRecommendedMedicalTaskTable> tasksProvider, Provider<Observable<UserData>> birthdateUpdatedUsersProvider, Provider<Observable<RecommendedMedicalTaskData>> completedRecommendedTaskProvider, Provider<Observer<RecommendedMedicalTaskData>> newMedicalTaskProvider) {
    this.tasksProvider = tasksProvider;
    this.birthdateUpdatedUsersProvider = birthdateUpdatedUsersProvider;
    this.completedRecommendedTaskProvider = completedRecommendedTaskProvider;
    this.newMedicalTaskProvider = newMedicalTaskProvider;
  }

  @Override
  public BreastCancerSelfScreeningTaskTester get() {
    // Creates a new tester on every call with no caching. Sharing of the underlying dependencies
    // is decided by the providers themselves.
    return new BreastCancerSelfScreeningTaskTester(tasksProvider.get(), birthdateUpdatedUsersProvider.get(), completedRecommendedTaskProvider.get(), newMedicalTaskProvider.get());
  }

  public static BreastCancerSelfScreeningTaskTester_Factory create(
      Provider<DbRecommendedMedicalTaskTable> tasksProvider, Provider<Observable<UserData>> birthdateUpdatedUsersProvider, Provider<Observable<RecommendedMedicalTaskData>> completedRecommendedTaskProvider, Provider<Observer<RecommendedMedicalTaskData>> newMedicalTaskProvider) {
    // Static equivalent of the constructor with the same parameter order.
    return new BreastCancerSelfScreeningTaskTester_Factory(tasksProvider, birthdateUpdatedUsersProvider, completedRecommendedTaskProvider, newMedicalTaskProvider);
  }

  public static BreastCancerSelfScreeningTaskTester newInstance(DbRecommendedMedicalTaskTable tasks, Observable<UserData> birthdateUpdatedUsers, Observable<RecommendedMedicalTaskData> completedRecommendedTask, Observer<RecommendedMedicalTaskData> newMedicalTask) {
    // Direct construction from resolved values, for callers that already hold the dependencies.
    return new BreastCancerSelfScreeningTaskTester(tasks, birthdateUpdatedUsers, completedRecommendedTask, newMedicalTask);
  }
}
