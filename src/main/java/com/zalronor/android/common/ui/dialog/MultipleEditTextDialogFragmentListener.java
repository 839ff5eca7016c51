/*
 * Receives the dialog and its field texts on the positive button.
 */
package com.zalronor.android.common.ui.dialog;

public interface MultipleEditTextDialogFragmentListener {
	void onTextsEdited(MultipleEditTextDialogFragment fragment, String[] texts);
}
