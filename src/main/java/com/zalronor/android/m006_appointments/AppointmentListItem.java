/*
 * Contract for appointment list rows: search matching, a skip flag and equality.
 */
package com.zalronor.android.m006_appointments;

public interface AppointmentListItem {
    boolean contains(String[] toSearch);

    boolean shouldBeIgnored();

    @Override
    boolean equals(Object other);
}
