/*
 * Shows a diabetes trend screen built from the current user's diabetes measures. On every resume
 * the activity reloads the user and the measures, sorts them, and installs one
 * TrendAnalysisFragment whose arguments hold, in order: a title, a one-year HbA1c summary, a
 * next-examination date, recommendations, a Framingham cardio risk and a medical-history entry.
 * The activity is its own DiabetesDataSource, so its helpers and outside callers derive glucose
 * and HbA1c lists from the shared measures field, which loadDiabetes must fill first. It also
 * saves advisor notes, opens medical-history editing and sends a local broadcast after each
 * reload.
 */
package com.zalronor.android.healthmodule.diabetes;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindString;

import com.google.common.base.Optional;
import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.common.collect.Ordering;
import com.zalronor.android.R;
import com.zalronor.android.common.Constants;
import com.zalronor.android.common.ModuleId;
import com.zalronor.android.common.database.DbBiologyTable;
import com.zalronor.android.common.database.DbBloodPressureTable;
import com.zalronor.android.common.database.DbRecommendedMedicalTaskTable;
import com.zalronor.android.common.database.DbWeightTable;
import com.zalronor.android.common.intent.SimpleShellActivity;
import com.zalronor.android.common.ui.ZalronorUiUtils;
import com.zalronor.android.connection.UserConnectionData;
import com.zalronor.android.healthmodule.cholesterol.FraminghamUtils;
import com.zalronor.android.healthprofile.medicalhistory.MedicalHistoryActivityLauncher;
import com.zalronor.android.healthprofile.medicalhistory.MedicalHistoryEditor;
import com.zalronor.android.m003_healthcare_pathway.RecommendedMedicalTaskData;
import com.zalronor.android.measure.biology.BiologyData;
import com.zalronor.android.measure.biology.DiabetesData;
import com.zalronor.android.measure.blood_pressure.BloodPressureData;
import com.zalronor.android.measure.note.SaveNoteDataToDB;
import com.zalronor.android.measure.note.models.NoteData;
import com.zalronor.android.measure.note.models.NoteTags;
import com.zalronor.android.measure.weight.WeightData;
import com.zalronor.android.tools.date.DateUtils;
import com.zalronor.android.trend_analysis.AnalysisTitleData;
import com.zalronor.android.trend_analysis.CardioRiskData;
import com.zalronor.android.trend_analysis.DiabetesNextExaminationData;
import com.zalronor.android.trend_analysis.DiabetesRecommendationData;
import com.zalronor.android.trend_analysis.GlycatedYearData;
import com.zalronor.android.trend_analysis.MedicalHistoryData;
import com.zalronor.android.trend_analysis.TrendAnalysisFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class DiabetesTrendActivity extends SimpleShellActivity
        implements AdvisorDiabetesListener, DiabetesDataSource, MedicalHistoryEditor {

    /**
     * Database tables and the note-saver factory are set by member injection, so none of them can
     * be used before that runs.
     */
    @Inject
    DbBiologyTable biologyTable;
    @Inject
    DbBloodPressureTable bloodPressureTable;
    @Inject
    DbRecommendedMedicalTaskTable medicalTaskTable;
    @Inject
    SaveNoteDataToDB.Factory saveNoteFactory;
    @Inject
    DbWeightTable weightTable;


    /**
     * Current user's measures, sorted by DiabetesData.BY_DATE_DESC. It is null until loadDiabetes
     * runs, and again after a medical-history edit until the next resume. Every getter and helper
     * below reads it.
     */
    private List<DiabetesData> measures;

    /**
     * Set in onCreate; broadcastMeasureUpdate sends nothing while it is still null.
     */
    private LocalBroadcastManager localBroadcastManager;

    @BindString(R.string.trend_diabetes_analysis_title)
    String title;


    /**
     * No-argument injectable constructor lets DiabetesTrendActivity_Factory.newInstance build the
     * activity before its members are injected.
     */
    @Inject
    public DiabetesTrendActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept for broadcastMeasureUpdate. The action bar is given a close icon and the trend menu
        // title.
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        ZalronorUiUtils.initActionBarV2(getActionBar(), R.drawable.ico_close_selector_layer, getString(R.string.sliding_menu_trend_diabetes));
    }

    @Override
    protected String getScreenViewScreenName() {
        return "TrendDiabetes";
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The user is reloaded before the measures because loadDiabetes and the helpers query by
        // its id. Doing both on every resume refreshes the screen after returning from another
        // activity, such as the medical-history editor.
        loadCurrentUser();
        loadDiabetes();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item, shown with the close icon set in onCreate, behaves like the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }


    @Override
    public Optional<ModuleId> getModuleId() {
        return Optional.of(ModuleId.TREND_DIABETES);
    }

    /**
     * Only receivers in this process whose filter accepts ACTION_SEND with the
     * "ZALRONOR_CAT_MEASURE_UPDATE" category get this intent. Nothing is sent if this is called
     * before onCreate sets the manager.
     */
    public void broadcastMeasureUpdate() {
        if (localBroadcastManager != null) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.addCategory("ZALRONOR_CAT_MEASURE_UPDATE");
            localBroadcastManager.sendBroadcast(intent);
        }
    }

    @Override
    public List<DiabetesData> getDiabetes() {
        return measures;
    }

    /**
     * Selects the same entries as getGlucoses, but builds each result with copyWithMeasure,
     * passing DiabetesUtils.convertGlucose of the owning measure. Measures without glucose are
     * skipped, so an empty list comes back when none has one.
     */
    @Override
    public List<BiologyData> getGlucosesAsMilligrams() {
        List<BiologyData> glucoses = Lists.newArrayList();
        for (DiabetesData measure : measures) {
            if (measure.getGlucose() != null) {
                glucoses.add(measure.getGlucose().copyWithMeasure(DiabetesUtils.convertGlucose(measure)));
            }
        }
        return glucoses;
    }

    /**
     * Returns glucose entries in measures order, skipping measures without one. A new list is
     * built on each call.
     */
    @Override
    public List<BiologyData> getGlucoses() {
        List<BiologyData> glucoses = Lists.newArrayList();
        for (DiabetesData measure : measures) {
            if (measure.getGlucose() != null) {
                glucoses.add(measure.getGlucose());
            }
        }
        return glucoses;
    }

    /**
     * HbA1c entries in measures order. The helpers call this several times and get a new list each
     * time.
     */
    @Override
    public List<BiologyData> getGlycatedHb() {
        List<BiologyData> glycated = Lists.newArrayList();
        for (DiabetesData measure : measures) {
            if (measure.getGlycatedHb() != null) {
                glycated.add(measure.getGlycatedHb());
            }
        }
        return glycated;
    }

    /**
     * Builds the argument list in a fixed display order. Every helper reads measures through this
     * activity as the data source, so loadDiabetes must assign measures before calling this.
     */
    private void initFragments() {
        ArrayList items = Lists.newArrayList();
        items.add(new AnalysisTitleData(title));
        items.add(glycatedOverYearData(DiabetesTrendActivity.this));
        items.add(nextExaminations(DiabetesTrendActivity.this));
        items.add(recommendationData(DiabetesTrendActivity.this));
        FraminghamUtils.CardioRisk cardioCondition = FraminghamUtils.computeFraminghamRiskAndRiskFactor(
                getCurrentUser(), biologyTable, bloodPressureTable);
        // When the Framingham computation returns null, the card gets risk -1 and risk factor 0.
        items.add(cardioCondition != null
                ? new CardioRiskData(cardioCondition.getFraminghamRisk(), cardioCondition.getRiskFactor())
                : new CardioRiskData(-1, 0));
        items.add(new MedicalHistoryData());

        TrendAnalysisFragment fragment = new TrendAnalysisFragment();
        // The bundle is taken from the new fragment rather than created here, so the fragment must
        // already hold one when it is constructed.
        Bundle args = fragment.getArguments();
        args.putParcelableArrayList("DATA", items);
        // The fragment replaces any previous one under the tag "SINGLE_FRAGMENT" on every call.
        // Each resume therefore leaves a single fragment in the container.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(singleFragmentContainer.getId(), fragment, "SINGLE_FRAGMENT")
                .commit();
    }


    @Override
    public void loadDiabetes() {
        // Loads every diabetes measure for the user and sorts that list in place. measures is
        // assigned before initFragments because all the helpers read it. The broadcast goes out
        // only after the fragment has been rebuilt.
        measures = biologyTable.getAllDiabetes(getCurrentUser().getId(), null);
        Collections.sort(measures, DiabetesData.BY_DATE_DESC);
        initFragments();
        broadcastMeasureUpdate();
    }

    /**
     * Summarises HbA1c over the last year. It returns the number of readings dated strictly after
     * now minus one year, plus the value and epoch millis of the reading BY_DATE_DESC ranks first.
     * It also carries a threshold from DiabetesMonitoring, based on the three-year HbA1c and
     * glucose windows. A reading exactly one year old is left out because isAfter is strict.
     */
    private GlycatedYearData glycatedOverYearData(final DiabetesDataSource dataSource) {
        final DateTime now = DateTime.now(DateTimeZone.UTC);
        // Iterables.filter returns a lazy view, so isEmpty, size and min each traverse the same
        // list again.
        Iterable<BiologyData> lastYearGlycated = Iterables.filter(dataSource.getGlycatedHb(),
                new Predicate<BiologyData>() {
                    final DateTime thereIsOneYear = now.minusYears(1);

                    @Override
                    public boolean apply(BiologyData glycated) {
                        return glycated.getDate().isAfter(thereIsOneYear);
                    }
                });

        List<BiologyData> Last3Years = dataSource.getLast3YearsOfData(dataSource.getGlycatedHb());
        // With no HbA1c in the three-year window, the threshold is NaN and DiabetesMonitoring is
        // not called. Otherwise its Number result is converted to a double.
        double threshold =
                (Last3Years.isEmpty()) ? Double.NaN :
                        DiabetesMonitoring.getGlycatedThreshold(
                                dataSource.getCurrentUser(),
                                Last3Years,
                                dataSource.getLast3YearsOfData(dataSource.getGlucoses())).doubleValue();

        // With no reading in the last year, the card holds only the threshold, which may itself be
        // NaN.
        if (Iterables.isEmpty(lastYearGlycated)) {
            return new GlycatedYearData(threshold);
        }

        // Ordering.min returns the element the comparator ranks first, so with BY_DATE_DESC it is
        // the reading that comparator sorts ahead of all others.
        BiologyData last = Ordering.from(BiologyData.BY_DATE_DESC).min(lastYearGlycated);
        return new GlycatedYearData(
                Iterables.size(lastYearGlycated),
                last.getMeasure().doubleValue(),
                last.getDate().getMillis(),
                threshold);
    }

    /**
     * Combines the three-year HbA1c and glucose windows with the last stored blood pressure and
     * weight, which are read directly from their tables by user id.
     */
    private DiabetesRecommendationData recommendationData(DiabetesDataSource dataSource) {
        List<BiologyData> glycated = dataSource.getLast3YearsOfData(dataSource.getGlycatedHb());
        List<BiologyData> glucoses = dataSource.getLast3YearsOfData(dataSource.getGlucoses());
        BloodPressureData bloodPressure = bloodPressureTable.getLastKnownBloodPressure(getCurrentUser().getId());
        WeightData weight = weightTable.getLastKnownWeight(getCurrentUser().getId());

        return new DiabetesRecommendationData(glycated, glucoses, bloodPressure, weight);
    }

    private DiabetesNextExaminationData nextExaminations(DiabetesDataSource dataSource) {
        // There are three outcomes. A user with diabetes and at least one HbA1c gets a date 90
        // days after the latest reading. A user without diabetes gets the creation date of the
        // last uncompleted recommended task "P3-72959", if one exists. Every other case, including
        // a diabetic user with no HbA1c, gets an empty result.
        if (getCurrentUser().hasDiabetes()
                && !Iterables.isEmpty(dataSource.getGlycatedHb())) {
            // next HbA1c check is due 90 days after the most recent one
            BiologyData last = Ordering.from(BiologyData.BY_DATE_DESC).min(dataSource.getGlycatedHb());
            return DiabetesNextExaminationData.fromHbA1c(last.getDate().plusDays(90));
        } else if (!getCurrentUser().hasDiabetes()) {
            Optional<RecommendedMedicalTaskData> task =
                    medicalTaskTable.getLastUncompletedRecommendedTask("P3-72959", getCurrentUser().getId());
            if (task.isPresent()) {
                return DiabetesNextExaminationData.fromFastingGlucose(task.get().getCreationDate());
            }
        }
        return DiabetesNextExaminationData.empty();
    }


    @Override
    public List<BiologyData> getLast3YearsOfData(List<BiologyData> allBiology) {
        // Keeps non-null entries dated from midnight UTC three years back up to now, with both
        // ends inclusive. For example, a call at 15:00 UTC opens the window at 00:00 UTC on the
        // same calendar day three years earlier, so readings from earlier that day still count.
        // The result is a new list.
        final DateTime from = DateTime.now(DateTimeZone.UTC).minusYears(3).withMillisOfDay(0);
        final DateTime to = DateTime.now(DateTimeZone.UTC);

        return Lists.newArrayList(
                Iterables.filter(allBiology, new Predicate<BiologyData>() {
                    @Override
                    public boolean apply(BiologyData biologyData) {
                        return biologyData != null && DateUtils.isBetweenInclusive(from, to, biologyData.getDate());
                    }
                }));
    }


    @Override
    public List<DiabetesData> getLast3YearsOfData() {
        // Uses the same three-year window as the overload above, but filters measures instead of a
        // biology list.
        final DateTime from = DateTime.now(DateTimeZone.UTC).minusYears(3).withMillisOfDay(0);
        final DateTime to = DateTime.now(DateTimeZone.UTC);

        return Lists.newArrayList(
                Iterables.filter(measures, new Predicate<DiabetesData>() {
                    @Override
                    public boolean apply(DiabetesData diabetesData) {
                        return diabetesData != null && DateUtils.isBetweenInclusive(from, to, diabetesData.getDate());
                    }
                }));
    }

    @Override
    public UserConnectionData getUserConnectionData() {
        return getCurrentUserConnection();
    }

    @Override
    public NoteTags getNoteTagsSelected() {
        // Every note saved from the advisor carries this tag, because onSaveDiabetesAdvisor reads
        // it.
        return NoteTags.CARDIOLOGY;
    }


    @Override
    public void editMedicalHistory() {
        // If that screen returns RESULT_MEDICAL_HISTORY_EDITED, onActivityResult reloads the user.
        MedicalHistoryActivityLauncher.startCardioMedicalHistoryActivity(this);
    }


    @Override
    public void onSaveDiabetesAdvisor(String note) {
        // Creates a new note stamped with the current UTC time, a random UUID and an empty
        // attachment list, saved under operation code "U".
        NoteData noteData = new NoteData();
        noteData.setTag(getNoteTagsSelected());
        noteData.setText(note);
        noteData.setDate(DateTime.now(DateTimeZone.UTC));
        noteData.setUuid(UUID.randomUUID().toString());
        noteData.setAttachedFiles(new ArrayList<>());
        SaveNoteDataToDB saveNote = saveNoteFactory.create(this, new SaveNoteDataToDB.Operation(noteData, "U"));

        // Both callbacks are registered before execute, so neither outcome is missed. Success
        // shows a long toast and failure a short one, and each returns null to satisfy its
        // callback's return type.
        saveNote.setOnSuccess(aVoid -> {
            Toast.makeText(DiabetesTrendActivity.this, R.string.notes_successfully_saved, Toast.LENGTH_LONG).show();
            return null;
        });

        saveNote.setOnException(e -> {
            Toast.makeText(DiabetesTrendActivity.this, R.string.notes_failed_save, Toast.LENGTH_SHORT).show();
            return null;
        });

        saveNote.execute();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the result code is checked, whatever the request code. Android calls onResume after
        // onActivityResult, so the cleared measures are reloaded there with the refreshed user.
        if (resultCode == Constants.RESULT_MEDICAL_HISTORY_EDITED) {
            loadCurrentUser();
            measures = null;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected Fragment createFragment() {
        return null;
    }

    @Override
    public boolean displayAddButton() {
        return false;
    }
}
