/*
 * Runs the pain module screen: a header holding a summary chart sits above a tabbed pager, and
 * pain records for the current user are read from the injected pain table and served through the
 * data-source getters. `loadPainDatas` caches all records, builds the chart and pager fragments,
 * then sends a local measure-update broadcast. Scrolling slides the header up by at most the
 * summary's height, and that hidden or shown state is copied to pages other than the current one.
 * When an edit or history screen returns OK, the cached lists are cleared, so the next `onResume`
 * reloads everything.
 */
package com.zalronor.android.healthmodule.pain;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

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
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.analytics.ZalronorScreen;
import com.zalronor.android.common.Constants;
import com.zalronor.android.common.ModuleId;
import com.zalronor.android.common.database.DbPainTable;
import com.zalronor.android.common.ui.dialog.AlertFragmentListener;
import com.zalronor.android.common.ui.views.ZalronorPlotInterface;
import com.zalronor.android.common.ui.views.ZalronorPlotView;
import com.zalronor.android.common.ui.widget.SlidingTabLayout;
import com.zalronor.android.healthmodule.BaseModuleActivity;
import com.zalronor.android.healthmodule.FilteredNoteListFragment;
import com.zalronor.android.measure.biology.DiabetesData;
import com.zalronor.android.measure.pain.PainData;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.tools.date.DateUtils;

import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * Besides being the screen, the activity is the pain data source, the plot callback target and the
 * alert listener, so its getters query the table afresh on each call.
 */
public class PainModuleActivity extends BaseModuleActivity
        implements View.OnClickListener, PainDataSource,
        ZalronorPlotInterface, AlertFragmentListener, ObservableScrollViewCallbacks {

    @Inject ZalronorAnalytics analytics;

    /**
     * The header slides vertically; its `translationY` is the only state that `plotLayoutIsShown`
     * and `plotLayoutIsHidden` read.
     */
    @BindView(R.id.header) LinearLayout headerView;

    @Inject DbPainTable painTable;

    /**
     * Hosts the chart fragment, and its height is how far the header may slide up, from 0 (shown)
     * to minus this height (hidden).
     */
    @BindView(R.id.partialSummary) FrameLayout partialSummary;

    @BindString(R.string.module_notes) String TAB_NOTES;
    @BindString(R.string.module_advice) String TAB_ADVISOR;
    @BindString(R.string.module_associate) String TAB_ASSOCIATES;

    @BindView(R.id.pager) ViewPager viewPager;

    @BindView(R.id.sliding_tabs) SlidingTabLayout slidingTabLayout;

    /**
     * Rebuilt on every `initFragments` call and null before the first one, so
     * `propagatePlotLayoutState` must not run earlier.
     */
    private NavigationAdapter pagerAdapter;

    private List<DiabetesData> measures;

    /**
     * Null means the data must be reloaded; it is checked in `onCreate` and `onResume` and set
     * back to null in `onActivityResult`.
     */
    private List<PainData> painDataList;

    private AnatomicAreas anatomicAreas;

    private boolean pendingNotification;

    /**
     * Placed into `partialSummary` in summary mode under the tag "CHART".
     */
    @Inject PainPlotFragment painPlotFragment;

    private DateTime nowDate;
    /**
     * `broadcastMeasureUpdate` sends nothing while this is null.
     */
    private LocalBroadcastManager localBroadcastManager;

    /**
     * The injectable no-arg constructor lets the factory build the activity before its fields are
     * injected.
     */
    @Inject
    public PainModuleActivity() {
        super();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Obtained before `loadPainDatas` runs, because that method ends with a broadcast, which
        // would be skipped silently if the manager were still null.
        this.localBroadcastManager = LocalBroadcastManager.getInstance(this);
        anatomicAreas = AnatomicAreas.getInstance();
        // Loads the data only when nothing is cached; loading also builds the fragments.
        if (painDataList== null){
            loadPainDatas();
        }
        nowDate = DateTime.now(DateTimeZone.UTC);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public List<PainData> getPainDatas() {
        // Queries the table on every call and does not use the cached `painDataList`.
        return painTable.getAllPain(getCurrentUser().getId(), null);
    }

    @Override
    public PainData getLastPainData() {
        // Takes the first record of the table's level-ordered query; callers must handle the null
        // returned when the user has no records.
        List<PainData> painDataList = painTable.getAllPainOrderByLevel(getCurrentUser().getId(), 1);
        if (!painDataList.isEmpty()){
            return painDataList.get(0);
        } else {
            return null;
        }
    }

    @Override
    public List<PainData> getDailyPainDatas(DateTime forDate) {
        // The day's bounds from `DateUtils` become the from/to range of the query, start first and
        // end second.
        Pair<DateTime, DateTime> dateLimits = DateUtils.getDayLimitsFor(forDate);
        return painTable.getPainDataFromTo(getCurrentUser().getId(), dateLimits.first, dateLimits.second, null);
    }

    @Override
    public List<PainData> getWeeklyPainDatas(DateTime forDate) {
        Pair<DateTime, DateTime> dateLimits = DateUtils.getWeekLimitsFor(forDate);
        return painTable.getPainDataFromTo(getCurrentUser().getId(), dateLimits.first, dateLimits.second, null);
    }

    @Override
    public List<PainData> getMonthlyPainDatas(DateTime forDate) {
        Pair<DateTime, DateTime> dateLimits = DateUtils.getMonthLimitsFor(forDate);
        return painTable.getPainDataFromTo(getCurrentUser().getId(), dateLimits.first, dateLimits.second, null);
    }

    @Override
    public PainData getMostRecentPain(String snomed) {
        return painTable.getMostRecentPainData(getCurrentUser().getId(), snomed);
    }

    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
        // Clamps `-scrollY` into [-height, 0]. With a summary height of 300, `scrollY` 120 gives
        // -120, `scrollY` 500 gives -300 (fully hidden) and a negative scroll gives 0.
        float translationY = ScrollUtils.getFloat(-scrollY, -partialSummary.getHeight(), 0);
        // Cancels any running `showPlotLayout` animation so it does not fight the translation set
        // by the finger.
        ViewPropertyAnimator.animate(headerView).cancel();
        ViewHelper.setTranslationY(headerView, translationY);
    }

    private void propagatePlotLayoutState(boolean plotLayoutIsShown){
        int height = partialSummary.getHeight();
        // Pages created later start at a matching scroll: 0 when the chart shows, the summary
        // height when it is hidden. The list position likewise becomes 0 or 2.
        pagerAdapter.setScrollY(plotLayoutIsShown ? 0 : height);
        pagerAdapter.setListPos(plotLayoutIsShown ? 0 : 2);
        // Skips the current page, since the user is scrolling it directly. With the single advisor
        // tab, `getCount()` is 1, so the body does not run and only the adapter values change.
        for (int i = 0; i < pagerAdapter.getCount()-1 ; i++) {
            if (i == viewPager.getCurrentItem()){
                continue;
            }
            Fragment fragment = pagerAdapter.getItemAt(i);
            // Pages not yet created or without a view are skipped; they pick up the state from the
            // adapter's arguments when they are created.
            if (fragment != null && fragment.getView() != null){
                propagatePlotLayoutState(plotLayoutIsShown, fragment.getView(), height);
            }
        }
    }
    private void propagatePlotLayoutState(boolean plotLayoutIsShown, View fragmentView, int height){
        // Pages without a scrollable view under `R.id.scroll` are left untouched.
        Scrollable scrollable = (Scrollable) fragmentView.findViewById(R.id.scroll);
        if (scrollable == null){
            return;
        }
        // Shown: a scrolled page goes back to the top. Hidden: a page is pushed down to at least
        // the summary height, so with height 300, a scroll of 100 becomes 300 and a scroll of 450
        // is kept.
        if (plotLayoutIsShown){
            if (scrollable.getCurrentScrollY()>0) {
                scrollable.scrollVerticallyTo(0);
            }
        } else {
            if (scrollable.getCurrentScrollY() < height) {
                scrollable.scrollVerticallyTo(height);
            }
        }
    }
    private boolean plotLayoutIsShown() {
        // The float test is exact, so while an animation is running neither this nor
        // `plotLayoutIsHidden` may be true.
        return (ViewHelper.getTranslationY(headerView) == 0);
    }

    private boolean plotLayoutIsHidden() {
        return (ViewHelper.getTranslationY(headerView) == -partialSummary.getHeight());
    }

    private void showPlotLayout(){
        // Animates the header back to 0 over 200 ms. The pages are told "shown" right away rather
        // than after the animation ends.
        if (ViewHelper.getTranslationY(headerView)!=0){
            ViewPropertyAnimator.animate(headerView).cancel();
            ViewPropertyAnimator.animate(headerView).translationY(0).setDuration(200).start();
        }
        propagatePlotLayoutState(true);
    }

    @Override
    public void onDownMotionEvent() {
    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {
    }

    @Override
    protected boolean usesDefaultActionBar() {
        return true;
    }

    @Override
    protected int getCurrentScreenMenuItemId() {
        return R.id.sliding_menu_pain;
    }

    @Override
    protected String getActionBarTitle() {
        return getString(R.string.pain_title);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_module_pain;
    }

    @Override
    protected String getScreenViewScreenName() {
        return "Pain";
    }

    private void initFragments(){

        // `commitAllowingStateLoss` lets the chart be swapped even when this runs after the state
        // has been saved, for example from `onResume`.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.partialSummary,
                        painPlotFragment.setSummaryMode(true),
                        "CHART")
                .commitAllowingStateLoss();

        pagerAdapter =
                new NavigationAdapter(this, getSupportFragmentManager(), getCurrentUser());

        viewPager.setAdapter(pagerAdapter);

        // customize the tab strip
        slidingTabLayout.setCustomTabView(R.layout.view_tab_text, R.id.tabTitle);
        slidingTabLayout.setSelectedIndicatorColors(getResources().getColor(R.color.Zalronor_blue_v2));
        slidingTabLayout.setDistributeEvenly(true);

        slidingTabLayout.setViewPager(viewPager);
        // When a tab is chosen while the header is fully hidden, the chart is revealed. Otherwise
        // the other pages are re-synced with whatever the header state is.
        slidingTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (plotLayoutIsHidden()){
                    showPlotLayout();
                }  else {
                    propagatePlotLayoutState(plotLayoutIsShown());
                }
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {}
        });

        // Syncs the pages with the current header position, then animates the header fully into
        // view.
        propagatePlotLayoutState(plotLayoutIsShown());
        showPlotLayout();
    }
    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads after `onActivityResult` cleared the cache following an OK result.
        if (painDataList==null){
            loadPainDatas();
        }
        if (pendingNotification){
            pendingNotification = false;
        }

        // Sends a screen-view hit on every resume, not only on the first.
        analytics.sendScreenViewHit(this, ZalronorScreen.PAIN);
    }

    @Override
    public AnatomicAreas getAnatomicAreas() {
        return anatomicAreas;
    }

    @Override
    public void loadPainDatas() {
        // Replaces the cache, rebuilds the chart and pager fragments, then notifies in-app
        // listeners. Each call therefore creates a new pager adapter.
        painDataList = painTable.getAllPain(getCurrentUser().getId(), null);

        initFragments();
        // propagate update broadcast
        broadcastMeasureUpdate();
    }

    /**
     * Sent only within the app, marked with the ZALRONOR_CAT_MEASURE_UPDATE category, so receivers
     * must filter on both the action and the category.
     */
    public void broadcastMeasureUpdate(){
        if (localBroadcastManager!=null) {
            Intent update = new Intent(Intent.ACTION_SEND);
            update.addCategory("ZALRONOR_CAT_MEASURE_UPDATE");
            localBroadcastManager.sendBroadcast(update);
        }
    }

    public void startPainDetailedActivity(){
        Intent painDetailedIntent = new Intent(PainModuleActivity.this,
                PainDetailedActivity.class);
        // This request code routes the result into the reload branch of `onActivityResult`.
        startActivityForResult(painDetailedIntent, Constants.REQUEST_MEASURE_SHOW_HISTORY);
    }

    @Override
    public void onZoomIn(ZalronorPlotView source){
        startPainDetailedActivity();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode==Constants.REQUEST_MEASURE_EDIT || requestCode==Constants.REQUEST_MEASURE_SHOW_HISTORY ){
            // reload data
            if (resultCode == RESULT_OK) {
                painDataList = null;
                measures = null;
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onAlertButtonClick(String tag, int button){
        super.onAlertButtonClick(tag, button);
    }

    @Override
    public Optional<ModuleId> getModuleId() {
        return Optional.of(ModuleId.PAIN);
    }

    /**
     * Pager with one advisor tab; the page count and titles both come from `tabTitles`.
     */
    class NavigationAdapter extends CacheFragmentStatePagerAdapter {

        private final String[] tabTitles;
        /**
         * Passed as `ARG_SCROLL_Y` to each page created later; it stays 0 until `setScrollY` is
         * called.
         */
        private int mScrollY;
        private int mListPos;
        private UserData currentUser;

        public NavigationAdapter(Context context, FragmentManager fragmentManager,
                                 UserData currentUser) {
            super(fragmentManager);
            this.currentUser = currentUser;
            tabTitles = new String[] {
                    TAB_ADVISOR
               };
        }

        public void setScrollY(int mScrollY) {
            this.mScrollY = mScrollY;
        }

        public void setListPos(int mListPos) {
            this.mListPos = mListPos;
        }

        @Override
        public int getItemPosition(Object object) {
            // The pager calls this on a data-set change, so note-list pages are refreshed before
            // their position is reported.
            if (object instanceof FilteredNoteListFragment){
                ((FilteredNoteListFragment) object).refresh();
            }
            return super.getItemPosition(object);
        }

        @Override
        protected Fragment createItem(int position) {
            Fragment f = null;
            // Any position other than 0 yields null, which the argument step below skips.
            switch (position){
                case 0:
                    f = new AdvisorPainFragment();
                    break;
            }
            if (f != null){
                // New pages get the stored scroll offset and a fixed top padding of 200 as
                // arguments.
                if (mScrollY >= 0) {
                    Bundle args = new Bundle();
                    args.putInt("ARG_SCROLL_Y", mScrollY);
                    args.putInt("ARG_PADDING_TOP", 200);
                    f.setArguments(args);
                }
            }
            return f;
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The position must be within `tabTitles`, otherwise an out-of-bounds exception is
            // thrown.
            return tabTitles[position];
        }

    }

    @Override
    public String getTooltipText(int index) {
        return null;
    }

    @Override
    public String getTooltipMeasureDate(int index) {
        return null;
    }
}
