/*
 * Keeps one recurring recommended task going after a matching surgery, driven by the subclass's
 * PeriodicSurgeryTaskConfiguration. start combines the surgeries for this purpose with completions
 * of the configured task, seeded from the table with the last completed one. For each state,
 * scheduleTaskFor asks the configuration whether the task is still due and, if so, when its next
 * occurrence falls, counting from the last completion when there is one. updateRecommendedTask
 * then hands the table the new task, or an absent one once the period is over, and emits any new
 * task.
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
import rx.Subscription;

public abstract class PeriodicSurgeryTaskTester extends MedicalTaskTester
{

	private final Observer<RecommendedMedicalTaskData> newMedicalTask;
	private final Observable<RecommendedMedicalTaskData> completedRecommendedTask;
	private final Observable<SurgeryInfo> surgeryObservable;
	private final SurgeryPurpose purpose;

	protected PeriodicSurgeryTaskTester(DbRecommendedMedicalTaskTable recommendedMedicalTaskTable, final Observable<SurgeryInfo> surgeryObservable,
	                                    final Observable<RecommendedMedicalTaskData> completedRecommendedTask,
	                                    Observer<RecommendedMedicalTaskData> newMedicalTask,
	                                    SurgeryPurpose purpose
	)
	{
		super(recommendedMedicalTaskTable);
		this.newMedicalTask = newMedicalTask;
		this.completedRecommendedTask = completedRecommendedTask;
		this.surgeryObservable = surgeryObservable;
		this.purpose = purpose;
	}

	@Override
	public Subscription start(UserData user)
	{
		// Fetched once per start so every state of this subscription uses the same configuration
		// object.
		final PeriodicSurgeryTaskConfiguration configuration = getConfiguration();
		// combineLatest waits for one value from each source; the startWith seed lets the first
		// matching surgery produce a state without waiting for a completion, and each later
		// surgery or completion yields a fresh state.
		return Observable.combineLatest(
				surgeryObservable
						.filter(NotNullFiltered.notNull())
						.filter((surgeryInfo) -> surgeryInfo.getSnomedCode().equals(purpose.snomed))
						.filter(SurgeryUtils.filterNotNullDistinctSurgeryDate()),
				completedRecommendedTask.filter(RecommendedMedicalTaskUtils.onlyTaskRef(configuration.getTaskRef()))
						.startWith(recommendedMedicalTaskTable.getLastCompletedRecommendedTask(configuration.getTaskRef(), user.getId()))
						.map(RecommendedMedicalTaskUtils.mapToMostRecentlyCompleted()),
				FollowupHospitalizationTask.create
		)
				.doOnSubscribe(RecommendedMedicalTaskUtils.qlogAction(this, "subscribed for " + user.getMail()))
				.doOnUnsubscribe(RecommendedMedicalTaskUtils.qlogAction(this, "unsubscribed for " + user.getMail()))
				.subscribe((state) -> scheduleTaskFor(configuration, user, state));
	}

	private void scheduleTaskFor(PeriodicSurgeryTaskConfiguration configuration, UserData userData, FollowupHospitalizationTask state)
	{
		// Captured in UTC and passed on as the replacement time; comparisons against it depend
		// only on the instant, not the zone.
		DateTime time = DateTime.now(DateTimeZone.UTC);
		DateTime nextTaskCreationDate;
		// Once the configuration reports the task is no longer due, the next date stays null,
		// which leads to an absent task and no emission.
		if (configuration.mustScheduleTask(state.surgeryInfo))
		{
			// The last completion date, not the previous creation date, is the base for the next
			// occurrence; with NurseHomeVisitTaskTester a completion at 15:30 gives 07:00 the next
			// day.
			nextTaskCreationDate = state.completedMedicalTask == null ?
					configuration.nextTaskCreationDate(null, state.surgeryInfo) :
					configuration.nextTaskCreationDate(state.completedMedicalTask.getCompletionDate(), state.surgeryInfo);
		}
		else
		{
			nextTaskCreationDate = null;
		}

		// The expiration date is computed even when no task will be created; in that case it is
		// discarded.
		updateRecommendedTask(userData, configuration.getTaskRef(), configuration.getSeverity(), nextTaskCreationDate, configuration.getExpirationDate(state.surgeryInfo), time, state.surgeryInfo.getHospitalizationId());
	}


	private void updateRecommendedTask(UserData user, TaskRef taskRef, TaskSeverity severity, DateTime creationDate, DateTime expirationDate, DateTime now, final String hospitalizationId)
	{
		// Stays absent without a creation date; the absent value is still passed to the table
		// together with the time.
		Optional<RecommendedMedicalTaskData> optRecommendedMedicalTaskData = Optional.absent();
		if (creationDate != null)
		{
			optRecommendedMedicalTaskData = Optional.of(
					new RecommendedMedicalTaskData(taskRef, severity, creationDate, expirationDate, null, null, hospitalizationId));
		}

		recommendedMedicalTaskTable.replaceUncompletedRecommendedMedicalTaskWith(
				taskRef
				, optRecommendedMedicalTaskData
				, now
				, user.getId());

		if (optRecommendedMedicalTaskData.isPresent())
		{   // new medical task is present
			newMedicalTask.onNext(optRecommendedMedicalTaskData.get());
		}
	}

	/**
	 * Called on each start and each producedTasks call; a subclass may build a new object every
	 * time, as NurseHomeVisitTaskTester does.
	 */
	abstract protected PeriodicSurgeryTaskConfiguration getConfiguration();

	public SurgeryPurpose getPurpose()
	{
		return purpose;
	}

	@Override
	protected Set<TaskRef> producedTasks()
	{
		return Sets.newHashSet(getConfiguration().getTaskRef());
	}

}
