/*
 * Wraps one sync notification's creation time; only this package can construct it.
 */
package com.zalronor.android.sync;

import org.joda.time.DateTime;

public class SyncRun {
    public final DateTime timestamp;


    SyncRun(final DateTime timestamp) {
        this.timestamp = timestamp;
    }


}
