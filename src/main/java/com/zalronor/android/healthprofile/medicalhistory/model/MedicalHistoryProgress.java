/*
 * Maps a relative and a medical history group to the progress marker that names the form section
 * filled in. Cardio tracks the user and the family as a whole, so all four relatives share one
 * marker. Cancer has one marker per relative.
 */
package com.zalronor.android.healthprofile.medicalhistory.model;

import com.google.common.collect.Lists;
import com.zalronor.android.healthprofile.medicalhistory.MedicalHistoryGroup;

import java.util.List;

public class MedicalHistoryProgress {

    public static final String MEDICAL_HISTORY_PROGRESS_CANCER_PERSONAL = "cancer.personal";
    public static final String MEDICAL_HISTORY_PROGRESS_CANCER_FATHER = "cancer.father";
    public static final String MEDICAL_HISTORY_PROGRESS_CANCER_MOTHER = "cancer.mother";
    public static final String MEDICAL_HISTORY_PROGRESS_CANCER_BROTHERS = "cancer.brothers";
    public static final String MEDICAL_HISTORY_PROGRESS_CANCER_SISTERS = "cancer.sisters";

    public static final String MEDICAL_HISTORY_PROGRESS_CARDIO_PERSONAL = "cardio.personal";
    public static final String MEDICAL_HISTORY_PROGRESS_CARDIO_FAMILY = "cardio.family";

    /**
     * Returns a new mutable list holding one marker for a matched pair, e.g. (MOTHER, CARDIO)
     * gives ["cardio.family"] and (MOTHER, CANCER) gives ["cancer.mother"]. When no inner case
     * matches, break falls through to an empty list. A null relative or group throws, as switching
     * on a null enum does.
     */
    public static List<String> getProgress(MedicalHistoryRelative relative, MedicalHistoryGroup group) {
        switch (group) {
            case CARDIO:
                switch (relative) {
                    case ONESELF:
                        return Lists.newArrayList(MEDICAL_HISTORY_PROGRESS_CARDIO_PERSONAL);
                    case FATHER:
                    case MOTHER:
                    case BROTHER:
                    case SISTER:
                        return Lists.newArrayList(MEDICAL_HISTORY_PROGRESS_CARDIO_FAMILY);
                }
                break;
            case CANCER:
                switch (relative) {
                    case ONESELF:
                        return Lists.newArrayList(MEDICAL_HISTORY_PROGRESS_CANCER_PERSONAL);
                    case FATHER:
                        return Lists.newArrayList(MEDICAL_HISTORY_PROGRESS_CANCER_FATHER);
                    case MOTHER:
                        return Lists.newArrayList(MEDICAL_HISTORY_PROGRESS_CANCER_MOTHER);
                    case BROTHER:
                        return Lists.newArrayList(MEDICAL_HISTORY_PROGRESS_CANCER_BROTHERS);
                    case SISTER:
                        return Lists.newArrayList(MEDICAL_HISTORY_PROGRESS_CANCER_SISTERS);
                }
                break;
        }
        return Lists.newArrayList();
    }
}
