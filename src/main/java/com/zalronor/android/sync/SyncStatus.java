/*
 * Describes sync progress as a status paired with a time, and offers three shared instances, one
 * for each status.
 */
package com.zalronor.android.sync;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class SyncStatus {

        /**
         * Each timestamp is taken once, when the class is first initialised, in the default time
         * zone, not when the status is used. A setter called on one of these shared instances
         * changes what every holder sees.
         */
        public static SyncStatus COMPLETED = new SyncStatus(Status.COMPLETED, DateTime.now(DateTimeZone.getDefault()));
        public static SyncStatus IN_PROGRESS = new SyncStatus(Status.IN_PROGRESS, DateTime.now(DateTimeZone.getDefault()));
        public static SyncStatus ON_ERROR = new SyncStatus(Status.ON_ERROR, DateTime.now(DateTimeZone.getDefault()));
        private Status status;

        private SyncStatus(final Status status, final DateTime eventDateTime) {
            this.status = status;
            this.eventDateTime = eventDateTime;
        }

        private DateTime eventDateTime;

        public Status getStatus() {
            return status;
        }

        public void setStatus(final Status status) {
            this.status = status;
        }

        public DateTime getEventDateTime() {
            return eventDateTime;
        }

        public void setEventDateTime(final DateTime eventDateTime) {
            this.eventDateTime = eventDateTime;
        }

        private enum Status {
            IN_PROGRESS, COMPLETED, ON_ERROR
        }
    }
