/*
 * Creates TetanusRevaccinationTaskTester instances for Dagger from one Provider per constructor
 * argument. get() asks every provider for a value on each call and passes them in the tester's
 * constructor order: table, age tester, completed-task stream, new-task observer. create() builds
 * the factory from providers, and newInstance() builds a tester directly from ready values.
 */
package com.zalronor.android.healthmodule.recommended_medical_task.screening_tester;

import com.zalronor.android.common.database.DbRecommendedMedicalTaskTable;
import com.zalronor.android.m003_healthcare_pathway.RecommendedMedicalTaskData;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Observable;
import rx.Observer;

public final class TetanusRevaccinationTaskTester_Factory
    implements Factory<TetanusRevaccinationTaskTester> {
  /**
   * Feeds the table to the tester, which hands it to the MedicalTaskTester constructor.
   */
  private final Provider<DbRecommendedMedicalTaskTable> recommendedMedicalTaskTableProvider;

  /**
   * Source of the AgeTester whose getAge() stream the tester combines in start().
   */
  private final Provider<AgeTester> ageTesterProvider;

  /**
   * Source of the stream of completed tasks from sync, which the tester filters down to booster
   * completions.
   */
  private final Provider<Observable<RecommendedMedicalTaskData>> completedRecommendedTaskProvider;

  /**
   * Source of the observer that receives each booster task the tester produces.
   */
  private final Provider<Observer<RecommendedMedicalTaskData>> newMedicalTaskProvider;

  public TetanusRevaccinationTaskTester_Factory(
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
  public TetanusRevaccinationTaskTester get() {
    // Nothing is cached: every call requests fresh provider values and builds a new tester, so any
    // sharing depends on the providers' own bindings.
    return new TetanusRevaccinationTaskTester(
        recommendedMedicalTaskTableProvider.get(),
        ageTesterProvider.get(),
        completedRecommendedTaskProvider.get(),
        newMedicalTaskProvider.get());
  }

  public static TetanusRevaccinationTaskTester_Factory create(
      Provider<DbRecommendedMedicalTaskTable> recommendedMedicalTaskTableProvider,
      Provider<AgeTester> ageTesterProvider,
      Provider<Observable<RecommendedMedicalTaskData>> completedRecommendedTaskProvider,
      Provider<Observer<RecommendedMedicalTaskData>> newMedicalTaskProvider) {
    // Stores the providers only; none of them is queried until get().
    return new TetanusRevaccinationTaskTester_Factory(
        recommendedMedicalTaskTableProvider,
        ageTesterProvider,
        completedRecommendedTaskProvider,
        newMedicalTaskProvider);
  }

  /**
   * Proxies {@link TetanusRevaccinationTaskTester#TetanusRevaccinationTaskTester(DbRecommendedMedicalTaskTable,
   * AgeTester, Observable, Observer)}.
   */
  public static TetanusRevaccinationTaskTester newInstance(
      DbRecommendedMedicalTaskTable recommendedMedicalTaskTable,
      AgeTester ageTester,
      Observable<RecommendedMedicalTaskData> completedRecommendedTask,
      Observer<RecommendedMedicalTaskData> newMedicalTask) {
    // Takes the arguments in the same order as get(), without going through providers.
    return new TetanusRevaccinationTaskTester(
        recommendedMedicalTaskTable, ageTester, completedRecommendedTask, newMedicalTask);
  }
}
