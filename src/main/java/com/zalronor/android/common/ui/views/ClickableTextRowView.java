/*
 * Edition row whose entry field takes no typed input and instead reports taps, so a screen can
 * react to clicks on it; it swaps in its own row layout through getLayoutResId.
 */
package com.zalronor.android.common.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zalronor.android.R;

public class ClickableTextRowView extends EditionRowView {

    public ClickableTextRowView(Context context) {
        super(context);
        init();
    }

    public ClickableTextRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Removing the key listener stops keyboard entry while setText still works.
        entryEdit.setKeyListener(null);
    }

    public void setEntryTextOnClickListener(OnClickListener onClickListener) {
        entryEdit.setOnClickListener(onClickListener);
    }

    public boolean isEntryEditText(View view) {
        return view == entryEdit;
    }

    /**
     * Called from the superclass constructor, before this class's constructor body runs.
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.view_clickable_text_row;
    }

}
