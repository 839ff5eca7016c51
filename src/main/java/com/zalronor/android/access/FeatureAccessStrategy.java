/*
 * Declares three operations that implementations provide: showing a feature's image next to a
 * label, showing nutrition advice for a label and birth date, and starting an activity with a
 * finish flag. Callers depend only on this interface.
 */
package com.zalronor.android.access;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zalronor.android.measure.note.fragments.NoteEditionFragment;

import org.joda.time.DateTime;

public interface FeatureAccessStrategy {

    /**
     * Shows an image of the feature in context
     */
    void  showFeatureImage(Context context, NoteEditionFragment fragment, View featureLabel);

	void  showAdvisorNutrition(Context context, String featureLabel, DateTime lastBirthdate);

    void startActivity(Activity context, Intent intent, boolean finish);
}
