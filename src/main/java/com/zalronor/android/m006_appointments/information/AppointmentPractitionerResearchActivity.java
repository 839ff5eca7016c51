/*
 * Lets the user search for a practitioner by typing, shows matching names in a list and passes the
 * chosen name to the injected view model. Typed text goes to viewModel.filter. The view model then
 * emits new view data on its getViewData stream, and updateView rebuilds the list adapter from it.
 * Clicks are resolved against that adapter. The stream is subscribed in onResume and unsubscribed
 * in onPause. Clearing or cancelling the search asks the view model to restore its default data
 * set.
 */
package com.zalronor.android.m006_appointments.information;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spanned;
import android.view.MenuItem;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.google.common.collect.Lists;
import com.zalronor.android.R;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.analytics.ZalronorScreen;
import com.zalronor.android.common.search.SearchViewActivity;
import com.zalronor.android.common.ui.ZalronorUiUtils;
import com.zalronor.android.common.ui.action_bar.ZalronorActionBar;
import com.zalronor.android.m006_appointments.AppointmentsNavigator;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class AppointmentPractitionerResearchActivity extends SearchViewActivity {

    private List<String> appointmentsPersona;

    @BindView(R.id.appointment_who_research_list)
    ListView appointmentWhoListView;

    @Inject
    AppointmentPractitionerSelectionViewModel viewModel;

    @Inject
    ZalronorAnalytics analytics;

    @Inject
    AppointmentsNavigator navigator;

    /**
     * Holds the subscriptions made in onResume so that onPause can end and remove them.
     */
    private List<Subscription> subscriptions = Lists.newArrayList();

    /**
     * Replaced on every updateView call and read by onItemClick, so a click position refers to the
     * list last shown; it stays null until the first view data arrives.
     */
    private AppointmentPersonaResearchAdapter appointmentSearchAdapter;


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_who_research);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        navigator.attachActivity(this);
        // Results are delivered on the main thread because updateView sets the ListView adapter,
        // which must happen on the UI thread.
        subscriptions.add(viewModel.getViewData()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateView));
        analytics.sendScreenViewHit(this, ZalronorScreen.APPOINTMENT_PRACTITIONER_SELECTION);
    }

    private void updateView(AppointmentPractitionerSelectionViewData viewData) {
        // Lists.transform gives a lazy view that maps each entry of the practitioner list to its
        // getPractitioner value, so the adapter is built from those values rather than the whole
        // entries.
        appointmentSearchAdapter = new AppointmentPersonaResearchAdapter(this, Lists.transform(viewData.getPractitionerList(),
                input -> input.getPractitioner()));
        appointmentWhoListView.setAdapter(appointmentSearchAdapter);

    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                ZalronorUiUtils.hideKeyboard(this);
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected int setCustomHint() {
        return R.string.add_appointment_who_research_hint;
    }

    @Override
    protected void filter(CharSequence s, int start, int before, int count) {
        // Only the whole current text is passed on; the change offsets start, before and count are
        // ignored.
        viewModel.filter(s.toString());
    }

    @Override
    protected boolean openSearchViewByDefault() {
        return true;
    }

    @Override
    protected ZalronorActionBar.Builder initDefaultActionBar() {
        return ZalronorActionBar.init(getActionBar())
                .withCustomTitle(getResources().getString(R.string.appointment_who_research_title))
                .withCustomIcon(R.drawable.bt_add_big_close)
                .getActionBar();
    }

    @Override
    protected void onClearInput() {
        viewModel.initDefaultDataSet();
    }

    @Override
    protected void onCancel() {
        viewModel.initDefaultDataSet();
    }

    @OnItemClick(R.id.appointment_who_research_list)
    public void onItemClick(int position) {
        ZalronorUiUtils.hideKeyboard(this);
        // Reads the clicked entry from the adapter currently shown; only a non-null item is turned
        // into plain text and handed to the view model.
        final Spanned item = appointmentSearchAdapter.getItem(position);
        if (item != null) {
            viewModel.onItemSelected(item.toString());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unsubscribing stops view updates while the activity is paused; onResume subscribes
        // again.
        for (Subscription subscription : subscriptions) {
            subscription.unsubscribe();
        }
        subscriptions.clear();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        navigator.detachActivity(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
