/*
 * Hosts the cholesterol screen: a tabbed pager with a databoard, a notes list filtered to the
 * cardiology tag and a related-modules list, and acts as the data source the databoard reads from.
 * loadBiologyData runs five database queries off the main thread behind a modal progress dialog,
 * replaces the cached lists only on success, then announces the update with a local broadcast.
 * onResume loads only while the cholesterol cache is null. The pendingNotification flag ties
 * startActivityForResult, onActivityResult and onResume together, so an alarm or alert check runs
 * once after a successful edit of one measure type.
 */
package com.zalronor.android.healthmodule.cholesterol;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Pair;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;

import com.google.common.base.Optional;
import com.google.common.collect.Lists;
import com.zalronor.android.R;
import com.zalronor.android.common.Constants;
import com.zalronor.android.common.ModuleId;
import com.zalronor.android.common.ZalronorAsyncTask;
import com.zalronor.android.common.database.DbBiologyTable;
import com.zalronor.android.common.database.DbBloodPressureTable;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.common.ui.ProgressFragment;
import com.zalronor.android.common.ui.adapter.ModuleTabsAdapter;
import com.zalronor.android.common.ui.widget.SlidingTabLayout;
import com.zalronor.android.connection.ConnectionPreferences;
import com.zalronor.android.connection.UserConnectionData;
import com.zalronor.android.healthmodule.BaseModuleActivity;
import com.zalronor.android.healthmodule.FilteredNoteListFragment;
import com.zalronor.android.healthmodule.RelatedModulesFragment;
import com.zalronor.android.home.ModuleItem;
import com.zalronor.android.measure.biology.BiologyData;
import com.zalronor.android.measure.biology.CholesterolData;
import com.zalronor.android.measure.note.SaveNoteDataToDB;
import com.zalronor.android.measure.note.listeners.ListNotesListener;
import com.zalronor.android.measure.note.models.NoteData;
import com.zalronor.android.measure.note.models.NoteTags;
import com.zalronor.android.tools.Qlog;
import com.zalronor.android.tools.Tools;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;
import javax.inject.Provider;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class CholesterolModuleActivity extends BaseModuleActivity implements CholesterolDataSource, ListNotesListener {

    /**
     * Row cap passed to getAllCholesterol; the four single-code queries in loadBiologyData use
     * their own fixed cap of 12 instead.
     */
    private static final int LAST_CHOLESTEROL_LIMIT = 3;

    @Inject
    DbUserTable userTable;
    @Inject
    DbBiologyTable biologyTable;
    @Inject
    DbBloodPressureTable bloodPressureTable;
    @Inject
    CholesterolUtils cholesterolUtils;

    @BindView(R.id.pager)
    ViewPager viewPager;

    @BindView(R.id.sliding_tabs)
    SlidingTabLayout slidingTabLayout;

    @BindString(R.string.module_databoard)
    String TAB_DATABOARD;
    @BindString(R.string.module_notes)
    String TAB_NOTES;
    @BindString(R.string.module_associate)
    String TAB_ASSOCIATES;

    private ModuleTabsAdapter pagerAdapter;

    /**
     * Caches written only by loadBiologyData's onSuccess and handed out by the data source
     * getters. Each stays null until the first load succeeds, so callers must handle null.
     * lastCholesterolMeasures also serves as the "loaded yet" test in onResume.
     */
    private List<BiologyData> lastLdlMeasures = null;
    private List<BiologyData> lastHdlMeasures = null;
    private List<BiologyData> lastTotalCholesterolMeasures = null;
    private List<BiologyData> lastTriglyceridesMeasures = null;
    private List<CholesterolData> lastCholesterolMeasures = null;

    /**
     * Set when an edit for code P3-73414 is launched and cleared when that edit returns without
     * RESULT_OK. onResume consumes it and then runs the alarm or alert check once.
     */
    private boolean pendingNotification;

    /**
     * Obtained in onCreate; broadcastMeasureUpdate sends nothing while it is still null.
     */
    private LocalBroadcastManager localBroadcastManager;

    @BindColor(R.color.Zalronor_blue_v2)
    int zalronorBlue;

    @Inject
    Provider<FilteredNoteListFragment> filteredNoteListFragmentProvider;
    @Inject
    SaveNoteDataToDB.Factory saveNoteFactory;

    @Override
    protected boolean usesDefaultActionBar() {
        return true;
    }

    @Override
    protected String getScreenViewScreenName() {
        return "Cholesterol";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        localBroadcastManager = LocalBroadcastManager.getInstance(this);

        ActionBar actionBar = getActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(zalronorBlue));

        // The pager and tabs are built once per activity instance here, not on every resume.
        setupFragments();
    }

    @Override
    protected String getActionBarTitle() {
        return getString(R.string.cholesterol_lipids_title);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A missing DATE_MILLIS extra yields 0 and a missing NOTIFICATION extra yields false.
        boolean fromNotification = getIntent().getBooleanExtra("NOTIFICATION", false);
        long dateMillis = getIntent().getLongExtra("DATE_MILLIS", 0);

        // The flag is reset on the stored intent before the alert is shown, so later resumes with
        // the same intent do not show it again.
        if (fromNotification) {
            getIntent().putExtra("NOTIFICATION", false);
            CholesterolUtils.showCholesterolNotificationAlert(this, dateMillis);
        }

        // Loads only while the cholesterol cache is null, which means on the first resume or after
        // every load so far has failed. Once a load succeeds, later resumes reuse the cache, and
        // reloads after edits come from onActivityResult instead.
        if (lastCholesterolMeasures == null) {
            loadBiologyData();
        }

        // Cleared before use so the check runs once per armed edit. Because the reload started in
        // onActivityResult is asynchronous, this check can start while that reload is still
        // running.
        if (pendingNotification) {
            pendingNotification = false;
            cholesterolUtils.sendAlarmOrAlert(this, getCurrentUser(), biologyTable, bloodPressureTable);
        }
    }

    @Override
    public void onBackPressed() {
        /*
         * On the databoard, an open floating action menu is closed
         * instead of leaving the activity.
         */
        Fragment currpageFragment = pagerAdapter.getItemAt(viewPager.getCurrentItem());
        if (currpageFragment instanceof CholesterolDataboardFragment) {
            CholesterolDataboardFragment FragmentDatabord = (CholesterolDataboardFragment) currpageFragment;
            // A true result consumes the back press; false falls through to the default handling.
            boolean closed = FragmentDatabord.closeFloatingActionMenu();
            if (closed) {
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    public List<BiologyData> getRecentLdlData() {
        return lastLdlMeasures;
    }

    @Override
    public void loadBiologyData() {
        (new ZalronorAsyncTask<Void, Void, Void>() {
            private ProgressFragment progressFragment = null;

            private List<BiologyData> ldlMeasures = null;
            private List<BiologyData> hdlMeasures = null;
            private List<BiologyData> totalCholesterolMeasures = null;
            private List<BiologyData> triglyceridesMeasures = null;
            private List<CholesterolData> cholesterolMeasures = null;

            @Override
            protected void onPreExecute() {
                // The dialog is not cancelable, so the user waits until the queries finish or
                // fail. Both onSuccess and onException dismiss it.
                progressFragment = new ProgressFragment();
                progressFragment.withCancelable(false).withMessage(R.string.loading_data_message);
                progressFragment.show(CholesterolModuleActivity.this, "PROGRESS");
            }

            @Override
            public Void call(Void... params) throws Exception {
                // Each of the four queries fetches up to 12 entries for the current user by one
                // code. The code here fills the LDL list, and startActivityForResult checks the
                // same code to arm pendingNotification.
                ldlMeasures = biologyTable.getAllBiologyBySnomedCode(getCurrentUser().getId(), "P3-73414", 12);
                hdlMeasures = biologyTable.getAllBiologyBySnomedCode(getCurrentUser().getId(), "P3-73052", 12);
                totalCholesterolMeasures = biologyTable.getAllBiologyBySnomedCode(getCurrentUser().getId(), "P3-72410", 12);
                triglyceridesMeasures = biologyTable.getAllBiologyBySnomedCode(getCurrentUser().getId(), "P3-74170", 12);
                // This query passes LAST_CHOLESTEROL_LIMIT, which is 3, as its cap.
                cholesterolMeasures = biologyTable.getAllCholesterol(getCurrentUser().getId(), LAST_CHOLESTEROL_LIMIT);
                return null;
            }

            @Override
            protected void onSuccess(Void result) throws Exception {
                // Runs only after call returns without throwing. All five caches are swapped
                // before the broadcast, so receivers that read the getters see the new data.
                lastLdlMeasures = ldlMeasures;
                lastHdlMeasures = hdlMeasures;
                lastTotalCholesterolMeasures = totalCholesterolMeasures;
                lastTriglyceridesMeasures = triglyceridesMeasures;
                lastCholesterolMeasures = cholesterolMeasures;
                progressFragment.dismiss();
                broadcastMeasureUpdate();
            }

            @Override
            protected void onException(Exception exc) throws RuntimeException {
                // The error is logged. The cached lists keep their previous values, or stay
                // null on the first load.
                Qlog.e(CholesterolModuleActivity.class, "Failed to load cholesterol data", exc);
                progressFragment.dismiss();
            }
        }).execute();
    }

    private void setupFragments() {
        // The notes tab is filtered to the current user and to the cardiology tag, which is the
        // same tag that getNoteTagsSelected and onSaveAdvisorResults use.
        FilteredNoteListFragment notesFragment = filteredNoteListFragmentProvider.get()
                .withUserId(getCurrentUser().getId()).withSelectedNote(NoteTags.CARDIOLOGY);

        // Tab order matters: saveNote switches to index 1, which is the notes tab here, and
        // onBackPressed looks up the current page by its index.
        ArrayList<Pair<String, Fragment>> fragmentPairs = Lists.newArrayList(
                new Pair<String, Fragment>(TAB_DATABOARD, new CholesterolDataboardFragment()),
                new Pair<String, Fragment>(TAB_NOTES, notesFragment),
                new Pair<String, Fragment>(TAB_ASSOCIATES, new RelatedModulesFragment()
                        .withRelatedModules(getRelatedModules())));

        pagerAdapter = new ModuleTabsAdapter(this, getSupportFragmentManager(), fragmentPairs);
        viewPager.setAdapter(pagerAdapter);
        slidingTabLayout.setCustomTabView(R.layout.view_tab_blue_yellow_text, R.id.tabTitle);
        slidingTabLayout.setSelectedIndicatorColors(getResources().getColor(R.color.Zalronor_yellow));
        slidingTabLayout.setDistributeEvenly(true);
        slidingTabLayout.setViewPager(viewPager);
    }

    private ArrayList<ModuleItem> getRelatedModules() {
        // Builds a fresh list on each call and hands it to the related-modules tab.
        ArrayList<ModuleItem> relatedModules = Lists.newArrayList();
        relatedModules.add(ModuleItem.Weight);
        relatedModules.add(ModuleItem.BloodPressure);
        return relatedModules;
    }

    public void broadcastMeasureUpdate() {
        if (localBroadcastManager != null) {
            // Receivers match on the ACTION_SEND action plus this category. The intent carries no
            // data, so receivers must re-read the getters.
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.addCategory("ZALRONOR_CAT_MEASURE_UPDATE");
            localBroadcastManager.sendBroadcast(intent);
        }
    }

    @Override
    public List<CholesterolData> getLastCholesterolMeasures() {
        return lastCholesterolMeasures;
    }

    @Override
    public List<BiologyData> getLastLdlMeasures() {
        return lastLdlMeasures;
    }

    @Override
    public List<BiologyData> getLastHdlMeasures() {
        return lastHdlMeasures;
    }

    @Override
    public List<BiologyData> getLastTotalCholesterolMeasures() {
        return lastTotalCholesterolMeasures;
    }

    @Override
    public List<BiologyData> getLastTriglyceridesMeasures() {
        return lastTriglyceridesMeasures;
    }

    @Override
    public List<BiologyData> getCholesterolForLastDaysWithData(int noOfDays) {
        return biologyTable.getCholesterolForLastDaysWithData(getCurrentUser().getId(), noOfDays);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // Arms pendingNotification before launching when a measure edit targets the code whose
        // results fill the LDL list. getStringExtra gives null when the extra is absent.
        if (requestCode == Constants.REQUEST_MEASURE_EDIT) {
            String snomedCode = intent.getStringExtra("ZALRONOR_SNOMED_CODE");
            if (Tools.areEqual(snomedCode, "P3-73414")) {
                pendingNotification = true;
            }
        }
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only measure edits are handled here; all other request codes go to the superclass.
        if (requestCode == Constants.REQUEST_MEASURE_EDIT) {
            // A successful edit always reloads, even when the cache is already filled, so the
            // databoard picks up the change. Any other result disarms the pending check.
            if (resultCode == RESULT_OK) {
                loadBiologyData();
            } else {
                pendingNotification = false;
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public UserConnectionData getUserConnectionData() {
        return ConnectionPreferences.load(this);
    }

    @Override
    public NoteTags getNoteTagsSelected() {
        return NoteTags.CARDIOLOGY;
    }

    @Override
    public void onCreateNote() {

    }

    @Override
    public void onNoteClick(NoteData noteData) {

    }

    @Override
    public void onSaveAdvisorResults(String text) {
        // Advisor output is stored as a cardiology note.
        saveNote(this, NoteTags.CARDIOLOGY, text);
    }

    /**
     * Builds a note stamped with the current UTC time and saves it asynchronously. Both callbacks
     * use the passed context for their Toast.
     */
    public void saveNote(final Activity context, NoteTags tag, String body) {
        NoteData newNote = new NoteData();

        newNote.setTag(tag);
        newNote.setText(body);
        newNote.setDate(DateTime.now(DateTimeZone.UTC));
        // A new random UUID on each call gives every saved note its own identifier, even when the
        // text repeats.
        newNote.setUuid(UUID.randomUUID().toString());
        // Starts with an empty attachment list rather than null.
        newNote.setAttachedFiles(new ArrayList<>());

        SaveNoteDataToDB task = saveNoteFactory.create(context, new SaveNoteDataToDB.Operation(newNote, "U"));
        task.setOnSuccess(result -> {
            Toast.makeText(context, R.string.notes_successfully_saved, Toast.LENGTH_LONG).show();
            // Refreshes the pager and scrolls smoothly to index 1, which is the notes tab in the
            // order set up by setupFragments.
            pagerAdapter.notifyDataSetChanged();
            viewPager.setCurrentItem(1, true);
            return null;
        });

        task.setOnException(exc -> {
            // On failure only a short Toast is shown, and the pager and the selected tab stay as
            // they are.
            Toast.makeText(context, R.string.notes_failed_save, Toast.LENGTH_SHORT).show();
            return null;
        });

        task.execute();
    }

    @Override
    public Optional<ModuleId> getModuleId() {
        return Optional.of(ModuleId.CHOLESTEROL);
    }

    @Override
    protected int getCurrentScreenMenuItemId() {
        return R.id.sliding_menu_cholesterol;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_module_base_fullscreen_tabs;
    }
}
