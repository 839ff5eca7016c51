/*
 * Receives the pressed dialog button and both lists' checked positions, -1 meaning none.
 */
package com.zalronor.android.common.ui.dialog;

public interface SingleChoiceDoublePickerFragmentListener {
	public void onSingleChoiceButtonClick(String fragmentTag,
			int dialogResultCode, int checkedItemPosition1,
			int checkedItemPosition2);
}
