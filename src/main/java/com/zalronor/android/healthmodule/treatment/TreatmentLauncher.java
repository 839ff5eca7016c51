package com.zalronor.android.healthmodule.treatment;

import android.app.Activity;
import android.content.Intent;

import com.zalronor.android.common.Constants;

public class TreatmentLauncher {
	/**
	 * Opens the edition screen with task completion required. The caller receives the result under
	 * request code REQUEST_ANTICOAGULANT_TREATMENT.
	 */
	public static void startTreatmentEditionActivity(Activity activity) {
		Intent intent = new Intent(activity, TreatmentEditionActivity.class);

		intent.putExtra("ZALRONOR_MUST_COMPLETE_TASK", true);
		activity.startActivityForResult(intent, Constants.REQUEST_ANTICOAGULANT_TREATMENT);
	}
}
