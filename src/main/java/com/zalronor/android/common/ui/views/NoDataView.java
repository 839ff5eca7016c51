/*
 * Message block showing a title and a message, filled from the noDataTitle and noDataMessage
 * attributes at inflation and changeable later through the setters. The getters hand out the
 * TextViews themselves, so callers can restyle or hide them directly.
 */
package com.zalronor.android.common.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalronor.android.R;

public class NoDataView extends LinearLayout {
    private TextView messageTextView;
    private TextView titleTextView;

    public NoDataView(Context context) {
        this(context, null);
    }

    public NoDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read and the array recycled before inflating; with null attrs both
        // strings are null and the texts start empty.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.NoDataAttr, 0, 0);

        String title = array.getString(R.styleable.NoDataAttr_noDataTitle);
        String message = array.getString(R.styleable.NoDataAttr_noDataMessage);

        array.recycle();

        LayoutInflater inflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.view_no_data_layout, this, true);

        titleTextView = (TextView) v.findViewById(R.id.view_no_data_title);
        messageTextView = (TextView) v.findViewById(R.id.view_no_data_message);

        titleTextView.setText(title);
        messageTextView.setText(message);
    }

    /**
     * Inflates through the two-argument constructor; the style is not applied.
     */
    public NoDataView(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs);
    }

    public TextView getMessage() {
        return messageTextView;
    }

    public void setMessageText(String messageTextValue) {
        messageTextView.setText(messageTextValue);
        // Redraws and relays out at once, since text of a different length can change the block's
        // size.
        invalidate();
        requestLayout();
    }

    public TextView getTitle() {
        return titleTextView;
    }

    public void setTitleText(String titleTextValue) {
        titleTextView.setText(titleTextValue);
        invalidate();
        requestLayout();
    }

}
