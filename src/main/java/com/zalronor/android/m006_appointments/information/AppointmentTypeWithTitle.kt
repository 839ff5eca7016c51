/*
 * Pairs a type with its title, resolved once at construction, and orders by that title using
 * case-sensitive String.compareTo; sorted sets therefore treat equal titles as one element.
 */
package com.zalronor.android.m006_appointments.information

import android.content.Context

import com.zalronor.android.m006_appointments.model.AppointmentType

class AppointmentTypeWithTitle(val appointmentType: AppointmentType,
                               context: Context)
    : Comparable<AppointmentTypeWithTitle> {

    val title: String = context.getString(appointmentType.title)

    override fun compareTo(o: AppointmentTypeWithTitle): Int {
        return title.compareTo(o.title)
    }
}
