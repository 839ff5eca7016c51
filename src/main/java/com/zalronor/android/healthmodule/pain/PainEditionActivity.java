/*
 * Hosts a body-map fragment for recording pain, opened with an optional start date from the
 * launching intent. The fragment is created once, then found again by tag after the activity is
 * recreated. Every back path goes through onBackPressed. Unsaved pain raises a confirm dialog, and
 * its OK answer leaves the screen. Otherwise, an open picker in the fragment is closed before the
 * activity can close. The fragment reports a save or a delete through the MeasureListener
 * callbacks, which set the result and finish, and only a save also triggers sync.
 */
package com.zalronor.android.healthmodule.pain;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import butterknife.BindColor;
import butterknife.ButterKnife;

import com.zalronor.android.R;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.analytics.ZalronorScreen;
import com.zalronor.android.common.Constants;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity;
import com.zalronor.android.common.ui.ZalronorUiUtils;
import com.zalronor.android.common.ui.dialog.AlertFragment;
import com.zalronor.android.common.ui.dialog.AlertFragmentListener;
import com.zalronor.android.measure.MeasureListener;
import com.zalronor.android.sync.SyncService;
import com.zalronor.android.tools.Tools;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import javax.inject.Inject;
import javax.inject.Provider;

import org.joda.time.DateTime;

/**
 * Screen for creating pain entries on a body map. It closes with RESULT_OK and a
 * "ZALRONOR_EDITION_ACTION" extra of 2 after a save, or 1 after a delete.
 */
public class PainEditionActivity extends ZalronorRoboFragmentActivity implements
		AlertFragmentListener, MeasureListener {

    /**
     * A provider rather than a fragment instance, so a new fragment is built only in onCreate's
     * branch where none was restored under the tag.
     */
    @Inject
    Provider<PainBodyMapFragment> painBodyMapFragmentProvider;
    @Inject
    ZalronorAnalytics zalronorAnalytics;

	/**
	 * The same tag is used to add and to look up the fragment. If the two differed, a recreated
	 * activity would add a second fragment on top of the restored one.
	 */
	private static final String PAIN_EDITION_FRAGMENT_TAG = "EDITION";

	@BindColor(R.color.White)
	int whiteColor;

    private PainBodyMapFragment painBodyMapFragment;

	/**
	 * This no-argument constructor is what the factory's newInstance calls; the fields are
	 * injected afterwards.
	 */
	@Inject
	public PainEditionActivity() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edition_pain);
		// Binds only whiteColor, read from resources.
		ButterKnife.bind(this);

        ZalronorUiUtils.initActionBarV2(getActionBar(), R.drawable.ico_close_selector_layer, getString(R.string.pain_title));

		// The extra may be absent, which leaves initialDate null; creation receives it unchanged.
		// A Serializable extra of another type would make the cast throw ClassCastException.
		Intent intent = getIntent();
		DateTime initialDate = intent != null ? (DateTime) intent
				.getSerializableExtra("ZALRONOR_EXTRA_TASK_CREATION_DATE")
				: null;

		// After a configuration change the fragment manager restores the fragment itself, so
		// lookup comes first. A null result means a first start, and only then is a fragment built
		// for the current user. The commit is asynchronous.
		painBodyMapFragment = (PainBodyMapFragment) getSupportFragmentManager()
				.findFragmentByTag(PAIN_EDITION_FRAGMENT_TAG);
		if (painBodyMapFragment == null) {
			painBodyMapFragment = painBodyMapFragmentProvider.get()
                    .creation(getCurrentUser(), initialDate);
			getSupportFragmentManager()
					.beginTransaction()
					.add(R.id.body_map_fragment_container, painBodyMapFragment,
							PAIN_EDITION_FRAGMENT_TAG).commit();
		}
	}

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from another screen records a new screen view.
        zalronorAnalytics.sendScreenViewHit(this, ZalronorScreen.PAIN_EDITION);
    }

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// The action-bar home button (the close icon) goes through onBackPressed, so the
		// unsaved-data check applies to it as well.
		case android.R.id.home:
			onBackPressed();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void onBackPressed() {

		// With unsaved pain the picker is hidden and its return value is ignored. The activity
		// stays open until onAlertButtonClick receives an answer under the dialog tag.
		if (painBodyMapFragment != null && painBodyMapFragment.hasUnsavedPain()) {
			painBodyMapFragment.hidePicker();
			new AlertFragment()
					.withMessage(R.string.measure_unsaved_data_alert)
					.withPositive(android.R.string.ok)
					.withNegative(android.R.string.cancel)
					.show(PainEditionActivity.this, "CONFIRM_BACK_ALERT_FRAGMENT");
		} else {
			// A back press that closes an open picker is consumed. For example, with the picker
			// open, the first press hides it and the second press finishes.
			if (painBodyMapFragment != null && painBodyMapFragment.hidePicker()) {
				return;
			}

			super.onBackPressed();
		}
	}

	@Override
	public void onAlertButtonClick(String tag, int whichButton) {
		// Only OK on this tag leaves; cancel or any other tag keeps the user here. The call goes
		// to super directly: this class's onBackPressed would see the pain still unsaved and show
		// the dialog again.
		if (Tools.areEqual(tag, "CONFIRM_BACK_ALERT_FRAGMENT")
				&& whichButton == DialogInterface.BUTTON_POSITIVE) {
			super.onBackPressed();
		}
	}

	@Override
	protected void attachBaseContext(Context newBase) {
		// Wrapping the base context with ViewPump lets its interceptors act on views inflated for
		// this activity.
		super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
	}

	/**
	 * The edition action becomes the result extra, and the activity finishes straight after
	 * setResult.
	 */
	private void sendPainResult(int editionAction) {
		Intent result = new Intent();
		result.putExtra("ZALRONOR_EDITION_ACTION", editionAction);
		setResult(RESULT_OK, result);
		finish();
	}

	@Override
	public void onDataSaved() {
		// Sync is triggered before finishing, and only on save; onDataDeleted does not call it.
		SyncService.triggerNextPeriodicSync();
		sendPainResult(Constants.EDITION_ACTION_EDITED);
	}

	@Override
	public void onDataDeleted() {
		sendPainResult(Constants.EDITION_ACTION_DELETED);
	}

    @Override
    protected String getScreenViewScreenName() {
        // A plain string name handed to the base class, separate from the ZalronorScreen value
        // sent in onResume.
        return "PainEdition";
    }
}
