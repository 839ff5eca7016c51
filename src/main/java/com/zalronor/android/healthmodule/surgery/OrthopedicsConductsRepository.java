/*
 * Supplies the orthopedics symptom-to-conduct map from SurgeryConstants and a default conduct
 * built from the treatment-taken string with a false flag.
 */
package com.zalronor.android.healthmodule.surgery;

import com.zalronor.android.R;
import com.zalronor.android.common.snomed.SymptomRes;

import java.util.Map;

public class OrthopedicsConductsRepository implements ConductsRepository {

    @Override
    public Map<String, SymptomRes> retrieveSymptomsConduct() {
        return SurgeryConstants.SURGERY_ORTHOPEDICS_SYMPTOM_CONDUCT;

    }

    @Override
    public Conduct getDefaultConduct() {
        // A new Conduct is created on each call.
        return new Conduct(R.string.surgery_symptom_conduct_treatment_taken, false);
    }
}
