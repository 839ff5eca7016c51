/*
 * Receives the left and right pain levels when the dialog is submitted.
 */
package com.zalronor.android.common.ui.dialog;

public interface PainSlidersFragmentListener {
	void onPainSubmitted(int left, int right);
}
