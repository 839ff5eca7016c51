/*
 * Lists data-source analytics events, each constant returning its fixed event string from
 * getEventName, e.g. DATA_SOURCES_LINKED_SUCCESS gives "data_source_link_success".
 */
package com.zalronor.android.analytics;

public enum DataSourcesEvent implements ZalronorEvent {
    DATA_SOURCES_NOTIFICATION_CLICKED("data_source_fail_notification_clicked"),
    DATA_SOURCES_LINKED_SUCCESS("data_source_link_success");

    private final String event;

    DataSourcesEvent(String event) {
        this.event = event;
    }

    @Override
    public String getEventName() {
        return event;
    }
}
