/*
 * Hosts a MedicalHistoryRecapFragment for one MedicalHistoryGroup, which it reads from the
 * launching intent. The activity passes that group to the fragment, to its action-bar title and to
 * getModuleId. Back presses, including the home button, first give the fragment a chance to close
 * its floating action menu. A successful result from a started activity reloads the current user.
 */
package com.zalronor.android.healthprofile.medicalhistory.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.google.common.base.Optional;
import com.zalronor.android.R;
import com.zalronor.android.common.ModuleId;
import com.zalronor.android.common.intent.SimpleShellActivity;
import com.zalronor.android.common.ui.ZalronorUiUtils;
import com.zalronor.android.healthprofile.medicalhistory.MedicalHistoryGroup;

public class MedicalHistoryRecapActivity extends SimpleShellActivity {

  /**
   * Holds CARDIO until onCreate replaces it with the group read from the intent.
   */
  private MedicalHistoryGroup medicalHistoryGroup = MedicalHistoryGroup.CARDIO;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // This runs before super.onCreate, so the field already holds the intent's group while the
    // superclass's creation runs.
    medicalHistoryGroup = MedicalHistoryGroup.fromIntent(getIntent().getStringExtra(
        "MedicalHistoryIntent.MEDICAL_HISTORY_INTENT_EDITION_GROUP"));
    super.onCreate(savedInstanceState);
    ZalronorUiUtils.initActionBarV2(getActionBar(), R.drawable.ico_back_selector_layer, medicalHistoryGroup.getTitle(this));
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The home button takes the same route as the system back key, so both close the menu first.
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
      return true;
    } else {
      return super.onOptionsItemSelected(item);
    }
  }

  @Override
  public void onBackPressed() {
    Fragment fragment = getSupportFragmentManager().findFragmentByTag("SINGLE_FRAGMENT");
    if (fragment instanceof MedicalHistoryRecapFragment) {
      MedicalHistoryRecapFragment recapFragment = (MedicalHistoryRecapFragment) fragment;
      // If the fragment reports that it closed its menu, the back press is consumed and the
      // activity stays open.
      if (recapFragment.closeFloatingActionMenu()) {
        return;
      }
    }
    super.onBackPressed();
  }

  @Override
  protected Fragment createFragment() {
    Bundle arguments = new Bundle();
    // Uses the same key that onCreate reads, so the fragment gets the group in the same string
    // form through toIntent.
    arguments.putString("MedicalHistoryIntent.MEDICAL_HISTORY_INTENT_EDITION_GROUP", medicalHistoryGroup.toIntent());
    Fragment fragment = new MedicalHistoryRecapFragment();
    fragment.setArguments(arguments);
    return fragment;
  }

  @Override
  public Optional<ModuleId> getModuleId() {
    return medicalHistoryGroup.getModuleId();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Any other result code leaves the current user data as it is.
    if (resultCode == RESULT_OK) {
      loadCurrentUser();
    }
  }
}
