/*
 * Shows, for each symptom reported in a SymptomaticData, the advised conduct for the current
 * user's surgery, and offers a phone-call button when any conduct needs a hospital. Callers build
 * it with the chained withSymptomaticData and withWarning methods, which write into the arguments
 * Bundle. onViewCreated then reads those arguments and the user and connection data from the host
 * activity, and refreshFragment fills the list. Clicking the understood button ends the activity
 * with RESULT_OK and the measure UUID; the phone button opens the emergency-call module.
 */
package com.zalronor.android.healthmodule.symptom;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.google.common.base.Optional;
import com.google.common.collect.Sets;
import com.zalronor.android.R;
import com.zalronor.android.ViewBinderFragment;
import com.zalronor.android.access.ProtectedFeature;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity;
import com.zalronor.android.connection.UserConnectionData;
import com.zalronor.android.healthmodule.surgery.Conduct;
import com.zalronor.android.healthmodule.surgery.ConductsRepository;
import com.zalronor.android.healthmodule.surgery.ConductsRepositoryBuilder;
import com.zalronor.android.measure.symptomatic.SymptomaticData;
import com.zalronor.android.zalronor_user.UserData;

import java.util.Set;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public class SymptomConductFragment extends ViewBinderFragment implements View.OnClickListener {

	@BindView(R.id.symptom_conduct_phone_call)
	ViewGroup phoneCallButton;
	@BindView(R.id.symptom_conduct_understood)
	Button understoodButton;
	@BindView(R.id.symptom_conduct_list)
	LinearLayout conductContainer;
	@BindView(R.id.symptom_conduct_warning)
	TextView conductWarning;

	/**
	 * Set only in onViewCreated when the host is a ZalronorRoboFragmentActivity; refreshFragment
	 * reads its surgery info without a null check.
	 */
	private UserConnectionData currentUserConnectionData;
	private UserData currentUser;

	private SymptomaticData symptomaticData;

	@Inject
	ConductsRepositoryBuilder conductsRepositoryBuilder;

	/**
	 * Dagger can build the fragment through this constructor. The empty Bundle set here lets the
	 * with-methods call getArguments().put... without a null check, so they work on a fresh
	 * instance.
	 */
	@Inject
	public SymptomConductFragment() {
		this.setArguments(new Bundle());
	}

	/**
	 * Must be called before the view is created, because onViewCreated reads this argument once;
	 * returns this so calls can be chained.
	 */
	public SymptomConductFragment withSymptomaticData(SymptomaticData data) {
		getArguments().putParcelable("ZALRONOR_SYMPTOMATIC_DATA", data);
		return this;
	}

	/**
	 * Read in refreshFragment with a default of false, so leaving it unset hides the warning.
	 */
	public SymptomConductFragment withWarning(boolean displayWarning) {
		getArguments().putBoolean("ZALRONOR_WARNING", displayWarning);
		return this;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Casts without checking; this throws if the fragment is attached to any activity that is
		// not a ZalronorRoboFragmentActivity.
		this.currentUser = ((ZalronorRoboFragmentActivity) getActivity()).getCurrentUser();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Not null-checked here; refreshFragment calls getSymptoms() on it, so withSymptomaticData
		// must have been used.
		this.symptomaticData = getArguments().getParcelable("ZALRONOR_SYMPTOMATIC_DATA");

		FragmentActivity activity = getActivity();
		if (activity instanceof ZalronorRoboFragmentActivity) {
			ZalronorRoboFragmentActivity zalronorRoboFragmentActivity = (ZalronorRoboFragmentActivity) activity;
			this.currentUser = zalronorRoboFragmentActivity.getCurrentUser();
			this.currentUserConnectionData = zalronorRoboFragmentActivity.getCurrentUserConnection();
		}
		refreshFragment();
		understoodButton.setOnClickListener(this);
		phoneCallButton.setOnClickListener(this);
	}

	/**
	 * Rebuilds the list from scratch: removeAllViews first keeps repeated calls from stacking
	 * duplicate rows.
	 */
	private void refreshFragment() {
		boolean displayWarning = getArguments().getBoolean("ZALRONOR_WARNING", false);
		conductWarning.setVisibility(displayWarning ? View.VISIBLE : View.GONE);
		conductContainer.removeAllViews();
		String surgerySnomed = this.currentUserConnectionData.getSurgeryInfo().getSnomedCode();
		ConductsRepository conductsRepository = this.conductsRepositoryBuilder.ofSurgery(surgerySnomed)
				.withUser(currentUser)
				.build();
		LayoutInflater layoutInflater = getActivity().getLayoutInflater();
		// Copying into a HashSet drops duplicate SNOMED codes, so each symptom shows once, but
		// rows then follow set order, not input order. Codes unknown to Symptom.fromSnomed are
		// skipped silently.
		Set<String> symptoms = Sets.newHashSet(symptomaticData.getSymptoms());
		boolean showPhoneCall = false;
		for (String snomedCode : symptoms) {
			Optional<Symptom> symptom = Symptom.fromSnomed(snomedCode);
			if (symptom.isPresent()) {
				Conduct conduct = conductsRepository.get(symptom.get());
				// With attachToRoot true the item layout's views are appended straight into the
				// container, and the next lines take the last two children as title and conduct
				// text. The item layout must therefore add exactly two TextViews in that order:
				// after the second symptom childCount is 4, so indices 2 and 3 are read.
				layoutInflater.inflate(R.layout.view_symptom_conduct_item, conductContainer, true);
				int childCount = conductContainer.getChildCount();
				TextView titleText = (TextView) conductContainer.getChildAt(childCount - 2);
				String capitalizedText = StringUtils.capitalize(getString(symptom.get().text));
				titleText.setText(Html.fromHtml(getString(R.string.surgery_yellow_bullet_prefix, capitalizedText)));
				TextView conductText = (TextView) conductContainer.getChildAt(childCount - 1);
				// A text resource id of 0 means the repository has no conduct for this symptom, so
				// a fixed "no conduct" string is shown instead.
				conductText.setText(Html.fromHtml(getString(conduct.getText() == 0 ? R.string.surgery_symptom_conduct_no_conduct : conduct.getText())));
				// OR-accumulates, so one conduct needing a hospital is enough to show the phone
				// button.
				showPhoneCall |= conduct.isHospitalNeeded();
			}
		}
		// The button is still hidden unless the user also has the urology assistance-call feature.
		showPhoneCall &= currentUser.hasProtectedFeature(ProtectedFeature.SURGERY_UROLOGY_ASSISTANCE_CALL);
		phoneCallButton.setVisibility(showPhoneCall ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onClick(View v) {
		if (v == understoodButton) {
			Intent intent = new Intent();
			// The UUID extra is added only when data exists; the result is RESULT_OK either way.
			if(symptomaticData != null) {
				intent.putExtra("ZALRONOR_EDITED_MEASURE_UUID", symptomaticData.getUuid());
			}
			getActivity().setResult(Activity.RESULT_OK, intent);
			getActivity().finish();
		} else if (v == phoneCallButton) {
			((ZalronorRoboFragmentActivity) getActivity()).startModule(R.id.sliding_menu_surgery_emergency_call);
		}
	}

	@Override
	protected int getLayout() {
		return R.layout.fragment_symptom_conduct;
	}

}
