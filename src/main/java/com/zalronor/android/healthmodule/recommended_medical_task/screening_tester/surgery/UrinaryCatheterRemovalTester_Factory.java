/*
 * Dependency-injection factory that builds UrinaryCatheterRemovalTester from five Providers,
 * passing their values to the constructor by position. The constructor tells its two task streams
 * apart only by the @CompletedTaskFromSync and @CreatedOrUpdated qualifiers. Here they are plain
 * positional providers, so the order of binding decides which stream is read for completions and
 * which receives new tasks. create wraps providers, and newInstance calls the constructor directly
 * with ready values.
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

public final class UrinaryCatheterRemovalTester_Factory implements Factory<UrinaryCatheterRemovalTester> {
  private final Provider<SurgeryPurpose> purposeProvider;
  private final Provider<DbRecommendedMedicalTaskTable> tasksProvider;
  private final Provider<Observable<SurgeryInfo>> surgeryObservableProvider;
  private final Provider<Observable<RecommendedMedicalTaskData>> completedRecommendedTaskProvider;
  private final Provider<Observer<RecommendedMedicalTaskData>> newMedicalTaskProvider;

  public UrinaryCatheterRemovalTester_Factory(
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

  @Override
  public UrinaryCatheterRemovalTester get() {
    // Each call reads every provider and runs the constructor, so the task ref is derived from the
    // purpose again for every new tester.
    return new UrinaryCatheterRemovalTester(purposeProvider.get(), tasksProvider.get(), surgeryObservableProvider.get(), completedRecommendedTaskProvider.get(), newMedicalTaskProvider.get());
  }

  public static UrinaryCatheterRemovalTester_Factory create(Provider<SurgeryPurpose> purposeProvider, Provider<DbRecommendedMedicalTaskTable> tasksProvider, Provider<Observable<SurgeryInfo>> surgeryObservableProvider, Provider<Observable<RecommendedMedicalTaskData>> completedRecommendedTaskProvider, Provider<Observer<RecommendedMedicalTaskData>> newMedicalTaskProvider) {
    return new UrinaryCatheterRemovalTester_Factory(purposeProvider, tasksProvider, surgeryObservableProvider, completedRecommendedTaskProvider, newMedicalTaskProvider);
  }

  /**
   * Same argument order as the constructor, for callers that already hold the five values.
   */
  public static UrinaryCatheterRemovalTester newInstance(SurgeryPurpose purpose, DbRecommendedMedicalTaskTable tasks, Observable<SurgeryInfo> surgeryObservable, Observable<RecommendedMedicalTaskData> completedRecommendedTask, Observer<RecommendedMedicalTaskData> newMedicalTask) {
    return new UrinaryCatheterRemovalTester(purpose, tasks, surgeryObservable, completedRecommendedTask, newMedicalTask);
  }
}
