/*
 * Dated record identified by a UUID kept as a string.
 */
package com.zalronor.android.measure;

import org.joda.time.DateTime;

public interface SyncedMeasure {
  DateTime getDate();
  String   getStringUuid();
}
