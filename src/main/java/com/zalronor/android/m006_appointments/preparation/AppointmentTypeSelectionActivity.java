/*
 * Shows a searchable list of appointment types and returns the one the user taps to the calling
 * activity. The injected view model owns the data: typing calls its filter, clearing or cancelling
 * the search republishes its initial data, and every emission of its view data replaces the list
 * adapter. A tap maps the chosen row back to an AppointmentType through its SNOMED code. The
 * activity then finishes with either that type or a separate result code.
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

import com.google.common.base.Optional;
import com.google.common.collect.Lists;
import com.zalronor.android.R;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.analytics.ZalronorScreen;
import com.zalronor.android.common.Constants;
import com.zalronor.android.common.search.SearchViewActivity;
import com.zalronor.android.common.ui.ZalronorUiUtils;
import com.zalronor.android.common.ui.action_bar.ZalronorActionBar;
import com.zalronor.android.m006_appointments.information.AppointmentTypeItem;
import com.zalronor.android.m006_appointments.information.AppointmentTypeResearchAdapter;
import com.zalronor.android.m006_appointments.information.AppointmentTypeSelectionViewData;
import com.zalronor.android.m006_appointments.information.AppointmentTypeSelectionViewModel;
import com.zalronor.android.m006_appointments.model.AppointmentType;

import java.util.List;

import javax.inject.Inject;

import kotlin.Pair;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class AppointmentTypeSelectionActivity extends SearchViewActivity {

    /**
     * Filled by AppointmentTypeSelectionActivity_MembersInjector before onCreate runs, because the
     * field is read in onCreate.
     */
    @Inject
    AppointmentTypeSelectionViewModel viewModel;
    @Inject
    ZalronorAnalytics analytics;

    /**
     * Set by ButterKnife.bind in onCreate, so it is null until setContentView and bind have both
     * run.
     */
    @BindView(R.id.appointment_type_research_list)
    ListView appointmentTypeListView;

    /**
     * Replaced on every view-data emission, so it always reflects the latest filtered list.
     * onItemClick reads positions from it.
     */
    private AppointmentTypeResearchAdapter appointmentTypeResearchAdapter;
    private List<Subscription> subscriptions = Lists.newArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_type_research_activity);

        ButterKnife.bind(this);

        // Observed on the main thread because updateview touches views. The subscription is kept
        // in the list rather than discarded.
        subscriptions.add(viewModel.getViewData()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateview));
    }

    /**
     * Builds a fresh adapter for each emission instead of updating the old one. A filter pass
     * therefore also resets the list's adapter state.
     */
    private void updateview(AppointmentTypeSelectionViewData viewData) {
        appointmentTypeResearchAdapter = new AppointmentTypeResearchAdapter(this, viewData.getAppointmentTypeList());
        appointmentTypeListView.setAdapter(appointmentTypeResearchAdapter);
    }

    @Override
    protected void onDestroy() {
        for (Subscription subscription : subscriptions) {
            subscription.unsubscribe();
        }
        subscriptions.clear();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from another screen logs another screen view.
        analytics.sendScreenViewHit(this, ZalronorScreen.APPOINTMENT_TYPE_SELECTION);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Hides the keyboard first because the search field is open by default and would
                // otherwise stay up during the back transition.
                ZalronorUiUtils.hideKeyboard(this);
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void filter(CharSequence s, int start, int before, int count) {
        // Only the full current text is used. The start, before and count values of the change are
        // ignored, so each keystroke refilters from the whole query.
        viewModel.filter(s.toString());
    }

    @Override
    protected ZalronorActionBar.Builder initDefaultActionBar() {
        return ZalronorActionBar.init(getActionBar())
                .withCustomTitle(
                    getResources().getString(R.string.appointment_type_research_title))
                .withCustomIcon(R.drawable.bt_add_big_close).getActionBar();
    }

    @Override
    protected void onClearInput() {
        // Clearing the query restores the unfiltered list instead of filtering on an empty string.
        viewModel.publishInitialData();
    }

    @Override
    protected void onCancel() {
        // Cancelling does the same as clearing: the view model republishes its initial list.
        viewModel.publishInitialData();
    }

    @Override
    protected boolean openSearchViewByDefault() {
        return true;
    }

    @OnItemClick(R.id.appointment_type_research_list)
    public void onItemClick(int position) {
        Intent intent = new Intent();

        // Each adapter item is a kotlin Pair whose second element is an AppointmentTypeItem. Its
        // type's SNOMED code is looked up again through fromSnomed, so only codes that resolve
        // give a typed result.
        Optional<AppointmentType> appointmentTypeSelected = AppointmentType.fromSnomed(((AppointmentTypeItem) ((Pair) appointmentTypeResearchAdapter.getItem(position)).getSecond()).getAppointmentType().getSnomed());
        // When present, the caller receives RESULT_OK with the type under the "appointmentType"
        // extra.
        if (appointmentTypeSelected.isPresent()) {
            intent.putExtra("appointmentType", appointmentTypeSelected.get());
            setResult(Activity.RESULT_OK, intent);
        } else {
            // No known type for this code: report a manual entry
            setResult(Constants.RESULT_KO);
        }

        // The keyboard is hidden before finish so it does not linger over the screen that receives
        // the result.
        ZalronorUiUtils.hideKeyboard(this);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int setCustomHint() {
        return R.string.add_appointment_type_hint;
    }

}
