/*
 * Shows the temperature screen: a collapsible chart header above a one-tab pager, filled from the
 * symptomatic-data table for the current user. loadTemperatures fetches every reading and a cached
 * window reaching back to the earliest of the current week start, month start and one day ago. It
 * then rebuilds the chart fragment and pager and sends a local broadcast. The per-period getters
 * filter only that cached window. A null measures list marks the data stale: onCreate and onResume
 * reload when they see it, which happens after an edit or detail screen returns RESULT_OK. Scroll
 * callbacks slide the header and keep the other pages' scroll positions in step with it.
 */
package com.zalronor.android.healthmodule.temperature;

import android.app.Activity;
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
import com.zalronor.android.common.database.DbSymptomaticDataTable;
import com.zalronor.android.common.ui.dialog.AlertFragmentListener;
import com.zalronor.android.common.ui.views.ZalronorPlotInterface;
import com.zalronor.android.common.ui.views.ZalronorPlotView;
import com.zalronor.android.common.ui.widget.SlidingTabLayout;
import com.zalronor.android.healthmodule.BaseModuleActivity;
import com.zalronor.android.healthmodule.FilteredNoteListFragment;
import com.zalronor.android.measure.temperature.TemperatureData;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.tools.date.DateUtils;

import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class TemperatureModuleActivity extends BaseModuleActivity implements View.OnClickListener, TemperatureDataSource, ZalronorPlotInterface, AlertFragmentListener, ObservableScrollViewCallbacks {

    @Inject
    TemperaturePlotFragment temperaturePlotFragment;
    @Inject
    TemperatureUtils temperatureUtils;
    @Inject
    DbSymptomaticDataTable temperatureTable;
    @Inject
    ZalronorAnalytics analytics;


    @BindView(R.id.header)
    LinearLayout headerView;
    @BindView(R.id.partialSummary)
    FrameLayout partialSummary;
    @BindView(R.id.sliding_tabs)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.pager)
    ViewPager viewPager;
    @BindString(R.string.module_databoard)
    String TAB_DATABOARD;

    /**
     * Assigned in onCreate before the first load; broadcastMeasureUpdate skips sending while it is
     * still null.
     */
    private LocalBroadcastManager localBroadcastManager;

    private NavigationAdapter pagerAdapter;
    private boolean pendingNotification;
    /**
     * Captured when temperatures load rather than read live, so the cached window and getLocalNow
     * agree until the next reload.
     */
    private DateTime localNowDate;
    /**
     * Readings from the window computed in loadRecentTemperatures up to localNowDate; every period
     * getter filters this list, not the table.
     */
    private List<TemperatureData> recentTemperatures;
    /**
     * All readings for the user; null means stale, and both onCreate and onResume reload when they
     * find it null.
     */
    private List<TemperatureData> measures;
    /**
     * Reading returned by the edit or detail screen, kept from onActivityResult until onResume
     * dispatches its alert after reloading, then cleared.
     */
    private TemperatureData updatedTemperatureData;

    @Inject
    public TemperatureModuleActivity() {
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_module_temperature;
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public String getTooltipText(int indexOfDataPoint) {
        return null;
    }

    @Override
    public String getTooltipMeasureDate(int index) {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        localBroadcastManager = LocalBroadcastManager.getInstance(this);

        // On first creation measures is null, so data loads here; the check in onResume then finds
        // the list and skips a second load unless the fetch returned null.
        if (measures == null) {
            loadTemperatures();
        }
    }

    @Override
    protected boolean usesDefaultActionBar() {
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
        float flexibleRange = -partialSummary.getHeight();
        // The header slides up by at most the chart's height. With a 300 px chart, scrollY 120
        // gives -120, scrollY 500 clamps to -300, and a negative scrollY clamps to 0.
        float currentHeaderTranslationY = ScrollUtils.getFloat(-scrollY, flexibleRange, 0);

        // Translate the header along with the scroll
        ViewPropertyAnimator.animate(headerView).cancel();
        // The running animation is cancelled first, so a pending 200 ms slide from showPlotLayout
        // cannot overwrite the position set here.
        ViewHelper.setTranslationY(headerView, currentHeaderTranslationY);
    }

    @Override
    public void onDownMotionEvent() {

    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {
    }

    /**
     * Stores the target scroll in the adapter so pages created later start aligned: 0 when the
     * chart is shown, the chart's height when hidden. Already-built pages other than the current
     * one are then scrolled directly; the current page's own scroll already drives the header.
     */
    private void propagatePlotLayoutState(boolean show) {
        int plotHeight = partialSummary.getHeight();
        pagerAdapter.setScrollY(show ? 0 : plotHeight);
        pagerAdapter.setListPos(show ? 0 : 2);
        // Pages with no fragment yet, or a fragment without a view, are skipped and rely on the
        // adapter's stored value instead.
        for (int i = 0; i < pagerAdapter.getCount() - 1; i++) {
            if (i != viewPager.getCurrentItem()) {
                Fragment f = pagerAdapter.getItemAt(i);
                if (f != null) {
                    if (f.getView() != null) {
                        propagatePlotLayoutState(show, f.getView(), plotHeight);
                    }
                }
            }
        }
    }

    /**
     * Aligns one page's Scrollable with the header. When showing, a page scrolled down returns to
     * the top. When hiding, a page above the chart height is pushed down to it, while pages
     * already scrolled further keep their place. Views without an R.id.scroll child are left
     * alone.
     */
    private void propagatePlotLayoutState(boolean show, View view, int height) {
        Scrollable s = (Scrollable) view.findViewById(R.id.scroll);
        if (s == null) {
            return;
        }
        if (show) {
            if (s.getCurrentScrollY() > 0) {
                s.scrollVerticallyTo(0);
            }
        } else {
            if (s.getCurrentScrollY() < height) {
                s.scrollVerticallyTo(height);
            }
        }
    }


    /**
     * Exact float comparisons: while the header is partly translated or mid-animation,
     * plotLayoutIsShown and plotLayoutIsHidden both return false.
     */
    private boolean plotLayoutIsShown() {
        return ViewHelper.getTranslationY(headerView) == 0;
    }

    private boolean plotLayoutIsHidden() {
        return ViewHelper.getTranslationY(headerView) == -partialSummary.getHeight();
    }

    /**
     * Slides the header back to 0 over 200 ms unless it is already there, then scrolls the other
     * pages to the top. The propagation runs at once, not after the animation ends.
     */
    private void showPlotLayout() {
        if (ViewHelper.getTranslationY(headerView) != 0) {
            ViewPropertyAnimator.animate(headerView).cancel();
            ViewPropertyAnimator.animate(headerView).translationY(0).setDuration(200).start();
        }
        propagatePlotLayoutState(true);
    }

    @Override
    protected String getActionBarTitle() {
        return getString(R.string.temperature_title);
    }


    /**
     * Runs on every load, so each reload replaces the chart fragment and builds a fresh pager
     * adapter. commitAllowingStateLoss avoids the exception a plain commit throws once state has
     * been saved, at the cost that the replacement can be lost if state is restored.
     */
    private void initFragments() {
        // Add the Plot fragment to your Activity.


        getSupportFragmentManager().beginTransaction()
                .replace(R.id.partialSummary, temperaturePlotFragment.setSummaryMode(true), "CHART")
                .commitAllowingStateLoss();

        pagerAdapter = new NavigationAdapter(this, getSupportFragmentManager(), getCurrentUser());
        viewPager.setAdapter(pagerAdapter);

        slidingTabLayout.setCustomTabView(R.layout.view_tab_text, R.id.tabTitle);
        slidingTabLayout.setSelectedIndicatorColors(getResources().getColor(R.color.Zalronor_blue_v2));
        slidingTabLayout.setDistributeEvenly(true);

        slidingTabLayout.setViewPager(viewPager);
        // On every tab change the header state is pushed to the pages.
        slidingTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // A fully collapsed header is expanded again, which also scrolls the other pages
                // to the top.
                if (plotLayoutIsHidden()) {
                    showPlotLayout();
                } else {
                    // A partly translated header counts as not shown, so the other pages are
                    // pushed to the collapsed position.
                    propagatePlotLayoutState(plotLayoutIsShown());
                }


            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // After a rebuild, the pages are aligned and the header is then forced back to fully shown
        // with its animation.
        propagatePlotLayoutState(plotLayoutIsShown());
        showPlotLayout();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Activity results arrive before onResume, so a measures list cleared in onActivityResult
        // is reloaded here before the alert below is dispatched.
        if (measures == null) {
            loadTemperatures();
        }

        if (pendingNotification) {
            pendingNotification = false;
        }

        // Dispatched once per returned reading, then cleared so later resumes do not repeat it.
        if (this.updatedTemperatureData != null) {
            temperatureUtils.dispatchTemperatureAlert(this, getCurrentUser(), temperatureTable,
                    this.updatedTemperatureData);
            this.updatedTemperatureData = null;
        }
        // Consumed once: the extra is reset on the activity's intent, so a later resume does not
        // open the editor again.
        boolean shouldEdit = getIntent().getBooleanExtra("NOTIFICATION", false);
        if (shouldEdit) {
            getIntent().putExtra("NOTIFICATION", false);
            TemperatureUtils.startEditionActivity(this);
        }
        analytics.sendScreenViewHit(this, ZalronorScreen.TEMPERATURE);
    }

    @Override
    protected String getScreenViewScreenName() {
        return "Temperature";
    }

    @Override
    protected int getCurrentScreenMenuItemId() {
        return R.id.sliding_menu_temperature;
    }

    /**
     * Sends an in-process broadcast with action SEND and a custom category. Only receivers
     * registered with this LocalBroadcastManager under a filter accepting both get it.
     */
    public void broadcastMeasureUpdate() {
        if (localBroadcastManager != null) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.addCategory("ZALRONOR_CAT_MEASURE_UPDATE");
            localBroadcastManager.sendBroadcast(intent);
        }
    }

    @Override
    public void onZoomIn(ZalronorPlotView plotView) {
        startTemperatureDetailedActivity();
    }

    public void startTemperatureDetailedActivity() {
        Intent intent = new Intent(this, TemperatureDetailedActivity.class);
        startActivityForResult(intent, Constants.REQUEST_MEASURE_DETAILS);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the edit and detail requests are handled here. Other request codes go to the base
        // class, and a result other than RESULT_OK leaves the data untouched.
        if (requestCode == Constants.REQUEST_MEASURE_EDIT ||
                requestCode == Constants.REQUEST_MEASURE_DETAILS) {
            if (resultCode == Activity.RESULT_OK) {
                // Load and update UI with new temperature's measures
                measures = null;

                // Without extras the data is still reloaded, but no alert is dispatched.
                if (data != null) {
                    //There was a new data add or update
                    this.updatedTemperatureData = (TemperatureData) data.getParcelableExtra("ZALRONOR_TEMPERATURE_DATA");
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onAlertButtonClick(String from, int which) {
        super.onAlertButtonClick(from, which);
    }

    @Override
    public List<TemperatureData> getAllTemperatures() {
        return this.measures;

    }

    @Override
    public void loadTemperatures() {
        // Order matters: localNowDate must be set before loadRecentTemperatures reads it, and both
        // lists are filled before initFragments and the broadcast run.
        this.measures = temperatureTable.fetchAllTemperatures(getCurrentUser().getId());
        this.localNowDate = DateTime.now(DateTimeZone.getDefault());
        loadRecentTemperatures();
        initFragments();
        broadcastMeasureUpdate();
    }

    @Override
    public void requestEdition(TemperatureData clickedTemperature) {
        TemperatureUtils.startEditionActivity(this, clickedTemperature);
    }

    @Override
    public List<TemperatureData> getDailyTemperatures(DateTime date) {
        // These getters filter the cached recent window, so for a date outside it they return only
        // the readings that overlap it.
        Pair<DateTime, DateTime> ft = DateUtils.getDayLimitsFor(date);
        return TemperatureUtils.filterFromTo(getRecentTemperatures(), ft.first, ft.second);
    }

    @Override
    public List<TemperatureData> getWeeklyTemperatures(DateTime date) {
        Pair<DateTime, DateTime> ft = DateUtils.getWeekLimitsFor(date);
        return TemperatureUtils.filterFromTo(getRecentTemperatures(), ft.first, ft.second);
    }

    @Override
    public List<TemperatureData> getMonthlyTemperatures(DateTime date) {
        Pair<DateTime, DateTime> ft = DateUtils.getMonthLimitsFor(date);
        return TemperatureUtils.filterFromTo(getRecentTemperatures(), ft.first, ft.second);
    }

    @Override
    public List<TemperatureData> getLast24hoursTemperatures(DateTime date) {
        // minusDays keeps the local time of day, so across a daylight-saving change this window
        // spans 23 or 25 hours rather than exactly 24.
        return TemperatureUtils.filterFromTo(getRecentTemperatures(), date.minusDays(1), date);
    }

    /**
     * Fetches one window wide enough for the daily, weekly, monthly and last-24-hour views around
     * localNowDate, starting at the earliest of the week start, the month start and one day
     * earlier. For example, if the week began 2 days ago and the month 10 days ago, from is the
     * month start, because one day back is later than both.
     */
    private void loadRecentTemperatures() {
        Pair<DateTime, DateTime> ftWeekly = DateUtils.getWeekLimitsFor(this.localNowDate);
        Pair<DateTime, DateTime> ftMonthly = DateUtils.getMonthLimitsFor(this.localNowDate);
        DateTime d24h = this.localNowDate.minusDays(1);

        DateTime from = ftWeekly.first.isBefore(ftMonthly.first) ? ftWeekly.first : ftMonthly.first;
        from = d24h.isBefore(from) ? d24h : from;

        this.recentTemperatures = this.temperatureTable.getTemperatureDataFromTo(getCurrentUser().getId(),
                from, localNowDate, null
        );
    }

    public List<TemperatureData> getRecentTemperatures() {
        return this.recentTemperatures;
    }

    @Override
    public DateTime getLocalNow() {
        return localNowDate;
    }

    @Override
    public Optional<ModuleId> getModuleId() {
        return Optional.of(ModuleId.TEMPERATURE);
    }


    /**
     * Single-tab pager adapter; the value set through setScrollY is handed to the page it creates,
     * so a new page starts aligned with the header.
     */
    private class NavigationAdapter extends CacheFragmentStatePagerAdapter {
        private final String tabTitles[];
        private UserData currentUser;
        private int mScrollY;
        private int mListPos;

        public NavigationAdapter(Context context, FragmentManager fm, UserData currentUser) {
            super(fm);
            this.currentUser = currentUser;
            this.tabTitles = new String[]{TAB_DATABOARD};
        }

        public void setScrollY(int scrollY) {
            mScrollY = scrollY;
        }

        public void setListPos(int listPos) {
            mListPos = listPos;
        }

        /**
         * Lets FilteredNoteListFragment pages refresh in place when ViewPager re-queries
         * positions; the position itself still comes from the superclass.
         */
        @Override
        public int getItemPosition(Object object) {
            if (object instanceof FilteredNoteListFragment) {
                FilteredNoteListFragment filteredNoteListFragment = (FilteredNoteListFragment) object;
                filteredNoteListFragment.refresh();
            }
            return super.getItemPosition(object);
        }

        /**
         * Only position 0 produces a fragment and any other position returns null. Its arguments
         * carry the initial scroll and a fixed top padding of 215.
         */
        @Override
        protected Fragment createItem(int position) {
            Fragment fragment = null;

            switch (position) {
                case 0:
                    fragment = new AdvisorTemperatureFragment();
                    if (mScrollY >= 0) {
                        Bundle args = new Bundle();
                        args.putInt("ARG_SCROLL_Y", mScrollY);
                        args.putInt("ARG_PADDING_TOP", 215);
                        fragment.setArguments(args);
                    }
                    break;
            }

            return fragment;
        }

        /**
         * One title, so the pager shows exactly one page.
         */
        @Override
        public int getCount() {

            return tabTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }
}
