/*
 * Completes the post-surgical symptom-report task when symptoms are declared, by giving the shared
 * pending-measure completer a configuration. The configuration names the task reference for the
 * given purpose. It also supplies a stream of symptom declarations: each first passes through the
 * completion-date updater, then through the same most-recent mapper and filter that
 * SymptomReportTester uses. Factory keeps the injected dependencies and builds one completer per
 * purpose.
 */
package com.zalronor.android.healthmodule.recommended_medical_task.screening_tester.surgery;

import com.zalronor.android.common.database.DbRecommendedMedicalTaskTable;
import com.zalronor.android.common.database.DbSymptomaticDataTable;
import com.zalronor.android.common.database.DbSyncLogItemTable;
import com.zalronor.android.common.snomed.SnomedCtCodes;
import com.zalronor.android.healthmodule.recommended_medical_task.CompletedTaskFromSync;
import com.zalronor.android.healthmodule.recommended_medical_task.SurgeryPurpose;
import com.zalronor.android.healthmodule.recommended_medical_task.SymptomaticDataPredicates;
import com.zalronor.android.healthmodule.recommended_medical_task.TaskCompletionDateFromMeasureUpdater;
import com.zalronor.android.healthmodule.recommended_medical_task.TaskRef;
import com.zalronor.android.healthmodule.recommended_medical_task.screening_tester.MedicalTaskTester;
import com.zalronor.android.m003_healthcare_pathway.RecommendedMedicalTaskData;
import com.zalronor.android.measure.symptomatic.SymptomaticData;
import com.zalronor.android.zalronor_user.UserData;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.subjects.PublishSubject;

public class SymptomsCompleter
    extends MedicalWithPendingMeasureCompleter<SymptomaticData>
{
  private final DbSymptomaticDataTable symptomsTable;
  private final PublishSubject<SymptomaticData> symptoms;
  private final TaskCompletionDateFromMeasureUpdater taskCompletionDateFromMeasureUpdater;

  /**
   * The purpose goes to the superclass and is read back through getPurpose.
   */
  public SymptomsCompleter(
      DbRecommendedMedicalTaskTable recommendedMedicalTaskTable,
      @CompletedTaskFromSync Observer<RecommendedMedicalTaskData> completedTaskObserver,
      DbSyncLogItemTable syncTable,
      SurgeryPurpose purpose,
      PublishSubject<SymptomaticData> symptoms,
      TaskCompletionDateFromMeasureUpdater taskCompletionDateFromMeasureUpdater,
      DbSymptomaticDataTable symptomsTable)
  {
    super(recommendedMedicalTaskTable, completedTaskObserver, syncTable, purpose);
    this.symptoms = symptoms;
    this.taskCompletionDateFromMeasureUpdater = taskCompletionDateFromMeasureUpdater;
    this.symptomsTable = symptomsTable;
  }

  @Override
  protected MedicalWithPendingMeasureCompleterConfiguration<SymptomaticData>
  getConfiguration()
  {
    // A new anonymous configuration is built on each call; it reads the completer's fields and
    // purpose when its methods run.
    return new MedicalWithPendingMeasureCompleterConfiguration<SymptomaticData>()
    {
      @Override
      public TaskRef getTaskRef()
      {
        // The same reference SymptomReportTester produces for this purpose, so this completer acts
        // on those tasks.
        return SnomedCtCodes.SURGERY_TASK_POST_SURGICAL_MONITORING_FOR_SIGNS_AND_SYMPTOMS_OF_INFECTION_POSTOPERATIVE
            .apply(SymptomsCompleter.this.getPurpose());
      }

      @Override
      public Observable<SymptomaticData> getMeasure(UserData user)
      {
        // A new mapper is built on each call, bound to the given user's id.
        final SymptomaticDataPredicates.MostRecentSymptomaticDataMapper mapper =
            new SymptomaticDataPredicates.MostRecentSymptomaticDataMapper(
                symptomsTable,
                "CT-711127009",
                user.getId());

        // The updater runs on every declaration before mapping and filtering, so it also sees
        // declarations the filter later drops. Unlike the stream in SymptomReportTester, this one
        // has no initial item, so nothing flows until a declaration is published.
        return symptoms.doOnNext(taskCompletionDateFromMeasureUpdater.updateCompletionDateAndFilterSymptoms(user))
            .map(mapper.getMapper()).filter(mapper.getFilter());
      }
    };
  }

  public static class Factory {
    private final DbRecommendedMedicalTaskTable recommendedMedicalTaskTable;
    private final Observer<RecommendedMedicalTaskData> completedTaskObserver;
    private final DbSyncLogItemTable syncTable;
    private final PublishSubject<SymptomaticData> symptoms;
    private final TaskCompletionDateFromMeasureUpdater taskCompletionDateFromMeasureUpdater;
    private final DbSymptomaticDataTable symptomsTable;

    @Inject()
    public Factory(
        DbRecommendedMedicalTaskTable recommendedMedicalTaskTable,
        @CompletedTaskFromSync Observer<RecommendedMedicalTaskData> completedTaskObserver,
        DbSyncLogItemTable syncTable,
        PublishSubject<SymptomaticData> symptoms,
        TaskCompletionDateFromMeasureUpdater taskCompletionDateFromMeasureUpdater,
        DbSymptomaticDataTable symptomsTable
    ) {
      this.recommendedMedicalTaskTable = recommendedMedicalTaskTable;
      this.completedTaskObserver = completedTaskObserver;
      this.syncTable = syncTable;
      this.symptoms = symptoms;
      this.taskCompletionDateFromMeasureUpdater = taskCompletionDateFromMeasureUpdater;
      this.symptomsTable = symptomsTable;
    }

    /**
     * Returns the base MedicalTaskTester type; callers get no access to the completer's own
     * members.
     */
    public MedicalTaskTester create(SurgeryPurpose purpose) {
      return new SymptomsCompleter(
          recommendedMedicalTaskTable,
          completedTaskObserver,
          syncTable,
          purpose,
          symptoms,
          taskCompletionDateFromMeasureUpdater,
          symptomsTable
      );
    }
  }
}
