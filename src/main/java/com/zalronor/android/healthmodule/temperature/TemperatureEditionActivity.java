/*
 * Hosts the temperature measure editor. onCreate reads an optional TemperatureData and default
 * date from the launching intent, then attaches a TemperatureEditionFragment under the tag
 * EDITION, in creation or modification mode. Back presses, from the back key or the action bar's
 * home item, first check for unsaved data and may show a confirmation dialog; a positive answer
 * leaves the screen. When the fragment reports a save or delete through the MeasureListener
 * callbacks, the activity puts the action and the fragment's current data into a RESULT_OK intent
 * and finishes.
 */
package com.zalronor.android.healthmodule.temperature;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalronor.android.R;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.analytics.ZalronorScreen;
import com.zalronor.android.common.Constants;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity;
import com.zalronor.android.common.ui.ZalronorUiUtils;
import com.zalronor.android.common.ui.dialog.AlertFragmentListener;
import com.zalronor.android.common.ui.dialog.ZalronorDialogBuilder;
import com.zalronor.android.measure.MeasureListener;
import com.zalronor.android.measure.temperature.TemperatureData;
import com.zalronor.android.sync.SyncService;
import com.zalronor.android.tools.Tools;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import javax.inject.Inject;
import javax.inject.Provider;

import org.joda.time.DateTime;

public class TemperatureEditionActivity extends ZalronorRoboFragmentActivity implements
		MeasureListener, AlertFragmentListener {

	@BindView(R.id.edition_fragment_container)
	FrameLayout editionFragmentContainer;

	@Inject
	Provider<TemperatureEditionFragment> temperatureEditionFragmentProvider;

	@Inject
	ZalronorAnalytics analytics;

	/**
	 * Holds either the restored fragment or the newly built one. onBackPressed checks it for null,
	 * while onDataSaved and onDataDeleted use it without a check.
	 */
	private TemperatureEditionFragment temperatureEditionFragment;

	@BindColor(R.color.White)
	int whiteColor;

	@Inject
	public TemperatureEditionActivity() {}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_measure_edition_shell);
		ButterKnife.bind(this);

		ZalronorUiUtils.initActionBarV2(
				this.getActionBar(),
				R.drawable.ico_close_selector_layer,
				this.getString(R.string.temperature_title));

		// Retrieve parameters from intent
		final Intent intent = this.getIntent();

		TemperatureData temperatureData = null;
		DateTime defaultDate = null;

		if (intent != null) {
			temperatureData = intent.getParcelableExtra("ZALRONOR_TEMPERATURE_DATA");
			// Both extras are optional: a missing one leaves the local null, and a null date is
			// passed unchanged to creation.
			defaultDate = (DateTime) intent.getSerializableExtra("ZALRONOR_EXTRA_TASK_CREATION_DATE");
		}

		// After re-creation the fragment manager has already restored the fragment under this tag,
		// so it is reused instead of adding a second copy to the container.
		this.temperatureEditionFragment = (TemperatureEditionFragment) this.getSupportFragmentManager()
				.findFragmentByTag("EDITION");
		if (this.temperatureEditionFragment == null) {
			// If no Temperature data received -> consider it as a creation
			if (temperatureData == null) {
				this.temperatureEditionFragment =
						this.temperatureEditionFragmentProvider.get().creation(this.getCurrentUser(), defaultDate);
			}
			else {
				this.temperatureEditionFragment =
						this.temperatureEditionFragmentProvider.get().modification(this.getCurrentUser(), temperatureData);
			}

			this.getSupportFragmentManager()
					.beginTransaction()
					.add(this.editionFragmentContainer.getId(), this.temperatureEditionFragment, "EDITION")
					.commit();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Tracker log screen
		this.analytics.sendScreenViewHit(this, ZalronorScreen.TEMPERATURE_EDITION);
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		final int itemId = item.getItemId();
		switch (itemId) {
			case android.R.id.home:
				// Sending home through onBackPressed gives the action bar's close icon the same
				// unsaved-data check as the back key.
				this.onBackPressed();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void onBackPressed() {
		// With unsaved data the back press only shows the dialog, and the screen stays open until
		// the dialog is answered.
		if (this.temperatureEditionFragment != null && this.temperatureEditionFragment.hasUnsavedTemperature()) {
			ZalronorDialogBuilder
					.of(this)
					.withTag("CONFIRM_BACK_ALERT_FRAGMENT")
					.withMessage(R.string.measure_unsaved_data_alert)
					.withPositive(android.R.string.ok)
					.withNegative(android.R.string.cancel)
					.show();
		}
		else {
			super.onBackPressed();
		}
	}

	@Override
	public void onAlertButtonClick(final String tag, final int whichButton) {
		if (Tools.areEqual(tag, "CONFIRM_BACK_ALERT_FRAGMENT") && whichButton == DialogInterface.BUTTON_POSITIVE) {
			// Calls the superclass directly, because this class's onBackPressed would find the
			// data still unsaved and show the dialog again. A negative answer or any other tag
			// does nothing.
			super.onBackPressed();
		}
	}

	@Override
	protected void attachBaseContext(final Context newBase) {
		// Wrapping the base context lets ViewPump intercept view inflation for this activity.
		super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
	}

	// --------------------------------------------------------------------------------
	// Managing Saving and Deletion
	// --------------------------------------------------------------------------------
	private void sendTemperatureResult(
			final int editionAction,
			final TemperatureData temperatureData) {
		final Intent intent = new Intent();
		intent.putExtra("ZALRONOR_EDITION_ACTION", editionAction);
		if (temperatureData != null) {
			intent.putExtra("ZALRONOR_EDITED_MEASURE_UUID",
					temperatureData.getUuid().toString());
			intent.putExtra("ZALRONOR_TEMPERATURE_DATA", temperatureData);
		}

		// Deletion also returns RESULT_OK, so the caller tells save from delete by the
		// ZALRONOR_EDITION_ACTION extra. A null data object leaves out the UUID and data extras.
		this.setResult(Activity.RESULT_OK, intent);
		this.finish();
	}

	@Override
	public void onDataSaved() {
		// Launch sync
		SyncService.triggerNextPeriodicSync();

		// 2: measure modified
		this.sendTemperatureResult(
				Constants.EDITION_ACTION_EDITED,
				this.temperatureEditionFragment.getTemperatureData());
	}

	@Override
	public void onDataDeleted() {
		// 1: measure deleted
		this.sendTemperatureResult(
				Constants.EDITION_ACTION_DELETED,
				this.temperatureEditionFragment.getTemperatureData());
	}

}
