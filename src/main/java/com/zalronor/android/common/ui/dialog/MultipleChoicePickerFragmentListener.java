/*
 * Receives the pressed button and the per-row checked flags from the multiple-choice picker.
 */
package com.zalronor.android.common.ui.dialog;

public interface MultipleChoicePickerFragmentListener {
	/**
	 * @see android.content.DialogInterface.OnClickListener
	 */
	void onMultipleChoiceButtonClick(String fragmentTag,
		int which, boolean[] checked);
}
