/*
 * Dagger Factory that builds BreastCancerMammographyTaskTester from five Providers, one for each
 * constructor parameter, kept in constructor order. get() asks every provider for a value on each
 * call and constructs a fresh tester. create() only wraps the providers. newInstance() skips
 * providers and builds directly from ready values.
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

public final class BreastCancerMammographyTaskTester_Factory implements Factory<BreastCancerMammographyTaskTester> {
  /**
   * Each field holds the provider for the constructor argument of the same position, so the order
   * here must track the tester's constructor.
   */
  private final Provider<DbRecommendedMedicalTaskTable> tasksProvider;
  private final Provider<Observable<UserData>> birthdateUpdatedUsersProvider;
  private final Provider<PublishSubject<UserData>> medicalHistoryUpdatesProvider;
  private final Provider<Observable<RecommendedMedicalTaskData>> completedRecommendedTaskProvider;
  private final Provider<Observer<RecommendedMedicalTaskData>> newMedicalTaskProvider;

  public BreastCancerMammographyTaskTester_Factory(
      Provider<DbRecommendedMedicalTaskTable> tasksProvider, Provider<Observable<UserData>> birthdateUpdatedUsersProvider, Provider<PublishSubject<UserData>> medicalHistoryUpdatesProvider, Provider<Observable<RecommendedMedicalTaskData>> completedRecommendedTaskProvider, Provider<Observer<RecommendedMedicalTaskData>> newMedicalTaskProvider) {
    this.tasksProvider = tasksProvider;
    this.birthdateUpdatedUsersProvider = birthdateUpdatedUsersProvider;
    this.medicalHistoryUpdatesProvider = medicalHistoryUpdatesProvider;
    this.completedRecommendedTaskProvider = completedRecommendedTaskProvider;
    this.newMedicalTaskProvider = newMedicalTaskProvider;
  }

  @Override
  public BreastCancerMammographyTaskTester get() {
    // No caching happens here: each call creates a new tester. Whether its dependencies are shared
    // depends entirely on what each provider returns.
    return new BreastCancerMammographyTaskTester(tasksProvider.get(), birthdateUpdatedUsersProvider.get(), medicalHistoryUpdatesProvider.get(), completedRecommendedTaskProvider.get(), newMedicalTaskProvider.get());
  }

  public static BreastCancerMammographyTaskTester_Factory create(
      Provider<DbRecommendedMedicalTaskTable> tasksProvider, Provider<Observable<UserData>> birthdateUpdatedUsersProvider, Provider<PublishSubject<UserData>> medicalHistoryUpdatesProvider, Provider<Observable<RecommendedMedicalTaskData>> completedRecommendedTaskProvider, Provider<Observer<RecommendedMedicalTaskData>> newMedicalTaskProvider) {
    // Static entry point equivalent to the constructor, keeping the same parameter order.
    return new BreastCancerMammographyTaskTester_Factory(tasksProvider, birthdateUpdatedUsersProvider, medicalHistoryUpdatesProvider, completedRecommendedTaskProvider, newMedicalTaskProvider);
  }

  public static BreastCancerMammographyTaskTester newInstance(DbRecommendedMedicalTaskTable tasks, Observable<UserData> birthdateUpdatedUsers, PublishSubject<UserData> medicalHistoryUpdates, Observable<RecommendedMedicalTaskData> completedRecommendedTask, Observer<RecommendedMedicalTaskData> newMedicalTask) {
    // Builds the tester directly from already-resolved values, for callers that hold instances
    // rather than providers.
    return new BreastCancerMammographyTaskTester(tasks, birthdateUpdatedUsers, medicalHistoryUpdates, completedRecommendedTask, newMedicalTask);
  }
}
