/*
 * Preoperative anaesthesia consultation task whose dates and severity depend on whether a
 * consultation date is known. With one, the task starts at that date, expires three weeks before
 * convocation and is HIGH_ON_DEADLINE. Without one, it starts three weeks before convocation, has
 * no expiration and is NORMAL.
 */
package com.zalronor.android.healthmodule.recommended_medical_task.screening_tester.surgery;

import com.zalronor.android.common.database.DbRecommendedMedicalTaskTable;
import com.zalronor.android.common.snomed.SnomedCtCodes;
import com.zalronor.android.healthmodule.recommended_medical_task.CompletedTaskFromSync;
import com.zalronor.android.healthmodule.recommended_medical_task.CreatedOrUpdated;
import com.zalronor.android.healthmodule.recommended_medical_task.SurgeryPurpose;
import com.zalronor.android.healthmodule.recommended_medical_task.TaskRef;
import com.zalronor.android.healthmodule.recommended_medical_task.TaskSeverity;
import com.zalronor.android.healthmodule.surgery.SurgeryInfo;
import com.zalronor.android.m003_healthcare_pathway.RecommendedMedicalTaskData;

import org.joda.time.DateTime;

import rx.Observable;
import rx.Observer;

public class AnaesthesiaConsultationTaskTester extends PreoperativeTaskTaskTester {

  @Override
  protected DateTime computeCreationDate(SurgeryInfo surgeryInfo) {
    // For a convocation on day 30 and no consultation date, creation falls on day 9. The
    // convocation date must be non-null in this branch, because minusWeeks is called on it.
    return surgeryInfo.getAnaesthesiaConsultationDate() != null
        ? surgeryInfo.getAnaesthesiaConsultationDate()
        : surgeryInfo.getConvocationDate().minusWeeks(3);
  }

  @Override
  protected DateTime computeExpirationDate(SurgeryInfo surgeryInfo) {
    // The same three-week point serves as the deadline only when a consultation date exists. Here
    // too the convocation date must be non-null.
    return surgeryInfo.getAnaesthesiaConsultationDate() != null
        ? surgeryInfo.getConvocationDate().minusWeeks(3)
        : null;
  }

  @Override
  protected TaskRef getTaskRef() {
    return SnomedCtCodes.SURGERY_ANAESTHESIA_CONSULTATION_PREOPERATIVE.apply(getPurpose());
  }

  @Override
  protected TaskSeverity getTaskSeverity(SurgeryInfo surgeryInfo) {
    return surgeryInfo.getAnaesthesiaConsultationDate() != null
        ? TaskSeverity.HIGH_ON_DEADLINE
        : TaskSeverity.NORMAL;
  }

  public AnaesthesiaConsultationTaskTester(
    final DbRecommendedMedicalTaskTable tasks,
    final Observable<SurgeryInfo> surgeryObservable,
    @CompletedTaskFromSync final Observable<RecommendedMedicalTaskData> completedRecommendedTask,
    @CreatedOrUpdated final Observer<RecommendedMedicalTaskData> newMedicalTask,
    SurgeryPurpose purpose) {
    super(tasks, surgeryObservable, completedRecommendedTask, newMedicalTask, purpose);
  }
}
