package com.zalronor.android.home.todo_list;

import android.content.Context;
import android.widget.TextView;

import com.zalronor.android.R;
import com.zalronor.android.m006_appointments.model.AppointmentFileData;

import org.joda.time.DateTime;

public class ReportTodoListModuleItem extends TodoListModuleItem {
    private AppointmentFileData appointment;

    public ReportTodoListModuleItem(Integer titleResId, DateTime date, AppointmentFileData appointment) {
        super(TodoListType.REPORT, titleResId, date);
        this.appointment = appointment;
    }

    public AppointmentFileData getAppointment() {
        return appointment;
    }

    public void setAppointment(AppointmentFileData appointment) {
        this.appointment = appointment;
    }

    public void configureTextViewDisplay(Context context, TextView textView) {
        String sdate = getDate().toString(context.getString(R.string.zalronor_medium_date_format));
        textView.setText(context.getResources().getString(R.string.todo_list_item_date_of, sdate));
    }

    /**
     * Report entries never claim priority, so the adapter's ordering places them after prioritised
     * planning entries.
     */
    @Override
    public boolean hasPriority() {
        return false;
    }
}
