/*
 * Completes a user's pending recommended medical task when a newer measure arrives. start
 * subscribes to the measure stream from the subclass's configuration. For each measure,
 * scheduleTask looks up the last uncompleted task with the configuration's task reference. If the
 * measure is dated strictly after that task's creation, the task is marked completed with the
 * measure's date and uuid, written back, sent to the completed-task observer and recorded as a
 * sync log item. Subclasses supply only the configuration.
 */
package com.zalronor.android.healthmodule.recommended_medical_task.screening_tester.surgery;

import com.google.common.base.Optional;
import com.google.common.collect.Sets;
import com.zalronor.android.common.database.DbRecommendedMedicalTaskTable;
import com.zalronor.android.common.database.DbSyncLogItemTable;
import com.zalronor.android.healthmodule.recommended_medical_task.CompletedTaskFromSync;
import com.zalronor.android.healthmodule.recommended_medical_task.RecommendedMedicalTaskUtils;
import com.zalronor.android.healthmodule.recommended_medical_task.SurgeryPurpose;
import com.zalronor.android.healthmodule.recommended_medical_task.TaskRef;
import com.zalronor.android.healthmodule.recommended_medical_task.screening_tester.MedicalTaskTester;
import com.zalronor.android.m003_healthcare_pathway.RecommendedMedicalTaskData;
import com.zalronor.android.measure.SyncedMeasure;
import com.zalronor.android.zalronor_user.UserData;

import java.util.Set;

import rx.Observer;
import rx.Subscription;

public abstract class MedicalWithPendingMeasureCompleter<Measure extends SyncedMeasure> extends MedicalTaskTester
{
	/**
	 * Receives each task this class completes, after its table row has been updated.
	 */
	private final Observer<RecommendedMedicalTaskData> completedTaskObserver;
	private final DbSyncLogItemTable syncTable;
	private final SurgeryPurpose purpose;

	public MedicalWithPendingMeasureCompleter(DbRecommendedMedicalTaskTable recommendedMedicalTaskTable,
	                                          @CompletedTaskFromSync Observer<RecommendedMedicalTaskData> completedTaskObserver,
	                                          DbSyncLogItemTable syncTable, SurgeryPurpose purpose)
	{
		super(recommendedMedicalTaskTable);
		this.completedTaskObserver = completedTaskObserver;
		this.syncTable = syncTable;
		this.purpose = purpose;
	}

	@Override
	public Subscription start(UserData user)
	{
		// The returned Subscription is the caller's handle for stopping the listening; the
		// subscribe and unsubscribe actions only log the user's mail.
		return getConfiguration().getMeasure(user)
				.doOnSubscribe(RecommendedMedicalTaskUtils.qlogAction(this, "subscribed for " + user.getMail()))
				.doOnUnsubscribe(RecommendedMedicalTaskUtils.qlogAction(this, "unsubscribed for " + user.getMail()))
				.subscribe(measure -> scheduleTask(measure, user));
	}

	private void scheduleTask(Measure measure, UserData user)
	{
		// A null measure is skipped before any table lookup.
		if (measure == null) return;

		Optional<RecommendedMedicalTaskData> lastUncompletedRecommendedTask = recommendedMedicalTaskTable.getLastUncompletedRecommendedTask(getConfiguration().getTaskRef(), user.getId());
		// isAfter is strict: for a task created at 08:00, a measure at 09:00 completes it, while
		// one at 08:00 or earlier leaves it pending; with no uncompleted task nothing happens.
		if (lastUncompletedRecommendedTask.isPresent() && measure.getDate().isAfter(lastUncompletedRecommendedTask.get().getCreationDate()))
		{
			RecommendedMedicalTaskData data = lastUncompletedRecommendedTask.get()
					.completed(measure.getDate(), measure.getStringUuid());

			// Storage, notification and sync logging run in this order, so the row is already
			// completed when the observer is told and when the sync item is written.
			recommendedMedicalTaskTable.updateRecommendedMedicalTaskByUuid(data, user.getId());
			completedTaskObserver.onNext(data);
			syncTable.createSyncLogItem(data.toSyncLogItemData("U"), user.getUuid());
		}
	}

	public SurgeryPurpose getPurpose()
	{
		return purpose;
	}

	@Override
	protected Set<TaskRef> producedTasks()
	{
		return Sets.newHashSet(getConfiguration().getTaskRef());
	}

	/**
	 * Called on every start and for every measure; it supplies both the measure stream and the
	 * task reference the measures complete.
	 */
	abstract protected MedicalWithPendingMeasureCompleterConfiguration<Measure> getConfiguration();

}
