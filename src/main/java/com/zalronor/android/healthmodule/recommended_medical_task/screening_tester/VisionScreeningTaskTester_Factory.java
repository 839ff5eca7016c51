/*
 * Builds VisionScreeningTaskTester instances for Dagger. It holds one Provider per constructor
 * dependency, and each get() call asks every provider for a value and passes the four results, in
 * order, to a new tester. The static create wraps ready providers in a factory, while newInstance
 * skips providers and builds a tester straight from concrete values.
 */
package com.zalronor.android.healthmodule.recommended_medical_task.screening_tester;

import com.zalronor.android.common.database.DbRecommendedMedicalTaskTable;
import com.zalronor.android.m003_healthcare_pathway.RecommendedMedicalTaskData;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Observable;
import rx.Observer;

public final class VisionScreeningTaskTester_Factory implements Factory<VisionScreeningTaskTester> {
  /**
   * Supplies the task table handed to the tester. Like the three providers below, it is fixed at
   * construction and read only in get().
   */
  private final Provider<DbRecommendedMedicalTaskTable> recommendedMedicalTaskTableProvider;

  private final Provider<AgeTester> ageTesterProvider;

  private final Provider<Observable<RecommendedMedicalTaskData>>
      completedRecommendedTaskProvider;

  private final Provider<Observer<RecommendedMedicalTaskData>> newMedicalTaskProvider;

  public VisionScreeningTaskTester_Factory(
      Provider<DbRecommendedMedicalTaskTable> recommendedMedicalTaskTableProvider,
      Provider<AgeTester> ageTesterProvider,
      Provider<Observable<RecommendedMedicalTaskData>> completedRecommendedTaskProvider,
      Provider<Observer<RecommendedMedicalTaskData>> newMedicalTaskProvider) {
    this.recommendedMedicalTaskTableProvider = recommendedMedicalTaskTableProvider;
    this.ageTesterProvider = ageTesterProvider;
    this.completedRecommendedTaskProvider = completedRecommendedTaskProvider;
    this.newMedicalTaskProvider = newMedicalTaskProvider;
  }

  @Override
  public VisionScreeningTaskTester get() {
    // A new tester is built on every call. Whether its dependencies are shared between testers
    // depends on how each provider was bound, not on this factory.
    return new VisionScreeningTaskTester(
        recommendedMedicalTaskTableProvider.get(),
        ageTesterProvider.get(),
        completedRecommendedTaskProvider.get(),
        newMedicalTaskProvider.get());
  }

  public static VisionScreeningTaskTester_Factory create(
      Provider<DbRecommendedMedicalTaskTable> recommendedMedicalTaskTableProvider,
      Provider<AgeTester> ageTesterProvider,
      Provider<Observable<RecommendedMedicalTaskData>> completedRecommendedTaskProvider,
      Provider<Observer<RecommendedMedicalTaskData>> newMedicalTaskProvider) {
    return new VisionScreeningTaskTester_Factory(
        recommendedMedicalTaskTableProvider,
        ageTesterProvider,
        completedRecommendedTaskProvider,
        newMedicalTaskProvider);
  }

  /**
   * Bypasses the providers, so the caller owns the lifetime of every argument passed in.
   */
  public static VisionScreeningTaskTester newInstance(
      DbRecommendedMedicalTaskTable recommendedMedicalTaskTable,
      AgeTester ageTester,
      Observable<RecommendedMedicalTaskData> completedRecommendedTask,
      Observer<RecommendedMedicalTaskData> newMedicalTask) {
    return new VisionScreeningTaskTester(
        recommendedMedicalTaskTable,
        ageTester,
        completedRecommendedTask,
        newMedicalTask);
  }
}
