package com.zalronor.android.home.todo_list;

import android.content.Context;
import android.widget.TextView;

import com.zalronor.android.R;
import com.zalronor.android.m006_appointments.model.AppointmentToPlan;

import org.joda.time.DateTime;

public class ToPlanTodoListModuleItem extends TodoListModuleItem {
    private AppointmentToPlan appointmentToPlan;

    public ToPlanTodoListModuleItem(Integer titleResId, DateTime date, AppointmentToPlan appointmentToPlan) {
        super(TodoListType.RDV, titleResId, date);
        this.appointmentToPlan = appointmentToPlan;
    }


    public AppointmentToPlan getAppointmentToPlan() {
        return appointmentToPlan;
    }

    public void setAppointmentToPlan(AppointmentToPlan appointmentToPlan) {
        this.appointmentToPlan = appointmentToPlan;
    }

    public void configureTextViewDisplay(Context context, TextView textView) {
        if (hasPriority()) {
            textView.setText(context.getResources().getString(R.string.todo_list_item_rdv_to_plan_asap));
            textView.setTextColor(context.getResources().getColor(R.color.Zalronor_tomato2));
        } else {
            String sdate = appointmentToPlan.getExpirationDate().toString(context.getString(R.string.zalronor_medium_date_format));
            textView.setText(context.getString(R.string.todo_list_item_date_before, sdate));

        }
    }

    /**
     * Urgent when the expiration has passed, or when creation and expiration fall on the same
     * calendar day, so an entry created and expiring on one day counts even while its expiry time
     * is still ahead.
     */
    public boolean hasPriority() {
        return (appointmentToPlan.getExpirationDate().isBeforeNow() || appointmentToPlan.getCreationDate().toLocalDate().isEqual(appointmentToPlan.getExpirationDate().toLocalDate()));
    }
}
