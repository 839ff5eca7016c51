/*
 * Callbacks for a saved or deleted record, each with a ratingOpportunity flag.
 */
package com.zalronor.android.healthmodule.cholesterol;

public interface CholesterolEditionListener {

  void onDataSaved(final boolean ratingOpportunity);

  void onDataDeleted(final boolean ratingOpportunity);
}
