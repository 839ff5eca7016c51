package com.zalronor.android.common.ui.dialog;

import com.zalronor.android.zalronor_user.UserPhysicalActivity;

/**
 * Receives the button and the selected activity from PhysicalActivityPickerFragment. It is
 * implemented by the tagged fragment or by the host activity.
 */
public interface PhysicalActivityPickerFragmentListener {

    /**
     * Called when a dialog button has been clicked
     *
     * @param tag the tag of the fragment
     * @param which the button that has been clicked
     * @param physicalActivity the physical activity selected in the dialog
     */
    void onPhysicalActivityButtonClick(String tag, int which, UserPhysicalActivity physicalActivity);
}
