package com.zalronor.android.emergency_care_summary;

import com.zalronor.android.healthprofile.medicalhistory.model.SnomedItem;

import java.util.List;

/**
 * Callbacks the host gives to the emergency care summary fragments, which share one pending list
 * through it.
 */
public interface EmCaSummEditionListener {

    /**
     * Getter returning the pending list that is handled by the emcasumm fragments
     * @return list of {@link SnomedItem}
     */
    List<SnomedItem> getPendingSnomedList();

    /**
     * Asks the host to show the {@link EmCaSummEditionFragment} for the given category.
     */
    void callEmCaSummEditionFragment(EmCaSummCategory category);

    /**
     * Called when the user asks to save the pending edits.
     */
    void onSave();

    /**
     * Replaces the pending items held for one category with the given list.
     */
    void updatePendingSnomedsList(EmCaSummCategory category, List<SnomedItem> pendingSnomed);
}
