package com.zalronor.android.home.todo_list;

import android.content.Context;
import android.widget.TextView;

import org.joda.time.DateTime;

public abstract class TodoListModuleItem {
    private TodoListType type;
    private Integer titleResId;
    private DateTime date;

    /**
     * A title resource id of zero or less makes the adapter drop the item.
     */
    public TodoListModuleItem(TodoListType type, Integer titleResId, DateTime date) {
        this.type = type;
        this.titleResId = titleResId;
        this.date = date;
    }

    public TodoListType getType() {
        return type;
    }

    public void setType(TodoListType type) {
        this.type = type;
    }

    public Integer getTitleResId() {
        return titleResId;
    }

    public void setTitleResId(Integer titleResId) {
        this.titleResId = titleResId;
    }

    public DateTime getDate() {
        return date;
    }

    public void setDate(DateTime date) {
        this.date = date;
    }

    public abstract void configureTextViewDisplay(Context context, TextView textView);

    /**
     * Drives ordering: priority items are placed before the others.
     */
    public abstract boolean hasPriority();
}
