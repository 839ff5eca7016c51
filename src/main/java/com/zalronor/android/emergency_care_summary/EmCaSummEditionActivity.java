/*
 * Hosts the medical history editing flow: a categories screen opens first, and picking a category
 * stacks an edition screen that reads and rewrites one shared pending list through the listener
 * methods. The pending list starts as a copy of the current user's history and is the only state
 * edited. Leaving compares it with the user's list and asks before discarding changes. Saving
 * sends it through UpdateMedicalHistoryTask, and only on success writes the database, preferences
 * and user, notifies subscribers and closes.
 */
package com.zalronor.android.emergency_care_summary;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import butterknife.BindString;
import butterknife.ButterKnife;

import com.google.common.collect.Lists;
import com.zalronor.android.R;
import com.zalronor.android.common.database.DbMedicalHistoryTable;
import com.zalronor.android.common.intent.ZalronorApiHttpStatusTool;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity;
import com.zalronor.android.common.snomed.EmCaSummConstants;
import com.zalronor.android.common.snomed.SnomedRes;
import com.zalronor.android.common.ui.dialog.AlertFragment;
import com.zalronor.android.common.ui.dialog.AlertFragmentListener;
import com.zalronor.android.connection.ConnectionPreferences;
import com.zalronor.android.connection.UserConnectionData;
import com.zalronor.android.connection.registration.CreateUserResult;
import com.zalronor.android.healthprofile.medicalhistory.UpdateMedicalHistoryTask;
import com.zalronor.android.healthprofile.medicalhistory.model.MedicalHistoryUpdates;
import com.zalronor.android.healthprofile.medicalhistory.model.SnomedItem;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.zalronor_user.UserDataUtils;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import rx.subjects.PublishSubject;

/**
 * This activity display fragments related to medical history change.
 */
public class EmCaSummEditionActivity extends ZalronorRoboFragmentActivity implements EmCaSummEditionListener,
    AlertFragmentListener
{
    /**
     * List of pending snomed.
     */
    private List<SnomedItem> pendingMedicalHistoryList;
    /**
     * Medical history table.
     */
    @Inject
    DbMedicalHistoryTable medicalHistoryTable;
    /**
     * Medical history updates observable.
     */
    @MedicalHistoryUpdates
    @Inject
    PublishSubject<UserData> medicalHistoryUpdates;
    /**
     * Alert message to seek confirmation before leaving with unsaved medical history changes.
     */
    @BindString(R.string.emcasumm_confirm_message)
    String confirmationMessage;
    /**
     * Title of the unsaved changes confirmation alert.
     */
    @BindString(R.string.measure_modification_title)
    String confirmationMessageTitle;
    /**
     * Provider for categories fragment instance injection.
     */
    @Inject
    Provider<EmCaSummCategoriesFragment> emergencyCareSummaryCategoriesFragmentProvider;
    /**
     * Provider for edition fragment instance injection.
     */
    @Inject
    Provider<EmCaSummEditionFragment> emCaSummEditionFragmentProvider;

    /**
     * Helper for api http response status management.
     */
    @Inject
    ZalronorApiHttpStatusTool zalronorApiHttpStatusTool;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medical_history);
        // Fills confirmationMessage and confirmationMessageTitle from resources; the unsaved-data
        // alert reads them.
        ButterKnife.bind(this);

	    // A separate list, so category edits never touch the user's own history until a save
	    // succeeds; it is kept in the saved state across recreation and otherwise built from the
	    // user.
	    pendingMedicalHistoryList = savedInstanceState != null && savedInstanceState.containsKey("ZALRONOR_PENDING_MEDICAL_HISTORY")
	            ? savedInstanceState.<SnomedItem>getParcelableArrayList("ZALRONOR_PENDING_MEDICAL_HISTORY")
	            : Lists.newArrayList(getCurrentUser().getMedicalHistory());

        // Display first fragment
        if (getSupportFragmentManager().findFragmentById(R.id.container_medical_history) == null){
	        // Skipped when the container already holds a fragment, as after recreation, so the
	        // restored back stack gets no second categories screen.
	        callEmergencyCareSummaryCategoriesFragmentProvider();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList("ZALRONOR_PENDING_MEDICAL_HISTORY", Lists.newArrayList(pendingMedicalHistoryList));
    }

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		switch (item.getItemId()) {
			// The toolbar up arrow takes the same path as the back key, including the unsaved-data
			// check.
			case android.R.id.home:
				onBackPressed();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}
	
	/**
	 * Handle back button if personal data has been modified before exiting.
	 */
	@Override
	public void onBackPressed()
	{
		// The categories screen is itself on the back stack, so a count of 1 means it is the last
		// screen; with categories plus one edition screen the count is 2 and back only pops the
		// edition screen.
		int size = getSupportFragmentManager().getBackStackEntryCount();
		if (size > 1)
		{
			super.onBackPressed();
		}
		else
		{
            boolean areDataModified = isMedicalHistoryDataChanged();

            if (areDataModified)
            {
				displayUnsavedDataAlert();
			}
			else
			{
				finish();
			}
		}		
	}
	
	/**
	 * Check if medical history changed.
	 * @return true if medical history modified, false else.
	 */
	private boolean isMedicalHistoryDataChanged()
	{
		List<SnomedItem> serverMedicalHistory = getCurrentUser().getMedicalHistory();

		// Different sizes decide it at once, e.g. 3 pending items against 2 saved ones.
		if (pendingMedicalHistoryList.size() != serverMedicalHistory.size())
		{
			return true;
		}

		// At equal size, any pending item absent from the saved list means a change, using
		// SnomedItem equality and ignoring order: pending [A, B] against saved [A, C] returns true
		// at B, while [B, A] against [A, B] returns false.
		for (SnomedItem snomedItem : pendingMedicalHistoryList)
		{
			if (!serverMedicalHistory.contains(snomedItem))
			{
				return true;
			}
		}

		return false;
	}

	/**
	 * If the editable data is modified, a dialog will be displayed to the user to confirm his update
	 * or get back all modified data.
	 */
	private void displayUnsavedDataAlert()
	{
		// Not cancelable, so it closes only through yes or no; the tag must match the one checked
		// in onAlertButtonClick.
		new AlertFragment().withTitle(confirmationMessageTitle)
				.withMessage(confirmationMessage)
				.withCancelable(false)
				.withPositive(android.R.string.yes)
				.withNegative(android.R.string.no)
                .show(this, "ZALRONOR_ALERT");
	}

	/**
	 * Only the unsaved-data tag is acted on; the alerts onSave shows on error use another tag and
	 * have no effect here.
	 */
	@Override
	public void onAlertButtonClick(String tag, int whichButton)
	{
		// Unsaved data alert dialog.
		if ("ZALRONOR_ALERT".equals(tag))
		{
			// If user wants to save the data, we save it.
			if (whichButton == DialogInterface.BUTTON_POSITIVE)
			{
				// Does not close the activity; onSave finishes it only on success and leaves it
				// open with the pending edits on error.
				onSave();
			}
			// If user doesn't want to save the data, we finish the activity.
			else if (whichButton == DialogInterface.BUTTON_NEGATIVE)
			{
				finish();
			}
		}
		
	}

	/**
	 * Start fragment containing all categories in medical history.
	 */
	private void callEmergencyCareSummaryCategoriesFragmentProvider()
	{
		// Added to the back stack as well, which is why onBackPressed treats one entry as the last
		// screen.
		getSupportFragmentManager().beginTransaction()
			.replace(R.id.container_medical_history, emergencyCareSummaryCategoriesFragmentProvider.get(), "HEALTHY_LIFESTYLE")
				.addToBackStack(null)
				.commit();
	}

	@Override
	public void callEmCaSummEditionFragment(EmCaSummCategory emCaSummCategory) {
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.container_medical_history, emCaSummEditionFragmentProvider.get().withCategory(emCaSummCategory), "HEALTHY_LIFESTYLE_EDITION")
				.addToBackStack(null)
				.commit();
	}

    @Override
	public List<SnomedItem> getPendingSnomedList()
    {
		// Returns the live list, not a copy, so whatever a fragment changes in it is what onSave
		// sends.
		return pendingMedicalHistoryList;
	}

    @Override
    public void updatePendingSnomedsList(EmCaSummCategory emCaSummCategory, List<SnomedItem> snomedItems) {
        // Removes every pending item whose key is in the category's map, then appends the given
        // items: pending [k1 of X, k2 of Y] with category X and items [k3] becomes [k2, k3]; an
        // empty list just clears X.
        Iterator<SnomedItem> pendingSnomedItemsIterator = pendingMedicalHistoryList.iterator();
        Map<String, SnomedRes> snomedResCategoryMap = EmCaSummConstants.emCaSummCategoryMap.get(emCaSummCategory);
        while(pendingSnomedItemsIterator.hasNext()) {
            SnomedItem snomedItem = pendingSnomedItemsIterator.next();
            if (snomedResCategoryMap.containsKey(snomedItem.getItemKey())) {
                // Removing through the iterator keeps the loop valid; removing from the list
                // directly would throw ConcurrentModificationException.
                pendingSnomedItemsIterator.remove();
            }
        }
        pendingMedicalHistoryList.addAll(snomedItems);
    }

    /**
     * Save medical history.
     */
    @Override
	public void onSave()
    {
        // Taken once so the request, the user and the stored preferences all carry the same UTC
        // time.
        DateTime utcDate = DateTime.now().withZone(DateTimeZone.UTC);

        UserConnectionData userConnectionData = ConnectionPreferences.load(this);
        String secureToken = userConnectionData.getSecureToken();

        // Runs on the pending list before the task gets it, so anything it changes there is both
        // sent and stored on success.
        UserDataUtils.updateInsulineFromDiabetes(pendingMedicalHistoryList);

        new UpdateMedicalHistoryTask(this, getCurrentUser().getUuid(), pendingMedicalHistoryList, null, utcDate, secureToken, zalronorApiHttpStatusTool)
        {
            @Override
            protected void onSuccess(CreateUserResult result)
            {
                // Time to save in the database.
                medicalHistoryTable.updateMedicalHistory(getCurrentUser().getId(), pendingMedicalHistoryList);

				// Complete the updated user data.
                getCurrentUser().setLastEmCaSummDate(utcDate);

                // The stored connection data is loaded again, only its date changed, and saved
                // back, so its other values are kept.
                UserConnectionData data = ConnectionPreferences.load(EmCaSummEditionActivity.this);
                data.setLastEmCaSummDate(utcDate);
                ConnectionPreferences.save(EmCaSummEditionActivity.this, data);

                // Notify that personal data has been updated.
                setResult(Activity.RESULT_OK);

                // Success message.
				Toast.makeText(EmCaSummEditionActivity.this,  getString(R.string.health_profile_success), Toast.LENGTH_SHORT).show();

                // Update user and notify observers.
                loadCurrentUser();
                // Emitted after loadCurrentUser, so subscribers get whatever getCurrentUser
                // returns after the reload.
                medicalHistoryUpdates.onNext(getCurrentUser());

                finish();
            }

            @Override
            protected void onError(CreateUserResult result)
            {
                // A true result means the unauthorized response was handled there, so no alert is
                // shown here; otherwise technical failures get the network message and others the
                // update error.
                if(!zalronorApiHttpStatusTool.handleUnauthorized(EmCaSummEditionActivity.this, result.getResponseCode(), result.getErrorCode())) {
                    if (result.isTechnical())
                    {
                        new AlertFragment()
                                .withMessage(getResources().getString(R.string.network_error))
                                .withPositive(getResources().getString(android.R.string.ok))
                                .show(EmCaSummEditionActivity.this, "UNAUTHORIZED_TOKEN_ALERT");
                    }
                    else
                    {
                        new AlertFragment()
                                .withMessage(getResources().getString(R.string.update_account_error))
                                .withPositive(getResources().getString(android.R.string.ok))
                                .show(EmCaSummEditionActivity.this, "UNAUTHORIZED_TOKEN_ALERT");
                    }
                }
            }

        }.execute();
	}
}
