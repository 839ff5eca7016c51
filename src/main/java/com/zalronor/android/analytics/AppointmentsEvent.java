/*
 * Lists appointment-related analytics events, each constant carrying the event string that
 * getEventName returns. A constant's Java name may differ from its event string, e.g.
 * APPOINTMENT_REPORT_ADDED sends "report_added".
 */
package com.zalronor.android.analytics;

public enum AppointmentsEvent implements ZalronorEvent {
    ADD_PREPARATION("add_preparation"),
    ADD_REPORT("add_report"),
    PREPARATION_ADDED("preparation_added"),
    APPOINTMENT_REPORT_ADDED("report_added"),
    APPOINTMENT_SAVED_IN_CALENDAR("appointment_save_in_calendar");

    private final String event;

    AppointmentsEvent(String event) {
        this.event = event;
    }

    @Override
    public String getEventName() {
        return event;
    }
}
