/*
 * Builds TesticularCancerTaskTester instances for Dagger from four Providers, one per constructor
 * argument. get() pulls a value from every provider on each call and passes them in constructor
 * order. Whether two testers share a table or streams therefore depends on how those providers are
 * bound. create() wraps providers into a factory, while newInstance() skips providers and takes
 * ready values.
 */
package com.zalronor.android.healthmodule.recommended_medical_task.screening_tester;

import com.zalronor.android.common.database.DbRecommendedMedicalTaskTable;
import com.zalronor.android.m003_healthcare_pathway.RecommendedMedicalTaskData;
import com.zalronor.android.zalronor_user.UserData;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Observable;
import rx.Observer;

public final class TesticularCancerTaskTester_Factory implements Factory<TesticularCancerTaskTester> {
  /**
   * Supplies the table argument and is asked for a value again on every get().
   */
  private final Provider<DbRecommendedMedicalTaskTable> tasksProvider;

  /**
   * Source of the stream of users whose birthdate changed, passed as the tester's second argument.
   */
  private final Provider<Observable<UserData>> birthdateUpdatedUsersProvider;

  /**
   * Source of the stream of completed tasks coming from sync, passed as the third argument.
   */
  private final Provider<Observable<RecommendedMedicalTaskData>> completedRecommendedTaskProvider;

  /**
   * Source of the observer that receives created or updated tasks, passed last.
   */
  private final Provider<Observer<RecommendedMedicalTaskData>> newMedicalTaskProvider;

  public TesticularCancerTaskTester_Factory(
      Provider<DbRecommendedMedicalTaskTable> tasksProvider,
      Provider<Observable<UserData>> birthdateUpdatedUsersProvider,
      Provider<Observable<RecommendedMedicalTaskData>> completedRecommendedTaskProvider,
      Provider<Observer<RecommendedMedicalTaskData>> newMedicalTaskProvider) {  
    this.tasksProvider = tasksProvider;
    this.birthdateUpdatedUsersProvider = birthdateUpdatedUsersProvider;
    this.completedRecommendedTaskProvider = completedRecommendedTaskProvider;
    this.newMedicalTaskProvider = newMedicalTaskProvider;
  }

  @Override
  public TesticularCancerTaskTester get() {  
    // No tester is cached here: each call builds a new one from fresh provider values, in the
    // order table, birthdate stream, completed-task stream, new-task observer.
    return new TesticularCancerTaskTester(tasksProvider.get(), birthdateUpdatedUsersProvider.get(), completedRecommendedTaskProvider.get(), newMedicalTaskProvider.get());
  }

  public static TesticularCancerTaskTester_Factory create(
      Provider<DbRecommendedMedicalTaskTable> tasksProvider,
      Provider<Observable<UserData>> birthdateUpdatedUsersProvider,
      Provider<Observable<RecommendedMedicalTaskData>> completedRecommendedTaskProvider,
      Provider<Observer<RecommendedMedicalTaskData>> newMedicalTaskProvider) {
    // Only stores the providers; none of them is queried until get() is called.
    return new TesticularCancerTaskTester_Factory(tasksProvider, birthdateUpdatedUsersProvider, completedRecommendedTaskProvider, newMedicalTaskProvider);
  }

  /** Proxies {@link TesticularCancerTaskTester#TesticularCancerTaskTester(DbRecommendedMedicalTaskTable, Observable, Observable, Observer)}. */
  public static TesticularCancerTaskTester newInstance(
      DbRecommendedMedicalTaskTable tasks,
      Observable<UserData> birthdateUpdatedUsers,
      Observable<RecommendedMedicalTaskData> completedRecommendedTask,
      Observer<RecommendedMedicalTaskData> newMedicalTask) {
    return new TesticularCancerTaskTester(tasks, birthdateUpdatedUsers, completedRecommendedTask, newMedicalTask);
  }
}
