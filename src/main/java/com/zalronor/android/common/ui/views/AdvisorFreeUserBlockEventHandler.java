/*
 * Receives taps on the go-premium button of the free-user block.
 */
package com.zalronor.android.common.ui.views;

public interface AdvisorFreeUserBlockEventHandler {
    void onPremiumClick();
}
