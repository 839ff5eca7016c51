/*
 * Receives the fragment and its field's text when positive is pressed.
 */
package com.zalronor.android.common.ui.dialog;

@SuppressWarnings("UnusedDeclaration")
public interface EditTextDialogFragmentListener {

    void onTextEdited(EditTextDialogFragment fragment, String text);
}
