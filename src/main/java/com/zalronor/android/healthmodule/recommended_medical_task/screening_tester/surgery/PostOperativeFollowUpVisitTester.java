/*
 * Recommends one postoperative follow-up visit with high severity, scheduled 40 days after surgery
 * and expiring 50 days after it. OneTimeSurgeryTaskTester clamps a past schedule date to now.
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

import rx.Observable;
import rx.Observer;
import rx.schedulers.Schedulers;

public class PostOperativeFollowUpVisitTester extends OneTimeSurgeryTaskTester
{
	protected PostOperativeFollowUpVisitTester(DbRecommendedMedicalTaskTable recommendedMedicalTaskTable, Observable<SurgeryInfo> surgeryObservable,
	                                           Observable<RecommendedMedicalTaskData> completedRecommendedTask,
	                                           Observer<RecommendedMedicalTaskData> newMedicalTask, SurgeryPurpose purpose)
	{
		// Passes RxJava's IO scheduler, so the combined stream is subscribed on it rather than on
		// the caller's thread.
		super(recommendedMedicalTaskTable, surgeryObservable, completedRecommendedTask, newMedicalTask, purpose, Schedulers.io());
	}

	@Override
	protected TaskRef getTaskRef()
	{
		return SnomedCtCodes.SURGERY_POSTOPERATIVE_FOLLOW_UP_VISIT.apply(getPurpose());
	}

	@Override
	protected TaskSeverity getSeverity()
	{
		return TaskSeverity.HIGH;
	}

	@Override
	protected DateTime getTaskScheduleDate(SurgeryInfo surgeryInfo)
	{
		// A plain 40-day offset that keeps the surgery's time of day, so a surgery at 10:00 gives
		// a visit at 10:00 forty days later.
		return surgeryInfo.getSurgeryDate().plusDays(40);
	}

	@Override
	protected DateTime getTaskExpirationDate(SurgeryInfo surgeryInfo)
	{
		// Ten days after the schedule date; when that date has been clamped to now, the remaining
		// window is shorter.
		return surgeryInfo.getSurgeryDate().plusDays(50);
	}
}
