/*
 * Shows a read-only list of appointments handed over in the launching intent, titled by a string
 * extra. The list is passed to an AppointmentListAdapter. A tap opens
 * AppointmentReportEditionActivity for that item with the display-only extra set. The Up button
 * behaves like Back. Views are bound with ButterKnife and the repository field is filled by
 * injection.
 */
package com.zalronor.android.healthmodule.recommended_medical_task;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.zalronor.android.R;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity;
import com.zalronor.android.common.ui.ZalronorUiUtils;
import com.zalronor.android.m006_appointments.AppointmentListAdapter;
import com.zalronor.android.m006_appointments.model.database.AppointmentRepository;
import com.zalronor.android.m006_appointments.report.AppointmentReportEditionActivity;

import java.util.ArrayList;

import javax.inject.Inject;

public class CompletedAppointmentFileListActivity extends ZalronorRoboFragmentActivity
{
    @BindView (R.id.completed_appointment_type_in_period_list)
    ListView completedAppointmentTypeList;

    @Inject
    AppointmentRepository appointmentRepository;

    private AppointmentListAdapter listAdapter;

    @Override
    protected void onCreate (Bundle savedInstanceState)
    {
        super.onCreate (savedInstanceState);
        setContentView (R.layout.activity_completed_appointment_type_in_period);
        // Must follow setContentView: the ListView field is looked up in the layout inflated just
        // before.
        ButterKnife.bind(this);

        //Set the title with the correct appointment type (ex: blood test ...)//
        String title = getIntent ().getStringExtra ("INTENT_EXTRA_APPOINTMENT_TYPE_IN_PERIOD_TITLE");
        ZalronorUiUtils.initActionBarV2 (getActionBar(), R.drawable.ico_close_selector_layer, title);

        // Raw parcelable list supplied by the caller; if the extra is absent Android returns null,
        // which is handed to the adapter as is.
        ArrayList appointmentList = getIntent ().getParcelableArrayListExtra ("INTENT_EXTRA_APPOINTMENT_TYPE_IN_PERIOD");
        listAdapter = new AppointmentListAdapter (this, appointmentList, null);
        completedAppointmentTypeList.setAdapter (listAdapter);
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onOptionsItemSelected (MenuItem item)
    {
        int i = item.getItemId ();
        // Home/Up hides the keyboard before leaving, so it is not left open over the previous
        // screen; any other item goes to the superclass.
        if (i == android.R.id.home)
        {
            ZalronorUiUtils.hideKeyboard (this);
            onBackPressed ();
            return true;
        } else
        {
            return super.onOptionsItemSelected (item);
        }
    }

    @OnItemClick (R.id.completed_appointment_type_in_period_list)
    public void onItemClick (int position)
    {
        // The adapter item at the tapped position is sent under INTENT_EXTRA_APPOINTMENT_FILE, and
        // INTENT_EXTRA_APPOINTMENT_REPORT_DISPLAY_ONLY is set to true.
        Intent intent = new Intent (this, AppointmentReportEditionActivity.class);
        intent.putExtra ("INTENT_EXTRA_APPOINTMENT_FILE", listAdapter.getItem(position));
        intent.putExtra ("INTENT_EXTRA_APPOINTMENT_REPORT_DISPLAY_ONLY", true);
        startActivity (intent);
    }

}
