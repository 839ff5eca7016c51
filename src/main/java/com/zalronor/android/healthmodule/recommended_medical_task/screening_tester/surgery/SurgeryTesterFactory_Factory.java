/*
 * Dagger factory that builds SurgeryTesterFactory from four providers. The providers themselves,
 * not their values, are handed to the constructor, so resolution is deferred until a create method
 * on SurgeryTesterFactory calls get(). The static create method wraps the providers in this
 * factory, while newInstance builds a SurgeryTesterFactory directly from providers passed by the
 * caller.
 */
package com.zalronor.android.healthmodule.recommended_medical_task.screening_tester.surgery;

import com.zalronor.android.common.database.DbRecommendedMedicalTaskTable;
import com.zalronor.android.healthmodule.surgery.SurgeryInfo;
import com.zalronor.android.m003_healthcare_pathway.RecommendedMedicalTaskData;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Observable;
import rx.Observer;

/**
 * Holds no state beyond the four providers, so one instance can serve any number of get() calls.
 */
public final class SurgeryTesterFactory_Factory implements Factory<SurgeryTesterFactory> {
  private final Provider<DbRecommendedMedicalTaskTable>
      dbRecommendedMedicalTaskTableProvider;

  private final Provider<Observable<SurgeryInfo>> surgeryObservableProvider;

  private final Provider<Observable<RecommendedMedicalTaskData>> completedTasksProvider;

  private final Provider<Observer<RecommendedMedicalTaskData>> newTaskObserverProvider;

  /**
   * Providers arrive here unqualified; which bindings they stand for is chosen by the code that
   * constructs this class.
   */
  public SurgeryTesterFactory_Factory(
      Provider<DbRecommendedMedicalTaskTable> dbRecommendedMedicalTaskTableProvider,
      Provider<Observable<SurgeryInfo>> surgeryObservableProvider,
      Provider<Observable<RecommendedMedicalTaskData>> completedTasksProvider,
      Provider<Observer<RecommendedMedicalTaskData>> newTaskObserverProvider) {
    this.dbRecommendedMedicalTaskTableProvider = dbRecommendedMedicalTaskTableProvider;
    this.surgeryObservableProvider = surgeryObservableProvider;
    this.completedTasksProvider = completedTasksProvider;
    this.newTaskObserverProvider = newTaskObserverProvider;
  }

  /**
   * Builds a new SurgeryTesterFactory on every call; all of them share these same providers and so
   * resolve from the same sources.
   */
  @Override public SurgeryTesterFactory get() {
    return new SurgeryTesterFactory(
        dbRecommendedMedicalTaskTableProvider,
        surgeryObservableProvider,
        completedTasksProvider,
        newTaskObserverProvider);
  }

  /**
   * Constructs the wrapper only; no SurgeryTesterFactory exists until get() is called on it.
   */
  public static SurgeryTesterFactory_Factory create(
      Provider<DbRecommendedMedicalTaskTable> dbRecommendedMedicalTaskTableProvider,
      Provider<Observable<SurgeryInfo>> surgeryObservableProvider,
      Provider<Observable<RecommendedMedicalTaskData>> completedTasksProvider,
      Provider<Observer<RecommendedMedicalTaskData>> newTaskObserverProvider) {
    return new SurgeryTesterFactory_Factory(
        dbRecommendedMedicalTaskTableProvider,
        surgeryObservableProvider,
        completedTasksProvider,
        newTaskObserverProvider);
  }

  /**
   * Skips the wrapper and calls the target constructor straight away; its parameter names match
   * that constructor's.
   */
  public static SurgeryTesterFactory newInstance(
      Provider<DbRecommendedMedicalTaskTable> dbRecommendedMedicalTaskTableProvider,
      Provider<Observable<SurgeryInfo>> surgeryObservable,
      Provider<Observable<RecommendedMedicalTaskData>> completedTasks,
      Provider<Observer<RecommendedMedicalTaskData>> newTaskObserver) {
    return new SurgeryTesterFactory(
        dbRecommendedMedicalTaskTableProvider,
        surgeryObservable,
        completedTasks,
        newTaskObserver);
  }
}
