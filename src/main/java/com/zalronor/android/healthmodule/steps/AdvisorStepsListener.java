/*
 * Callback the steps advisor uses to pass a message on for saving.
 */
package com.zalronor.android.healthmodule.steps;

public interface AdvisorStepsListener {
    void onSaveStepsAdvisor(String message);
}
