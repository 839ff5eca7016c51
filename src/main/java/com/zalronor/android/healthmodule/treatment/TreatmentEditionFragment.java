/*
 * Shows a checklist of anticoagulant medications for the current user, pre-checked from that
 * user's medical history, together with a save row. Tapping a medication row toggles it, and the
 * "no anticoagulant medication" row excludes every other choice. Tapping the save row turns the
 * checked rows into a new medical history list and sends it with UpdateMedicalHistoryTask. On
 * success the list is written to the local table, the refreshed user is published on
 * medicalHistoryUpdates, and the activity finishes with RESULT_OK. The user and connection are
 * read in onViewCreated, and every other method depends on them and on the adapter built there.
 */
package com.zalronor.android.healthmodule.treatment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;
import com.zalronor.android.R;
import com.zalronor.android.ViewBinderFragment;
import com.zalronor.android.common.database.DbMedicalHistoryTable;
import com.zalronor.android.common.intent.ZalronorApiHttpStatusTool;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity;
import com.zalronor.android.common.snomed.SnomedCtCodes;
import com.zalronor.android.common.snomed.SnomedRes;
import com.zalronor.android.common.ui.dialog.AlertFragment;
import com.zalronor.android.connection.ConnectionPreferences;
import com.zalronor.android.connection.UserConnectionData;
import com.zalronor.android.connection.registration.CreateUserResult;
import com.zalronor.android.healthmodule.surgery.SurgeryConstants;
import com.zalronor.android.healthmodule.symptom.SurgerySymptomEditionAdapter;
import com.zalronor.android.healthmodule.symptom.SymptomItemState;
import com.zalronor.android.healthprofile.medicalhistory.UpdateMedicalHistoryTask;
import com.zalronor.android.healthprofile.medicalhistory.model.MedicalHistoryUpdates;
import com.zalronor.android.healthprofile.medicalhistory.model.SnomedItem;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.tools.Tools;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import rx.subjects.PublishSubject;

/**
 * Acts as the list's click listener, so one callback handles both toggling medication rows and
 * pressing the save row.
 */
public class TreatmentEditionFragment extends ViewBinderFragment implements AdapterView.OnItemClickListener {
	@BindView(R.id.treatment_list) ListView treatmentList;
	@Inject DbMedicalHistoryTable medicalHistoryTable;
	/**
	 * Receives the reloaded user after a successful save, so other subscribers see the new medical
	 * history.
	 */
	@Inject @MedicalHistoryUpdates PublishSubject<UserData> medicalHistoryUpdates;
	@Inject ZalronorApiHttpStatusTool zalronorApiHttpStatusTool;

	private SurgerySymptomEditionAdapter treatmentAdapter;
	/**
	 * Sentinel row that onItemClick recognises by reference identity, not by content, to tell the
	 * save row apart from medication rows.
	 */
	private SymptomItemState saveButtonItemState;

	private UserData currentUser;
	private UserConnectionData currentUserConnection;

	/**
	 * An empty Bundle is set up front so withTaskCompletion can write into getArguments() without
	 * a null check.
	 */
	public TreatmentEditionFragment() {
		setArguments(new Bundle());
	}

	/**
	 * Returns this so the flag can be chained onto the constructor call; the key is the same extra
	 * name TreatmentLauncher puts on its intent.
	 */
	public TreatmentEditionFragment withTaskCompletion(boolean mustCompleteTask) {
		getArguments().putBoolean("ZALRONOR_MUST_COMPLETE_TASK", mustCompleteTask);
		return this;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// The user is read only on the first view creation, so a recreated view keeps the same
		// user and connection. The activity must be a ZalronorRoboFragmentActivity, or the cast
		// throws.
		if(currentUser == null) {
			currentUser = ((ZalronorRoboFragmentActivity) getActivity()).getCurrentUser();
			currentUserConnection = ((ZalronorRoboFragmentActivity) getActivity()).getCurrentUserConnection();
		}

		// A new sentinel is made on each view creation and passed to the new adapter in initList,
		// so the identity check in onItemClick always matches the adapter in use.
		saveButtonItemState = new SymptomItemState(null, R.string.surgery_symptom_edition_save_button);

		initList();
	}

	/**
	 * Builds one row for each entry of ANTICOAGULANT_MEDICATIONS, checked when the user's history
	 * already holds that code; currentUser must already be set.
	 */
	private void initList() {
		final ArrayList<SymptomItemState> items = Lists.newArrayList();

		for (SnomedRes snomedRes : SurgeryConstants.ANTICOAGULANT_MEDICATIONS) {
			boolean checked = currentUser.hasDiseaseEntry(snomedRes.getSnomed());

			items.add(new SymptomItemState(snomedRes, checked));
		}

		treatmentAdapter = new SurgerySymptomEditionAdapter(getActivity(), saveButtonItemState, items);

		treatmentList.setAdapter(treatmentAdapter);
		treatmentList.setOnItemClickListener(this);
	}

	/**
	 * Reports whether any row's checked state differs from the stored history. It must not be
	 * called before onViewCreated has built the adapter. Example: the history holds code A and row
	 * A is unchecked, so selected is false and hasDisease is true, and the method returns true.
	 */
	public boolean hasUnsavedData() {
		int size = treatmentAdapter.getCount();

		for (int i = 0; i < size; i++) {
			SymptomItemState item = treatmentAdapter.getItem(i);

			// The "no anticoagulant" row is skipped because saveTreatments never stores it as a
			// history entry.
			if (!Tools.areEqual(item.getSnomed(), SnomedCtCodes.SNOMED_NO_ANTICOAGULANT_MEDICATION)) {
				boolean selected = item.isChecked();
				boolean hasDisease = currentUser.hasDiseaseEntry(item.getSnomed());

				// XOR is true when exactly one side is true, that is, when the row and the history
				// disagree.
				if (selected ^ hasDisease) {
					return true;
				}
			}
		}

		return false;
	}

	private void saveTreatments() {
		final int size = treatmentAdapter.getCount();
		final List<String> itemsToAdd = Lists.newArrayListWithCapacity(size);
		// The unchecked codes go into a set because they are only used for membership checks.
		final Set<String> itemsToRemove = Sets.newHashSet();

		for (int i=0; i<size; i++) {
			final SymptomItemState item = treatmentAdapter.getItem(i);

			// Rows with a null code add nothing to either collection.
			if (item.getSnomed() != null) {
				if (item.isChecked()) {
					itemsToAdd.add(item.getSnomed());
				} else {
					itemsToRemove.add(item.getSnomed());
				}
			}
		}

		// At least one row, counting "no anticoagulant", must be checked; otherwise an alert is
		// shown and nothing is sent.
		if (itemsToAdd.isEmpty()) {
			new AlertFragment()
				.withMessage(R.string.surgery_treatment_error_empty_save)
				.withPositive(android.R.string.ok)
				.show(this, "DEFAULT_ALERT");

			return;
		}

		// The "no anticoagulant" choice passes the emptiness check above but is dropped before
		// building the history, so it is never added as an entry.
		itemsToAdd.remove(SnomedCtCodes.SNOMED_NO_ANTICOAGULANT_MEDICATION);

		// Works on a new list copied from the user's history, so the user object is left unchanged
		// if the request fails.
		final List<SnomedItem> pending = Lists.newArrayList(currentUser.getMedicalHistory());

		Iterator<SnomedItem> iterator = pending.iterator();

		// Skip items already in the history and remove unselected items
		while (iterator.hasNext()) {
			SnomedItem snomedItem = iterator.next();

			// Example: history [A, B, X], A and C checked, B unchecked. A is kept and removed from
			// itemsToAdd, B is dropped, X is kept because it is in neither collection, and C is
			// appended below, giving [A, X, C].
			if (itemsToAdd.contains(snomedItem.getSnomed())) {
				itemsToAdd.remove(snomedItem.getSnomed());
			} else if (itemsToRemove.contains(snomedItem.getSnomed())) {
				iterator.remove();
			}
		}

		// Add new selected items
		for (String snomed : itemsToAdd) {
			pending.add(new SnomedItem(snomed));
		}

		// Send the updated history, then store it locally on success
		final UpdateMedicalHistoryTask task = new UpdateMedicalHistoryTask(
			getActivity(),
			currentUser.getUuid(),
			pending,
			null,
			null,
			currentUserConnection.getSecureToken(),
			zalronorApiHttpStatusTool) {
			// Runs after the server accepts the list. The local table is written from the same
			// pending list, so it matches what was sent.
			@Override
			protected void onSuccess(CreateUserResult result) {
				medicalHistoryTable.updateMedicalHistory(currentUser.getId(), pending);

				// Marks this history section as filled in the connection preferences.
				ConnectionPreferences.saveFamilyCardioHistoryFilled(getActivity(), true);

				propagateMedicalHistory();

				getActivity().setResult(Activity.RESULT_OK);
				getActivity().finish();
			}

			@Override
			protected void onError(CreateUserResult result) {
				// When handleUnauthorized returns true, no alert is shown here. Otherwise a
				// technical failure shows a network error, and any other failure shows an account
				// update error.
				if (!zalronorApiHttpStatusTool.handleUnauthorized(getActivity(), result.getResponseCode(), result.getErrorCode())) {
					if(result.isTechnical()) {
						new AlertFragment()
							.withMessage(getResources().getString(R.string.network_error))
							.withPositive(getResources().getString(android.R.string.ok))
							.show(getActivity(), "UNAUTHORIZED_TOKEN_ALERT");
					}

					else {
						new AlertFragment()
							.withMessage(getResources().getString(R.string.update_account_error))
							.withPositive(getResources().getString(android.R.string.ok))
							.show(getActivity(), "UNAUTHORIZED_TOKEN_ALERT");
					}
				}
			}
		};

		// The request runs asynchronously, so onSuccess or onError follows later and the fragment
		// stays open until then.
		task.execute();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		SymptomItemState itemState = treatmentAdapter.getItem(position);

		// Compared by reference, because only the sentinel instance marks the save row.
		if (itemState == saveButtonItemState) {
			saveTreatments();
		} else {
			itemState.setChecked(!itemState.isChecked());

			// Only a row that has just been checked affects the others. Checking "no
			// anticoagulant" unchecks every other row, and checking a medication unchecks the "no
			// anticoagulant" row. Unchecking a row changes nothing else.
			if (itemState.isChecked()) {
				for (int i = 0; i < treatmentAdapter.getCount(); i++) {
					if (i != position) {
						SymptomItemState item = treatmentAdapter.getItem(i);

						if (Tools.areEqual(itemState.getSnomed(), SnomedCtCodes.SNOMED_NO_ANTICOAGULANT_MEDICATION)
							|| Tools.areEqual(item.getSnomed(), SnomedCtCodes.SNOMED_NO_ANTICOAGULANT_MEDICATION)
							) {
							item.setChecked(false);
						}
					}
				}
			}

			// Redraws the list after the states change in place.
			treatmentAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Reloads the user inside the activity and emits it. This is skipped when the activity is not
	 * a ZalronorRoboFragmentActivity.
	 */
	private void propagateMedicalHistory() {
		Activity activity = getActivity();

		if (activity instanceof ZalronorRoboFragmentActivity) {
			ZalronorRoboFragmentActivity zalronorActivity = (ZalronorRoboFragmentActivity) activity;

			zalronorActivity.loadCurrentUser();

			medicalHistoryUpdates.onNext(zalronorActivity.getCurrentUser());
		}
	}

	@Override
	protected int getLayout() {
		// The layout must contain treatment_list, which the view binding looks up as a required
		// view.
		return R.layout.fragment_treatment_edition;
	}
}
