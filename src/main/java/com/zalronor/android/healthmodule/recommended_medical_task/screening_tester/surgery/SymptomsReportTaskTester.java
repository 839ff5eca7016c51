/*
 * Defines a periodic postoperative task that asks the patient to watch for signs and symptoms of
 * infection. The constructor passes the task table, the surgery and completed-task streams, the
 * new-task observer and the purpose to PeriodicSurgeryTaskTester, and getConfiguration supplies
 * the task specifics. These are the task code for the purpose, a HIGH severity, the next due time
 * in two daily slots (08:00 and 16:00 local), a scheduling window covering days one to fourteen
 * after surgery, and no expiration date.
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

/**
 * Informs the patient to report symptoms postoperatively.
 */
public class SymptomsReportTaskTester extends PeriodicSurgeryTaskTester {

    protected SymptomsReportTaskTester(DbRecommendedMedicalTaskTable recommendedMedicalTaskTable,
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
            public TaskRef getTaskRef() {
                // The task reference depends on the purpose held by the base class, so testers
                // built with different purposes can use different refs.
                return SnomedCtCodes.SURGERY_TASK_POST_SURGICAL_MONITORING_FOR_SIGNS_AND_SYMPTOMS_OF_INFECTION_POSTOPERATIVE.apply(getPurpose());
            }

            @Override
            public TaskSeverity getSeverity() {
                return TaskSeverity.HIGH;
            }

            @Override
            public DateTime nextTaskCreationDate(DateTime completedDate, SurgeryInfo surgeryInfo) {
                // With no completion yet, the method starts from midnight on the day after
                // surgery. For surgery on day D at 14:00, completedDate becomes D+1 00:00, which
                // is before 08:00, so the first task falls due at D+1 08:00.
                if (completedDate == null){
                    completedDate = surgeryInfo.getSurgeryDate().withTimeAtStartOfDay().plusDays(1);
                }
                // Slots are computed from local midnight of the completion day. The comparisons
                // below still use the original instant.
                DateTime baseDate = completedDate.withZone(DateTimeZone.getDefault()).withTimeAtStartOfDay();
                DateTime morningTaking = baseDate.plusHours(8);
                DateTime eveningTaking = baseDate.plusHours(16);
                DateTime nextDayMorningTaking =  morningTaking.plusDays(1);
                // Picks the next slot strictly after completion. A completion at 06:00 gives 08:00
                // the same day, 10:30 gives 16:00, and 17:00 gives 08:00 the next day. A
                // completion at exactly 08:00 is not before morningTaking, so it yields 16:00.
                if (completedDate.isBefore(morningTaking)) {
                    return morningTaking;
                }
                else if (completedDate.isBefore(eveningTaking)) {
                    return eveningTaking;
                }
                else {
                    return nextDayMorningTaking;
                }
            }

            @Override
            public boolean mustScheduleTask(SurgeryInfo surgeryInfo) {
                DateTime now = DateTime.now(DateTimeZone.getDefault());
                // Both bounds are exclusive and count from midnight of the surgery day in the
                // surgery date's zone. For surgery on day D, tasks are scheduled only after D+1
                // 00:00 and before D+15 00:00, which covers days one to fourteen.
                return  now.isAfter(surgeryInfo.getSurgeryDate().withTimeAtStartOfDay().plusDays(1)) &&
                        now.isBefore(surgeryInfo.getSurgeryDate().withTimeAtStartOfDay().plusDays(15));
            }

            @Override
            public DateTime getExpirationDate(SurgeryInfo surgeryInfo) {
                // Returns null, so no expiration date is given for this task.
                return null;
            }
        };
    }
}
