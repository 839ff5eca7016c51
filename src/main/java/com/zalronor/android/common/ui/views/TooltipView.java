/*
 * Shows a two-line tip: a title taken from the noDataTitle XML attribute when the view is built,
 * and a subtext set later through setSubText. Both TextViews are also handed out so a parent can
 * restyle them. Each setter asks for a redraw and a new layout, so a change in text length resizes
 * the view.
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

/**
 * Custom view to pop up information messages
 */
public class TooltipView extends LinearLayout
{
    private TextView textTextView;
    private TextView subTextView;



    public TooltipView(Context context)
    {
        this(context, null);
    }

    public TooltipView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // Reads the NoDataAttr styleable with no default style. When attrs is null, as from the
        // one-argument constructor, the title read below is null and the title TextView starts
        // empty.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.NoDataAttr, 0, 0);
        // The message attribute is read but its value is not used.
        String titleText = attributes.getString(R.styleable.NoDataAttr_noDataTitle);
        attributes.getString(R.styleable.NoDataAttr_noDataMessage);
        // The array is released before inflation because only the title string is kept from it.
        attributes.recycle();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.layout_tip_text, this, true);
        textTextView = (TextView) view.findViewById(R.id.tooltip_text);
        subTextView = (TextView) view.findViewById(R.id.tooltip_subtext);
        textTextView.setText(titleText);
    }

    public TooltipView(Context context, AttributeSet attrs, int defStyle) {
        // defStyle is dropped, so styling comes only from attrs.
        this(context, attrs);
    }

    /**
     * Gets the message TextView to personalize text size in the containing parent
     * @return the subtext TextView
     */
    public TextView getMessage()
    {
        return subTextView;
    }

    public void setSubText(String messageText)
    {
        subTextView.setText(messageText);
        invalidate();
        requestLayout();
    }

    public TextView getTitle()
    {
        return textTextView;
    }

    public void setTitleText(String titleText)
    {
        textTextView.setText(titleText);
        invalidate();
        requestLayout();
    }

}
