/*
 * Supplies a MedicalWithPendingMeasureCompleter with the per-user stream of measures to watch and
 * the task reference those measures complete.
 */
package com.zalronor.android.healthmodule.recommended_medical_task.screening_tester.surgery;

import com.zalronor.android.healthmodule.recommended_medical_task.TaskRef;
import com.zalronor.android.measure.SyncedMeasure;
import com.zalronor.android.zalronor_user.UserData;

import rx.Observable;

public interface MedicalWithPendingMeasureCompleterConfiguration<Measure extends SyncedMeasure>
{
	Observable<Measure> getMeasure(UserData user);

	TaskRef getTaskRef();
}
