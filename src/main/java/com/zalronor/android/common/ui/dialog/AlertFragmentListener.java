/*
 * Callback that receives the dialog fragment's tag and the pressed DialogInterface button
 * constant.
 */
package com.zalronor.android.common.ui.dialog;

public interface AlertFragmentListener {

    public void onAlertButtonClick(String tag, int buttonPressed);
}
