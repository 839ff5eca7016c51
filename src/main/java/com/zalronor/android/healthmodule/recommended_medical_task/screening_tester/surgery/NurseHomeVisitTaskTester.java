/*
 * Configures PeriodicSurgeryTaskTester for a recurring nurse home-visit task with normal severity
 * and no expiration date. Tasks are due only between the day after surgery and the 22nd day after
 * it, each occurrence falling at 07:00 local time.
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

public class NurseHomeVisitTaskTester extends PeriodicSurgeryTaskTester
{
	protected NurseHomeVisitTaskTester(DbRecommendedMedicalTaskTable recommendedMedicalTaskTable, Observable<SurgeryInfo> surgeryObservable, Observable<RecommendedMedicalTaskData> completedRecommendedTask, Observer<RecommendedMedicalTaskData> newMedicalTask, SurgeryPurpose purpose)
	{
		super(recommendedMedicalTaskTable, surgeryObservable, completedRecommendedTask, newMedicalTask, purpose);
	}

	@Override
	protected PeriodicSurgeryTaskConfiguration getConfiguration()
	{
		// A fresh configuration object is built on every call; it keeps no state, so each copy
		// answers the same way.
		return new PeriodicSurgeryTaskConfiguration()
		{

			@Override
			public TaskRef getTaskRef()
			{
				return SnomedCtCodes.SURGERY_HOME_CARE_BY_VISITING_NURSE.apply(getPurpose());
			}

			@Override
			public TaskSeverity getSeverity()
			{
				return TaskSeverity.NORMAL;
			}

			@Override
			public DateTime nextTaskCreationDate(DateTime completedDate, SurgeryInfo surgeryInfo)
			{
				// Without a completed task the occurrence is today at 07:00 in the default zone;
				// otherwise it is 07:00 on the day after completion, so a visit completed at 15:30
				// yields the next one at 07:00 the following day.
				return completedDate == null ?
						DateTime.now(DateTimeZone.getDefault())
								.withTimeAtStartOfDay().plusHours(7)
						: completedDate.withZone(DateTimeZone.getDefault()).withTimeAtStartOfDay()
						          .plusHours(7).plusDays(1);
			}

			@Override
			public boolean mustScheduleTask(SurgeryInfo surgeryInfo)
			{
				DateTime time = DateTime.now(DateTimeZone.getDefault());
				// Both bounds are exclusive and start from the surgery day's midnight in the
				// surgery date's own zone: for surgery on day D the window runs from just after
				// midnight of D+1 to just before midnight of D+22.
				return time.isAfter(surgeryInfo.getSurgeryDate().withTimeAtStartOfDay().plusDays(1))
						&& time.isBefore(surgeryInfo.getSurgeryDate().withTimeAtStartOfDay().plusDays(22));
			}

			@Override
			public DateTime getExpirationDate(SurgeryInfo surgeryInfo)
			{
				return null;
			}
		};
	}
}
