/*
 * Shows the appointments still to be planned as a table of inflated rows. Users can add or delete
 * entries unless the view model is in read-only mode. While the fragment is resumed, it subscribes
 * to the view model's view data on the main thread and rebuilds the whole table on each emission.
 * onPause unsubscribes and clears the list, so every onResume starts with exactly one live
 * subscription. Clicks are forwarded to the view model's optional add callback and its delete
 * handler.
 */
package com.zalronor.android.m006_appointments.report;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.common.base.Optional;
import com.zalronor.android.R;
import com.zalronor.android.common.ui.views.AdvisorSectionView;
import com.zalronor.android.m006_appointments.model.AppointmentTimeRange;
import com.zalronor.android.m006_appointments.model.AppointmentToPlan;
import com.zalronor.android.m006_appointments.model.AppointmentType;

import org.joda.time.Days;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class AppointmentToPlanFragment extends AppointmentReportFragment {

    @BindView(R.id.add_new_appointment)
    TextView addNewAppointment;
    @BindView(R.id.appointment_report_rdv_container)
    LinearLayout newAppointmentsContainer;
    @BindView(R.id.appointment_report_rdv_table)
    TableLayout newAppointmentTable;
    @BindView(R.id.appt_report_to_plan_section_header)
    AdvisorSectionView apptToPlanSectionHeader;


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The add link is hidden only here, once per created view. A later mode change does not
        // show or hide it again.
        if (isReadOnly()) {
            addNewAppointment.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Emissions are observed on the Android main thread because the handler changes views.
        Subscription subscription = getViewModel().getViewData()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateAppointmentsToPlanList);

        subscriptions.add(subscription);
    }

    private void updateAppointmentsToPlanList(AppointmentReportViewData viewData) {
        // Each emission first removes every row, so the table shows only the latest list instead
        // of growing with repeated emissions.
        if (newAppointmentTable != null)
            newAppointmentTable.removeAllViews();
        // The header hides only when the list is empty and the mode is read-only. An empty list in
        // edit mode keeps the header visible.
        if (viewData.getToPlan().size() == 0 && isReadOnly())
            apptToPlanSectionHeader.setVisibility(View.GONE);
        else
            apptToPlanSectionHeader.setVisibility(View.VISIBLE);

        for (AppointmentToPlan appointmentToPlan : viewData.getToPlan()) {
            addScheduleAppointmentRow(appointmentToPlan);
        }
    }

    @OnClick(R.id.add_new_appointment)
    public void onAddNewAppointmentClick() {
        // The add callback is optional. When none is set, the click does nothing.
        if (getViewModel().getOnAddAppointmentToPlan() != null)
            getViewModel().getOnAddAppointmentToPlan().invoke();
    }

    private void addScheduleAppointmentRow(AppointmentToPlan appointmentToPlan) {
        // The container is made visible as soon as one row is added.
        newAppointmentsContainer.setVisibility(View.VISIBLE);
        // The row is inflated without a parent and attached to the table only at the end of this
        // method.
        TableRow tr = (TableRow) LayoutInflater.from(getActivity()).inflate(R.layout.layout_appointment_to_take, null);

        TextView typeTextView = tr.findViewById(R.id.appointment_to_take_type);
        Optional<AppointmentType> apptType = AppointmentType.fromSnomed(appointmentToPlan.getAppointmentType());
        // If fromSnomed recognizes the code, the localized title of that AppointmentType is shown;
        // otherwise the raw code is shown. The next view shows the raw code in both cases.
        typeTextView.setText(apptType.isPresent() ? getContext().getString(apptType.get().getTitle()) : appointmentToPlan.getAppointmentType());
        TextView snomed = tr.findViewById(R.id.appointment_to_take_snomed);
        snomed.setText(appointmentToPlan.getAppointmentType());

        ImageView delete = tr.findViewById(R.id.appointment_to_take_delete);
        if (isReadOnly()) {
            delete.setVisibility(View.GONE);
        } else {
            // The listener only notifies the view model. The row is not removed here, and the
            // table changes only when a new view data emission rebuilds it.
            delete.setOnClickListener(v ->
                    getViewModel().onAppointmentToPlanDelete(appointmentToPlan)
            );
        }
        // Counts whole calendar days and ignores time of day. For example, a creation at 23:00 and
        // an expiration at 01:00 the next day give 1 day, and AppointmentTimeRange.find maps that
        // count to a label resource.
        Days days = Days.daysBetween(appointmentToPlan.getCreationDate().toLocalDate(), appointmentToPlan.getExpirationDate().toLocalDate());
        TextView timeRangeTextView = tr.findViewById(R.id.appointment_to_take_time_range);
        AppointmentTimeRange timeRange = AppointmentTimeRange.find(days);
        timeRangeTextView.setText(timeRange.resource);

        newAppointmentTable.addView(tr);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unsubscribing and then clearing here pairs with onResume, so the list never holds
        // subscriptions that are already stopped when the next resume adds its own.
        for (Subscription subscription : subscriptions) {
            subscription.unsubscribe();
        }
        subscriptions.clear();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_report_appointment_to_take;
    }


}
