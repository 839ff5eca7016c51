/*
 * Callbacks an EditionRowView sends to its single registered listener.
 */
package com.zalronor.android.common.ui.views;

public interface EditionRowListener {
    void onEditionRowFocusLost(EditionRowView editionRowView);

    void onEditionRowTextChanged(EditionRowView editionRowView);
}
