/*
 * Shows the weight screen as three swipeable tabs (a databoard, notes filtered to the weight tag,
 * and related modules) and acts as the WeightDataSource those tabs can read. On create it does one
 * of two things. If started with the NOTIFICATION extra, it opens weight entry. Otherwise it loads
 * five years of the current user's readings, builds the tabs and broadcasts a local measure-update
 * intent. A null fiveYearsOfWeight marks the data as stale: onActivityResult sets it to null after
 * edits, and onResume then reloads.
 */
package com.zalronor.android.healthmodule.weight;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Pair;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;

import com.google.common.base.Optional;
import com.google.common.collect.Lists;
import com.zalronor.android.R;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.analytics.ZalronorScreen;
import com.zalronor.android.common.Constants;
import com.zalronor.android.common.ModuleId;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.common.database.DbWeightTable;
import com.zalronor.android.common.ui.adapter.ModuleTabsAdapter;
import com.zalronor.android.common.ui.widget.SlidingTabLayout;
import com.zalronor.android.connection.ConnectionPreferences;
import com.zalronor.android.connection.UserConnectionData;
import com.zalronor.android.healthmodule.BaseModuleActivity;
import com.zalronor.android.healthmodule.FilteredNoteListFragment;
import com.zalronor.android.healthmodule.RelatedModulesFragment;
import com.zalronor.android.healthprofile.medicalhistory.MedicalHistoryActivityLauncher;
import com.zalronor.android.home.ModuleItem;
import com.zalronor.android.measure.note.models.NoteTags;
import com.zalronor.android.measure.weight.WeightData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class WeightModuleActivity extends BaseModuleActivity implements WeightDataSource {

    private ModuleTabsAdapter pagerAdapter;
    @Inject
    DbWeightTable weightTable;
    @Inject
    DbUserTable userTable;
    @Inject
    ZalronorAnalytics analytics;
    private DateTime nowDate;
    /**
     * Null until the first load, or after onActivityResult invalidates it; onResume reloads
     * whenever it is null.
     */
    private List<WeightData> fiveYearsOfWeight;
    @BindView(R.id.sliding_tabs)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.pager)
    ViewPager viewPager;
    @BindString(R.string.module_databoard)
    String TAB_DATABOARD;
    @BindString(R.string.module_notes)
    String TAB_NOTES;
    @BindString(R.string.module_associate)
    String TAB_ASSOCIATES;
    @BindColor(R.color.Zalronor_blue_v2)
    int zalronorBlue;
    private LocalBroadcastManager localBroadcastManager;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        getActionBar().setBackgroundDrawable(new ColorDrawable(zalronorBlue));
        // The extra is reset on the intent right after it is read, so a later read of it returns
        // false and data is loaded instead.
        boolean showNewWeightDataDialog = getIntent().getBooleanExtra("NOTIFICATION", false);

        if (showNewWeightDataDialog) {
            getIntent().putExtra("NOTIFICATION", false);
            // Nothing is loaded on this path; the list stays null, so the onResume that follows
            // onCreate loads it.
            WeightUtils.startWeightDataCreationActivity(this);
        } else {
            loadWeightData();
        }
    }

    @Override
    protected String getActionBarTitle() {
        return getString(R.string.weight_advisor_title);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (fiveYearsOfWeight == null) {
            loadWeightData();
        }
        analytics.sendScreenViewHit(this, ZalronorScreen.WEIGHT);
    }

    @Override
    public void loadWeightData() {
        nowDate = DateTime.now(DateTimeZone.getDefault());
        // The window starts at local midnight five years back, so a load at 15:30 still covers
        // that whole earlier day; nowDate keeps the exact instant for getDataLoadingDate.
        DateTime fiveYearAgo = nowDate.minusYears(5).withTimeAtStartOfDay();
        fiveYearsOfWeight = weightTable.getWeightAfter(getCurrentUser().getId(), fiveYearAgo, null);
        // Sorted in place with BY_DATE_DESC, so getWeightData hands out this ordered list.
        Collections.sort(fiveYearsOfWeight, WeightData.BY_DATE_DESC);

        // Each load builds new fragments and a new adapter, replacing the previous tabs.
        initFragments();

        // Sent after the list and tabs are set, so a receiver that reads getWeightData sees the
        // new data; the intent itself carries no extras.
        broadcastMeasureUpdate();
    }


    /**
     * Builds (title, fragment) pairs in tab order and attaches them to the pager through a new
     * ModuleTabsAdapter. It then styles the tab strip and binds it to the pager.
     */
    private void initFragments() {

        //Databoard
        Pair<String, Fragment> tab1 = new Pair<>(TAB_DATABOARD, new WeightDataboardFragment());

        // Weight Notes
        FilteredNoteListFragment noteListFragment = new FilteredNoteListFragment()
                .withUserId(getCurrentUser().getId())
                .withSelectedNote(NoteTags.WEIGHT);
        Pair<String, Fragment> tab2 = new Pair<>(TAB_NOTES, noteListFragment);

        //Related Modules

        RelatedModulesFragment relatedModulesFragment = new RelatedModulesFragment().withRelatedModules(getRelatedModules());
        Pair<String, Fragment> tab3 = new Pair<>(TAB_ASSOCIATES, relatedModulesFragment);

        ArrayList<Pair<String, Fragment>> fragments = Lists.newArrayList(tab1, tab2, tab3);
        pagerAdapter = new ModuleTabsAdapter(this, getSupportFragmentManager(), fragments);

        viewPager.setAdapter(pagerAdapter);
        slidingTabLayout.setCustomTabView(R.layout.view_tab_blue_yellow_text, R.id.tabTitle);
        slidingTabLayout.setSelectedIndicatorColors(getResources().getColor(R.color.Zalronor_yellow));
        slidingTabLayout.setDistributeEvenly(true);
        slidingTabLayout.setViewPager(viewPager);
    }

    /**
     * Five modules are shown in the related tab, in this order; a new list is built on each call.
     */
    private ArrayList<ModuleItem> getRelatedModules() {
        final ArrayList<ModuleItem> modules = Lists.newArrayList();
        modules.add(ModuleItem.Cholesterol);
        modules.add(ModuleItem.BloodPressure);
        modules.add(ModuleItem.Psyche);
        modules.add(ModuleItem.Steps);
        modules.add(ModuleItem.ZalronorLiveWeight);
        return modules;
    }

    public void broadcastMeasureUpdate() {
        // Skipped if called before onCreate obtained the manager.
        if (localBroadcastManager != null) {
            Intent localIntent = new Intent(Intent.ACTION_SEND);
            localIntent.addCategory("ZALRONOR_CAT_MEASURE_UPDATE");
            localBroadcastManager.sendBroadcast(localIntent);
        }
    }

    /**
     * The NAVIGATION_FORWARD extra, false when no intent comes back, picks among the history-edit
     * branches, which are tested top-down. Clearing the list does not reload anything by itself;
     * the reload happens in onResume, which runs after the result is delivered.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        boolean isNavigationForward = false;
        if (data != null) {
            isNavigationForward = data.getBooleanExtra("NAVIGATION_FORWARD", false);
        }

        if (requestCode == Constants.REQUEST_MEASURE_EDIT
                || requestCode == Constants.REQUEST_MEASURE_SHOW_HISTORY) {
            // A cancelled edit or history view keeps the loaded list.
            if (resultCode == RESULT_OK) {
                fiveYearsOfWeight = null;
            }
        } else if (requestCode == Constants.REQUEST_HEALTH_PROFILE_EDITION
                || (requestCode == Constants.REQUEST_FAMILY_MEDICAL_HISTORY_EDITION && !isNavigationForward)
                || (requestCode == Constants.REQUEST_HEALTHY_LIFESTYLE_EDITION && isNavigationForward)) {
            // The user is reloaded before the list is cleared, so the onResume reload queries with
            // the refreshed user.
            loadCurrentUser();
            fiveYearsOfWeight = null;
        } else if (requestCode == Constants.REQUEST_FAMILY_MEDICAL_HISTORY_EDITION && isNavigationForward) {
            MedicalHistoryActivityLauncher.startCancerMedicalHistoryActivity(this);
        } else if (requestCode == Constants.REQUEST_PERSONAL_MEDICAL_HISTORY_EDITION && !isNavigationForward) {
            MedicalHistoryActivityLauncher.startCancerMedicalHistoryActivity(this);
        } else if (requestCode == Constants.REQUEST_PERSONAL_MEDICAL_HISTORY_EDITION && isNavigationForward) {
            MedicalHistoryActivityLauncher.startCancerMedicalHistoryActivity(this);
        } else if (requestCode == Constants.REQUEST_HEALTHY_LIFESTYLE_EDITION
                && !isNavigationForward) {
            // Reached only for a lifestyle edit without forward navigation; with forward
            // navigation, the earlier branch reloaded the user instead.
            MedicalHistoryActivityLauncher.startCancerMedicalHistoryActivity(this);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected int getCurrentScreenMenuItemId() {
        return R.id.sliding_menu_weight;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_module_base_fullscreen_tabs;
    }

    @Override
    protected String getScreenViewScreenName() {
        return "Weight";
    }

    @Override
    protected boolean usesDefaultActionBar() {
        return true;
    }
    /*
        WeightDataSource implementation
     */

    @Override
    public DateTime getDataLoadingDate() {
        // Null before the first load; otherwise the instant the current list was queried from.
        return nowDate;
    }

    @Override
    public List<WeightData> getWeightData() {
        // Null before the first load and after an invalidating result, so callers must handle
        // null.
        return fiveYearsOfWeight;
    }

    @Override
    public UserConnectionData getUserConnectionData() {
        // Reads preferences on each call; nothing is cached in the activity.
        return ConnectionPreferences.load(this);
    }

    @Override
    public Optional<ModuleId> getModuleId() {
        return Optional.of(ModuleId.WEIGHT);
    }
}
