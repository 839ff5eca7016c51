/*
 * Abstract Runner base with a nested Factory that builds a SurgeryRunner for a given
 * SurgeryPurpose.
 */
package com.zalronor.android.healthmodule.recommended_medical_task.screening_tester;

import com.zalronor.android.healthmodule.recommended_medical_task.SurgeryPurpose;

public abstract class SurgeryRunner implements Runner {

    public interface Factory {
        SurgeryRunner create(SurgeryPurpose purpose);
    }

}
