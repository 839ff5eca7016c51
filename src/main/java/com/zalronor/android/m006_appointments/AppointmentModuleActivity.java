/*
 * Hosts the appointments screen. A two-tab pager (future preparations and past history) sits under
 * a sliding tab strip, with a floating menu for adding a preparation or a report. onCreate sets up
 * the menu and the pager, then reacts to intent flags that open the menu, a situation-report
 * screen, or the report flow on the past tab. Navigation goes through the injected navigator. It
 * is attached in onResume and before each direct view-model call in onCreate, and detached in
 * onDestroy. onActivityResult rebuilds the pager and selects the tab that matches what was just
 * added or edited.
 */
package com.zalronor.android.m006_appointments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.github.ksoichiro.android.observablescrollview.CacheFragmentStatePagerAdapter;
import com.google.common.base.Optional;
import com.zalronor.android.R;
import com.zalronor.android.analytics.AppointmentsEvent;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.analytics.ZalronorScreen;
import com.zalronor.android.common.Constants;
import com.zalronor.android.common.ModuleId;
import com.zalronor.android.common.intent.SlidingMenuActivity;
import com.zalronor.android.common.ui.widget.SlidingTabLayout;
import com.zalronor.android.m006_appointments.model.AppointmentFileData;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import javax.inject.Inject;

/**
 * Activity which shows future and past appointments.
 */
public class AppointmentModuleActivity extends SlidingMenuActivity {

    /**
     * Intent extra flag; when true, onCreate opens the floating add menu at once.
     */
    public static final String SHOULD_OPEN_EDITION_FRAGMENT = "SHOULD_OPEN_EDITION_FRAGMENT";
    /**
     * When true, onCreate switches to the past tab. It opens the report flow for the appointment
     * file extra, but only if both the callback and the file are present.
     */
    public static final String SHOULD_OPEN_REPORT_EDITION_FRAGMENT = "SHOULD_OPEN_REPORT_EDITION_FRAGMENT";
    /**
     * When true, onCreate reads the appointment file extra and passes it to the view model's
     * situation-report callback.
     */
    public static final String SHOULD_OPEN_SITUATION_REPORT_AVAILABLE_SCREEN = "SHOULD_OPEN_SITUATION_REPORT_AVAILABLE_SCREEN";


    @BindView(R.id.health_appointment_menu)
    FloatingActionMenu appointmentMenu;
    @BindView(R.id.health_appointment_menu_add_appointment)
    FloatingActionButton addAppointmentButton;
    @BindView(R.id.health_appointment_menu_add_appointment_report)
    FloatingActionButton addAppointmentReportButton;
    @BindView(R.id.health_appointment_add)
    FloatingActionButton appointmentSwitchButton;
    @BindView(R.id.health_appointment_menu_container)
    ScrollView appointmentMenuContainer;

    @BindView(R.id.sliding_tabs)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.pager)
    ViewPager viewPager;

    /**
     * Two fields share the ZalronorAnalytics type: analytics sends screen views and
     * zalronorAnalytics logs menu events.
     */
    @Inject
    ZalronorAnalytics analytics;

    @Inject
    AppointmentModuleViewModel viewModel;

    @Inject
    ZalronorAnalytics zalronorAnalytics;

    @Inject
    AppointmentsNavigator navigator;

    private NavigationAdapter pagerAdapter;

    /**
     * NavigationAdapter copies these titles into its array when it is built, so a later change
     * here does not reach the tabs.
     */
    @BindString(R.string.appointment_tab_future)
    String TAB_FUTURE;
    @BindString(R.string.appointment_tab_past)
    String TAB_PAST;


    @Override
    protected int getCurrentScreenMenuItemId() {
        return R.id.sliding_menu_appointment;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_module_appointment;
    }

    @Override
    protected String getScreenViewScreenName() {
        return "AppointmentPreparation";
    }

    @Override
    protected String getActionBarTitle() {
        return getString(R.string.appointment_module_title);
    }

    @Override
    public Optional<ModuleId> getModuleId() {
        return Optional.of(ModuleId.APPOINTMENT);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appointmentMenu.setOnMenuToggleListener(newOnMenuToggleListener());

        if (getIntent().getBooleanExtra(SHOULD_OPEN_EDITION_FRAGMENT, false)) {
            openFloatingMenu();
        }

        getActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.Zalronor_blue_v2)));

        slidingTabLayout.setCustomTabView(R.layout.view_tab_blue_yellow_text, R.id.tabTitle);
        slidingTabLayout.setSelectedIndicatorColors(getResources().getColor(R.color.Zalronor_yellow));

        slidingTabLayout.setDistributeEvenly(true);
        // The pager is set up before the intent flags are handled, because the report flag below
        // changes its current item.
        initPager();

        if (getIntent().getBooleanExtra(SHOULD_OPEN_SITUATION_REPORT_AVAILABLE_SCREEN, false)) {
            AppointmentFileData appointmentFile = getIntent().getParcelableExtra("INTENT_EXTRA_APPOINTMENT_FILE");
            // The callback is optional on the view model; when it is absent, the flag is ignored.
            if (viewModel.getOpenSituationReportDownloadScreen() != null) {
                // The navigator is attached here because onResume, which normally attaches it, has
                // not yet run during onCreate.
                navigator.attachActivity(this);
                viewModel.getOpenSituationReportDownloadScreen().invoke(appointmentFile);
            }
        }

        if (getIntent().getBooleanExtra(SHOULD_OPEN_REPORT_EDITION_FRAGMENT, false)) {
            // Index 1 is the past (history) tab in NavigationAdapter.
            viewPager.setCurrentItem(1);
            AppointmentFileData appointmentFile = getIntent().getParcelableExtra("INTENT_EXTRA_APPOINTMENT_FILE");
            if (viewModel.getOpenAppointmentReport() != null && appointmentFile != null) {
                navigator.attachActivity(this);
                viewModel.getOpenAppointmentReport().invoke(appointmentFile);
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reattached on every resume so that navigation targets the activity now showing; it is
        // detached in onDestroy.
        navigator.attachActivity(this);
        analytics.sendScreenViewHit(this, ZalronorScreen.APPOINTMENTS);
    }


    @OnClick(R.id.health_appointment_add)
    public void onHealthAppointmentButtonSwitchClick() {
        openFloatingMenu();
    }

    @OnClick(R.id.health_appointment_menu_add_appointment)
    public void onHealAppointmentAddClick() {
        // Closes the menu first, then hands the add action to the view model and logs the event.
        closeFloatingMenu();
        viewModel.getOnAddAppointmentPreparationClicked().invoke();
        zalronorAnalytics.logEvent(AppointmentsEvent.ADD_PREPARATION);
    }

    @OnClick(R.id.health_appointment_menu_add_appointment_report)
    public void onHealAppointmentReportAddClick() {
        closeFloatingMenu();
        // A report started from the menu gets a null appointment file, unlike the intent flow in
        // onCreate, which passes one.
        viewModel.getOnAddAppointmentReportClicked().invoke(null);
        zalronorAnalytics.logEvent(AppointmentsEvent.ADD_REPORT);
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump intercept view inflation for this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    private void initPager() {
        // The adapter is created once and reused; later calls only reattach it to the pager and
        // the tab strip.
        if (pagerAdapter == null) {
            pagerAdapter = new NavigationAdapter(getSupportFragmentManager());
        }
        viewPager.setAdapter(pagerAdapter);
        slidingTabLayout.setViewPager(viewPager);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returning from adding a preparation shows the future tab, whatever the result code.
        if (requestCode == Constants.REQUEST_APPOINTMENT_ADD) {
            initPager();
            viewPager.setCurrentItem(0);

        } else if (requestCode == Constants.REQUEST_APPOINTMENT_REPORT_ADD) {
            // Returning from adding a report shows the past tab, whatever the result code.
            initPager();
            viewPager.setCurrentItem(1);

        } else if (requestCode == Constants.REQUEST_MEASURE_EDIT && resultCode == Activity.RESULT_OK) {
            initPager();

            // Show the tab matching the date of the returned appointment
            if (data != null && data.hasExtra("INTENT_EXTRA_APPOINTMENT_FILE")) {
                AppointmentFileData appointmentFileData = data.getParcelableExtra("INTENT_EXTRA_APPOINTMENT_FILE");
                // Example: an appointment dated tomorrow is after now and lands on tab 0 (future).
                // One dated earlier today lands on tab 1 (past).
                if (appointmentFileData.getAppointmentDate().isAfterNow()) {
                    viewPager.setCurrentItem(0);
                } else {
                    viewPager.setCurrentItem(1);
                }
            }

        } else {
            // Other request codes, and a measure-edit result that is not RESULT_OK, go to the
            // parent.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void openFloatingMenu() {
        // The container is scrolled to its bottom and shown before the toggle, so the expanding
        // menu is in view.
        appointmentMenuContainer.fullScroll(ScrollView.FOCUS_DOWN);
        appointmentMenuContainer.setVisibility(View.VISIBLE);
        appointmentMenu.toggle(true);
    }

    private void closeFloatingMenu() {
        // After the menu closes, the toggle listener hides the container and shows the switch
        // button.
        appointmentMenu.toggle(true);
    }

    private FloatingActionMenu.OnMenuToggleListener newOnMenuToggleListener() {
        return opened -> {
            // Hiding happens only on close; on open, openFloatingMenu has already made the
            // container visible.
            if (!opened) {
                appointmentSwitchButton.setVisibility(View.VISIBLE);
                appointmentMenuContainer.setVisibility(View.INVISIBLE);
            }

            // Runs on both open and close so the container stays scrolled to its bottom.
            appointmentMenuContainer.fullScroll(ScrollView.FOCUS_DOWN);
        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches after super.onDestroy so the navigator no longer holds this activity.
        navigator.detachActivity(this);
    }

    private class NavigationAdapter extends CacheFragmentStatePagerAdapter {

        /**
         * Holds exactly two titles, and getCount follows its length. So createItem is asked only
         * for positions 0 and 1, and it returns null for any other.
         */
        private String TITLES[] = {TAB_FUTURE, TAB_PAST};

        public NavigationAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override protected Fragment createItem(int position) {
            Fragment fragment = null;
            Bundle args = null;
            switch (position) {
                case 0:
                    fragment = new AppointmentPreparationListFragment();
                    args = new Bundle();
                    fragment.setArguments(args);
                    // Each tab fragment gets a single boolean flag naming its timeframe.
                    args.putBoolean("ZALRONOR_APPOINTEMENT_FUTURE", true);
                    break;
                case 1:
                    fragment = new AppointmentHistoryListFragment();
                    args = new Bundle();
                    fragment.setArguments(args);
                    args.putBoolean("ZALRONOR_APPOINTEMENT_PAST", true);
                    break;
            }
            return fragment;
        }

        @Override public int getCount() {
            return TITLES.length;
        }

        @Override public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }
    }


}
