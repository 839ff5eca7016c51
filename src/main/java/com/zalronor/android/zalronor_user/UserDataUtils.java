/*
 * Keeps the insulin entry of a medical history list in line with its diabetes entries, editing the
 * caller's list in place. A private lookup finds an entry by code. The public rule then adds or
 * removes the code held in insuline, depending on which diabetes entry exists and on its
 * treatment.
 */
package com.zalronor.android.zalronor_user;

import com.zalronor.android.healthprofile.medicalhistory.model.DiseaseItem;
import com.zalronor.android.healthprofile.medicalhistory.model.SnomedItem;
import com.zalronor.android.tools.Tools;

import java.util.List;

public class UserDataUtils {

    private UserDataUtils() {
    }


    /**
     * Returns the first entry whose code matches, as a DiseaseItem. A plain SnomedItem match is
     * wrapped in a new DiseaseItem that is not in the list, and null means no match.
     */
    private static DiseaseItem getMedicalHistoryDiseaseEntry(List<SnomedItem> medicalHistoryList, String snomed) {
        for (SnomedItem item : medicalHistoryList) {
            if (Tools.areEqual(item.getSnomed(), snomed)) {
                if (item instanceof DiseaseItem) {
                    return (DiseaseItem) item;
                } else {
                    return new DiseaseItem(item.getSnomed());
                }
            }
        }
        return null;
    }

    public static void updateInsulineFromDiabetes(List<SnomedItem> medicalHistoryList) {

        DiseaseItem diabetes1 = getMedicalHistoryDiseaseEntry(medicalHistoryList, "DB-61010");
        DiseaseItem diabetes2 = getMedicalHistoryDiseaseEntry(medicalHistoryList, "DB-61030");
        DiseaseItem insuline = getMedicalHistoryDiseaseEntry(medicalHistoryList, "C-A2200");
        // Adds the insuline code when diabetes1 exists or diabetes2's treatment is "w_insul".
        // Otherwise it removes the insuline entry when diabetes2's treatment is "none" or
        // "wo_insul". Any other case, such as no diabetes entry, leaves the list unchanged; the
        // list must accept add and remove.
        if (diabetes1 != null || (diabetes2 != null && Tools.areEqual(diabetes2.getTreatment(), "w_insul"))) {
            if (insuline == null) {
                medicalHistoryList.add(new SnomedItem("C-A2200"));
            }
        } else if (diabetes2 != null && (Tools.areEqual(diabetes2.getTreatment(), "none") || Tools.areEqual(diabetes2.getTreatment(), "wo_insul"))) {
            if (insuline != null) {
                medicalHistoryList.remove(insuline);
            }
        }
    }

}
