/*
 * Parcelable appointment details: start date, type code, who, and whether a report is written.
 */
package com.zalronor.android.m006_appointments.model;

import android.os.Parcelable;

import org.joda.time.DateTime;

public interface AppointmentInfo extends Parcelable {
    DateTime getAppointmentDate();

    String getAppointmentType();

    String getAppointmentWho();

    Boolean reportWritten();
}
