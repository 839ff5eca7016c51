/*
 * Builds CompressionStockingsUseTester instances for Dagger from five providers, one for each
 * constructor argument: the surgery purpose, the recommended-task table, the surgery stream, the
 * stream of completed tasks and the observer of new tasks. The constructor and create() only store
 * the providers. Nothing is resolved until get() runs, and each call to get() pulls a value from
 * every provider and builds a new tester. newInstance() skips the providers and takes the already
 * resolved values directly, in the same argument order.
 */
package com.zalronor.android.healthmodule.recommended_medical_task.screening_tester.surgery;

import com.zalronor.android.common.database.DbRecommendedMedicalTaskTable;
import com.zalronor.android.healthmodule.recommended_medical_task.SurgeryPurpose;
import com.zalronor.android.healthmodule.surgery.SurgeryInfo;
import com.zalronor.android.m003_healthcare_pathway.RecommendedMedicalTaskData;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Observable;
import rx.Observer;

/**
 * Holds no state beyond the five providers, which are set once in the constructor and never
 * reassigned.
 */
public final class CompressionStockingsUseTester_Factory
    implements Factory<CompressionStockingsUseTester> {
  private final Provider<SurgeryPurpose> purposeProvider;

  private final Provider<DbRecommendedMedicalTaskTable> tasksProvider;

  private final Provider<Observable<SurgeryInfo>> surgeryObservableProvider;

  private final Provider<Observable<RecommendedMedicalTaskData>>
      completedRecommendedTaskProvider;

  private final Provider<Observer<RecommendedMedicalTaskData>> newMedicalTaskProvider;

  public CompressionStockingsUseTester_Factory(
      Provider<SurgeryPurpose> purposeProvider,
      Provider<DbRecommendedMedicalTaskTable> tasksProvider,
      Provider<Observable<SurgeryInfo>> surgeryObservableProvider,
      Provider<Observable<RecommendedMedicalTaskData>> completedRecommendedTaskProvider,
      Provider<Observer<RecommendedMedicalTaskData>> newMedicalTaskProvider) {
    this.purposeProvider = purposeProvider;
    this.tasksProvider = tasksProvider;
    this.surgeryObservableProvider = surgeryObservableProvider;
    this.completedRecommendedTaskProvider = completedRecommendedTaskProvider;
    this.newMedicalTaskProvider = newMedicalTaskProvider;
  }

  /**
   * Each call returns a new tester; whether the dependencies inside it are shared or fresh depends
   * on how each provider is scoped, since get() is called on every provider each time.
   */
  @Override
  public CompressionStockingsUseTester get() {
    return new CompressionStockingsUseTester(
        purposeProvider.get(),
        tasksProvider.get(),
        surgeryObservableProvider.get(),
        completedRecommendedTaskProvider.get(),
        newMedicalTaskProvider.get());
  }

  /**
   * Static entry point that only wraps the providers; none of them is touched here, so a provider
   * that fails only does so later, inside get().
   */
  public static CompressionStockingsUseTester_Factory create(
      Provider<SurgeryPurpose> purposeProvider,
      Provider<DbRecommendedMedicalTaskTable> tasksProvider,
      Provider<Observable<SurgeryInfo>> surgeryObservableProvider,
      Provider<Observable<RecommendedMedicalTaskData>> completedRecommendedTaskProvider,
      Provider<Observer<RecommendedMedicalTaskData>> newMedicalTaskProvider) {
    return new CompressionStockingsUseTester_Factory(
        purposeProvider,
        tasksProvider,
        surgeryObservableProvider,
        completedRecommendedTaskProvider,
        newMedicalTaskProvider);
  }

  /**
   * Argument order matters: the two RecommendedMedicalTaskData parameters differ only in being an
   * Observable or an Observer, and purpose comes first here.
   */
  public static CompressionStockingsUseTester newInstance(
      SurgeryPurpose purpose,
      DbRecommendedMedicalTaskTable tasks,
      Observable<SurgeryInfo> surgeryObservable,
      Observable<RecommendedMedicalTaskData> completedRecommendedTask,
      Observer<RecommendedMedicalTaskData> newMedicalTask) {
    return new CompressionStockingsUseTester(
        purpose,
        tasks,
        surgeryObservable,
        completedRecommendedTask,
        newMedicalTask);
  }
}
