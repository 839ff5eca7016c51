/*
 * Lets the patient pick symptom declarations from a list and save them, in one of two modes chosen
 * by the DeclarationConfiguration stored in the arguments. In Symptoms mode the list groups the
 * Symptom catalogue by category, and the fragment keeps its own list of selected codes. In the
 * other modes it lists SnomedRes items for the surgery, and the adapter tracks checked items and
 * pain levels. configure must be called before the fragment is attached, since onCreate reads the
 * arguments; onViewCreated then builds the adapter that every click and save handler uses. Saving
 * may store pain readings first, then either returns the codes to the caller or writes a
 * SymptomaticData, publishes it and finishes the activity.
 */
package com.zalronor.android.healthmodule.symptom;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.common.base.Function;
import com.google.common.collect.ImmutableMap;
import com.zalronor.android.R;
import com.zalronor.android.ViewBinderFragment;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.analytics.ZalronorScreen;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity;
import com.zalronor.android.common.snomed.SnomedRes;
import com.zalronor.android.common.ui.dialog.AlertFragment;
import com.zalronor.android.common.ui.dialog.PainSlidersFragment;
import com.zalronor.android.common.ui.dialog.PainSlidersFragmentListener;
import com.zalronor.android.healthmodule.recommended_medical_task.SurgeryPurpose;
import com.zalronor.android.healthmodule.surgery.SurgeryConstants;
import com.zalronor.android.measure.pain.PainData;
import com.zalronor.android.measure.pain.PainDeclaration;
import com.zalronor.android.measure.pain.SavePainDataToDb;
import com.zalronor.android.measure.symptomatic.SaveSymptomaticDataToDB;
import com.zalronor.android.measure.symptomatic.SymptomaticData;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.sync.SyncService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import kotlin.Pair;

import org.joda.time.DateTime;

import rx.subjects.PublishSubject;

import static android.app.Activity.RESULT_OK;
import static com.google.common.collect.Lists.newArrayList;
import static com.google.common.collect.Maps.newLinkedHashMap;
import static com.zalronor.android.tools.Tools.areEqual;
import static java.util.Collections.emptyList;
import static java.util.UUID.randomUUID;
import static org.joda.time.DateTime.now;
import static org.joda.time.DateTimeZone.UTC;

/**
 * Acts as its own list click listener and as the listener for the pain slider dialog opened from
 * onItemClick.
 */
public class PatientDeclarationEditionFragment
		extends ViewBinderFragment
		implements AdapterView.OnItemClickListener, PainSlidersFragmentListener {
	/**
	 * Receives each SymptomaticData once it is written, so subscribers see the new declaration.
	 */
	@Inject
	PublishSubject<SymptomaticData> incomingSymptomaticDatas;

	@Inject
	SaveSymptomaticDataToDB.Factory saveSymptomaticFactory;

	/**
	 * Builds the task that writes pain readings in saveAssociatedPain.
	 */
	@Inject
	SavePainDataToDb.Factory savePainFactory;

	@Inject
	PublishSubject<PainDeclaration> incomingPainDatas;
	/**
	 * UI
	 */

	@BindView(R.id.symptom_list)
	ListView symptomList;

	@BindView(R.id.symptom_edition_save)
	Button saveButton;

	@Inject
	ZalronorAnalytics zalronorAnalytics;

	/**
	 * Only one of the two adapters is built, depending on the configuration; getAdapter returns
	 * whichever one is in use.
	 */
	private SurgerySymptomEditionAdapter surgerySymptomEditionAdapter;
	private SymptomEditionAdapter symptomEditionAdapter;

	private DeclarationConfiguration declarationConfiguration;
	private SurgeryPurpose surgery;
	private UserData currentUser;
	/**
	 * Sync item type passed along with the save; onCreate sets it to SCAR_TRACKING for scar
	 * tracking.
	 */
	private String syncItemType = "SYMPTOM_SET";

	/**
	 * Maps the surgery code to the items to list; the default gives an empty list, and onCreate
	 * replaces it for each configuration.
	 */
	private Function<String, List<SnomedRes>> listOfSnomeds = surgerySnomed -> emptyList();
	/**
	 * initialSelectedSymptoms holds the preselected codes from the arguments and selectedSymptoms
	 * holds the live selection; hasUnsavedData compares the two.
	 */
	private List<String> initialSelectedSymptoms = newArrayList();
	private List<String> selectedSymptoms = newArrayList();

	/**
	 * Item whose pain dialog is open; onPainSubmitted applies the slider result to it.
	 */
	private SymptomItemState currentDeclarationWithAssociatedPain;
	/**
	 * For each pain code, saveAssociatedPain stores the left slider value under the first anatomic
	 * code of the pair and the right value under the second.
	 */
	private Map<String, Pair<String, String>> anatomicAreaByPainSnomed = new ImmutableMap.Builder<String, Pair<String, String>>()
			.put("CT-49218002", new Pair<>("T-D2502", "T-D2501"))
			.put("CT-30989003", new Pair<>("T-D9220", "T-D9210"))
			.put("CT-300954003", new Pair<>("T-D9403|L", "T-D9403|R"))
			.put("CT-247373008", new Pair<>("T-D9720", "T-D9710"))
			.build();

	@Inject
	public PatientDeclarationEditionFragment() {
	}

	/**
	 * Writes the configuration and the surgery into a new arguments bundle, replacing any earlier
	 * arguments, and returns this for chaining.
	 */
	public PatientDeclarationEditionFragment configure(SurgeryPurpose surgery, DeclarationConfiguration declarationConfiguration) {
		Bundle b = new Bundle();
		declarationConfiguration.to(b);
		b.putSerializable(SurgeryPurpose.class.getName(), surgery);
		setArguments(b);
		return this;
	}

	/**
	 * Symptoms-mode setup with no surgery; onCreate then falls back to SurgeryPurpose.UNKNOWN.
	 */
	public PatientDeclarationEditionFragment configure() {
		Bundle b = new Bundle();
		DeclarationConfiguration.Symptoms.to(b);
		setArguments(b);
		return this;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		declarationConfiguration = DeclarationConfiguration.from(getArguments());
		surgery = (SurgeryPurpose) getArguments().getSerializable(SurgeryPurpose.class.getName());
		// A missing surgery, as after the no-argument configure, becomes UNKNOWN so that
		// onViewCreated can read surgery.snomed.
		if (surgery == null) {
			surgery = SurgeryPurpose.UNKNOWN;
		}
		switch (declarationConfiguration) {
			case SurgeryScarTracking: {
				syncItemType = "SCAR_TRACKING";
				listOfSnomeds = SurgeryConstants::getSurgeryScarTracking;
			}
			break;
			case Symptoms: {
				syncItemType = "SYMPTOM_SET";
				listOfSnomeds = null;
			}
			case SurgerySymptoms: {
				syncItemType = "SYMPTOM_SET";
				listOfSnomeds = SurgeryConstants::getSurgerySymptoms;
			}
			break;
			default:
				break;
		}
	}

	/**
	 * In the surgery modes this returns null until onViewCreated has built the adapter.
	 */
	public ArrayAdapter getAdapter() {
		return declarationConfiguration == DeclarationConfiguration.Symptoms
				? symptomEditionAdapter : surgerySymptomEditionAdapter;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The host activity must be a ZalronorRoboFragmentActivity, or this cast throws.
		currentUser = ((ZalronorRoboFragmentActivity) getActivity()).getCurrentUser();
		// Symptoms mode builds its list from the Symptom catalogue and passes no items; the other
		// modes ask listOfSnomeds for the surgery's items.
		if (declarationConfiguration == DeclarationConfiguration.Symptoms) {
			saveButton.setText(R.string.activity_edition_action_add);
			initList(null);
		} else {
			saveButton.setText(R.string.surgery_symptom_edition_save_button);
			initList(listOfSnomeds.apply(surgery.snomed));
		}

	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Sends the screen view on every resume, not only on first display.
		zalronorAnalytics.sendScreenViewHit(getActivity(), ZalronorScreen.PATIENT_DECLARATION_EDITION);
	}

	@Override
	protected int getLayout() {
		return R.layout.fragment_symptom_edition;
	}

	/**
	 * Builds the adapter for the current mode and registers this fragment as the click listener.
	 * Symptoms mode ignores availableDeclarations; the other modes need it to be non-null.
	 */
	private void initList(List<SnomedRes> availableDeclarations) {
		if (declarationConfiguration == DeclarationConfiguration.Symptoms) {
			List<String> selectedSymptoms=  getSelectedSymptoms();
			// Seeds the live selection with the preselected codes from the arguments.
			this.selectedSymptoms.addAll(selectedSymptoms);
			Map<Integer, Collection<Symptom>> symptomsByCategories = Symptom.groupByCategory();
			LinkedHashMap<String, Collection<SymptomListItem>> symptoms = newLinkedHashMap();
			for (Integer category : symptomsByCategories.keySet()) {
				Collection<SymptomListItem> categorySymptoms = newArrayList();
				for (Symptom symptom : symptomsByCategories.get(category)) {
					String symptomText = getResources().getString(symptom.text);
					// Each item keeps its lowercased text split on spaces; for example, "Sore
					// Throat" gives ["sore", "throat"].
					SymptomListItem item = new SymptomListItem(symptom, symptomText.toLowerCase().split(" "));
					if (selectedSymptoms.contains(item.symptom.snomedCode)) {
						item.setChecked(true);
					}
					categorySymptoms.add(item);
				}
				// Categories are resource ids, so the header key is the resolved string; the
				// LinkedHashMap keeps the iteration order of groupByCategory.
				symptoms.put(getResources().getString(category), categorySymptoms);
			}
			symptomEditionAdapter = new SymptomEditionAdapter(getActivity(), symptoms);
			symptomList.setAdapter(symptomEditionAdapter);
			symptomList.setOnItemClickListener(this);
		} else {
			ArrayList<SymptomItemState> elements = newArrayList();
			for (SnomedRes res : availableDeclarations) {
				elements.add(new SymptomItemState(res));
			}
			surgerySymptomEditionAdapter = new SurgerySymptomEditionAdapter(getActivity(), elements);
			symptomList.setAdapter(surgerySymptomEditionAdapter);
			symptomList.setOnItemClickListener(this);
		}
	}

	/**
	 * Reads the preselected codes and also records them as the initial selection; a missing extra
	 * gives an empty list.
	 */
	private ArrayList<String> getSelectedSymptoms() {
		ArrayList<String> selectedSymptoms = getArguments().getStringArrayList("SELECTED_SYMPTOMS");
		if (selectedSymptoms == null) {
			selectedSymptoms = newArrayList();
		}
		// initialSelectedSymptoms keeps this list object, while initList copies its contents into
		// selectedSymptoms, so later toggles change only the copy.
		this.initialSelectedSymptoms = selectedSymptoms;
		return selectedSymptoms;
	}

	/**
	 * @return for symptoms, true if the selection differs from the initial one;
	 * otherwise true if at least one declaration is checked
	 */
	public boolean hasUnsavedData() {
		// Calls getAdapter, so onViewCreated must already have run.
		int count = getAdapter().getCount();
		if (declarationConfiguration == DeclarationConfiguration.Symptoms) {
			// List equality depends on order: with [A, B] preselected, unchecking and rechecking A
			// gives [B, A], which counts as a change.
			return !initialSelectedSymptoms.equals(selectedSymptoms);
		} else {
			for (int i = 0; i < count; i++) {
				SymptomItemState item = surgerySymptomEditionAdapter.getItem(i);
				// Items without a code are skipped.
				if (item.getSnomed() != null && item.isChecked()) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Builds two PainData for each associated pain, all sharing one random link id and one
	 * timestamp. It saves them, and only on success goes on to save the declarations tagged with
	 * that same id.
	 */
	private void saveAssociatedPain() {
		String linkedTo = randomUUID().toString();
		List<PainData> allPains = newArrayList();
		DateTime now = now(UTC);
		for (Map.Entry<String, SurgerySymptomEditionAdapter.AssociatedPain> associatedPainEntry : surgerySymptomEditionAdapter.getAssociatedPains().entrySet()) {
			String leftRightSnomed = associatedPainEntry.getKey();
			// The adapter's pain keys are looked up in anatomicAreaByPainSnomed to get the left
			// and right anatomic areas.
			Pair<String, String> anatomicPair = anatomicAreaByPainSnomed.get(leftRightSnomed);
			SurgerySymptomEditionAdapter.AssociatedPain associatedPain = associatedPainEntry.getValue();
			allPains.add(new PainData(linkedTo, now, anatomicPair.getFirst(), associatedPain.left));
			allPains.add(new PainData(linkedTo, now, anatomicPair.getSecond(), associatedPain.right));
		}
		// The readings for every entry go into a single save operation.
		SavePainDataToDb db = savePainFactory.create(currentUser, new SavePainDataToDb.Operation(allPains, "U"));
		db.setOnSuccess(aVoid -> {
			computeDeclarationsAndSave(linkedTo);
			return null;
		});
		db.setOnException(e -> {
			Toast.makeText(getActivity(), "TODO: saving failure", Toast.LENGTH_LONG).show();
			return null;
		});
		db.execute();
	}

	/**
	 * Gathers the chosen codes: the live selection in Symptoms mode, otherwise each checked item
	 * that has a code, in list order.
	 */
	private void computeDeclarationsAndSave(String linkedItem) {
		ArrayList<String> declarations = newArrayList();
		if (declarationConfiguration == DeclarationConfiguration.Symptoms) {
			declarations.addAll(selectedSymptoms);
		} else {
			for (int i = 0, count = surgerySymptomEditionAdapter.getCount(); i < count; i++) {
				SymptomItemState item = surgerySymptomEditionAdapter.getItem(i);
				if (item.getSnomed() != null && item.isChecked()) {
					declarations.add(item.getSnomed());
				}
			}
		}
		// When the caller asked for data back, the codes go into the result intent and no
		// declaration record is written.
		if (getArguments().getBoolean("RETURN_DATA_TO_CALLER")) {
			finishSuccess(declarations);
		} else {
			saveDeclarationsToDatabase(declarations, linkedItem);
		}
	}

	private void saveDeclarationsToDatabase(List<String> declarations, String linkedItem) {
		// An empty selection shows an alert and keeps the screen open instead of saving.
		if (declarations.isEmpty()) {
			new AlertFragment().withMessage(R.string.surgery_symptom_error_empty_save).withPositive(android.R.string.ok)
					.show(PatientDeclarationEditionFragment.this, "DEFAULT_ALERT");
			return;
		}
		// The record takes its type code from the configuration and its time as the current UTC
		// time; linkedItem ties it to the pain readings saved just before, or is null.
		final SymptomaticData symptomaticData = new SymptomaticData(declarationConfiguration.snomedCode, now(UTC), declarations, linkedItem);
		SaveSymptomaticDataToDB db = saveSymptomaticFactory.create(
				getActivity(), SaveSymptomaticDataToDB.Operation.INSERT, syncItemType, symptomaticData);
		// On success the record is published and a sync is requested before leaving the screen.
		db.setOnSuccess(aVoid -> {
			incomingSymptomaticDatas.onNext(symptomaticData);
			SyncService.triggerNextPeriodicSync();
			// In SurgerySymptoms mode the conduct screen opens before finishing, unless
			// CT-162467007 was among the declarations.
			if (declarationConfiguration == DeclarationConfiguration.SurgerySymptoms
					&& !declarations.contains("CT-162467007")) {
				showConductActivity(symptomaticData);
			} else {
				finishSuccess(symptomaticData);
			}
			return null;
		});
		db.execute();
	}

	/**
	 * Toggles a surgery item and keeps CT-162467007 exclusive. Checking it unchecks every item and
	 * drops every associated pain, then checks it again; checking any other item unchecks it.
	 * Unchecking an item drops that item's pain.
	 */
	public void checkDeclaration(final SymptomItemState item) {
		item.setChecked(!item.isChecked());
		if (item.isChecked()) {
			if (areEqual(item.getSnomed(), "CT-162467007")) {
				for (int i = 0; i < surgerySymptomEditionAdapter.getCount(); i++) {
					SymptomItemState symptomListItem = surgerySymptomEditionAdapter.getItem(i);
					symptomListItem.setChecked(false);
					surgerySymptomEditionAdapter.dissociatePain(symptomListItem.getSnomed());
				}
				// The clearing loop also unchecked this item, so it is checked again here.
				item.setChecked(true);
			} else {
				for (int i = 0; i < surgerySymptomEditionAdapter.getCount(); i++) {
					SymptomItemState symptomListItem = surgerySymptomEditionAdapter.getItem(i);
					if (areEqual(symptomListItem.getSnomed(), "CT-162467007")) {
						symptomListItem.setChecked(false);
					}
				}
			}
		} else {
			surgerySymptomEditionAdapter.dissociatePain(item.getSnomed());
		}
	}

	/**
	 * Toggles a catalogue item and mirrors the change in selectedSymptoms; removal drops only the
	 * first occurrence of the code.
	 */
	public void checkDeclaration(final SymptomListItem item) {
		item.toggleCheck();
		if (item.isChecked()) {
			selectedSymptoms.add(item.symptom.snomedCode);
		} else {
			selectedSymptoms.remove(item.symptom.snomedCode);
		}
	}

	@Override
	public void onPainSubmitted(int left, int right) {
		// If both sliders are at zero, the item stays unchecked and gets no pain, just as if the
		// dialog had been cancelled.
		if (left == 0 && right == 0) {
			return;
		}
		surgerySymptomEditionAdapter.associatePain(currentDeclarationWithAssociatedPain.getSnomed(),
				new SurgerySymptomEditionAdapter.AssociatedPain(left, right));
		// The item was unchecked when the dialog opened, so this toggle checks it and applies the
		// exclusivity rule.
		checkDeclaration(currentDeclarationWithAssociatedPain);
		surgerySymptomEditionAdapter.notifyDataSetChanged();
	}

	@OnClick(R.id.symptom_edition_save)
	public void onSave() {
		if (declarationConfiguration == DeclarationConfiguration.Symptoms) {
			computeDeclarationsAndSave(null);
		} else {
			if (surgerySymptomEditionAdapter.getAssociatedPains().size() > 0) {
				saveAssociatedPain();
			} else {
				computeDeclarationsAndSave(null);
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (declarationConfiguration == DeclarationConfiguration.Symptoms) {
			// The Kotlin adapter's items are seen from Java as Pair<? extends G, ? extends E>.
			Pair<? extends String, ? extends SymptomListItem> item = symptomEditionAdapter.getItem(position);
			checkDeclaration(item.getSecond());
		} else {
			SymptomItemState item = surgerySymptomEditionAdapter.getItem(position);
			// An unchecked item that needs a pain measure opens the slider dialog instead of
			// toggling, and onPainSubmitted does the toggle later. A checked item is toggled
			// directly, which also drops its pain.
			if (!item.isChecked() && SurgeryConstants.SYMPTOMS_WITH_PAIN_MEASURE.contains(item.getSnomed())) {
				currentDeclarationWithAssociatedPain = item;
				new PainSlidersFragment()
						.withTitle(item.getTitleResId())
						.withPositive(getActivity().getString(R.string.picker_validate))
						.withNegative(android.R.string.cancel)
						.show(PatientDeclarationEditionFragment.this, "DEFAULT_ALERT");
				surgerySymptomEditionAdapter.notifyDataSetChanged();
			} else {
				checkDeclaration(item);
			}
			surgerySymptomEditionAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Returns the chosen codes to the caller under the payload extra and closes the activity.
	 */
	private void finishSuccess(ArrayList<String> declarations) {
		Intent data = new Intent();
		data.putStringArrayListExtra("INTENT_EXTRA_PATIENT_DECLARATION_PAYLOAD", declarations);
		getActivity().setResult(RESULT_OK, data);
		getActivity().finish();
	}

	/**
	 * Returns only the saved record's uuid, when there is a record.
	 */
	private void finishSuccess(SymptomaticData symptomaticData) {
		Intent data = new Intent();
		if (symptomaticData != null) {
			data.putExtra("ZALRONOR_EDITED_MEASURE_UUID", symptomaticData.getUuid());
		}
		getActivity().setResult(RESULT_OK, data);
		getActivity().finish();
	}

	/**
	 * Starts the conduct screen with the record and a warning flag, then ends this activity with
	 * the same result that finishSuccess sets.
	 */
	private void showConductActivity(SymptomaticData symptomaticData) {
		Intent intent = new Intent(getActivity(), SymptomConductActivity.class);
		intent.putExtra("ZALRONOR_SYMPTOMATIC_DATA", symptomaticData);
		intent.putExtra("ZALRONOR_WARNING", true);
		getActivity().startActivity(intent);

		Intent data = new Intent();
		if (symptomaticData != null) {
			data.putExtra("ZALRONOR_EDITED_MEASURE_UUID", symptomaticData.getUuid());
		}
		getActivity().setResult(RESULT_OK, data);
		getActivity().finish();
	}

}
