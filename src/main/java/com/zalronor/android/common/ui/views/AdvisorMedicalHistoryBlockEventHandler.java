/*
 * Callback for a click on the medical history block's edit button.
 */
package com.zalronor.android.common.ui.views;

public interface AdvisorMedicalHistoryBlockEventHandler {

    void onEditMedicalHistory();

}
