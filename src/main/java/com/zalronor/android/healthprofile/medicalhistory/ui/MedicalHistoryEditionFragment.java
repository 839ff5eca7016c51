/*
 * Shows and saves one relative's medical-history answers for one disease group (cardio or cancer).
 * On each resume it takes the user and connection from the host activity. The first time, it
 * builds the list of DiseaseItemState objects and groups them by SnomedCategory for the adapter.
 * The adapter and the timing-picker callback then change those same objects. Pressing validate
 * merges the checked and unchecked keys into the user's saved history and merges the progress
 * lists, then runs UpdateMedicalHistoryTask. On success it writes the local table and preferences,
 * publishes the reloaded user and closes the activity.
 */
package com.zalronor.android.healthprofile.medicalhistory.ui;

import static com.zalronor.android.healthprofile.medicalhistory.model.MedicalHistoryRelative.BROTHER;
import static com.zalronor.android.healthprofile.medicalhistory.model.MedicalHistoryRelative.FATHER;
import static com.zalronor.android.healthprofile.medicalhistory.model.MedicalHistoryRelative.MOTHER;
import static com.zalronor.android.healthprofile.medicalhistory.model.MedicalHistoryRelative.ONESELF;
import static com.zalronor.android.healthprofile.medicalhistory.model.MedicalHistoryRelative.SISTER;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.linearlistview.LinearListView;
import com.zalronor.android.R;
import com.zalronor.android.ViewBinderFragment;
import com.zalronor.android.common.database.DbMedicalHistoryTable;
import com.zalronor.android.common.intent.ZalronorApiHttpStatusTool;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity;
import com.zalronor.android.common.snomed.MedicalHistoryConstants;
import com.zalronor.android.common.snomed.SnomedCategory;
import com.zalronor.android.common.snomed.SnomedCtGroups;
import com.zalronor.android.common.ui.dialog.AlertFragment;
import com.zalronor.android.common.ui.dialog.SingleChoicePickerFragmentListener;
import com.zalronor.android.connection.ConnectionPreferences;
import com.zalronor.android.connection.UserConnectionData;
import com.zalronor.android.connection.registration.CreateUserResult;
import com.zalronor.android.healthprofile.medicalhistory.MedicalHistoryGroup;
import com.zalronor.android.healthprofile.medicalhistory.UpdateMedicalHistoryTask;
import com.zalronor.android.healthprofile.medicalhistory.model.DiseaseItem;
import com.zalronor.android.healthprofile.medicalhistory.model.DiseaseItemState;
import com.zalronor.android.healthprofile.medicalhistory.model.MedicalHistoryProgress;
import com.zalronor.android.healthprofile.medicalhistory.model.MedicalHistoryRelative;
import com.zalronor.android.healthprofile.medicalhistory.model.MedicalHistoryUpdates;
import com.zalronor.android.healthprofile.medicalhistory.model.MhRef;
import com.zalronor.android.healthprofile.medicalhistory.model.SnomedItem;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.zalronor_user.UserDataUtils;
import com.zalronor.android.tools.Qlog;
import com.zalronor.android.tools.Tools;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import rx.subjects.PublishSubject;

/**
 * Medical history edition fragment
 */
public class MedicalHistoryEditionFragment extends ViewBinderFragment implements View.OnClickListener, SingleChoicePickerFragmentListener {

    /**
     * Written only after the server accepts the update, with the same list that was sent.
     */
    @Inject
    DbMedicalHistoryTable medicalHistoryTable;

    @Inject
    ZalronorApiHttpStatusTool zalronorApiHttpStatusTool;

    /**
     * Receives the reloaded user after a successful save so other screens can refresh.
     */
    @Inject
    @MedicalHistoryUpdates
    PublishSubject<UserData> medicalHistoryUpdates;

    /**
     * Read from the arguments in onViewCreated; it selects which items, categories and item keys
     * are built.
     */
    private MedicalHistoryRelative relative;

    /**
     * Stays CARDIO unless the arguments carry a group or withMedicalHistoryGroup is called.
     */
    private MedicalHistoryGroup medicalHistoryGroup = MedicalHistoryGroup.CARDIO;

    /**
     * Null means the list is not built yet; it is built once in initFragment. The adapter receives
     * these same instances, so edits in rows change this list directly. hasUnsavedData reads it,
     * so it needs onResume to have run first.
     */
    private List<DiseaseItemState> diseaseItemStatesList;

    private UserData currentUser;

    private UserConnectionData currentUserConnection;

    @BindView(R.id.cancer_medical_history_edition_list)
    LinearListView medicalHistoryEditionList;

    @BindView(R.id.medical_history_edition_validate)
    Button validate;

	/**
	 * The item whose timing picker is open; set by setCurrentItemState and cleared after any
	 * picker callback.
	 */
	private DiseaseItemState currentItemState = null;

	public MedicalHistoryEditionFragment() {
		// An empty Bundle lets the with* builders write arguments before the fragment is attached.
		setArguments(new Bundle());
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Bundle.getInt returns 0 for a missing key, so without withRelativeIndex the first
		// constant is used; an index outside values() throws ArrayIndexOutOfBoundsException.
		relative = MedicalHistoryRelative.values()[getArguments().getInt("ZALRONOR_RELATIVE_INDEX")];

		MedicalHistoryGroup savedGroup = (MedicalHistoryGroup) getArguments().getSerializable("ZALRONOR_MEDICAL_HISTORY_GROUP");
		if (savedGroup != null) {
			medicalHistoryGroup = savedGroup;
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		// Fetched only once, so later resumes keep the same user object and the edits built on it.
		if (currentUser == null) {
			// get users
			currentUser = ((ZalronorRoboFragmentActivity) getActivity()).getCurrentUser();
			currentUserConnection = ((ZalronorRoboFragmentActivity) getActivity()).getCurrentUserConnection();
		}

		// The list is built only while it is still null, so resuming does not reset edits; only
		// the click listener is set again.
		initFragment();
	}

	/**
	 * @param index
	 *            the index of the relative to set
	 * @return this fragment
	 */
	public MedicalHistoryEditionFragment withRelativeIndex(int index) {
		// Stores an index into MedicalHistoryRelative.values(), and onViewCreated reads it back
		// from there.
		getArguments().putInt("ZALRONOR_RELATIVE_INDEX", index);
		return this;
	}

	/**
	 * The group is also stored in the arguments, so it is kept when the fragment is re-created
	 * by the framework.
	 */
	public MedicalHistoryEditionFragment withMedicalHistoryGroup(MedicalHistoryGroup medicalHistoryGroup) {
		this.medicalHistoryGroup = medicalHistoryGroup;
		getArguments().putSerializable("ZALRONOR_MEDICAL_HISTORY_GROUP", medicalHistoryGroup);
		return this;
	}

	public void setCurrentItemState(DiseaseItemState itemState) {
		currentItemState = itemState;
	}

	/**
	 * Any other group gets an empty list, and getCategories gives it an empty map, so nothing is
	 * shown.
	 */
	private List<DiseaseItemState> buildItems(UserData currentUser, MedicalHistoryRelative relative, MedicalHistoryGroup medicalHistoryGroup) {
		switch (medicalHistoryGroup) {
		case CARDIO:
			return buildCardioItems(currentUser, relative, medicalHistoryGroup.allSnomedCodes);
		case CANCER:
			return buildCancerItems(currentUser, relative, medicalHistoryGroup.allSnomedCodes);
		default:
			return Lists.newArrayList();
		}
	}

	/**
	 * Cardio codes are item keys that carry a relative, and keys for other relatives are skipped.
	 * Each kept key is split into a snomed and a default treatment. The state copies a saved
	 * DiseaseItem when the user has one; otherwise it uses the default treatment with null timing
	 * and quantity.
	 */
	private static List<DiseaseItemState> buildCardioItems(UserData currentUser, MedicalHistoryRelative relative, List<String> allSnomedCodes) {
		List<DiseaseItemState> items = Lists.newArrayList();

		for (String itemKey : allSnomedCodes) {
			MhRef itemRef = MhRef.parseItemKey(itemKey);
			
			if (relative != itemRef.getRelative()) {
				continue;
			}
			
			String[] keyParams = new String[2];
			DiseaseItem.splitItemKey(itemKey, keyParams);

			boolean currentItemChecked = false;
			String snomed = keyParams[0];
			String treatmentForFirstEdition = keyParams[1];

			// The lookup uses the bare snomed. Several item keys share DB-61030, so a saved entry
			// counts for that code only when its item key equals this key.
			SnomedItem currentItem = currentUser.getMedicalHistoryEntry(snomed);

			// virtual item
			if (currentItem != null && Tools.areEqual(snomed, "DB-61030")
					&& !Tools.areEqual(currentItem.getItemKey(), itemKey)) {
				// use default state
				currentItem = null;
			}
			
			// Checked means a saved entry exists, except that for ONESELF and D9-30171 the user's
			// smoker flag decides.
			currentItemChecked = currentItem != null;
			// override smoking state in progress information
			if (relative == ONESELF && Tools.areEqual(snomed, "D9-30171")) {
				currentItemChecked = currentUser.isSmoker();
			}
			DiseaseItemState item;
			
			if (currentItem instanceof DiseaseItem) {
				DiseaseItem disease = (DiseaseItem) currentItem;
				item = new DiseaseItemState(snomed, disease.getTiming(), disease.getTreatment(), disease.getQuantityRange(), disease.getSpecification(), currentItemChecked);
			} else {
				item = new DiseaseItemState(snomed, null, treatmentForFirstEdition, null, currentItemChecked);
			}

			items.add(item);
		}

		return items;
	}
	
	/**
	 * Looks up the entry under MhRef(snomed, relative).getItemKey(), so the same snomed is tracked
	 * separately for each relative.
	 */
	public static boolean isChecked(UserData currentUser, MedicalHistoryRelative relative, String snomed) {
		// override smoking state in progress information
		if (relative == ONESELF && Tools.areEqual(snomed, "D9-30171")) {
			return currentUser.isSmoker();
		}
		
		MhRef itemRef = new MhRef(snomed, relative);
		return currentUser.hasDiseaseEntry(itemRef.getItemKey());
	}
	
	/**
	 * Mother, sister or a female self skip male-only codes. Father, brother or a male self skip
	 * female-only codes. Everyone but ONESELF skips self-only codes. A self for whom neither
	 * isFemale nor isMale is true keeps both the male-only and the female-only codes.
	 */
	private static List<DiseaseItemState> buildCancerItems(UserData currentUser, MedicalHistoryRelative relative, List<String> allSnomedCodes) {
		
		List<DiseaseItemState> cancers = Lists.newArrayList();
		for (String snomed : allSnomedCodes) {
			if (relative == MOTHER || relative == SISTER || (relative == ONESELF && currentUser.isFemale())) {
				// filter out male cancers
				if (MedicalHistoryConstants.CANCER_MALE_ONLY.contains(snomed)) {
					continue;
				}
			}
			if (relative == FATHER || relative == BROTHER || (relative == ONESELF && currentUser.isMale())) {
				// filter out female cancers
				if (MedicalHistoryConstants.CANCER_FEMALE_ONLY.contains(snomed)) {
					continue;
				}
			}
			if (relative != ONESELF) {
				// remove oneself cases
				if (MedicalHistoryConstants.CANCER_SELF_ONLY.contains(snomed)) {
					continue;
				}
			}
			
			// Cancer states carry only the snomed and the checked flag, without timing or
			// treatment.
			cancers.add(new DiseaseItemState(snomed, isChecked(currentUser, relative, snomed)));
		}

		return cancers;
	}

	private void initFragment() {
		if (diseaseItemStatesList == null) {
			// Build list
			diseaseItemStatesList = buildItems(currentUser, relative, medicalHistoryGroup);
			// pre fill list
			MedicalHistoryEditionAdapter listAdapter = new MedicalHistoryEditionAdapter(
					this,
					getItems(getCategories(medicalHistoryGroup, relative),
							diseaseItemStatesList),
					medicalHistoryGroup);

			medicalHistoryEditionList.setAdapter(listAdapter);
		}

		validate.setOnClickListener(this);
	}

	/**
	 * Looks up each state's category by item key, then by bare snomed. Uncategorized states are
	 * not shown, but they stay in diseaseItemStatesList and still take part in the save.
	 * Categories keep the order they are first met in, so items A(X), B(none), C(Y), D(X) give
	 * {X:[A,D], Y:[C]}.
	 */
	private LinkedHashMap<SnomedCategory, Collection<DiseaseItemState>> getItems(
			Map<String, SnomedCategory> classifiedSnomeds, List<DiseaseItemState> toClassify) {
		
		LinkedHashMap<SnomedCategory, Collection<DiseaseItemState>> classified = Maps.newLinkedHashMap();
		
		for (DiseaseItemState itemState : toClassify) {
			SnomedCategory snomedCategory = classifiedSnomeds.get(itemState.getItemKey());
			if (snomedCategory == null) {
				snomedCategory = classifiedSnomeds.get(itemState.getSnomed());
			}
			// Remove "not categorized" items
			if (snomedCategory == null) {
				continue;
			} else if (!classified.containsKey(snomedCategory)) {
				classified.put(snomedCategory, Lists.<DiseaseItemState>newArrayList());
			}
			classified.get(snomedCategory).add(itemState);
		}

		return classified;
	}

	private Map<String, SnomedCategory> getCategories(MedicalHistoryGroup medicalHistoryGroup, MedicalHistoryRelative relative) {
		switch (medicalHistoryGroup) {
		case CARDIO:
			return getCardioCategories(relative);
		case CANCER:
			return getCancerCategories();
		default:
			return Maps.newHashMap();
		}
	}
	
	/**
	 * Maps each member code to its category; if a code is in two categories, the later one wins.
	 * The switch has no default, so any other relative keeps the empty list and shows nothing.
	 */
	private Map<String, SnomedCategory> getCardioCategories(MedicalHistoryRelative relative) {
		Map<String, SnomedCategory> categories = Maps.newHashMap();
		List<SnomedCategory> list = Lists.newArrayList();
		
		switch (relative) {
		case ONESELF:
			list = MedicalHistoryConstants.CARDIO_ONESELF_CATEGORIES;
			break;
		case FATHER:
			list = MedicalHistoryConstants.CARDIO_FATHER_CATEGORIES;
			break;
		case MOTHER:
			list = MedicalHistoryConstants.CARDIO_MOTHER_CATEGORIES;
			break;
		case SISTER:
			list = MedicalHistoryConstants.CARDIO_SISTER_CATEGORIES;
			break;
		case BROTHER:
			list = MedicalHistoryConstants.CARDIO_BROTHER_CATEGORIES;
			break;
		}

		for (SnomedCategory snomedCategory : list) {
			for (String snomed : snomedCategory.getMembers()) {
				categories.put(snomed, snomedCategory);
			}
		}
		return categories;
	}
	
	private Map<String, SnomedCategory> getCancerCategories() {
		Map<String, SnomedCategory> categories = Maps.newHashMap();

		for (SnomedCategory snomedCategory : MedicalHistoryConstants.CANCER_CATEGORIES) {
			for (String snomed : snomedCategory.getMembers()) {
				categories.put(snomed, snomedCategory);
			}
		}
		return categories;
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();

		switch (id) {
		case R.id.medical_history_edition_validate:
			saveMedicalHistory();
			break;
		default:
			break;
		}
	}

	/**
	 * Whether the edited states differ from the user's saved medical history
	 */
	public boolean hasUnsavedData() {
		// The DB-61030 key is handled apart from the rest and is only read for CARDIO and ONESELF.
		// Any other item is unsaved when its checked flag differs from whether an entry exists
		// under its key (XOR). For DB-61030 the saved entry and the last checked state count as
		// unsaved when only one exists, or when equals says they differ.
		DiseaseItem smokingUser = medicalHistoryGroup == MedicalHistoryGroup.CARDIO && relative == ONESELF
				? currentUser.getMedicalHistoryDiseaseEntry("DB-61030")
				: null;
		DiseaseItemState smokingSelected = null;

		for (DiseaseItemState item : diseaseItemStatesList) {
			MhRef itemRef = new MhRef(item.getSnomed(), relative);
			String itemKey = itemRef.getItemKey();

			if ("DB-61030".equals(itemKey)) {
				if (item.isChecked()) {
					smokingSelected = item;
				}
			} else if (item.isChecked() ^ currentUser.hasDiseaseEntry(itemKey)) {
				return true;
			}
		}

		if (smokingUser != null && smokingSelected != null) {
			return !smokingUser.equals(smokingSelected);
		}

		return smokingUser != null || smokingSelected != null;
	}

	private void saveMedicalHistory() {
		Qlog.d(this, String.format("Saving medical history for %s", relative));

		/***** Medical History Updates *****/
		final List<SnomedItem> pendingSnomedsToUpdate = getPendingSnomedsToUpdate();
		
		// Runs on the pending list before it is sent, so any change it makes reaches both the
		// server and the local table.
		UserDataUtils.updateInsulineFromDiabetes(pendingSnomedsToUpdate);
		
		/***** Medical History Progress *****/
		final MedicalHistoryProgressUpdate progressUpdater = new MedicalHistoryProgressUpdate().save();

		// The merged reference list goes to the server, while the current group's list is saved
		// locally on success.
		runSaveAsyncTask(pendingSnomedsToUpdate,
				progressUpdater.getCurrentProgress(), progressUpdater.getReferenceProgress());
	}

	/**
	 * currentSaved receives the current group's progress and progress receives the merged list, in
	 * that order.
	 */
	private void runSaveAsyncTask(final List<SnomedItem> pendingSnomedsToUpdate, final List<String> currentSaved, final List<String> progress) {
		new UpdateMedicalHistoryTask(getActivity(), currentUser.getUuid(), pendingSnomedsToUpdate, 
				progress, null, currentUserConnection.getSecureToken(), zalronorApiHttpStatusTool)
		{
			// The host activity is checked before the user is reloaded and published. The activity
			// is then finished with RESULT_OK either way.
			@Override
			protected void onSuccess(CreateUserResult result) {
				/***** Medical History Updates *****/
				medicalHistoryTable.updateMedicalHistory(currentUser.getId(), pendingSnomedsToUpdate);
				/***** Medical History Progress *****/
				ConnectionPreferences.saveMedicalHistoryProgressItem(getActivity(), currentSaved, true);
				
				// reload the current user and publish it to the medical history subscribers
				if (getActivity() instanceof ZalronorRoboFragmentActivity) {
					ZalronorRoboFragmentActivity hostActivity = (ZalronorRoboFragmentActivity) getActivity();
					hostActivity.loadCurrentUser();
					medicalHistoryUpdates.onNext(hostActivity.getCurrentUser());
				}
				// close medical history details form after successful update
				getActivity().setResult(Activity.RESULT_OK);
				getActivity().finish();
			}
			@Override
			protected void onError(CreateUserResult result) {
				// A 401 response is handled by the status tool first. Otherwise technical failures
				// show the network error and all others show the update error, both under the same
				// dialog tag.
				if(!zalronorApiHttpStatusTool.handleUnauthorized(getActivity(), result.getResponseCode(), result.getErrorCode()))
				{
					if(result.isTechnical()) {
						new AlertFragment().withMessage(getResources().getString(R.string.network_error))
						.withPositive(getResources().getString(android.R.string.ok)).show(getActivity(), "UNAUTHORIZED_TOKEN_ALERT");
					} else {
						new AlertFragment().withMessage(getResources().getString(R.string.update_account_error))
						.withPositive(getResources().getString(android.R.string.ok)).show(getActivity(), "UNAUTHORIZED_TOKEN_ALERT");
					}
				}
			}
		}.execute();
	}

	/**
	 * For CARDIO, states whose snomed parses to another relative are dropped; other groups keep
	 * all states. The result is a new list.
	 */
	private List<DiseaseItemState> filteredByRelativeMember()
	{
		return Lists.newArrayList(Collections2.filter(diseaseItemStatesList, new Predicate<DiseaseItemState>() {
			@Override
			public boolean apply(DiseaseItemState input) {
				// non-cardio groups keep every item
				return (medicalHistoryGroup != MedicalHistoryGroup.CARDIO) ||
						MhRef.parseItemKey(input.getSnomed()).getRelative() == relative;
			}
		}));
	}

	/**
	 * Keys checked states by their item key. D9-30171 and DB-61010 get fixed timing, treatment and
	 * quantity whatever was edited, while other items keep their edited values. States with the
	 * same key overwrite each other, and the later one wins.
	 */
	private Map<String, DiseaseItem> getCheckedSnomeds() {
		Map<String, DiseaseItem> checked = Maps.newHashMap();
		
		for (DiseaseItemState item : filteredByRelativeMember()) {
			// Should be valid in medical edition perspective (limit scope to one snomed)
			MhRef itemRef = new MhRef(item.getSnomed(), relative);
			final String itemKey = itemRef.getItemKey();

			if (item.isChecked()) {
				String timing = item.getTiming(), treatment = item.getTreatment(), qtyRange = item.getQuantityRange();
				// if smoking => update  the smoking user
				if (Tools.areEqual(item.getSnomed(), "D9-30171")) {
					timing = "5Y-10Y";
					treatment = "none";
					qtyRange = "10-15";
				} else if (Tools.areEqual(item.getSnomed(), "DB-61010")) {
					timing = "10Y-";
					treatment = null;
					qtyRange = null;
				}
				checked.put(itemKey, new DiseaseItem(itemKey, timing, treatment, qtyRange, item.getSpecification()));
			}
		}

		return checked;
	}

	/**
	 * Collects the item keys of unchecked states; getPendingSnomedsToUpdate uses them to drop
	 * saved entries.
	 */
	private Set<String> getUncheckedSnomeds() {
		Set<String> unchecked = Sets.newHashSet();

		for (DiseaseItemState item : filteredByRelativeMember()) {
			// Should be valid in medical edition perspective (limit scope to one snomed)
			MhRef itemRef = new MhRef(item.getSnomed(), relative);
			final String itemKey = itemRef.getItemKey();

			if (!item.isChecked()) {
				unchecked.add(itemKey);
			}
		}

		return unchecked;
	}
	
	/**
	 * Builds the complete new history. A checked replacement, found by item key and then by bare
	 * snomed, replaces a saved entry. Otherwise the entry is kept unless its key or snomed is
	 * unchecked. Checked items left over are appended as new. Example: saved {A, B}, checked {A',
	 * C}, unchecked {B} gives [A', C]. The removal from checked stops A' being appended twice.
	 */
	private List<SnomedItem> getPendingSnomedsToUpdate() {
		Map<String, DiseaseItem> checked = getCheckedSnomeds();
		Set<String> unchecked = getUncheckedSnomeds();

		List<SnomedItem> updated = Lists.newArrayList();

		for (SnomedItem item : currentUser.getMedicalHistory()) {
			DiseaseItem checkedItem = checked.remove(item.getItemKey());
			if (checkedItem == null) {
				// fall back to the bare snomed key
				checkedItem = checked.remove(item.getSnomed());
			}

			if (checkedItem != null) {
				updated.add(checkedItem);
			} else if (!unchecked.contains(item.getItemKey()) && !unchecked.contains(item.getSnomed())) {
				updated.add(item);
			}
		}

		// add newly selected ones
		for (DiseaseItem item : checked.values()) {
			updated.add(item);
		}

		return updated;
	}
	
	/**
	 * save() must be called before the getters, which return null until then.
	 */
	private class MedicalHistoryProgressUpdate {
		
		private List<String> currentProgress, referenceProgress;
		
		public List<String> getCurrentProgress() {
			return currentProgress;
		}
		
		public List<String> getReferenceProgress() {
			return referenceProgress;
		}
		
		public MedicalHistoryProgressUpdate save() {
			currentProgress = MedicalHistoryProgress.getProgress(relative, medicalHistoryGroup);
			// Lists.newArrayList copies the stored progress, so the additions do not change the
			// connection's own list.
			referenceProgress = Lists.newArrayList(currentUserConnection.getMedicalHistoryProgress());
			
			updateProgress(referenceProgress, currentProgress);
			
			return this;
		}
		
		/**
		 * Appends missing non-null items in order: reference [a,b] with current [b,c,null] becomes
		 * [a,b,c]. The contains check also stops duplicates within current.
		 */
		private void updateProgress(List<String> referenceProgress, List<String> currentProgress) {
			// add the current progress items missing from the reference progress
			for (String progressItem : currentProgress) {
				if (progressItem != null && !referenceProgress.contains(progressItem)) {
					referenceProgress.add(progressItem);
				}
			}
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * Only a positive button on the timing picker changes state. Positions 0 to 3 set a timing,
	 * and any other position leaves the timing as it is but still checks the item. Other buttons
	 * or tags only clear the pending item.
	 */
	@Override
	public void onSingleChoiceButtonClick(String tag, int which, int checkedPosition) {
		
		if(currentItemState == null) {
			return;
		}

		if (Tools.areEqual(tag, "fragment_timing_picker_name")) {
			if (which == DialogInterface.BUTTON_POSITIVE) {
				// get value
				switch (checkedPosition) {
				case 0:
					currentItemState.setTiming("-3M");
					
					break;
				case 1:
					currentItemState.setTiming("-5Y");
					
					break;
				case 2:
					currentItemState.setTiming("5Y-10Y");
					
					break;
				case 3:
					currentItemState.setTiming("10Y-");
					
					break;
				}
				// Update state since validating timing implies selecting item
				currentItemState.setChecked(true);
				// Checking this item unchecks the items that exclude it, before the adapter
				// redraws the rows.
				uncheckExclusiveItems(currentItemState);

				((ArrayAdapter<?>) medicalHistoryEditionList.getAdapter()).notifyDataSetChanged();
			}
		}
		// Cleared so that a later callback without a new setCurrentItemState does nothing.
		currentItemState = null;
	}

	/**
	 * radioGroupMap gives, by item key, the keys that exclude each other. Every other state in the
	 * list whose key is among them is unchecked, and the saved item stays checked. With no map
	 * entry nothing changes.
	 */
	public void uncheckExclusiveItems(DiseaseItemState savedItem) {
		List<String> toBeUncheckedSnomeds = SnomedCtGroups.radioGroupMap.get(savedItem.getItemKey());
		if (toBeUncheckedSnomeds != null) {
			for (int i = 0; i < diseaseItemStatesList.size(); i++) {
				DiseaseItemState listItem = diseaseItemStatesList.get(i);
				if (!listItem.getItemKey().equals(savedItem.getItemKey())
						&& toBeUncheckedSnomeds.contains(listItem.getItemKey())) {
					listItem.setChecked(false);
				}
			}
		}
	}

	@Override
	protected int getLayout() {
		return R.layout.fragment_medical_history_edition;
	}
	
	/**
	 * Holds the views of one row; a null view leaves every field null.
	 */
	static class ViewHolder {
		
		CheckBox antecedentCheck;
		TextView title, subTitle, desc;
		ImageView expanded;
		RelativeLayout descLayout;
		LinearLayout container;
		
		protected ViewHolder(View convertView) {
			if (convertView != null) {
				antecedentCheck = (CheckBox) convertView.findViewById(R.id.personal_medical_history_select_item);
				title = (TextView) convertView.findViewById(R.id.personal_medical_history_title_item);
				subTitle = (TextView) convertView.findViewById(R.id.personal_medical_history_subtitle_item);
				desc = (TextView) convertView.findViewById(R.id.personal_medical_history_description_item);
				expanded = (ImageView) convertView.findViewById(R.id.personal_medical_history_expanded_item);
				descLayout = (RelativeLayout) convertView.findViewById(R.id.personal_medical_history_description_layout_item);
				container = (LinearLayout) convertView.findViewById(R.id.personal_medical_history_container_item);
			}
		}
	}
}
