/*
 * Names three outcomes for a calendar event: created, updated or deleted.
 */
package com.zalronor.android.common.calendar;

public enum UserEvent {
    EVENT_CREATED,
    EVENT_UPDATED,
    EVENT_DELETED
}
