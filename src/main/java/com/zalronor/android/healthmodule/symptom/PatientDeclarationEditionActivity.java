/*
 * Hosts one declaration-editing fragment whose setup depends on the mode read from the launching
 * Intent. Symptom mode enables search and passes the caller's options on, while the surgery modes
 * configure the fragment from the stored surgery code. Search text goes to the fragment adapter's
 * filter. Back and home presses ask for confirmation when the fragment reports unsaved data.
 */
package com.zalronor.android.healthmodule.symptom;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalronor.android.R;
import com.zalronor.android.common.search.SearchViewActivity;
import com.zalronor.android.common.ui.action_bar.ZalronorActionBar;
import com.zalronor.android.common.ui.dialog.AlertFragment;
import com.zalronor.android.common.ui.dialog.AlertFragmentListener;
import com.zalronor.android.connection.ConnectionPreferences;
import com.zalronor.android.healthmodule.recommended_medical_task.SurgeryPurpose;
import com.zalronor.android.tools.Tools;

import javax.inject.Inject;
import javax.inject.Provider;

public class PatientDeclarationEditionActivity extends SearchViewActivity implements AlertFragmentListener
{
	// @Formatter:off
	@Inject Provider<PatientDeclarationEditionFragment> declarationEditionProvider;
	@BindView(R.id.single_fragment_container) FrameLayout singleFragmentContainer;
	@BindColor(R.color.White) int whiteColor;
	// @Formatter:on

	private PatientDeclarationEditionFragment declarationEdition;
	/**
	 * Null when the Intent lacks the extra; onCreate then takes the surgery branch, and the switch
	 * in initDefaultActionBar throws NullPointerException.
	 */
	private DeclarationConfiguration declarationConfiguration;

	@Inject
	public PatientDeclarationEditionActivity()
	{
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// Set before super.onCreate so the mode is already known if the base class calls overrides
		// such as initDefaultActionBar during its own creation.
		this.declarationConfiguration = DeclarationConfiguration.from(getIntent());
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_single_fragment_shell);
		// Binding must follow setContentView, because singleFragmentContainer is looked up in the
		// inflated layout and its id is used in the transactions below.
		ButterKnife.bind(this);

		if (this.declarationConfiguration == DeclarationConfiguration.Symptoms) {
			// After recreation the fragment manager restores the tagged fragment, so a new one is
			// built only when this lookup finds none; this avoids adding a duplicate.
			declarationEdition = (PatientDeclarationEditionFragment)getSupportFragmentManager().findFragmentByTag("SINGLE_FRAGMENT");
			if (declarationEdition == null) {
				// Calling Edition fragment with search  mode
				declarationEdition = declarationEditionProvider.get().configure();
				// Relies on configure() leaving a non-null arguments bundle. RETURN_DATA_TO_CALLER
				// defaults to false when the caller omits it.
				declarationEdition.getArguments().putBoolean("RETURN_DATA_TO_CALLER", getIntent().getBooleanExtra("RETURN_DATA_TO_CALLER", false));
				if (getIntent().hasExtra("SELECTED_SYMPTOMS")) {
					declarationEdition.getArguments().putStringArrayList("SELECTED_SYMPTOMS", getIntent().getStringArrayListExtra("SELECTED_SYMPTOMS"));
				}
				getSupportFragmentManager().beginTransaction().add(singleFragmentContainer.getId(), declarationEdition, "SINGLE_FRAGMENT").commit();
			}
		} else {
			// Maps the surgery code saved in connection preferences to a SurgeryPurpose for the
			// fragment.
			SurgeryPurpose surgeryPurpose = SurgeryPurpose.fromSnomed(ConnectionPreferences.load(this).getSurgeryInfo().getSnomedCode());
			declarationEdition = (PatientDeclarationEditionFragment)getSupportFragmentManager().findFragmentByTag("SINGLE_FRAGMENT");
			if (declarationEdition == null) {
				declarationEdition = declarationEditionProvider.get().configure(surgeryPurpose, declarationConfiguration);
				getSupportFragmentManager().beginTransaction().add(singleFragmentContainer.getId(), declarationEdition, "SINGLE_FRAGMENT").commit();
			}
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		if (this.declarationConfiguration == DeclarationConfiguration.Symptoms) {
			return super.onCreateOptionsMenu(menu);
		} else {
			// Returning true without adding any items leaves the surgery modes with no menu
			// entries.
			return true;
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			// Sends the up button through onBackPressed so it gets the same unsaved-data check.
			onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void filter(CharSequence currentFilter, int start, int before, int count)
	{
		if (declarationEdition.getAdapter() != null) {
			declarationEdition.getAdapter().getFilter().filter(currentFilter.toString());
		}
	}

	@Override
	protected ZalronorActionBar.Builder initDefaultActionBar()
	{
		switch (this.declarationConfiguration) {
			case Symptoms: return ZalronorActionBar.init(getActionBar()).withCloseIcon().withCustomTitle(getResources().getString(R.string.surgery_symptom_edition_title)).getActionBar();
			case SurgerySymptoms: return ZalronorActionBar.init(getActionBar()).withCloseIcon().withCustomTitle(getString(R.string.surgery_symptom_edition_title)).getActionBar();
			case SurgeryScarTracking: return ZalronorActionBar.init(getActionBar()).withCloseIcon().withCustomTitle(getString(R.string.surgery_scar_tracking_edition_title)).getActionBar();
		}
		return null;
	}

	@Override
	protected void onClearInput()
	{
	}

	@Override
	protected void onCancel()
	{
		if (this.declarationConfiguration == DeclarationConfiguration.Symptoms) {
			if (declarationEdition.getAdapter() != null) {
				((SymptomEditionAdapter)declarationEdition.getAdapter()).initDefaultDataSet();
			}
		}
	}

	@Override
	public void onBackPressed()
	{
		if (declarationEdition != null && declarationEdition.hasUnsavedData()) {
			new AlertFragment().withMessage(R.string.measure_unsaved_data_alert)
				.withPositive(android.R.string.ok)
				.withNegative(android.R.string.cancel).show(this, "CONFIRM_BACK_ALERT_FRAGMENT");
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onAlertButtonClick(String fragmentTag, int which)
	{
		if (Tools.areEqual(fragmentTag, "CONFIRM_BACK_ALERT_FRAGMENT") && which == DialogInterface.BUTTON_POSITIVE) {
			// Calls the superclass directly, because this class's onBackPressed would find the
			// unsaved data again and reopen the dialog.
			super.onBackPressed();
		}
	}
}
