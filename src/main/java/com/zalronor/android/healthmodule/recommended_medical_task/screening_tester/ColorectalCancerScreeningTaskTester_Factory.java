/*
 * Builds ColorectalCancerScreeningTaskTester instances for Dagger from six providers that are held
 * as fields. get() pulls one value from each provider per call and passes them straight to the
 * tester's constructor. create() only wraps providers and resolves nothing. newInstance() skips
 * providers and takes already resolved values, so both paths must keep the same argument order.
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

/**
 * Implements Dagger's Factory contract: get() is the only method the injector calls, and every
 * call returns a new tester.
 */
public final class ColorectalCancerScreeningTaskTester_Factory implements Factory<ColorectalCancerScreeningTaskTester> {
  /**
   * Supplies the colonoscopy tester passed first to the constructor; it is resolved again on each
   * get().
   */
  private final Provider<CancerScreeningColonoscopyTaskTester> cancerScreeningColonoscopyTesterProvider;

  /**
   * Provides the recommended-task table handed to the tester.
   */
  private final Provider<DbRecommendedMedicalTaskTable> tasksProvider;

  /**
   * Provides the birthdate-update stream; its type differs from every other provider field here,
   * so it cannot be swapped by mistake without a compile error.
   */
  private final Provider<Observable<UserData>> birthdateUpdatedUsersProvider;

  /**
   * Provides the medical-history subject; it is typed as PublishSubject, not Observable, so a
   * binding of the narrower type is required.
   */
  private final Provider<PublishSubject<UserData>> medicalHistoryUpdatesProvider;

  private final Provider<Observable<RecommendedMedicalTaskData>> completedRecommendedTaskProvider;

  /**
   * Provides the observer that receives newly created tasks, passed last to the constructor.
   */
  private final Provider<Observer<RecommendedMedicalTaskData>> newMedicalTaskProvider;

  /**
   * Only stores the providers, without calling them, so dependencies stay unresolved until get().
   */
  public ColorectalCancerScreeningTaskTester_Factory(
      Provider<CancerScreeningColonoscopyTaskTester> cancerScreeningColonoscopyTesterProvider, 
      Provider<DbRecommendedMedicalTaskTable> tasksProvider, 
      Provider<Observable<UserData>> birthdateUpdatedUsersProvider, 
      Provider<PublishSubject<UserData>> medicalHistoryUpdatesProvider, 
      Provider<Observable<RecommendedMedicalTaskData>> completedRecommendedTaskProvider, 
      Provider<Observer<RecommendedMedicalTaskData>> newMedicalTaskProvider) {
    this.cancerScreeningColonoscopyTesterProvider = cancerScreeningColonoscopyTesterProvider;
    this.tasksProvider = tasksProvider;
    this.birthdateUpdatedUsersProvider = birthdateUpdatedUsersProvider;
    this.medicalHistoryUpdatesProvider = medicalHistoryUpdatesProvider;
    this.completedRecommendedTaskProvider = completedRecommendedTaskProvider;
    this.newMedicalTaskProvider = newMedicalTaskProvider;
  }

  @Override
  public ColorectalCancerScreeningTaskTester get() {
    // Argument order must match the tester constructor exactly, because each provider's get()
    // feeds the parameter in the same position.
    return new ColorectalCancerScreeningTaskTester(cancerScreeningColonoscopyTesterProvider.get(), tasksProvider.get(), birthdateUpdatedUsersProvider.get(), medicalHistoryUpdatesProvider.get(), completedRecommendedTaskProvider.get(), newMedicalTaskProvider.get());
  }

  /**
   * Static entry point that is equivalent to the constructor.
   */
  public static ColorectalCancerScreeningTaskTester_Factory create(
      Provider<CancerScreeningColonoscopyTaskTester> cancerScreeningColonoscopyTesterProvider, 
      Provider<DbRecommendedMedicalTaskTable> tasksProvider, 
      Provider<Observable<UserData>> birthdateUpdatedUsersProvider, 
      Provider<PublishSubject<UserData>> medicalHistoryUpdatesProvider, 
      Provider<Observable<RecommendedMedicalTaskData>> completedRecommendedTaskProvider, 
      Provider<Observer<RecommendedMedicalTaskData>> newMedicalTaskProvider) {
    return new ColorectalCancerScreeningTaskTester_Factory(cancerScreeningColonoscopyTesterProvider, tasksProvider, birthdateUpdatedUsersProvider, medicalHistoryUpdatesProvider, completedRecommendedTaskProvider, newMedicalTaskProvider);
  }

  /**
   * Builds a tester directly from resolved values, bypassing the providers, for example when the
   * caller already holds the dependencies.
   */
  public static ColorectalCancerScreeningTaskTester newInstance(
      CancerScreeningColonoscopyTaskTester cancerScreeningColonoscopyTester, 
      DbRecommendedMedicalTaskTable tasks, 
      Observable<UserData> birthdateUpdatedUsers, 
      PublishSubject<UserData> medicalHistoryUpdates, 
      Observable<RecommendedMedicalTaskData> completedRecommendedTask, 
      Observer<RecommendedMedicalTaskData> newMedicalTask) {
    return new ColorectalCancerScreeningTaskTester(cancerScreeningColonoscopyTester, tasks, birthdateUpdatedUsers, medicalHistoryUpdates, completedRecommendedTask, newMedicalTask);
  }

}
