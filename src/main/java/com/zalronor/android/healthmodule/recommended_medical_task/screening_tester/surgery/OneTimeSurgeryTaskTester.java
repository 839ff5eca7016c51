/*
 * Creates a single recommended task after a matching surgery, leaving severity and the schedule
 * and expiration dates to subclasses. start combines the surgeries for this purpose with
 * completions of this task, seeded from the table with the last completed one, and scheduleTask
 * reacts to each combined state. While no completion is present, it builds a task tied to the
 * surgery's hospitalization, hands it to the table in place of the uncompleted one and emits it to
 * the new-task observer. Once a completion exists, it hands the table an absent task instead.
 */
package com.zalronor.android.healthmodule.recommended_medical_task.screening_tester.surgery;

import com.google.common.base.Optional;
import com.google.common.collect.Sets;
import com.zalronor.android.common.database.DbRecommendedMedicalTaskTable;
import com.zalronor.android.healthmodule.recommended_medical_task.NotNullFiltered;
import com.zalronor.android.healthmodule.recommended_medical_task.RecommendedMedicalTaskUtils;
import com.zalronor.android.healthmodule.recommended_medical_task.SurgeryPurpose;
import com.zalronor.android.healthmodule.recommended_medical_task.TaskRef;
import com.zalronor.android.healthmodule.recommended_medical_task.TaskSeverity;
import com.zalronor.android.healthmodule.recommended_medical_task.screening_tester.MedicalTaskTester;
import com.zalronor.android.healthmodule.surgery.SurgeryInfo;
import com.zalronor.android.healthmodule.surgery.SurgeryUtils;
import com.zalronor.android.m003_healthcare_pathway.RecommendedMedicalTaskData;
import com.zalronor.android.zalronor_user.UserData;

import java.util.Set;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import rx.Observable;
import rx.Observer;
import rx.Scheduler;
import rx.Subscription;

public abstract class OneTimeSurgeryTaskTester extends MedicalTaskTester
{
	private final Observable<SurgeryInfo> surgeryObservable;
	private final Observable<RecommendedMedicalTaskData> completedRecommendedTask;
	private final Observer<RecommendedMedicalTaskData> newMedicalTask;
	private final SurgeryPurpose purpose;
	/**
	 * Scheduler on which the combined stream is subscribed, passed in by subclasses.
	 */
	private final Scheduler scheduler;

	protected OneTimeSurgeryTaskTester(DbRecommendedMedicalTaskTable recommendedMedicalTaskTable, final Observable<SurgeryInfo> surgeryObservable,
	                                   final Observable<RecommendedMedicalTaskData> completedRecommendedTask,
	                                   final Observer<RecommendedMedicalTaskData> newMedicalTask,
	                                   SurgeryPurpose purpose, Scheduler scheduler)
	{
		super(recommendedMedicalTaskTable);
		this.surgeryObservable = surgeryObservable;
		this.completedRecommendedTask = completedRecommendedTask;
		this.newMedicalTask = newMedicalTask;
		this.purpose = purpose;
		this.scheduler = scheduler;
	}

	@Override
	public Subscription start(UserData user)
	{
		// Resolved once so the completion filter, the table seed and every scheduling call use the
		// same reference.
		final TaskRef taskRef = getTaskRef();
		// combineLatest emits only after both sources have emitted, then again on each new surgery
		// or completion; startWith seeds the completion side from the table so a state appears as
		// soon as a surgery is known. Surgeries pass only when non-null, carrying this purpose's
		// code and accepted by SurgeryUtils.filterNotNullDistinctSurgeryDate.
		return
				Observable.combineLatest(
						surgeryObservable
								.filter(NotNullFiltered.notNull())
								.filter((surgeryInfo) -> surgeryInfo.getSnomedCode().equals(purpose.snomed))
								.filter(SurgeryUtils.filterNotNullDistinctSurgeryDate()),
						completedRecommendedTask
								.filter(RecommendedMedicalTaskUtils.onlyTaskRef(taskRef))
								.startWith(recommendedMedicalTaskTable.getLastCompletedRecommendedTask(taskRef, user.getId()))
								.map(RecommendedMedicalTaskUtils.mapToMostRecentlyCompleted()),
						FollowupHospitalizationTask.create
				)
						.doOnSubscribe(RecommendedMedicalTaskUtils.qlogAction(this, "subscribed for " + getTaskRef().getTaskCode() + " for user: " + user.getMail()))
						.doOnUnsubscribe(RecommendedMedicalTaskUtils.qlogAction(this, "unsubscribed for " + getTaskRef().getTaskCode() + " for user: " + user.getMail()))
						.subscribeOn(scheduler, false)
						.subscribe((state) -> {
							// Runs for every combined state, so both a new surgery and a new
							// completion lead to a table update.
							scheduleTask(taskRef, state, user);
						});
	}

	private void scheduleTask(TaskRef taskRef, FollowupHospitalizationTask state, UserData user)
	{
		// With a completion on record, the else branch passes an absent task and a null time to
		// the table and emits nothing.
		if (state.completedMedicalTask == null)
		{
			DateTime time = DateTime.now(DateTimeZone.UTC);
			DateTime taskScheduleDate = getTaskScheduleDate(state.surgeryInfo);
			DateTime taskExpirationDate = getTaskExpirationDate(state.surgeryInfo);
			// A null schedule date is left null. Example: with PostOperativeFollowUpVisitTester's
			// offsets and a surgery 45 days ago, the day-40 schedule date is five days past and
			// becomes now, while the day-50 expiration stays five days ahead.
			if (taskScheduleDate != null && taskScheduleDate.isBefore(time))
			{
				// schedule at "now", it would be weird to schedule a task at a past date
				taskScheduleDate = time;
			}
			RecommendedMedicalTaskData data = new RecommendedMedicalTaskData(taskRef, getSeverity(), taskScheduleDate, taskExpirationDate, null, null, state.surgeryInfo.getHospitalizationId());

			// The same captured time serves for the clamp above and as the replacement time given
			// to the table.
			recommendedMedicalTaskTable.replaceUncompletedRecommendedMedicalTaskWith(
					taskRef
					, Optional.of(data)
					, time
					, user.getId());
			// Emitted only after the table call, so the observer hears of a task already handed to
			// storage.
			newMedicalTask.onNext(data);
		}
		else
		{
			recommendedMedicalTaskTable.replaceUncompletedRecommendedMedicalTaskWith(
					taskRef
					, Optional.absent()
					, null
					, user.getId());
		}
	}


	abstract protected TaskSeverity getSeverity();

	/**
	 * May return null, in which case the task is created without a schedule date and no clamping
	 * happens.
	 */
	abstract protected DateTime getTaskScheduleDate(SurgeryInfo surgeryInfo);

	abstract protected DateTime getTaskExpirationDate(SurgeryInfo surgeryInfo);

	protected abstract TaskRef getTaskRef();

	public SurgeryPurpose getPurpose()
	{
		return purpose;
	}

	@Override
	protected Set<TaskRef> producedTasks()
	{
		// Builds a fresh one-element set on each call.
		return Sets.newHashSet(getTaskRef());
	}

}
