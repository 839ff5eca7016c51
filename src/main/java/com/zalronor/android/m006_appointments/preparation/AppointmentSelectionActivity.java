/*
 * Lets the user search and choose an appointment type, with results grouped into sections and
 * shown through AppointmentSearchAdapter. While resumed, the activity subscribes to the view
 * model's view data and redraws the list on each emission; typed text goes to the view model's
 * filter, and cancelling restores the default data set. Tapping an appointment row passes its type
 * and practitioner to the view model, while tapping a footer toggles either the historic or the
 * popular section. The navigator is attached on every resume and detached on destroy, so it keeps
 * the activity between those points.
 */
package com.zalronor.android.m006_appointments.preparation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.google.common.collect.Lists;
import com.zalronor.android.R;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.analytics.ZalronorScreen;
import com.zalronor.android.common.Constants;
import com.zalronor.android.common.search.SearchViewActivity;
import com.zalronor.android.common.ui.ZalronorUiUtils;
import com.zalronor.android.common.ui.action_bar.ZalronorActionBar;
import com.zalronor.android.m006_appointments.AppointmentInfoListItem;
import com.zalronor.android.m006_appointments.AppointmentListItem;
import com.zalronor.android.m006_appointments.AppointmentsNavigator;
import com.zalronor.android.m006_appointments.model.database.AppointmentRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class AppointmentSelectionActivity extends SearchViewActivity {
    @Inject
    AppointmentSelectionViewModel viewModel;
    @BindView(R.id.appointment_search_list)
    ListView appointmentListView;
    @Inject
    AppointmentsNavigator navigator;

    @Inject
    ZalronorAnalytics analytics;

    private AppointmentSearchAdapter appointmentSearchAdapter;
    /**
     * Holds the view-data subscriptions; one is added on each onResume.
     */
    private List<Subscription> subscriptions = Lists.newArrayList();
    @Inject
    AppointmentRepository appointmentRepository;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_search);

        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.navigator.attachActivity(this);

        // Observed on the main thread because updateView changes the list and its adapter.
        this.subscriptions.add(viewModel.getViewData()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateView));

        analytics.sendScreenViewHit(this, ZalronorScreen.APPOINTMENT_SELECTION);
    }

    private void updateView(AppointmentSelectionViewData viewData) {
        // The adapter is created on the first emission; later emissions replace the item map on
        // that same adapter instead of setting a new one.
        if (this.appointmentSearchAdapter == null) {
            appointmentSearchAdapter = new AppointmentSearchAdapter(this, viewData.getAppointmentSelectionList());
            this.appointmentListView.setAdapter(this.appointmentSearchAdapter);
        } else {
            appointmentSearchAdapter.updateItemMap(viewData.getAppointmentSelectionList());
        }
        // When the view data names a section, the list jumps to that group's header position; with
        // null it keeps the current position.
        if (viewData.getSectionToScrollTo() != null) {
            int position = appointmentSearchAdapter.getPositionForGroup(viewData.getSectionToScrollTo());
            appointmentListView.setSelection(position);
        }
    }

    @Override
    protected ZalronorActionBar.Builder initDefaultActionBar() {
        return ZalronorActionBar.init(getActionBar())
                .withCustomTitle(getString(R.string.appointment_new_title))
                .withCloseIcon().getActionBar();

    }

    @Override
    protected int setCustomHint() {
        return R.string.add_appointment_main_search_hint;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home button hides the keyboard first so it does not linger after leaving the
            // screen.
            case android.R.id.home:
                ZalronorUiUtils.hideKeyboard(this);
                onBackPressed();
                return (true);
        }
        return (super.onOptionsItemSelected(item));
    }

    @Override
    protected void filter(CharSequence charSequence, int start, int before, int count) {
        this.viewModel.filter(charSequence.toString());
    }

    @Override
    protected void onClearInput() {
        //no-op
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // When request 1017 returns RESULT_OK or result code 2, that code and its data are passed
        // on to this activity's caller and the screen closes; any other result keeps it open.
        if (requestCode == Constants.REQUEST_APPOINTMENT_ADD) {

            if (resultCode == Activity.RESULT_OK ||
                    resultCode == Constants.RESULT_KO) {
                setResult(resultCode, data);
                finish();
            }
        }
    }

    @OnItemClick(R.id.appointment_search_list)
    public void onItemClick(int position) {
        // getItem returns a pair whose second value is the list element at that row.
        AppointmentListItem appointmentListItem = appointmentSearchAdapter.getItem(position).getSecond();
        if (appointmentListItem instanceof AppointmentInfoListItem) {
            AppointmentInfoListItem appointmentInfoListItem = (AppointmentInfoListItem) appointmentListItem;
            this.viewModel.getOnAppointmentInformationSelected().invoke(appointmentInfoListItem.type, appointmentInfoListItem.practitioner);
        } else if (appointmentListItem instanceof AppointmentSectionFooter) {
            AppointmentSectionFooter appointmentSectionFooter = (AppointmentSectionFooter) appointmentListItem;
            // The "more" and "less" labels of a section toggle the same state, so the label only
            // decides which of the two sections flips.
            switch (appointmentSectionFooter.footerResId) {
                case R.string.appointment_see_more_results:
                case R.string.appointment_see_less_results:
                    viewModel.toggleAppointmentsHistoric();
                    break;
                case R.string.appointment_see_more_types:
                case R.string.appointment_see_less_types:
                    viewModel.togglePopularAppointments();
                    break;
            }
        }
    }

    @Override
    protected void onCancel() {
        // Cancelling the search reloads the default, unfiltered data.
        this.viewModel.loadDefaultDataSet();
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    protected void onPause() {
        for (Subscription subscription : this.subscriptions) {
            subscription.unsubscribe();
        }
        this.subscriptions.clear();
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching here pairs with the attach in onResume.
        this.navigator.detachActivity(this);
    }
}
