/*
 * Callback that receives a message when a weight advisor is saved.
 */
package com.zalronor.android.healthmodule.weight;

public interface AdvisorWeightListener {

    void onSaveWeightAdvisor(String message);
}
