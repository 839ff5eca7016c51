/*
 * Hosts the steps module screen: a summary chart at the top and a two-tab pager (advice, notes)
 * below, whose header slides up as the tab content scrolls. onResume loads the steps when none are
 * loaded yet. loadSteps reads the user's steps for the default pedometer provider, drops
 * duplicates and sorts them newest first. It then rebuilds the chart fragment, the source label
 * and the pager, and broadcasts a measure-update intent. Scroll callbacks move the header, and tab
 * changes push the header state to the other tabs so their offsets agree. The activity also acts
 * as data source and save listener for its fragments, storing advisor messages as notes.
 */
package com.zalronor.android.healthmodule.steps;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindString;
import butterknife.BindView;

import com.github.ksoichiro.android.observablescrollview.CacheFragmentStatePagerAdapter;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.github.ksoichiro.android.observablescrollview.ScrollUtils;
import com.github.ksoichiro.android.observablescrollview.Scrollable;
import com.google.common.base.Optional;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;
import com.zalronor.android.R;
import com.zalronor.android.common.Constants;
import com.zalronor.android.common.ModuleId;
import com.zalronor.android.common.database.DbStepsTable;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.common.ui.dialog.AlertFragmentListener;
import com.zalronor.android.common.ui.views.ZalronorPlotInterface;
import com.zalronor.android.common.ui.views.ZalronorPlotView;
import com.zalronor.android.common.ui.widget.SlidingTabLayout;
import com.zalronor.android.connection.ConnectionPreferences;
import com.zalronor.android.connection.UserConnectionData;
import com.zalronor.android.healthmodule.BaseModuleActivity;
import com.zalronor.android.healthmodule.FilteredNoteListFragment;
import com.zalronor.android.healthmodule.blood_pressure.BloodPressureModuleActivity;
import com.zalronor.android.healthmodule.cholesterol.CholesterolModuleActivity;
import com.zalronor.android.healthmodule.weight.WeightModuleActivity;
import com.zalronor.android.healthprofile.medicalhistory.MedicalHistoryActivityLauncher;
import com.zalronor.android.m002_data_sources.Providers;
import com.zalronor.android.measure.note.SaveNoteDataToDB;
import com.zalronor.android.measure.note.models.NoteData;
import com.zalronor.android.measure.note.models.NoteTags;
import com.zalronor.android.measure.steps.StepsData;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.zalronor_user.UserPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class StepsModuleActivity extends BaseModuleActivity
        implements
        StepsDataSource,
        AdvisorStepsListener,
        ZalronorPlotInterface,
        AlertFragmentListener,
        ObservableScrollViewCallbacks {

    /**
     * Null when no default pedometer is stored. loadSteps then reads nothing, and initFragments
     * hides the source label.
     */
    private Providers userStepsProvider;

    private LocalBroadcastManager localBroadcastManager;

    /**
     * Stays null until loadSteps runs with a provider. onResume treats null as "not loaded", so
     * without a provider every resume calls loadSteps and rebuilds the fragments.
     */
    private List<StepsData> measures;
    @BindView(R.id.stepsSourceText)
    TextView stepsSourceText;
    @Inject
    StepsPlotFragment stepsPlotFragment;
    @Inject
    DbUserTable userTable;
    @Inject
    DbStepsTable stepsTable;
    @Inject
    SaveNoteDataToDB.Factory saveNoteFactory;

    @BindView(R.id.header)
    LinearLayout headerView;
    @BindView(R.id.partialSummary)
    FrameLayout partialSummary;

    @BindView(R.id.pager)
    ViewPager viewPager;
    @BindView(R.id.sliding_tabs)
    SlidingTabLayout slidingTabLayout;
    NavigationAdapter pagerAdapter;
    @BindString(R.string.module_notes)
    String TAB_NOTES;
    @BindString(R.string.module_advice)
    String TAB_ADVISOR;
    @BindString(R.string.module_associate)
    String TAB_ASSOCIATES;


    /**
     * State fields
     **/
    private boolean pendingNotification;

    @Inject
    public StepsModuleActivity() {
    }

    @Override
    protected String getScreenViewScreenName() {
        return "Steps";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set here so broadcastMeasureUpdate can send; while it is null, the broadcast is skipped.
        localBroadcastManager = LocalBroadcastManager.getInstance(this);

        // The stored pedometer name is mapped with Providers.valueOf, which throws
        // IllegalArgumentException for a name that matches no constant.
        userStepsProvider = (UserPreferences.getDefaultPedometer(this) != null) ? Providers.valueOf(UserPreferences.getDefaultPedometer(this)) : null;
    }

    @Override
    protected boolean usesDefaultActionBar() {
        return true;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_module_steps;
    }

    @Override
    protected int getCurrentScreenMenuItemId() {
        return R.id.sliding_menu_steps;
    }

    @Override
    protected String getActionBarTitle() {
        return getString(R.string.sliding_menu_steps);
    }

    /**
     * Rebuilds the screen from the current measures. It runs on every loadSteps, so each reload
     * replaces the chart fragment and creates a fresh pager adapter.
     */
    private void initFragments() {

        // commitAllowingStateLoss keeps the replace from throwing when it runs after the activity
        // state was saved; in that case the change may be lost on restore.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.partialSummary, stepsPlotFragment.setSummaryMode(true), "CHART")
                .commitAllowingStateLoss();
        // The source label appears only when a provider is set and at least one measure was
        // loaded.
        if (userStepsProvider != null && measures != null && !measures.isEmpty()) {
            // Builds an HTML snippet with the "Source : " prefix in the dark text color and the
            // provider's display name; Html.fromHtml renders it into the TextView.
            String stepSource = String.format("<font color=\"%s\">Source : </font>%s",
                    getResources().getColor(R.color.Zalronor_dark_text),
                    getString(userStepsProvider.getDisplayResId())
                    );
            stepsSourceText.setText(Html.fromHtml(stepSource));
            stepsSourceText.setVisibility(View.VISIBLE);
        } else {
            stepsSourceText.setVisibility(View.GONE);
        }

        // Captures the current user now, so the notes tab filters by that user's id until the next
        // reload.
        pagerAdapter = new NavigationAdapter(this, getSupportFragmentManager(), getCurrentUser());

        viewPager.setAdapter(pagerAdapter);

        slidingTabLayout.setCustomTabView(R.layout.view_tab_text, R.id.tabTitle);
        slidingTabLayout.setSelectedIndicatorColors(getResources().getColor(R.color.Zalronor_blue_v2));
        slidingTabLayout.setDistributeEvenly(true);
        slidingTabLayout.setViewPager(viewPager);
        // When a tab is selected, a fully hidden header is animated back into view; otherwise the
        // header's current state is pushed to the other tabs.
        slidingTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {
            }

            @Override
            public void onPageSelected(int i) {
                if (plotLayoutIsHidden()) {
                    showPlotLayout();
                } else {
                    propagatePlotLayoutState(plotLayoutIsShown());
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        // Aligns any tabs that already have views. Tabs not yet created pick up the offset stored
        // in the adapter when they are built.
        propagatePlotLayoutState(plotLayoutIsShown());
    }

    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
        // Clamps -scrollY to the range [-summaryHeight, 0]. For example, with a 300 px summary,
        // scrollY 120 gives -120 and scrollY 500 gives -300, which hides the header fully.
        float plotLayoutTranslationY = ScrollUtils.getFloat(-scrollY, -partialSummary.getHeight(), 0);

        // Stops a running show animation so it does not fight the scroll-driven position.
        ViewPropertyAnimator.animate(headerView).cancel();

        ViewHelper.setTranslationY(headerView, plotLayoutTranslationY);
    }

    @Override
    public void onDownMotionEvent() {
    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Exact float comparison: true only when the header sits fully in place.
     */
    private boolean plotLayoutIsShown() {
        return (ViewHelper.getTranslationY(headerView) == 0);
    }

    private boolean plotLayoutIsHidden() {
        // Also an exact comparison, so a partly hidden header counts as neither shown nor hidden;
        // in that case onPageSelected propagates the hidden state.
        return (ViewHelper.getTranslationY(headerView) == -partialSummary.getHeight());
    }

    /**
     * Animates the header back over 200 ms. The other tabs are set to the shown state at once, not
     * after the animation ends.
     */
    private void showPlotLayout() {
        if (ViewHelper.getTranslationY(headerView) != 0) {
            ViewPropertyAnimator.animate(headerView).cancel();
            ViewPropertyAnimator.animate(headerView).translationY(0).setDuration(200).start();
        }
        propagatePlotLayoutState(true);
    }

    /**
     * Stores the offset in the adapter for tabs created later, then scrolls the existing tabs
     * other than the visible one.
     */
    private void propagatePlotLayoutState(boolean plotLayoutIsShown) {
        int plotLayoutHeight = partialSummary.getHeight();

        // Shown gives 0; otherwise the full summary height, for example 300 for a 300 px summary.
        pagerAdapter.setScrollY(plotLayoutIsShown ? 0 : plotLayoutHeight);
        // The notes list starts at position 0 when the header is shown and at position 2
        // otherwise.
        pagerAdapter.setListPos(plotLayoutIsShown ? 0 : 2);

        // Every tab except the visible one is synced here.
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            if (i == viewPager.getCurrentItem()) {
                // this is the visible fragment
                continue;
            }
            Fragment fragment = pagerAdapter.getItemAt(i);
            if (fragment == null) {
                continue;
            }
            View view = fragment.getView();
            if (view == null) {
                continue;
            }
            propagatePlotLayoutState(plotLayoutIsShown, view, plotLayoutHeight);
        }
    }

    /**
     * Scrolls only when needed. Shown resets any positive offset to 0. Hidden raises an offset
     * below plotLayoutHeight up to that value and leaves deeper offsets alone. Views without
     * R.id.scroll are skipped.
     */
    private void propagatePlotLayoutState(boolean plotLayoutIsShown, View view, int plotLayoutHeight) {
        // The cast requires the view with id R.id.scroll to implement Scrollable.
        Scrollable scrollable = (Scrollable) view.findViewById(R.id.scroll);
        if (scrollable == null) {
            return;
        }
        if (plotLayoutIsShown) {
            if (scrollable.getCurrentScrollY() > 0) {
                scrollable.scrollVerticallyTo(0);
            }
        } else {
            if (scrollable.getCurrentScrollY() < plotLayoutHeight) {
                scrollable.scrollVerticallyTo(plotLayoutHeight);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A null list means nothing has been loaded yet.
        if (measures == null) {
            loadSteps();
        }

        if (pendingNotification) {
            pendingNotification = false;

        }
    }

    /**
     * The intent carries a custom category, so only receivers registered with
     * LocalBroadcastManager that filter on that category get it, and only within this process.
     */
    public void broadcastMeasureUpdate() {
        if (localBroadcastManager != null) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.addCategory("ZALRONOR_CAT_MEASURE_UPDATE");
            localBroadcastManager.sendBroadcast(intent);
        }
    }

    @Override
    public Providers getDefaultProvider() {
        return userStepsProvider;
    }

    @Override
    public List<StepsData> getSteps() {
        return measures;
    }

    @Override
    public void loadSteps() {
        if (userStepsProvider != null) {
            // Collections.sort sorts in place, so the list returned by filterDuplicates must be
            // mutable.
            measures = StepsData.filterDuplicates(stepsTable.getAllSteps(getCurrentUser(), userStepsProvider));
            Collections.sort(measures, StepsData.byDateDesc());
        }
        // Runs even without a provider, so the screen is built with no steps and no source label.
        initFragments();
        broadcastMeasureUpdate();
    }

    @Override
    public UserConnectionData getUserConnectionData() {
        // Reads the stored connection data again on every call.
        return ConnectionPreferences.load(this);
    }

    @Override
    public NoteTags getNoteTagsSelected() {
        // Advisor notes are saved under this tag, and the notes tab lists notes with the same tag.
        return NoteTags.PHIEX;
    }

    @Override
    public void editMedicalHistory() {
        MedicalHistoryActivityLauncher.startCardioMedicalHistoryActivity(this);
    }

    @Override
    public void callCholesterolModule() {
        // finish() means the target module replaces this screen instead of stacking on top of it;
        // the same applies to the weight and blood pressure switches.
        startActivity(new Intent(this, CholesterolModuleActivity.class));

        finish();
    }

    @Override
    public void callWeightModule() {
        startActivity(new Intent(this, WeightModuleActivity.class));

        finish();
    }

    @Override
    public void callBloodPressureModule() {
        startActivity(new Intent(this, BloodPressureModuleActivity.class));

        finish();
    }

    /**
     * Wraps the message in a new note with the PHIEX tag, the current UTC time, a random UUID and
     * an empty attachment list. It then saves the note through a SaveNoteDataToDB built by the
     * injected factory, with operation "U".
     */
    @Override
    public void onSaveStepsAdvisor(String message) {
        NoteData data = new NoteData();
        data.setTag(getNoteTagsSelected());
        data.setText(message);
        data.setDate(DateTime.now(DateTimeZone.UTC));
        data.setUuid(UUID.randomUUID().toString());
        data.setAttachedFiles(new ArrayList<>());
        SaveNoteDataToDB saveData = saveNoteFactory.create(this,
                new SaveNoteDataToDB.Operation(data, "U"));

        // On success, notifyDataSetChanged makes the adapter call getItemPosition, which refreshes
        // the notes list. The pager then moves to the notes tab at index 1, and the shown state is
        // pushed to the other tabs.
        saveData.setOnSuccess(aVoid -> {
            Toast.makeText(StepsModuleActivity.this, R.string.notes_successfully_saved, Toast.LENGTH_LONG).show();
            pagerAdapter.notifyDataSetChanged();
            viewPager.setCurrentItem(1, true);
            propagatePlotLayoutState(true);
            return null;
        });

        saveData.setOnException(e -> {
            Toast.makeText(StepsModuleActivity.this, R.string.notes_failed_save, Toast.LENGTH_SHORT).show();
            return null;
        });

        saveData.execute();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Defaults to false when no intent or no "NAVIGATION_FORWARD" extra is returned.
        boolean forward = false;
        if (data != null) {
            forward = data.getBooleanExtra("NAVIGATION_FORWARD", false);
        }
        // Because && binds tighter than ||, the reload happens for resultCode 902 from any
        // request, or for requests 1000 or 1003 returning RESULT_OK. For example, request 1000
        // with RESULT_CANCELED falls through to the next check.
        if (resultCode == 902 || requestCode == 1000 && resultCode == Activity.RESULT_OK || requestCode == 1003 && resultCode == Activity.RESULT_OK) {
            // possible change in user or list of active processes
            loadCurrentUser();
            loadSteps();
            pendingNotification = true;
        } else if (requestCode == Constants.REQUEST_HEALTH_PROFILE_EDITION || requestCode == Constants.REQUEST_FAMILY_MEDICAL_HISTORY_EDITION && !forward || requestCode == Constants.REQUEST_HEALTHY_LIFESTYLE_EDITION && forward) {
            loadCurrentUser();
            loadSteps();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onAlertButtonClick(String tag, int which) {
        super.onAlertButtonClick(tag, which);
    }

    @Override
    public Optional<ModuleId> getModuleId() {
        return Optional.of(ModuleId.STEPS);
    }

    @Override
    public String getTooltipText(int index) {
        return null;
    }

    @Override
    public String getTooltipMeasureDate(int index) {
        return null;
    }

    @Override
    public void onZoomIn(ZalronorPlotView zalronorPlotView) {

    }

    /**
     * Supplies the two tabs, advisor at position 0 and notes at position 1. The tab fragments read
     * the stored scroll values when they are created, so setScrollY and setListPos affect only
     * fragments created afterwards.
     */
    class NavigationAdapter extends CacheFragmentStatePagerAdapter {

        private final String[] TITLES;
        private int mScrollY;
        private int mListPos;
        private UserData currentUser;

        public NavigationAdapter(Context context, FragmentManager fm, UserData currentUser) {
            super(fm);
            this.currentUser = currentUser;
            // The order of titles must match the cases in createItem, because getCount and
            // getPageTitle both rely on this array.
            TITLES = new String[]{TAB_ADVISOR, TAB_NOTES};
        }

        public void setScrollY(int scrollY) {
            this.mScrollY = scrollY;
        }

        public void setListPos(int listPos) {
            this.mListPos = listPos;
        }

        /**
         * notifyDataSetChanged calls this for each live fragment, so the notes list is refreshed
         * as a side effect. The position answer itself is left to the superclass.
         */
        @Override
        public int getItemPosition(Object object) {
            if (object instanceof FilteredNoteListFragment) {
                ((FilteredNoteListFragment)object).refresh();
            }

            return super.getItemPosition(object);
        }

        @Override
        protected Fragment createItem(int position) {
            Fragment f;

            switch (position) {
                case 0:
                    f = new AdvisorStepsFragment();

                    // pass the scroll position to the new fragment
                    if (mScrollY >= 0) {
                        Bundle args = new Bundle();
                        args.putInt("ARG_SCROLL_Y", mScrollY);
                        args.putInt("ARG_PADDING_TOP", 230);
                        f.setArguments(args);
                    }

                    break;
                case 1:

                    f = new FilteredNoteListFragment();
                    Bundle bundle = new Bundle();
                    // Requires a non-null current user when the notes tab is created; otherwise
                    // getId() throws a NullPointerException.
                    bundle.putLong("USER_ID", currentUser.getId());
                    bundle.putSerializable("NOTE_TAG", NoteTags.PHIEX);
                    // pass the list position to the new fragment
                    if (mScrollY >= 0) {
                        bundle.putInt("ARG_INITIAL_POSITION", mListPos);
                    }
                    f.setArguments(bundle);

                    break;

                default:
                    // Reached only for positions past getCount, which the pager does not request.
                    f = null;
                    break;
            }

            return f;
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Valid only for positions 0 and 1; any other index throws
            // ArrayIndexOutOfBoundsException.
            return TITLES[position];
        }

    }
}
