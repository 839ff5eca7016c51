/*
 * Supplies ZosterVaccinationTaskTester objects through Dagger's Factory interface. The constructor
 * stores four providers, and get() resolves each of them at call time and passes the values, in
 * the tester constructor's order, to a new tester. create builds a factory from providers, and
 * newInstance constructs a tester directly from already resolved values.
 */
package com.zalronor.android.healthmodule.recommended_medical_task.screening_tester;

import com.zalronor.android.common.database.DbRecommendedMedicalTaskTable;
import com.zalronor.android.m003_healthcare_pathway.RecommendedMedicalTaskData;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Observable;
import rx.Observer;

public final class ZosterVaccinationTaskTester_Factory implements Factory<ZosterVaccinationTaskTester> {
  private final Provider<DbRecommendedMedicalTaskTable> recommendedMedicalTaskTableProvider;

  private final Provider<AgeTester> ageTesterProvider;

  /**
   * Resolved only inside get(), so the observable of completed tasks is obtained per tester
   * instead of being captured when the factory is made.
   */
  private final Provider<Observable<RecommendedMedicalTaskData>>
      completedRecommendedTaskProvider;

  private final Provider<Observer<RecommendedMedicalTaskData>> newMedicalTaskProvider;

  public ZosterVaccinationTaskTester_Factory(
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
  public ZosterVaccinationTaskTester get() {
    // Each call returns a separate tester with its own fields.
    return new ZosterVaccinationTaskTester(
        recommendedMedicalTaskTableProvider.get(),
        ageTesterProvider.get(),
        completedRecommendedTaskProvider.get(),
        newMedicalTaskProvider.get());
  }

  public static ZosterVaccinationTaskTester_Factory create(
      Provider<DbRecommendedMedicalTaskTable> recommendedMedicalTaskTableProvider,
      Provider<AgeTester> ageTesterProvider,
      Provider<Observable<RecommendedMedicalTaskData>> completedRecommendedTaskProvider,
      Provider<Observer<RecommendedMedicalTaskData>> newMedicalTaskProvider) {
    return new ZosterVaccinationTaskTester_Factory(
        recommendedMedicalTaskTableProvider,
        ageTesterProvider,
        completedRecommendedTaskProvider,
        newMedicalTaskProvider);
  }

  /**
   * Needs no providers. Argument order must follow the tester constructor: table, age tester,
   * completed-task observable, then new-task observer.
   */
  public static ZosterVaccinationTaskTester newInstance(
      DbRecommendedMedicalTaskTable recommendedMedicalTaskTable,
      AgeTester ageTester,
      Observable<RecommendedMedicalTaskData> completedRecommendedTask,
      Observer<RecommendedMedicalTaskData> newMedicalTask) {
    return new ZosterVaccinationTaskTester(
        recommendedMedicalTaskTable,
        ageTester,
        completedRecommendedTask,
        newMedicalTask);
  }
}
