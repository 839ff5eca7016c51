/*
 * Preoperative task for the preadmission assessment record of a surgery with a given purpose. It
 * overrides three hooks of PreoperativeTaskTaskTester: the task expires at the convocation date,
 * is always HIGH_ON_DEADLINE, and its TaskRef is derived from the purpose on each call.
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

public class AdmissionDocumentsTaskTester extends PreoperativeTaskTaskTester {

  @Override
  protected DateTime computeExpirationDate(SurgeryInfo surgeryInfo) {
    // The convocation date is used unchanged, so a null convocation date gives a null expiration.
    return surgeryInfo.getConvocationDate();
  }

  @Override
  protected TaskRef getTaskRef() {
    return SnomedCtCodes.SURGERY_PREADMISSION_ASSESSMENT_RECORD_PREOPERATIVE.apply(getPurpose());
  }

  @Override
  protected TaskSeverity getTaskSeverity(SurgeryInfo surgeryInfo) {
    return TaskSeverity.HIGH_ON_DEADLINE;
  }

  /**
   * Only forwards its five arguments to the superclass constructor.
   */
  public AdmissionDocumentsTaskTester(
    final DbRecommendedMedicalTaskTable tasks,
    final Observable<SurgeryInfo> surgeryObservable,
    @CompletedTaskFromSync final Observable<RecommendedMedicalTaskData> completedRecommendedTask,
    @CreatedOrUpdated final Observer<RecommendedMedicalTaskData> newMedicalTask,
    SurgeryPurpose purpose) {
    super(tasks, surgeryObservable, completedRecommendedTask, newMedicalTask, purpose);
  }
}
