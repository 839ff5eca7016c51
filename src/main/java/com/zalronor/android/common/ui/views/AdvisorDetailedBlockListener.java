/*
 * Callback told which detailed block changed after it expands or collapses.
 */
package com.zalronor.android.common.ui.views;

public interface AdvisorDetailedBlockListener {
    public void onAdvisorDetailedBlockCollapse(AdvisorDetailedBlock source);
}
