package com.zalronor.android.healthmodule.treatment;

import android.app.Activity;
import android.content.Intent;

public class TreatmentLauncher {
	/**
	 * Opens the edition screen with task completion required. The caller receives the result under
	 * request code 1009.
	 */
	public static void startTreatmentEditionActivity(Activity activity) {
		Intent intent = new Intent(activity, TreatmentEditionActivity.class);

		intent.putExtra("ZALRONOR_MUST_COMPLETE_TASK", true);
		activity.startActivityForResult(intent, 1009);
	}
}
