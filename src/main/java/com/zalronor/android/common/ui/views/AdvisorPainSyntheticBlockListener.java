/*
 * Notified after layout once the pain block's title has been toggled.
 */
package com.zalronor.android.common.ui.views;

public interface AdvisorPainSyntheticBlockListener {

    void onSyntheticBlockCollapse(AdvisorPainSyntheticBlock advisorPainSyntheticBlock);
}
