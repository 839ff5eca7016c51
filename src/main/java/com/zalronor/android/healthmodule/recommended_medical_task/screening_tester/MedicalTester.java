/*
 * Common root of the screening testers: it holds the recommended-task table for subclasses and
 * leaves start and stop abstract. start returns the Subscription that keeps the tester's work
 * running.
 */
package com.zalronor.android.healthmodule.recommended_medical_task.screening_tester;

import com.zalronor.android.common.database.DbRecommendedMedicalTaskTable;
import com.zalronor.android.zalronor_user.UserData;

import rx.Subscription;

public abstract class MedicalTester extends SurgeryRunner {

    protected DbRecommendedMedicalTaskTable recommendedMedicalTaskTable;

    protected MedicalTester(DbRecommendedMedicalTaskTable recommendedMedicalTaskTable) {
        this.recommendedMedicalTaskTable = recommendedMedicalTaskTable;
    }

    public abstract Subscription start(UserData user);

    public abstract void stop(UserData user);

}
