/*
 * Forwards a click on an inner view of a list row to the row's enclosing ListView as an item
 * click. Header rows are added to the position, so with 2 headers, adapter position 3 is reported
 * as list position 5.
 */
package com.zalronor.android.common.ui.adapter;

import android.view.View;
import android.widget.ListView;

public class ListAdapterOnClickForwarder implements View.OnClickListener {
    private final View itemView;
    private final int position;
    private final long id;

    public ListAdapterOnClickForwarder(final View itemView, final int position, final long id) {
        this.itemView = itemView;
        this.position = position;
        this.id = id;
    }

    @Override
    public void onClick(final View v) {
        if (itemView.getParent() instanceof ListView) {
            ListView parent = (ListView) itemView.getParent();
            parent.performItemClick(v, position + parent.getHeaderViewsCount(), id);
        }
    }
}
