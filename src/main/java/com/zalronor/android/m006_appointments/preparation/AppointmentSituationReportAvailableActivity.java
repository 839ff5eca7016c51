/*
 * Shows a notice that a situation report can be downloaded. When the download control is tapped,
 * it opens DocumentDownloadProgressActivity with the appointment file that came with this
 * activity's own intent. The click wiring comes from the ViewBinding class set up in onCreate, and
 * the action bar's home icon closes the screen like the back key.
 */
package com.zalronor.android.m006_appointments.preparation;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalronor.android.R;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity;
import com.zalronor.android.common.ui.action_bar.ZalronorActionBar;
import com.zalronor.android.m006_appointments.model.AppointmentFileData;

import javax.inject.Inject;

public class AppointmentSituationReportAvailableActivity
		extends ZalronorRoboFragmentActivity {
	@Inject
	public AppointmentSituationReportAvailableActivity() {}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.dialog_situation_report_available);
		// Must follow setContentView, because the binding looks for the download view in the
		// window's decor view and would not find it earlier.
		ButterKnife.bind(this);

		ZalronorActionBar.init(getActionBar())
				.withBackgroundColor(R.drawable.action_white_layer)
				.withCustomIcon(R.drawable.bt_big_close_grey);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int itemId = item.getItemId();
		// The home item is the close icon set in onCreate, so tapping it leaves the screen exactly
		// as the back key would.
		if (itemId == android.R.id.home) {
			onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@OnClick(R.id.situation_report_available_download)
	public void onFileDownloadClick() {
		Intent downloadIntent = new Intent(this, DocumentDownloadProgressActivity.class);
		// With this flag the download screen is not kept on the back stack once the user moves
		// away from it.
		downloadIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		// Expects the launching intent to carry an AppointmentFileData under this key, and
		// forwards it under the same key. The cast selects putExtra's Parcelable overload.
		downloadIntent.putExtra("INTENT_EXTRA_APPOINTMENT_FILE",
				(AppointmentFileData)getIntent().getExtras().getParcelable("INTENT_EXTRA_APPOINTMENT_FILE"));
		startActivity(downloadIntent);
	}
}
