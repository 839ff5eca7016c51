/*
 * Receives the pressed dialog button and the checked list position.
 */
package com.zalronor.android.common.ui.dialog;

public interface SingleChoicePickerFragmentListener {
	public void onSingleChoiceButtonClick(String fragmentTag,
			int dialogResultCode, int checkedItemPosition);
}
