/*
 * Stand-in for the HListView of the it.sephiroth HListView library, which no registry here
 * serves: a horizontal list that shows one view per adapter item in a horizontal scroller,
 * rebuilt when the adapter's data change, with single choice and scrolling to an item.
 */
package it.sephiroth.android.library.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * Builds one child view per adapter item in a horizontal row, rebuilds the row whenever the data
 * change, and marks the single checked item as activated.
 */
public class HListView extends AdapterView<ListAdapter> {
    public static final int CHOICE_MODE_NONE = 0;
    public static final int CHOICE_MODE_SINGLE = 1;

    private final HorizontalScrollView scroller;
    private final LinearLayout row;
    private ListAdapter adapter;
    private int choiceMode = CHOICE_MODE_NONE;
    private int checkedPosition = -1;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            layoutItems();
        }

        @Override
        public void onInvalidated() {
            layoutItems();
        }
    };

    public HListView(Context context) {
        this(context, null);
    }

    public HListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new HorizontalScrollView(context);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        scroller.addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(scroller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        checkedPosition = -1;
        layoutItems();
    }

    public void setChoiceMode(int choiceMode) {
        this.choiceMode = choiceMode;
    }

    public void clearChoices() {
        checkedPosition = -1;
        refreshChecked();
    }

    public int getCheckedItemPosition() {
        return checkedPosition;
    }

    public void smoothScrollToPosition(int position) {
        if (position >= 0 && position < row.getChildCount()) {
            scroller.smoothScrollTo(row.getChildAt(position).getLeft(), 0);
        }
    }

    private void layoutItems() {
        row.removeAllViews();
        int count = getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            // Every item view is created at once with no recycled convertView, unlike the
            // library's list, which creates and reuses views only for the visible items.
            final View item = adapter.getView(i, null, row);
            item.setOnClickListener(v -> {
                if (choiceMode == CHOICE_MODE_SINGLE) {
                    checkedPosition = position;
                    refreshChecked();
                }
                performItemClick(item, position, adapter.getItemId(position));
            });
            item.setOnLongClickListener(v -> performItemLongClick(item, position, adapter.getItemId(position)));
            row.addView(item);
        }
        if (checkedPosition >= count) {
            checkedPosition = -1;
        }
        refreshChecked();
        updateEmptyStatus();
    }

    private void refreshChecked() {
        for (int i = 0; i < row.getChildCount(); i++) {
            row.getChildAt(i).setActivated(i == checkedPosition);
        }
    }
}
