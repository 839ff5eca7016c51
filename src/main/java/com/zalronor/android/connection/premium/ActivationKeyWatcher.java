/*
 * Reformats an activation key field as the user types or pastes. afterTextChanged replaces the
 * text with the result of TextSplitUtils.splitText when that differs, and then places the cursor.
 * beforeTextChanged records, before each change, where the cursor should end up and whether text
 * is being removed. keepPosition is set just before the replace so that the beforeTextChanged call
 * the replace triggers does not overwrite the saved position.
 */
package com.zalronor.android.connection.premium;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.zalronor.android.tools.TextSplitUtils;

public class ActivationKeyWatcher implements TextWatcher {

        private EditText editTextField;
        private boolean keepPosition = false;
        private int futurCursorPos = 0;
        private boolean isDeleting = false;

        public ActivationKeyWatcher(EditText editTextElement) {
            this.editTextField = editTextElement;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Compute future cursor position knowing that in this method position represent current state
            if (!keepPosition) {
                // Fewer new characters than replaced ones means a removal: deleting one character
                // at index 5 gives start 5, count 1 and after 0, so the cursor goes to 5.
                // Otherwise the cursor moves right by the net number of inserted characters;
                // pasting 4 characters over none adds 4.
                if (after < count) {
                    futurCursorPos = start + after;
                    isDeleting = true;
                } else {
                    futurCursorPos = editTextField.getSelectionStart() + (after - count);
                }
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Nothing to do here but we have to implement TextWatcher logic
        }

        @Override
        /**
         * Manage cursor position and text changes formatting on text change like paste and delete.
         */
        public void afterTextChanged(Editable editable) {
            if (editable == null) {
                return;
            }
            editTextField.setError(null);
            String currentString = editable.toString();
            String splitTextString = TextSplitUtils.splitText(currentString);
            // The text is replaced only when splitText returns something different, and a null
            // result leaves the text as typed.
            if (splitTextString != null && !splitTextString.equals(currentString)) {
                keepPosition = true;
                editable.replace(0, editable.length(), splitTextString);
            }

            // If cursor is in the last position do not manage position
            final int position = editTextField.getSelectionStart();
            boolean atLastPosition = position == editable.length();
            if (!(atLastPosition)) {
                if (keepPosition) {
                    editTextField.setSelection(futurCursorPos);
                    // Manage in case when string is splitted
                    if (editTextField.getSelectionStart() < editTextField.length()) {
                        char currentCharacter = editTextField.getText().charAt(editTextField.getSelectionStart());
                        char previousCharacter = (editTextField.getSelectionStart() - 1) >= 0 ?
                                editTextField.getText().charAt(editTextField.getSelectionStart() - 1) :
                                '\0';
                        // A cursor that lands just before a '-' is moved past it, and during a
                        // deletion a cursor just after a '-' is moved before it, so the separator
                        // is stepped over.
                        if (currentCharacter != '\0' && '-' == currentCharacter) {
                            editTextField.setSelection(futurCursorPos + 1);
                        }
                        if (isDeleting && previousCharacter != '\0' && '-' == previousCharacter) {
                            editTextField.setSelection(futurCursorPos - 1);
                        }
                    }
                }
            }

            // Both flags are cleared on every pass, so each edit starts from fresh state.
            keepPosition = false;
            isDeleting = false;
        }
    }
