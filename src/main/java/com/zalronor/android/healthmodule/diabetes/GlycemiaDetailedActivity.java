/*
 * Shows one kind of glycemia measure (all glucoses, fasting glucose or glycated hemoglobin, chosen
 * by the "DIABETES_MEASURE" extra) in a single full-screen fragment: a history list in portrait or
 * a plot in landscape. loadDiabetes reads every diabetes row of the current user, keeps the rows
 * that match the chosen type and sorts them newest first. It then either adds the history fragment
 * or broadcasts an update to the fragment already shown. The fragments read the data back through
 * the DiabetesDataSource methods, which all work on the shared measures list. A reload after the
 * first load makes back navigation finish with RESULT_OK, so the caller can refresh.
 */
package com.zalronor.android.healthmodule.diabetes;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.ButterKnife;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.zalronor.android.R;
import com.zalronor.android.common.database.DbBiologyTable;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity;
import com.zalronor.android.common.ui.ZalronorUiUtils;
import com.zalronor.android.connection.ConnectionPreferences;
import com.zalronor.android.connection.UserConnectionData;
import com.zalronor.android.measure.biology.BiologyData;
import com.zalronor.android.measure.biology.DiabetesData;
import com.zalronor.android.measure.note.models.NoteTags;
import com.zalronor.android.tools.date.DateUtils;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class GlycemiaDetailedActivity extends ZalronorRoboFragmentActivity implements DiabetesDataSource {

   /**
    * Set by GlycemiaDetailedActivity_MembersInjector and queried in loadDiabetes.
    */
   @Inject DbBiologyTable biologyTable;

   private LocalBroadcastManager localBroadcastManager;
   /**
    * Filtered, newest-first measures; null until the first loadDiabetes, and onResume uses that to
    * load only once.
    */
   private List<DiabetesData> measures;
   /**
    * Set when data is reloaded after a first load; it survives recreation through the saved state
    * and makes back navigation return RESULT_OK.
    */
   private boolean dataChanged;
   /**
    * Fixed once in onCreate; it picks the title, the filter in loadDiabetes and the type handed to
    * each fragment.
    */
   private GlycemiaMeasureType measureType;

   /**
    * Holds the plot only while the plot is shown; loadHistoryFragment clears it.
    */
   private GlycemiaPlotFragment glycemiaPlotFragment;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_detailed_glycemia);
      ButterKnife.bind(this);

      localBroadcastManager = LocalBroadcastManager.getInstance(this);

      // Restoring the flag keeps a recreation from losing the fact that data changed, which would
      // make back return a cancel.
      if (savedInstanceState != null)
         dataChanged = savedInstanceState.getBoolean("DATA_CHANGED");

      measureType = GlycemiaMeasureType.fromString(getIntent().getStringExtra("DIABETES_MEASURE"));
   }

   @Override
   protected void onSaveInstanceState(Bundle outState) {
      super.onSaveInstanceState(outState);
      outState.putBoolean("DATA_CHANGED", dataChanged);
   }

   /**
    * Any type outside the three cases gets an empty title.
    */
   protected String getActionBarTitle() {
      String result;
      switch (measureType) {
         case ALL_GLUCOSES:
            result = getString(R.string.all_glucose_graph_title);
            break;
         case FASTING_GLUCOSE:
            result = getString(R.string.fasting_glucose_graph_title);
            break;
         case GLYCATED_HEMOGLOBIN:
            result = getString(R.string.glycated_hemoglobin_graph_title);
            break;
         default:
            result = "";
      }
      return result;
   }

   @Override
   protected void onResume() {
      super.onResume();

      // The action bar is set up on each resume, not only once in onCreate.
      ZalronorUiUtils.initActionBarV2(getActionBar(), R.drawable.ico_close_selector_layer, getActionBarTitle());

      // Loading only while measures is null keeps each resume from reloading and wrongly setting
      // dataChanged.
      if (measures == null)
         loadDiabetes();
   }

   @Override
   public void onConfigurationChanged(Configuration newConfig) {
      super.onConfigurationChanged(newConfig);
      // The bar is rebuilt on configuration changes, which happen when the plot and history force
      // different orientations.
      ZalronorUiUtils.initActionBarV2(getActionBar(), R.drawable.ico_close_selector_layer, getActionBarTitle());
   }

   @Override
   protected void onPause() {
      super.onPause();
   }

   @Override
   public boolean onCreateOptionsMenu(Menu menu) {
      // The menu is cleared first so that repeated creation does not stack duplicate items.
      menu.clear();
      MenuInflater inflater = getMenuInflater();
      inflater.inflate(R.menu.menu_plot_detailed, menu);
      return true;
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      if(item.getItemId() == android.R.id.home) {
         onBackPressed();
         return true;
      }

      return super.onOptionsItemSelected(item);
   }

   @Override
   public void onBackPressed() {
      // With changed data the activity finishes with RESULT_OK instead of the default back, which
      // would leave the result canceled.
      if(dataChanged) {
         setResult(RESULT_OK);
         finish();
      }
      else
         super.onBackPressed();
   }

   private void refreshCurrentFragment() {
      // When no measure of this type remains after a load, the screen closes through
      // onBackPressed.
      if(measures == null || measures.isEmpty()) {
         onBackPressed();
         return;
      }

      // With no fragment yet under "FULL_SCREEN", the history list is added; otherwise the shown
      // fragment is told by broadcast to reread the data.
      if(getSupportFragmentManager().findFragmentByTag("FULL_SCREEN") == null)
         loadHistoryFragment();
      else
         broadcastMeasureUpdate();
   }

   /**
    * Forces landscape and puts the plot, in non-summary mode, under the same "FULL_SCREEN" tag, so
    * refreshCurrentFragment then broadcasts instead of replacing it.
    */
   public void loadPlotFragment() {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
      glycemiaPlotFragment = new GlycemiaPlotFragment();
      getSupportFragmentManager().beginTransaction()
            .replace(R.id.fragment_container, glycemiaPlotFragment
                  .setSummaryMode(false)
                  .withMeasureType(measureType), "FULL_SCREEN")
            .commit();
   }

   /**
    * Forces portrait and puts the history list back under the shared tag, dropping the plot
    * reference.
    */
   public void loadHistoryFragment() {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
      GlycemiaHistoryFragment glycemiaHistoryFragment = new GlycemiaHistoryFragment()
            .withMeasureType(measureType);
      glycemiaPlotFragment = null;
      getSupportFragmentManager().beginTransaction()
            .replace(R.id.fragment_container, glycemiaHistoryFragment, "FULL_SCREEN")
            .commit();
   }

   @Override public List<DiabetesData> getDiabetes() {
      return measures;
   }

   /**
    * Each glucose goes in through copyWithMeasure, using the value from
    * DiabetesUtils.convertGlucose; rows without glucose are skipped, and the result is null before
    * the first load.
    */
   @Override public List<BiologyData> getGlucosesAsMilligrams() {
      if(measures == null)
         return null;

      List<BiologyData> result = Lists.newArrayList();
      for(DiabetesData diabetes : measures) {
         if(diabetes.getGlucose() != null)
            result.add(diabetes.getGlucose().copyWithMeasure(DiabetesUtils.convertGlucose(diabetes)));
      }
      return result;
   }

   /**
    * Same walk as getGlucosesAsMilligrams, but it adds the stored glucose objects as they are.
    */
   @Override public List<BiologyData> getGlucoses() {
      if(measures == null)
         return null;

      List<BiologyData> result = Lists.newArrayList();
      for(DiabetesData diabetes : measures) {
         if(diabetes.getGlucose() != null)
            result.add(diabetes.getGlucose());
      }
      return result;
   }

   /**
    * Rows without a glycated hemoglobin value are skipped; the result is null before the first
    * load.
    */
   @Override public List<BiologyData> getGlycatedHb() {
      if(measures == null)
         return null;

      List<BiologyData> result = Lists.newArrayList();
      for(DiabetesData diabetes : measures) {
         if(diabetes.getGlycatedHb() != null)
            result.add(diabetes.getGlycatedHb());
      }
      return result;
   }

   @Override public void loadDiabetes() {
      // A load after the first one marks the data as changed, so a later back returns RESULT_OK.
      if(measures != null)
         dataChanged = true;

      // All diabetes rows of the current user are read, then narrowed to the chosen type below.
      measures = biologyTable.getAllDiabetes(getCurrentUser().getId(), null);

      Predicate<DiabetesData> predicate = null;

      // FASTING_GLUCOSE keys only on the fasting flag and does not itself require a glucose value,
      // unlike ALL_GLUCOSES.
      switch (measureType) {
         case ALL_GLUCOSES:
            predicate = new Predicate<DiabetesData>() {
               @Override public boolean apply(DiabetesData input) {
                  return input.getGlucose() != null;
               }
            };
            break;

         case FASTING_GLUCOSE:
            predicate = new Predicate<DiabetesData>() {
               @Override public boolean apply(DiabetesData input) {
                  return input.isFasting();
               }
            };
            break;

         case GLYCATED_HEMOGLOBIN:
            predicate = new Predicate<DiabetesData>() {
               @Override public boolean apply(DiabetesData input) {
                  return input.getGlycatedHb() != null;
               }
            };
            break;
      }

      measures = Lists.newArrayList(Iterables.filter(measures, predicate));
      // The fragments get the filtered list in newest-first order.
      Collections.sort(measures, DiabetesData.BY_DATE_DESC);
      // Refresh runs last so the fragment, or the broadcast, sees the filtered and sorted list.
      refreshCurrentFragment();
   }

   public void broadcastMeasureUpdate() {
      // Sent through LocalBroadcastManager with the "ZALRONOR_CAT_MEASURE_UPDATE" category, which the
      // fragment showing the list listens for.
      if(localBroadcastManager != null) {
         Intent intent = new Intent(Intent.ACTION_SEND);
         intent.addCategory("ZALRONOR_CAT_MEASURE_UPDATE");
         localBroadcastManager.sendBroadcast(intent);
      }
   }

   @Override public List<BiologyData> getLast3YearsOfData(List<BiologyData> allBiology) {
      // The window runs from midnight UTC three years ago up to now, both ends inclusive. For
      // example, at 15:00 UTC a measure taken at 09:00 UTC on the same calendar day three years
      // earlier is kept. Null entries are dropped.
      final DateTime from = DateTime.now(DateTimeZone.UTC).minusYears(3).withMillisOfDay(0);
      final DateTime to = DateTime.now(DateTimeZone.UTC);
      return Lists.newArrayList(Iterables.filter(allBiology, new Predicate<BiologyData>() {
         @Override
         public boolean apply(BiologyData input) {
            return input != null && DateUtils.isBetweenInclusive(from, to, input.getDate());
         }
      }));
   }

   /**
    * The same three-year window is applied to measures, so loadDiabetes must run first; Guava's
    * filter throws a NullPointerException on a null list.
    */
   @Override public List<DiabetesData> getLast3YearsOfData() {
      final DateTime from = DateTime.now(DateTimeZone.UTC).minusYears(3).withMillisOfDay(0);
      final DateTime to = DateTime.now(DateTimeZone.UTC);
      return Lists.newArrayList(Iterables.filter(measures, new Predicate<DiabetesData>() {
         @Override
         public boolean apply(DiabetesData input) {
            return input != null && DateUtils.isBetweenInclusive(from, to, input.getDate());
         }
      }));
   }

   @Override public UserConnectionData getUserConnectionData() {
      // Read from stored preferences on every call.
      return ConnectionPreferences.load(this);
   }

   @Override public NoteTags getNoteTagsSelected() {
      throw new IllegalStateException("Not implemented");
   }

   @Override public void editMedicalHistory() {
      throw new IllegalStateException("Not implemented");
   }

   /**
    * Lets the fragments always show their add button.
    */
   @Override public boolean displayAddButton() {
      return true;
   }

}
