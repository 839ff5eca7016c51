/*
 * Hosts the blood-pressure module screen: three tabs (databoard, notes filtered to the cardiology
 * tag, related modules) in a ViewPager with a sliding tab strip. The activity is also the
 * BloodPressureDataSource. It loads the current user's measures from DbBloodPressureTable, sorts
 * them newest first and hands them to the tab fragments. A null measures list marks the data as
 * stale. onResume reloads it and sends a local measure-update broadcast, and onActivityResult
 * resets it to null after certain returning screens. The phone menu item appears only when the
 * user has the hypertension assistance-call feature and a phone number was found.
 */
package com.zalronor.android.healthmodule.blood_pressure;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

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
import com.zalronor.android.common.Constants;
import com.zalronor.android.common.ModuleId;
import com.zalronor.android.common.database.DbBloodPressureTable;
import com.zalronor.android.common.ui.adapter.ModuleTabsAdapter;
import com.zalronor.android.common.ui.widget.SlidingTabLayout;
import com.zalronor.android.connection.UserConnectionData;
import com.zalronor.android.healthmodule.BaseModuleActivity;
import com.zalronor.android.healthmodule.FilteredNoteListFragment;
import com.zalronor.android.healthmodule.RelatedModulesFragment;
import com.zalronor.android.healthprofile.medicalhistory.MedicalHistoryActivityLauncher;
import com.zalronor.android.home.ModuleItem;
import com.zalronor.android.measure.blood_pressure.BloodPressureData;
import com.zalronor.android.measure.note.models.NoteTags;
import com.zalronor.android.tools.Tools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class BloodPressureModuleActivity extends BaseModuleActivity implements BloodPressureDataSource {

    @BindColor(R.color.Zalronor_blue_v2)
    int zalronorBlue;

    @BindView(R.id.sliding_tabs)
    SlidingTabLayout slidingTabLayout;

    @BindView(R.id.pager)
    ViewPager viewPager;

    /**
     * These tab titles become the page labels inside initFragments, so they must already be bound
     * when the adapter is first built.
     */
    @BindString(R.string.module_databoard)
    String TAB_DATABOARD;
    @BindString(R.string.module_notes)
    String TAB_NOTES;
    @BindString(R.string.module_associate)
    String TAB_ASSOCIATES;

    /**
     * Built once on the first initFragments call and reused on every reload, so the fragments are
     * not recreated.
     */
    private ModuleTabsAdapter pagerAdapter;
    /**
     * Null before the first load and after a reset in onActivityResult. Once loaded, it is sorted
     * by date, newest first.
     */
    private List<BloodPressureData> measures;

    private LocalBroadcastManager localBroadcastManager;
    /**
     * Set to true by onActivityResult for the first group of results and cleared again on the next
     * onResume.
     */
    private boolean pendingNotification;

    /**
     * Stays null unless the user has the hypertension assistance-call feature. The menu item is
     * hidden while it is null or empty.
     */
    private String medecinDirectPhoneNumber;

    @Inject
    DbBloodPressureTable bloodPressureTable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        localBroadcastManager = LocalBroadcastManager.getInstance(this);

        getActionBar().setBackgroundDrawable(new ColorDrawable(zalronorBlue));

        getCurrentUserConnection();
        // The phone number is only looked up when the feature is present, so users without it
        // never reach the service lookup.
        if (getCurrentUser().hasProtectedFeature(ProtectedFeature.HYPERTENSION_ASSISTANCE_CALL)) {
            medecinDirectPhoneNumber = getCurrentUser().zalronorServiceByType(BusinessServiceId.SERVICE_TYPE_ASSISTANCE_CALL_BLOODPRESSURE).getPhoneNumber();
        }
    }

    @Override
    protected boolean usesDefaultActionBar() {
        return true;
    }

    @Override
    protected String getActionBarTitle() {
        return getString(R.string.blood_pressure_title);
    }

    @Override
    protected String getScreenViewScreenName() {
        return "BloodPressure";
    }

    @Override
    protected int getCurrentScreenMenuItemId() {
        return R.id.sliding_menu_blood_pressure;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_module_base_fullscreen_tabs;
    }

    /**
     * The first call builds the pages in a fixed order: databoard at index 0, notes at 1, related
     * modules at 2. Later calls, made on each reload, skip building and only attach the existing
     * adapter and set up the tab strip again.
     */
    private void initFragments() {
        if (pagerAdapter == null) {
            // The notes tab lists only the current user's notes that carry the CARDIOLOGY tag.
            FilteredNoteListFragment filteredNoteListFragment = new FilteredNoteListFragment().withUserId(getCurrentUser().getId()).withSelectedNote(NoteTags.CARDIOLOGY);
            ArrayList<Pair<String, Fragment>> pages = Lists.newArrayList(
                    new Pair<String, Fragment>(TAB_DATABOARD, new BloodPressureDataboardFragment()),
                    new Pair<String, Fragment>(TAB_NOTES, filteredNoteListFragment),
                    new Pair<String, Fragment>(TAB_ASSOCIATES, new RelatedModulesFragment().withRelatedModules(getRelatedModules()))
            );

            pagerAdapter = new ModuleTabsAdapter(this, getSupportFragmentManager(), pages);
        }
        viewPager.setAdapter(pagerAdapter);

        slidingTabLayout.setCustomTabView(R.layout.view_tab_blue_yellow_text, R.id.tabTitle);
        slidingTabLayout.setSelectedIndicatorColors(getResources().getColor(R.color.Zalronor_yellow));
        slidingTabLayout.setDistributeEvenly(true);
        slidingTabLayout.setViewPager(viewPager);
    }

    /**
     * The related-modules tab always lists the same three modules, in this order.
     */
    private ArrayList<ModuleItem> getRelatedModules() {
        ArrayList<ModuleItem> modules = Lists.newArrayList();
        modules.add(ModuleItem.Cholesterol);
        modules.add(ModuleItem.Weight);
        modules.add(ModuleItem.Steps);

        return modules;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A reload happens only when the list is null, so returning to the screen without a reset
        // keeps the data already loaded.
        if (measures == null) {
            // first launch, or measures reset after an activity result
            loadBloodPressure();
        }
        if (pendingNotification) {
            pendingNotification = false;
        }
    }

    /* ------------- MENU -------------- */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_phone_white, menu);

        MenuItem menuItem = menu.findItem(R.id.action_phone_call);
        if (menuItem != null) {
            // Both conditions are needed: the user must have the feature and a non-empty number.
            // The item is hidden and also disabled, so it cannot be triggered while hidden.
            boolean displayMenu = !Tools.isNullOrEmpty(medecinDirectPhoneNumber) && getCurrentUser().hasProtectedFeature(ProtectedFeature.HYPERTENSION_ASSISTANCE_CALL);
            menuItem.setVisible(displayMenu);
            menuItem.setEnabled(displayMenu);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_phone_call:
                showPhoneCallDialog();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Opens the module registered under the assistance-call sliding menu id instead of building a
     * dialog here.
     */
    private void showPhoneCallDialog() {
        startModule(R.id.sliding_menu_assistance_call_bloodpressure);
    }

    @Override
    public List<BloodPressureData> getBloodPressures() {
        return measures;
    }

    @Override
    public void loadBloodPressure() {
        // Collections.sort works in place, so the table must return a mutable list.
        List<BloodPressureData> bloodPressures = bloodPressureTable.getAllBloodPressure(getCurrentUser().getId());
        Collections.sort(bloodPressures, BloodPressureData.byDateDesc());
        // The new list is stored before the broadcast, so receivers that call getBloodPressures
        // already get the fresh data.
        this.measures = bloodPressures;
        initFragments();
        broadcastMeasureUpdate();
    }

    public void broadcastMeasureUpdate() {
        // The null check covers calls made before onCreate has set up the manager. In that case no
        // broadcast is sent.
        if (localBroadcastManager != null) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            // Receivers must filter on this custom category, because ACTION_SEND alone is not
            // specific to this update.
            intent.addCategory("ZALRONOR_CAT_MEASURE_UPDATE");

            localBroadcastManager.sendBroadcast(intent);
        }
    }

    @Override
    public UserConnectionData getUserConnectionData() {
        return getCurrentUserConnection();
    }

    @Override
    public com.zalronor.android.measure.note.models.NoteTags getNoteTagsSelected() {
        return NoteTags.CARDIOLOGY;
    }

    @Override
    public void editMedicalHistory() {
        MedicalHistoryActivityLauncher.startCardioMedicalHistoryActivity(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A missing intent or a missing extra both count as not navigating forward.
        boolean navigationForward = false;
        if (data != null) {
            navigationForward = data.getBooleanExtra("NAVIGATION_FORWARD", false);
        }

        // Result 902 matches whatever the request code is. For example, requestCode 700 with
        // NAVIGATION_FORWARD true falls through to the super call, while requestCode 702 with it
        // true resets the data. Every reset clears measures, so the next onResume reloads them.
        if (resultCode == 902 || (requestCode == 1000 && resultCode == RESULT_OK) || (requestCode == 1003 && resultCode == RESULT_OK)) {
            loadCurrentUser();
            measures = null;
            pendingNotification = true;
        } else if (requestCode == Constants.REQUEST_HEALTH_PROFILE_EDITION || (requestCode == Constants.REQUEST_FAMILY_MEDICAL_HISTORY_EDITION && !navigationForward) || (requestCode == Constants.REQUEST_HEALTHY_LIFESTYLE_EDITION && navigationForward)) {
            loadCurrentUser();
            measures = null;
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public Optional<ModuleId> getModuleId() {
        // Always reports BLOOD_PRESSURE, so the Optional is never absent.
        return Optional.of(ModuleId.BLOOD_PRESSURE);
    }
}
