/*
 * Starts the medical history recap screen for a result, for either the cardio or the cancer group.
 * Both entry points build the same intent. They differ only in the group token put as an extra and
 * in the request code the caller later sees in its result callback.
 */
package com.zalronor.android.healthprofile.medicalhistory;

import android.app.Activity;
import android.content.Intent;

import com.zalronor.android.common.Constants;
import com.zalronor.android.healthprofile.medicalhistory.ui.MedicalHistoryRecapActivity;

public class MedicalHistoryActivityLauncher {
    public static void startCardioMedicalHistoryActivity(Activity activity) {
        activity.startActivityForResult(medicalHistoryIntent(MedicalHistoryGroup.CARDIO, activity), Constants.REQUEST_FAMILY_MEDICAL_HISTORY_EDITION);
    }

    public static void startCancerMedicalHistoryActivity(Activity activity) {
        activity.startActivityForResult(medicalHistoryIntent(MedicalHistoryGroup.CANCER, activity), Constants.REQUEST_CANCER_HISTORY_DISPLAY);
    }

    private static Intent medicalHistoryIntent(MedicalHistoryGroup medicalHistoryGroup, Activity activity) {
        Intent intent = new Intent(activity, MedicalHistoryRecapActivity.class);
        // The value is the group's toIntent token, which MedicalHistoryGroup.fromIntent maps back,
        // so the two sets of strings must stay in step.
        intent.putExtra("MedicalHistoryIntent.MEDICAL_HISTORY_INTENT_EDITION_GROUP", medicalHistoryGroup.toIntent());
        return intent;
    }
}
