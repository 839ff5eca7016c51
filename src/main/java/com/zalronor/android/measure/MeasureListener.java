/*
 * Callback telling a listener that a measure was saved or deleted.
 */
package com.zalronor.android.measure;

public interface MeasureListener {

  void onDataSaved();

  void onDataDeleted();

}
