/*
 * Configures a periodic post-surgery task for administering post-operative treatment, keyed by the
 * surgery purpose. Its only logic is the anonymous PeriodicSurgeryTaskConfiguration returned by
 * getConfiguration. That task has no expiration date and HIGH severity, is to be scheduled only in
 * the three weeks after the surgery day, and has its next creation set to 18:00 local time.
 */
package com.zalronor.android.healthmodule.recommended_medical_task.screening_tester.surgery;

import com.zalronor.android.common.database.DbRecommendedMedicalTaskTable;
import com.zalronor.android.common.snomed.SnomedCtCodes;
import com.zalronor.android.healthmodule.recommended_medical_task.SurgeryPurpose;
import com.zalronor.android.healthmodule.recommended_medical_task.TaskRef;
import com.zalronor.android.healthmodule.recommended_medical_task.TaskSeverity;
import com.zalronor.android.healthmodule.surgery.SurgeryInfo;
import com.zalronor.android.m003_healthcare_pathway.RecommendedMedicalTaskData;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import rx.Observable;
import rx.Observer;

public class AdministrationOfPostOperativeTreatmentTester extends PeriodicSurgeryTaskTester {

  protected AdministrationOfPostOperativeTreatmentTester(DbRecommendedMedicalTaskTable recommendedMedicalTaskTable,
                                                      Observable<SurgeryInfo> surgeryObservable,
                                                      Observable<RecommendedMedicalTaskData> completedRecommendedTask,
                                                      Observer<RecommendedMedicalTaskData> newMedicalTask,
                                                      SurgeryPurpose purpose) {
    super(recommendedMedicalTaskTable, surgeryObservable, completedRecommendedTask, newMedicalTask, purpose);
  }

  @Override
  protected PeriodicSurgeryTaskConfiguration getConfiguration() {
    return new PeriodicSurgeryTaskConfiguration() {

      @Override
      public DateTime getExpirationDate(SurgeryInfo surgeryInfo) {
        // Returns no expiration date for any surgery.
        return null;
      }

      @Override
      public TaskRef getTaskRef() {
        return SnomedCtCodes.SURGERY_ADMINISTRATION_OF_POSTOPERATIVE_TREATMENT.apply(getPurpose());
      }

      @Override
      public boolean mustScheduleTask(SurgeryInfo surgeryInfo) {
        final DateTime now = DateTime.now(DateTimeZone.getDefault());
        // Both bounds are open and use the start of the surgery day in the surgery date's own
        // zone. For surgery at 10:00 on day D, now must fall after the midnight starting D+1 and
        // before the midnight starting D+22, that is, on days D+1 to D+21.
        return now.isAfter(surgeryInfo.getSurgeryDate().withTimeAtStartOfDay().plusDays(1)) // it's the day+1 after surgery
            && now.isBefore(surgeryInfo.getSurgeryDate().withTimeAtStartOfDay().plusDays(22)); // it's not +3 weeks after surgery
      }

      @Override
      public TaskSeverity getSeverity() {
        return TaskSeverity.HIGH;
      }

      @Override
      public DateTime nextTaskCreationDate(DateTime completedDate, SurgeryInfo surgeryInfo) {
        // Without a completion, the task is created at 18:00 today in the default zone. After a
        // completion, it is created at 18:00 on the following day in that zone; a completion at
        // 09:30 gives 18:00 the next day.
        return completedDate == null
            ? DateTime.now(DateTimeZone.getDefault()).withTimeAtStartOfDay().plusHours(18)
            : completedDate.withZone(DateTimeZone.getDefault()).withTimeAtStartOfDay()
            .plusHours(18).plusDays(1);
      }
    };
  }
}
