/*
 * Shows the cholesterol trend analysis screen for the current user. On the first onResume, and
 * again after returning from medical history editing, it loads LDL and cholesterol measures in the
 * background and stores them in fields. It then builds an ordered list of Parcelable cards and
 * hands that list to a TrendAnalysisFragment. The activity also acts as the data source and
 * medical history editor for those cards, and it saves advisor results as cardiology notes. A null
 * lastLdlMeasures is the marker that data must be reloaded.
 */
package com.zalronor.android.healthmodule.cholesterol;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindString;

import com.google.common.base.Optional;
import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.zalronor.android.R;
import com.zalronor.android.common.Constants;
import com.zalronor.android.common.ModuleId;
import com.zalronor.android.common.ZalronorAsyncTask;
import com.zalronor.android.common.database.DbBiologyTable;
import com.zalronor.android.common.database.DbBloodPressureTable;
import com.zalronor.android.common.database.DbWeightTable;
import com.zalronor.android.common.intent.SimpleShellActivity;
import com.zalronor.android.common.ui.ProgressFragment;
import com.zalronor.android.common.ui.ZalronorUiUtils;
import com.zalronor.android.connection.UserConnectionData;
import com.zalronor.android.healthprofile.medicalhistory.MedicalHistoryActivityLauncher;
import com.zalronor.android.healthprofile.medicalhistory.MedicalHistoryEditor;
import com.zalronor.android.measure.biology.BiologyData;
import com.zalronor.android.measure.biology.CholesterolData;
import com.zalronor.android.measure.blood_pressure.BloodPressureData;
import com.zalronor.android.measure.note.SaveNoteDataToDB;
import com.zalronor.android.measure.note.models.NoteData;
import com.zalronor.android.measure.note.models.NoteTags;
import com.zalronor.android.measure.weight.WeightData;
import com.zalronor.android.tools.Qlog;
import com.zalronor.android.trend_analysis.AnalysisTitleData;
import com.zalronor.android.trend_analysis.CardioRiskData;
import com.zalronor.android.trend_analysis.CholesterolNextExaminationData;
import com.zalronor.android.trend_analysis.CholesterolRecentData;
import com.zalronor.android.trend_analysis.CholesterolRecommendationData;
import com.zalronor.android.trend_analysis.CholesterolYearData;
import com.zalronor.android.trend_analysis.MedicalHistoryData;
import com.zalronor.android.trend_analysis.TrendAnalysisFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class CholesterolTrendActivity extends SimpleShellActivity implements CholesterolDataSource, MedicalHistoryEditor {

    /**
     * Passed as the limit argument to getAllCholesterol in the background load.
     */
    private static final int LAST_CHOLESTEROL_LIMIT = 3;

    /**
     * These injected tables are used both inside the background load and in the card builders that
     * run after it.
     */
    @Inject
    SaveNoteDataToDB.Factory saveNoteFactory;

    @Inject
    DbBiologyTable biologyTable;

    @Inject
    DbBloodPressureTable bloodPressureTable;

    @Inject
    DbWeightTable weightTable;

    @BindString(R.string.trend_cholesterol_analysis_title)
    String title;

    private LocalBroadcastManager localBroadcastManager;

    /**
     * Null until a load succeeds; onActivityResult sets it back to null to force a fresh load on
     * the next onResume.
     */
    private List<BiologyData> lastLdlMeasures;
    /**
     * Written together with lastLdlMeasures, and only on a successful load.
     */
    private List<CholesterolData> lastCholesterolMeasures;

    @Inject
    public CholesterolTrendActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        ZalronorUiUtils.initActionBarV2(getActionBar(), R.drawable.ico_close_selector_layer,
                getString(R.string.sliding_menu_trend_cholesterol));

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skips reloading on ordinary resumes, for example when coming back from another screen,
        // so data is fetched only on first display or after a history edit.
        if (lastLdlMeasures == null) {
            loadBiologyData();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The action bar home icon behaves like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected Fragment createFragment() {
        return null;
    }

    @Override
    public Optional<ModuleId> getModuleId() {
        return Optional.of(ModuleId.TREND_CHOLESTEROL);
    }

    /**
     * Broadcast an update of measure
     */
    public void broadcastMeasureUpdate() {
        // Does nothing while no broadcast manager is set.
        if (localBroadcastManager != null) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.addCategory("ZALRONOR_CAT_MEASURE_UPDATE");
            localBroadcastManager.sendBroadcast(intent);
        }
    }

    @Override
    public List<BiologyData> getLastHdlMeasures() {
        return null;
    }

    @Override
    public List<BiologyData> getLastLdlMeasures() {
        return null;
    }

    @Override
    public List<BiologyData> getLastTotalCholesterolMeasures() {
        return null;
    }

    @Override
    public List<BiologyData> getLastTriglyceridesMeasures() {
        return null;
    }

    @Override
    public List<BiologyData> getRecentLdlData() {
        return lastLdlMeasures;
    }

    @Override
    public List<BiologyData> getCholesterolForLastDaysWithData(int numberLastDaysWithData) {
        // Runs the query synchronously on the caller's thread for the current user.
        return biologyTable.getCholesterolForLastDaysWithData(getCurrentUser().getId(), numberLastDaysWithData);
    }

    @Override
    public void loadBiologyData() {
        // Both queries run inside call(), behind a progress dialog the user cannot cancel. Results
        // reach the activity fields only in onSuccess. On failure the dialog is dismissed and the
        // fields are left as they were, so a null lastLdlMeasures makes the next onResume try
        // again.
        new ZalronorAsyncTask<Void, Void, Void>() {
            private ProgressFragment progressFragment = null;
            private List<BiologyData> ldlMeasures = null;
            private List<CholesterolData> cholesterolMeasures = null;

            @Override
            protected void onPreExecute() {
                progressFragment = new ProgressFragment();
                progressFragment.withCancelable(false).withMessage(R.string.loading_data_message);

                progressFragment.show(CholesterolTrendActivity.this, "PROGRESS");
            }

            @Override
            public Void call(Void... voids) throws Exception {
                // SNOMED code of LDL cholesterol
                ldlMeasures = biologyTable.getAllBiologyBySnomedCode(getCurrentUser().getId(), "P3-73414",
                        12);
                // Sorts newest first. cholesterolRecentData and cholesterolNextExaminationData
                // depend on this order: index 0 is the latest measure and index 1 the one before
                // it.
                Collections.sort(ldlMeasures, BiologyData.byDateDesc());

                cholesterolMeasures = biologyTable.getAllCholesterol(getCurrentUser().getId(), LAST_CHOLESTEROL_LIMIT);
                return null;
            }

            @Override
            protected void onSuccess(Void aVoid) throws Exception {
                // Both fields are assigned only after both queries have succeeded, so the cards
                // never see one list updated without the other.
                lastLdlMeasures = ldlMeasures;
                lastCholesterolMeasures = cholesterolMeasures;
                // Builds the cards before dismissing the dialog, so the dialog stays up until the
                // fragment transaction is committed.
                initFragments();
                progressFragment.dismiss();
            }

            @Override
            protected void onException(Exception e) throws RuntimeException {
                Qlog.e(CholesterolTrendActivity.class, "Failed to load cholesterol data", e);
                progressFragment.dismiss();
            }
        }.execute();
    }

    private void initFragments() {
        List<Parcelable> data = Lists.newArrayList();
        final DateTime nowDate = DateTime.now(DateTimeZone.UTC);

        data.add(new AnalysisTitleData(title));
        // When no risk can be computed, the fallback CardioRiskData(-1, 0) is used instead.
        // Downstream cards therefore always receive a non-null object.
        final FraminghamUtils.CardioRisk cardioRiskData = FraminghamUtils.computeFraminghamRiskAndRiskFactor(getCurrentUser(), biologyTable, bloodPressureTable);
        CardioRiskData heartAttackRiskData;
        if (cardioRiskData != null) {
            heartAttackRiskData = new CardioRiskData(cardioRiskData.getFraminghamRisk(), cardioRiskData.getRiskFactor());
        } else {
            heartAttackRiskData = new CardioRiskData(-1, 0);
        }

        // The recent and next examination cards are skipped when no LDL measure exists, while the
        // year card is always added and may hold an empty list.
        if (!lastLdlMeasures.isEmpty()) {
            data.add(cholesterolRecentData(heartAttackRiskData));
        }
        data.add(cholesterolYearData(nowDate));
        if (!lastLdlMeasures.isEmpty()) {
            data.add(cholesterolNextExaminationData(lastLdlMeasures.get(0)));
        }
        data.add(cholesterolRecommendationData(heartAttackRiskData));
        // The same CardioRiskData instance feeds the recent and recommendation cards and is also
        // shown as a card of its own.
        data.add(heartAttackRiskData);
        data.add(new MedicalHistoryData());

        TrendAnalysisFragment trendAnalysisFragment = new TrendAnalysisFragment();
        // Writes into the fragment's existing arguments bundle rather than setting a new one.
        Bundle args = trendAnalysisFragment.getArguments();
        // The cast holds because Guava's Lists.newArrayList returns an ArrayList.
        args.putParcelableArrayList("DATA", (ArrayList<? extends Parcelable>) data);

        getSupportFragmentManager().beginTransaction().replace(singleFragmentContainer.getId(), trendAnalysisFragment, "SINGLE_FRAGMENT").commit();
    }

    /**
     * With measures [March, January], lastLdl is March and previousLdl is January. With a single
     * measure, previousLdl is null. initFragments calls this only for a non-empty list, so the
     * null lastLdl branch does not arise from there.
     */
    private CholesterolRecentData cholesterolRecentData(CardioRiskData heartAttackRiskData) {
        final BiologyData lastLdl;
        final BiologyData previousLdl;
        final int ldlMeasuresSize = lastLdlMeasures.size();

        if (ldlMeasuresSize > 0) {
            lastLdl = lastLdlMeasures.get(0);
        } else {
            lastLdl = null;
        }

        if (ldlMeasuresSize > 1) {
            previousLdl = lastLdlMeasures.get(1);
        } else {
            previousLdl = null;
        }

        return new CholesterolRecentData(lastLdl, previousLdl, heartAttackRiskData);
    }

    private CholesterolYearData cholesterolYearData(final DateTime nowDate) {
        // Keeps measures dated strictly after one year before now in UTC, so a measure dated
        // exactly one year ago is dropped. The newest-first order is kept.
        final List<BiologyData> lastYearLdlMeasures = Lists.newArrayList(Iterables.filter(lastLdlMeasures, new Predicate<BiologyData>() {

            final DateTime oneYearAgo = nowDate.minusYears(1);

            @Override
            public boolean apply(BiologyData input) {
                return input.getDate().isAfter(oneYearAgo);
            }
        }));
        return new CholesterolYearData(lastYearLdlMeasures);
    }

    private CholesterolRecommendationData cholesterolRecommendationData(final CardioRiskData heartAttackRiskData) {
        // Both lookups run synchronously on the thread building the cards.
        BloodPressureData lastBloodPressureMeasure = bloodPressureTable.getLastKnownBloodPressure(getCurrentUser().getId());
        WeightData lastWeightMeasure = weightTable.getLastKnownWeight(getCurrentUser().getId());
        return new CholesterolRecommendationData(heartAttackRiskData, getLastCholesterolMeasures(), lastBloodPressureMeasure, lastWeightMeasure);
    }

    private CholesterolNextExaminationData cholesterolNextExaminationData(final BiologyData lastLdl) {
        // The reminder is derived from the current user and the latest LDL measure.
        final CholesterolReminder cholesterolReminderDate = CardioRiskAssessor.getCholesterolReminderDate(getCurrentUser(), lastLdl);
        return new CholesterolNextExaminationData(cholesterolReminderDate.getReminderDate());
    }

    @Override
    public UserConnectionData getUserConnectionData() {
        return getCurrentUserConnection();
    }

    @Override
    public NoteTags getNoteTagsSelected() {
        return NoteTags.CARDIOLOGY;
    }

    @Override
    public void editMedicalHistory() {
        // The edit screen's result comes back through onActivityResult.
        MedicalHistoryActivityLauncher.startCardioMedicalHistoryActivity(this);
    }

    @Override
    public List<CholesterolData> getLastCholesterolMeasures() {
        return lastCholesterolMeasures;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        switch (requestCode) {
            // Returning from medical history editing: reload user and data on resume
            case Constants.REQUEST_HEALTH_PROFILE_EDITION:
            // resultCode is not checked for these codes, so even a cancelled edit reloads the user
            // and the data. Android delivers onActivityResult before onResume, so clearing
            // lastLdlMeasures here makes that onResume run loadBiologyData.
            case Constants.REQUEST_FAMILY_MEDICAL_HISTORY_EDITION:
                loadCurrentUser();
                lastLdlMeasures = null;
                break;
            default:
                // Any other request code is left to the superclass.
                super.onActivityResult(requestCode, resultCode, data);
                return;
        }
    }

    @Override
    public void onSaveAdvisorResults(final String result) {
        // Stores the advisor's text as a cardiology note.
        saveNote(this, NoteTags.CARDIOLOGY, result);
    }

    /**
     * Builds a note stamped with the current UTC time, a random UUID and an empty attachment list,
     * then saves it asynchronously. Success shows a long toast and failure a short one. Each
     * callback returns null because the callback type requires a return value.
     */
    public void saveNote(final Activity activity, final NoteTags noteTag, final String text) {
        final NoteData noteData = new NoteData();
        noteData.setTag(noteTag);
        noteData.setText(text);
        noteData.setDate(DateTime.now(DateTimeZone.UTC));
        noteData.setUuid(UUID.randomUUID().toString());
        noteData.setAttachedFiles(new ArrayList<>());

        final SaveNoteDataToDB saveNoteDataToDB = saveNoteFactory.create(activity,
                new SaveNoteDataToDB.Operation(noteData, "U"));
        saveNoteDataToDB.setOnSuccess(aVoid -> {
            Toast.makeText(activity, R.string.notes_successfully_saved, Toast.LENGTH_LONG).show();
            return null;
        });
        saveNoteDataToDB.setOnException(e -> {
            Toast.makeText(activity, R.string.notes_failed_save, Toast.LENGTH_SHORT).show();
            return null;
        });
        saveNoteDataToDB.execute();
    }

    @Override
    protected String getScreenViewScreenName() {
        return "TrendDyslipidemia";
    }
}
