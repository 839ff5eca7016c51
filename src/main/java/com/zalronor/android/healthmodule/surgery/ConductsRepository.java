/*
 * Maps a symptom to a Conduct by looking up its snomedCode in the map returned by
 * retrieveSymptomsConduct(), and falls back to getDefaultConduct() when there is no entry.
 */
package com.zalronor.android.healthmodule.surgery;

import com.zalronor.android.common.snomed.SymptomRes;
import com.zalronor.android.healthmodule.symptom.Symptom;

import java.util.Map;

public interface ConductsRepository {
    Map<String, SymptomRes> retrieveSymptomsConduct();

    default Conduct get(Symptom s) {
        // retrieveSymptomsConduct() is called on every get, so its cost is paid on each lookup.
        SymptomRes symptomRes = retrieveSymptomsConduct().get(s.snomedCode);
        if(symptomRes == null) {
            return getDefaultConduct();
        }
        return new Conduct(symptomRes.getDescResId(), symptomRes.isHospitalNeeded());
    }

    Conduct getDefaultConduct();
}
