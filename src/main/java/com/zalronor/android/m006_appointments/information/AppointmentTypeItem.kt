/*
 * Wraps an AppointmentType as a SearchItem. Equality requires the same class, equal superclass
 * state and the same type, and hashCode mixes the superclass hash with the type so the two stay
 * consistent. toString shows only the type.
 */
package com.zalronor.android.m006_appointments.information

import com.google.common.base.Objects
import com.zalronor.android.common.search.SearchItem
import com.zalronor.android.m006_appointments.model.AppointmentType

class AppointmentTypeItem(val appointmentType: AppointmentType,
                          words: Array<String>)
    : SearchItem(words) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false
        other as AppointmentTypeItem
        return appointmentType == other.appointmentType
    }

    override fun hashCode(): Int {
        return Objects.hashCode(super.hashCode(), appointmentType)
    }

    override fun toString(): String {
        return "AppointmentTypeItem{" +
                "appointmentType=" + appointmentType +
                '}'
    }
}
