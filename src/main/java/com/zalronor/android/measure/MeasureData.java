/*
 * Contract for a dated measurement readable as a number and as text.
 */
package com.zalronor.android.measure;

import org.joda.time.DateTime;

public interface MeasureData {
  Double asDouble();
  DateTime getDate();

  String asString();
}
