/*
 * Hosts the psyche health module screen: a tabbed pager with a databoard tab and a stress-filtered
 * note list, fed by stress and survey-score histories loaded from local tables and handed out
 * through the PsycheDataSource getters. onCreate styles the action bar and tabs, reads the
 * assistance phone number when the user has that protected feature, then builds the tabs. onResume
 * starts the first load while the stress list is still null, and results from the history or edit
 * screens trigger a reload. Each successful load replaces all five lists together and then sends a
 * local broadcast so listeners can refresh.
 */
package com.zalronor.android.healthmodule.psyche;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TabHost;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;

import com.google.common.base.Optional;
import com.google.common.collect.Lists;
import com.zalronor.android.R;
import com.zalronor.android.access.BusinessServiceId;
import com.zalronor.android.access.ProtectedFeature;
import com.zalronor.android.advisors.survey.SurveyType;
import com.zalronor.android.common.Constants;
import com.zalronor.android.common.ModuleId;
import com.zalronor.android.common.ZalronorAsyncTask;
import com.zalronor.android.common.database.DbStressTable;
import com.zalronor.android.common.database.DbSurveyScoreTable;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.common.ui.ProgressFragment;
import com.zalronor.android.common.ui.adapter.ModuleTabsAdapter;
import com.zalronor.android.common.ui.widget.SlidingTabLayout;
import com.zalronor.android.connection.ConnectionPreferences;
import com.zalronor.android.connection.UserConnectionData;
import com.zalronor.android.healthmodule.BaseModuleActivity;
import com.zalronor.android.healthmodule.FilteredNoteListFragment;
import com.zalronor.android.healthmodule.healthscoreboard.Rand36Data;
import com.zalronor.android.healthmodule.steps.AdvisorStepsListener;
import com.zalronor.android.measure.note.listeners.ListNotesListener;
import com.zalronor.android.measure.note.models.NoteData;
import com.zalronor.android.measure.note.models.NoteTags;
import com.zalronor.android.measure.stress.Pss14.Pss14Data;
import com.zalronor.android.measure.stress.StressData;
import com.zalronor.android.measure.stress.zung.ZungAnxietyData;
import com.zalronor.android.measure.stress.zung.ZungDepressionData;
import com.zalronor.android.zalronor_user.UserPreferences;
import com.zalronor.android.tools.Qlog;
import com.zalronor.android.tools.Tools;

import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Interval;

public class PsycheModuleActivity extends BaseModuleActivity implements TabHost.OnTabChangeListener, AdvisorStepsListener, ListNotesListener, PsycheDataSource {

    @BindString(R.string.module_associate)
    String TAB_ASSOCIATES;

    /**
     * Titles of the two tabs built in setupFragments, bound from string resources.
     */
    @BindString(R.string.module_databoard)
    String TAB_DATABOARD;

    @BindString(R.string.module_notes)
    String TAB_NOTES;

    /**
     * Action bar background colour, applied in onCreate.
     */
    @BindColor(R.color.Zalronor_blue_v2)
    int zalronorBlue;

    /**
     * The tab strip follows the pager once setupFragments calls setViewPager.
     */
    @BindView(R.id.sliding_tabs)
    SlidingTabLayout slidingTabLayout;

    @BindView(R.id.pager)
    ViewPager viewPager;

    @Inject
    DbUserTable userTable;

    /**
     * Tables read by loadPsycheData; set through injection, see PsycheModuleActivity_Factory.
     */
    @Inject
    DbStressTable stressTable;

    @Inject
    DbSurveyScoreTable surveyScoreTable;

    private ModuleTabsAdapter pagerAdapter;
    /**
     * Histories from the last load, each requested with a limit of 30. They stay null until the
     * first load succeeds, which is why onResume uses stressDatas as its not-yet-loaded flag.
     */
    private List<StressData> stressDatas;
    private List<Rand36Data> mentalHealthDatas;
    private List<Pss14Data> pss14Datas;
    private List<ZungAnxietyData> zungAnxietyDatas;
    private List<ZungDepressionData> zungDepressionDatas;
    /**
     * Assistance number, set in onCreate only when the user has PSYCHE_ASSISTANCE_CALL; while null
     * or empty, onCreateOptionsMenu hides the call item.
     */
    private String psyaPhoneNumber;
    /**
     * Moment the latest load started, in the device's default time zone.
     */
    private DateTime lastLoadingDate;
    private LocalBroadcastManager localBroadcastManager;

    /**
     * Empty injectable constructor, so PsycheModuleActivity_Factory can create the activity and
     * fill every dependency through member injection.
     */
    @Inject
    public PsycheModuleActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept for broadcastMeasureUpdate, which sends nothing while this is null.
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        getActionBar().setBackgroundDrawable(new ColorDrawable(zalronorBlue));
        slidingTabLayout.setCustomTabView(R.layout.view_tab_blue_yellow_text, R.id.tabTitle);
        slidingTabLayout.setSelectedIndicatorColors(getResources().getColor(R.color.Zalronor_yellow));
        slidingTabLayout.setDistributeEvenly(true);
        getCurrentUserConnection();
        // The number is looked up only when the feature is present; otherwise psyaPhoneNumber
        // stays null and the call item is hidden.
        if (this.getCurrentUser().hasProtectedFeature(ProtectedFeature.PSYCHE_ASSISTANCE_CALL)) {
            this.psyaPhoneNumber = this.getCurrentUser().zalronorServiceByType(BusinessServiceId.SERVICE_TYPE_ASSISTANCE_CALL_STRESS).getPhoneNumber();
        }
        // Tabs are built last because the note list is filtered by the current user's id.
        setupFragments();
    }

    /**
     * The call item needs both a known number and the feature; it is disabled as well as hidden,
     * so a hidden item does not respond.
     */
    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_phone_white, menu);
        MenuItem phoneItem = menu.findItem(R.id.action_phone_call);
        // Guards against an inflated menu that lacks the call item.
        if (phoneItem != null) {
            boolean visible = !Tools.isNullOrEmpty(psyaPhoneNumber) && getCurrentUser().hasProtectedFeature(ProtectedFeature.PSYCHE_ASSISTANCE_CALL);
            phoneItem.setVisible(visible);
            phoneItem.setEnabled(visible);
        }
        return true;
    }

    /**
     * The call item opens the assistance-call module through startModule; every other item goes to
     * the base class.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_phone_call:
                showPhoneCallDialog();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected String getActionBarTitle() {
        return getString(R.string.stress_module_title_psyche);
    }

    private void showPhoneCallDialog() {
        startModule(R.id.sliding_menu_assistance_call_stress);
    }

    @Override
    public void onTabChanged(String tabId) {

    }

    /**
     * Page 0 is the databoard and page 1 the notes list, limited to STRESS notes of the current
     * user. onBackPressed finds the current fragment by pager index, so this order matters.
     */
    private void setupFragments() {
        FilteredNoteListFragment filteredNoteListFragment =  new FilteredNoteListFragment()
                .withUserId(getCurrentUser().getId())
                .withSelectedNote(NoteTags.STRESS);

        List<Pair<String, Fragment>> fragments = Lists.newArrayList(
                new Pair<String, Fragment>(TAB_DATABOARD, new PsycheDataboardFragment()),
                new Pair<String, Fragment>(TAB_NOTES, filteredNoteListFragment));
        pagerAdapter = new ModuleTabsAdapter(this, getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        slidingTabLayout.setViewPager(viewPager);
    }

    /**
     * Loads once, on the first resume. Later refreshes come from onActivityResult. A failed load
     * leaves stressDatas null, so the next resume tries again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (null == stressDatas) {
            loadPsycheData();
        }
    }

    /**
     * On the databoard tab, back first closes an open floating action menu. The activity handles
     * back normally only if closeFloatingActionMenu returns false.
     */
    @Override
    public void onBackPressed() {
        Fragment fragment = pagerAdapter.getItemAt(viewPager.getCurrentItem());
        if (fragment instanceof PsycheDataboardFragment) {
            if (((PsycheDataboardFragment)fragment).closeFloatingActionMenu()) {
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onCreateNote() {

    }

    @Override
    public void onNoteClick(NoteData noteData) {

    }

    /**
     * Suggests the PSS-14 test only when no delay date is stored, or it is older than one week,
     * and the mean stress of entries in the last seven days is at least 2.5. Levels are averaged
     * by enum ordinal: ordinals 2, 3, 3 give 8/3 ≈ 2.67, so true, while 2, 2, 3 give 2.33, so
     * false. With no entries in the week, 0.0/0 yields NaN, which fails the comparison, so the
     * result is false.
     */
    @Override
    public boolean isPSS14TestNeeded() {
        DateTime psyaStressTestDate = UserPreferences.getPss14DelayedDate(this);
        DateTime today = DateTime.now(DateTimeZone.UTC);
        DateTime lastWeekDate = today.minusWeeks(1);
        // Joda intervals include their start and exclude their end, so an entry stamped exactly
        // now is not counted.
        final Interval lastWeekPeriod = new Interval(lastWeekDate, today);
        // isAfter requires the stored delay date to lie before the start of the seven-day window.
        if (psyaStressTestDate == null || lastWeekDate.isAfter(psyaStressTestDate)) {
            double stressSum = 0;
            int dates = 0;
            if (!stressDatas.isEmpty()) {
                for (StressData stressData : stressDatas) {
                    if (lastWeekPeriod.contains(stressData.getDate())) {
                        stressSum += stressData.getStress().ordinal();
                        dates++;
                    }
                }
            }
            double averageWeekStress = stressSum / dates;
            if (averageWeekStress >= 2.5) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads all five histories for the current user and publishes them together. The fields are
     * assigned only in onSuccess, so the getters keep returning the previous lists until a load
     * completes. After a failure they keep their old values.
     */
    @Override
    public void loadPsycheData() {
        new ZalronorAsyncTask<Void, Void, Void>() {

            private ProgressFragment progressFragment = null;
            private List<StressData> stress;
            private List<Rand36Data> mentalHealth;
            private List<Pss14Data> pss14;
            private List<ZungAnxietyData> zungAnxiety;
            private List<ZungDepressionData> zungDepression;

            @Override
            public Void call(Void ... dummy) throws Exception {
                lastLoadingDate = DateTime.now(DateTimeZone.getDefault());
                // The progress dialog is not cancelable, so the user waits for the load; onSuccess
                // and onException both dismiss it.
                progressFragment = new ProgressFragment();
                progressFragment.withCancelable(false)
                        .withMessage(R.string.loading_data_message);
                progressFragment.show(PsycheModuleActivity.this, "PROGRESS");
                // Scores
                Integer limit = 30;
                stress = stressTable.getAllStress(getCurrentUser().getId(), limit);
                mentalHealth = surveyScoreTable.getAllRand36(getCurrentUser().getId(), SurveyType.RAND36_MH, limit);
                pss14 = surveyScoreTable.getAllPss14(getCurrentUser().getId(), limit);
                zungAnxiety = surveyScoreTable.getAllZungAnxiety(getCurrentUser().getId(), limit);
                zungDepression = surveyScoreTable.getAllZungDepression(getCurrentUser().getId(), limit);
                return null;
            }

            @Override
            protected void onSuccess(Void success) throws Exception {
                // All five fields are swapped before the broadcast, so receivers reading the
                // getters see one consistent set.
                stressDatas = stress;
                mentalHealthDatas = mentalHealth;
                pss14Datas = pss14;
                zungAnxietyDatas = zungAnxiety;
                zungDepressionDatas = zungDepression;
                progressFragment.dismiss();
                broadcastMeasureUpdate();
            }

            @Override
            protected void onException(Exception ex) throws RuntimeException {
                Qlog.e(PsycheModuleActivity.class, "Failed to load psyche data", ex);
                progressFragment.dismiss();
            }
        }.execute();
    }

    /**
     * Sends an ACTION_SEND intent with the ZALRONOR_CAT_MEASURE_UPDATE category through the local
     * broadcast manager; only receivers registered for that action and category get it.
     */
    private void broadcastMeasureUpdate() {
        if (localBroadcastManager != null) {
            Intent intentData = new Intent(Intent.ACTION_SEND);
            intentData.addCategory("ZALRONOR_CAT_MEASURE_UPDATE");
            localBroadcastManager.sendBroadcast(intentData);
        }
    }

    /**
     * Reloads when the history screen returns EDITION_ACTION_MODIFIED in the
     * ZALRONOR_EDITION_ACTION extra, regardless of resultCode, or when the edit screen returns
     * RESULT_OK. A null intent from history counts as 0, so it causes no reload. Other request
     * codes go to the base class.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == Constants.REQUEST_MEASURE_SHOW_HISTORY) {
            int editionAction = data != null ? data.getIntExtra("ZALRONOR_EDITION_ACTION", 0) : 0;
            if (editionAction == Constants.EDITION_ACTION_MODIFIED) {
                loadPsycheData();
            }
        } else if (requestCode == Constants.REQUEST_MEASURE_EDIT) {
            if (resultCode == RESULT_OK) {
                loadPsycheData();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Each getter returns the activity's own field; each is null until the first successful load.
     */
    @Override
    public List<StressData> getStressData() {
        return stressDatas;
    }

    @Override
    public List<Rand36Data> getMentalHealthData() {
        return mentalHealthDatas;
    }

    @Override
    public List<Pss14Data> getPss14Data() {
        return pss14Datas;
    }

    @Override
    public List<ZungAnxietyData> getZungAnxietyData() {
        return zungAnxietyDatas;
    }

    @Override
    public List<ZungDepressionData> getZungDepressionData() {
        return zungDepressionDatas;
    }

    /**
     * Reads the stored connection data from ConnectionPreferences on every call.
     */
    @Override
    public UserConnectionData getUserConnectionData() {
        return ConnectionPreferences.load(this);
    }

    /**
     * The same tag the notes tab filters on in setupFragments.
     */
    @Override
    public NoteTags getNoteTagsSelected() {
        return NoteTags.STRESS;
    }

    @Override
    public void onSaveStepsAdvisor(String totalSteps) {

    }

    @Override
    public Optional<ModuleId> getModuleId() {
        return Optional.of(ModuleId.PSYCHE);
    }

    @Override
    protected boolean usesDefaultActionBar() {
        return true;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_module_base_fullscreen_tabs;
    }

    @Override
    protected int getCurrentScreenMenuItemId() {
        return R.id.sliding_menu_psyche;
    }

    @Override
    protected String getScreenViewScreenName() {
        return "Psyche";
    }
}
