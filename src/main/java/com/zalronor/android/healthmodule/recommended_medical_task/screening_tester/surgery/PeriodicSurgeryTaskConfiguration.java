package com.zalronor.android.healthmodule.recommended_medical_task.screening_tester.surgery;

import com.zalronor.android.healthmodule.recommended_medical_task.TaskRef;
import com.zalronor.android.healthmodule.recommended_medical_task.TaskSeverity;
import com.zalronor.android.healthmodule.surgery.SurgeryInfo;

import org.joda.time.DateTime;

/**
 * Describes a task that repeats after surgery. The tester recomputes the next occurrence from the
 * last completion each time state changes.
 */
public interface PeriodicSurgeryTaskConfiguration
{
	/**
	 * Determine whether the given task should be regularly triggered after an operation. The tester will then ask for the next task creation date indefinitely, until this method returns false.
	 */
	boolean mustScheduleTask(SurgeryInfo surgeryInfo);

	TaskRef getTaskRef();

	TaskSeverity getSeverity();

	/**
	 * @return next occurrence of the task
	 */
	DateTime nextTaskCreationDate(DateTime completedDate, SurgeryInfo surgeryInfo);

	/**
	 * @return the expiration date of the task or null if it never expires
	 */
	DateTime getExpirationDate(SurgeryInfo surgeryInfo);
}
