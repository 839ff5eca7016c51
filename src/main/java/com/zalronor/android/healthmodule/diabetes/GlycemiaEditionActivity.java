/*
 * Hosts GlycemiaEditionFragment for creating or editing one diabetes measure, which may be passed
 * in as the "ZALRONOR_DIABETES_DATA" parcelable. onDataSaved and onDataDeleted from
 * MeasureListener send the fragment's updated measure back to the caller and finish. A back press
 * with unsaved changes first shows a confirmation AlertFragment, and its answer arrives in
 * onAlertButtonClick.
 */
package com.zalronor.android.healthmodule.diabetes;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import butterknife.BindColor;
import butterknife.ButterKnife;

import com.zalronor.android.R;
import com.zalronor.android.common.Constants;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity;
import com.zalronor.android.common.ui.ZalronorUiUtils;
import com.zalronor.android.common.ui.dialog.AlertFragment;
import com.zalronor.android.common.ui.dialog.AlertFragmentListener;
import com.zalronor.android.measure.MeasureListener;
import com.zalronor.android.measure.biology.DiabetesData;
import com.zalronor.android.tools.Tools;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import javax.inject.Inject;
import javax.inject.Provider;

public class GlycemiaEditionActivity extends ZalronorRoboFragmentActivity implements MeasureListener, AlertFragmentListener {

   @BindColor(R.color.White) int whiteColor;

   /**
    * Either found by tag after recreation or newly made from the provider; onBackPressed and the
    * result callbacks read it.
    */
   private GlycemiaEditionFragment glycemiaEditionFragment;
   /**
    * A provider, so a new fragment is made only when none was restored.
    */
   @Inject Provider<GlycemiaEditionFragment> glycemiaEditionFragmentProvider;

   @Inject public GlycemiaEditionActivity() {
   }

   @Override protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_measure_edition_shell);
      ButterKnife.bind(this);
      ZalronorUiUtils.initActionBarV2(getActionBar(), R.drawable.ico_close_selector_layer, getString(R.string.diabetes_title));

      Intent intent = getIntent();
      DiabetesData diabetesData = null;
      // With no "ZALRONOR_DIABETES_DATA" extra, the fragment starts with no measure passed in.
      if (intent.hasExtra("ZALRONOR_DIABETES_DATA"))
         diabetesData = intent.getParcelableExtra("ZALRONOR_DIABETES_DATA");

      // After recreation the fragment manager already holds the fragment under "EDITION"; looking
      // it up first avoids adding a second copy and keeps its edits.
      glycemiaEditionFragment = (GlycemiaEditionFragment) getSupportFragmentManager().findFragmentByTag("EDITION");
      if (glycemiaEditionFragment == null) {
         glycemiaEditionFragment = glycemiaEditionFragmentProvider.get();
         // The measure goes only to a new fragment; a restored one keeps its own state.
         if(diabetesData != null)
            glycemiaEditionFragment.withDiabetes(diabetesData);

         getSupportFragmentManager()
               .beginTransaction()
               .add(R.id.edition_fragment_container, glycemiaEditionFragment, "EDITION")
               .commit();
      }
   }

   @Override public boolean onOptionsItemSelected(MenuItem item) {
      if(item.getItemId() == android.R.id.home) {
         onBackPressed();
         return true;
      }
      return super.onOptionsItemSelected(item);
   }

   @Override public void onBackPressed() {
      // With unsaved changes the back press waits for the alert, and the
      // "CONFIRM_BACK_ALERT_FRAGMENT" tag lets onAlertButtonClick match the answer.
      if (glycemiaEditionFragment != null && glycemiaEditionFragment.hasUnsavedDiabetes())
         new AlertFragment()
               .withMessage(R.string.measure_unsaved_data_alert)
               .withPositive(android.R.string.ok)
               .withNegative(android.R.string.cancel)
               .show(this, "CONFIRM_BACK_ALERT_FRAGMENT");
      else
         super.onBackPressed();
   }

   /**
    * Wraps the base context with ViewPump so that inflated views pass through its interceptors.
    */
   @Override protected void attachBaseContext(Context newBase) {
      super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
   }

   @Override public void onAlertButtonClick(String tag, int button) {
      // Only a positive answer leaves; it calls super.onBackPressed to skip the unsaved check,
      // which would show the alert again.
      if (Tools.areEqual(tag, "CONFIRM_BACK_ALERT_FRAGMENT"))
         if (button == Dialog.BUTTON_POSITIVE)
            super.onBackPressed();
   }

   /**
    * Always reports RESULT_OK. The caller tells the actions apart by "ZALRONOR_EDITION_ACTION": 2 for
    * saved, 1 for deleted. The measure extra is left out when it is null.
    */
   private void sendDiabetesResult(int editionAction, DiabetesData diabetes) {
      Intent intent = new Intent();
      intent.putExtra("ZALRONOR_EDITION_ACTION", editionAction);
      if (diabetes != null)
         intent.putExtra("ZALRONOR_DIABETES_DATA", diabetes);
      setResult(RESULT_OK, intent);
      finish();
   }

   @Override
   public void onDataSaved() {
      // Returns the saved action code together with the fragment's updated measure.
      sendDiabetesResult(Constants.EDITION_ACTION_EDITED, glycemiaEditionFragment.getUpdatedDiabetes());
   }

   @Override
   public void onDataDeleted() {
      // The deleted action also carries the fragment's measure, when there is one.
      sendDiabetesResult(Constants.EDITION_ACTION_DELETED, glycemiaEditionFragment.getUpdatedDiabetes());
   }

}
