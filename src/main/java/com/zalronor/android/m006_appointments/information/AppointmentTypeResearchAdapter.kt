/*
 * Binds a grouped map into list rows. Each key becomes a header row in the separated-list header
 * layout, and each AppointmentTypeItem becomes a row showing the title string resource of its
 * type.
 */
package com.zalronor.android.m006_appointments.information

import android.app.Activity
import android.view.View
import android.widget.TextView

import com.zalronor.android.R
import com.zalronor.android.healthmodule.recommended_medical_task.GroupedElementsArrayAdapter

import kotlin.Pair

class AppointmentTypeResearchAdapter(context: Activity, list: Map<String, Collection<AppointmentTypeItem>>)
    : GroupedElementsArrayAdapter<String, AppointmentTypeItem>(context,
        Pair(R.layout.view_separated_list_header, R.layout.adapter_appointment_type_item), list) {

    override fun bindGroup(group: String, position: Int, view: View) {
        // The !! makes a layout that lacks this view id throw.
        view.findViewById<TextView>(R.id.text)!!.text = group
    }

    override fun bindElement(appointmentTypeItem: AppointmentTypeItem, position: Int, view: View) {
        view.findViewById<TextView>(R.id.appointment_type_item_text)!!.setText(appointmentTypeItem.appointmentType.title)
    }
}
