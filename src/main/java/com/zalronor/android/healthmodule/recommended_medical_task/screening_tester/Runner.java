/*
 * Per-user lifecycle contract: start returns a Subscription, and stop takes the same user.
 */
package com.zalronor.android.healthmodule.recommended_medical_task.screening_tester;

import com.zalronor.android.zalronor_user.UserData;

import rx.Subscription;

public interface Runner {
    Subscription start(UserData user);

    void stop(UserData user);
}
