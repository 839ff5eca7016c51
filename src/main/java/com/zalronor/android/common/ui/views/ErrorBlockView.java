/*
 * Vertical block with a rounded error background that shows a title and a description. Both texts
 * can come from the errorHeadline and errorText XML attributes when the view is inflated. They can
 * also be set and read later through the setters and getters. The background and orientation are
 * set in code, so layouts using this view need not declare them.
 */
package com.zalronor.android.common.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalronor.android.R;

public class ErrorBlockView extends LinearLayout {

    private TextView errorTitleText;
    private TextView errorDescriptionText;

    public ErrorBlockView(Context context) {
        super(context);
        init(context, null);
    }

    public ErrorBlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ErrorBlockView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        this.setOrientation(VERTICAL);
        this.setBackgroundResource(R.drawable.bg_error_block_rounded_frame);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Attaching to this view puts the inflated title and description inside the framed
        // background set just above.
        inflater.inflate(R.layout.view_error_block, this, true);

        errorTitleText = (TextView) findViewById(R.id.error_title);
        errorDescriptionText = (TextView) findViewById(R.id.error_description);

        // Recover attributes
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ErrorBlockAttr, 0, 0);

        // A missing attribute, or null attrs from the one-argument constructor, yields null, which
        // leaves the title empty.
        String titleTextValue = array.getString(R.styleable.ErrorBlockAttr_errorHeadline);
        errorTitleText.setText(titleTextValue);

        String descriptionTextValue = array.getString(R.styleable.ErrorBlockAttr_errorText);
        errorDescriptionText.setText(descriptionTextValue);

        // Both strings are read before recycling, since the array must not be used afterwards.
        array.recycle();
    }

    public void setTitleText(String textValue) {
        errorTitleText.setText(textValue);
    }

    public void setTitleText(int textResourceId) {
        errorTitleText.setText(textResourceId);
    }

    public CharSequence getTitleText() {
        return errorTitleText.getText();
    }

    public void setDescriptionText(String textValue) {
        errorDescriptionText.setText(textValue);
    }

    public void setDescriptionText(int textResourceId) {
        errorDescriptionText.setText(textResourceId);
    }

    public CharSequence getDescriptionText() {
        return errorDescriptionText.getText();
    }
}
