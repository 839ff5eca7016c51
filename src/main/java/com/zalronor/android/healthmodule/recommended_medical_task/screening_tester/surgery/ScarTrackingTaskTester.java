/*
 * Configures the periodic scar-tracking task for one surgery purpose through
 * PeriodicSurgeryTaskTester. The configuration gives the task reference for the purpose, HIGH
 * severity and no expiration date. The next task is due at 06:00 local time: on the current day
 * when nothing has been completed yet, otherwise on the day after the last completion. Tasks are
 * scheduled only within a window starting one day after the surgery day begins and ending
 * twenty-two days after it.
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

public class ScarTrackingTaskTester extends PeriodicSurgeryTaskTester
{
    protected ScarTrackingTaskTester(
        DbRecommendedMedicalTaskTable recommendedMedicalTaskTable,
        Observable<SurgeryInfo> surgeryObservable,
        Observable<RecommendedMedicalTaskData> completedTasks,
        Observer<RecommendedMedicalTaskData> newTaskObserver,
        SurgeryPurpose purpose)
    {
        super(recommendedMedicalTaskTable, surgeryObservable, completedTasks, newTaskObserver, purpose);
    }

    @Override
    protected PeriodicSurgeryTaskConfiguration getConfiguration()
    {
        return new PeriodicSurgeryTaskConfiguration() {
            @Override
            public TaskRef getTaskRef()
            {
                return SnomedCtCodes.SURGERY_TASK_SCAR_TRACKING.apply(getPurpose());
            }

            @Override
            public TaskSeverity getSeverity()
            {
                return TaskSeverity.HIGH;
            }

            @Override
            public DateTime nextTaskCreationDate(DateTime lastCompletionDate, SurgeryInfo surgeryInfo)
            {
                if(lastCompletionDate == null)
                {
                    // Nothing completed yet: e.g. called at 14:30 on the 10th, this returns 06:00
                    // on the 10th, a time already in the past.
                    return DateTime.now(DateTimeZone.getDefault()).withTimeAtStartOfDay().plusHours(6);
                }
                else
                {
                    // Converted to the default zone first so the local calendar day counts; e.g.
                    // completed at 20:00 local on the 10th gives 06:00 on the 11th.
                    return lastCompletionDate.withZone(DateTimeZone.getDefault()).withTimeAtStartOfDay().plusHours(6).plusDays(1);
                }
            }

            @Override
            public boolean mustScheduleTask(SurgeryInfo surgeryInfo)
            {
                DateTime now = DateTime.now(DateTimeZone.getDefault());
                // Both bounds are exclusive: surgery on the 1st means scheduling only while now is
                // after 00:00 on the 2nd and before 00:00 on the 23rd. The start of day is taken
                // in the surgery date's own zone, not the default zone used for now.
                return now.isAfter(surgeryInfo.getSurgeryDate().withTimeAtStartOfDay().plusDays(1)) && now.isBefore(surgeryInfo.getSurgeryDate().withTimeAtStartOfDay().plusDays(22));
            }

            @Override
            public DateTime getExpirationDate(SurgeryInfo surgeryInfo)
            {
                // Null means no expiration date is given for this task.
                return null;
            }
        };
    }
}
