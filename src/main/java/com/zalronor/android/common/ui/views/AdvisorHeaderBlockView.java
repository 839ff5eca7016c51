package com.zalronor.android.common.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalronor.android.R;

/**
 * Two-column header. Subclasses only supply the icon, and the attributes fill the left and right
 * title, value, unit, annotation and extra texts.
 */
public abstract class AdvisorHeaderBlockView extends LinearLayout {

    protected TextView leftTitleTextView;
    protected TextView leftValueTextView;
    protected TextView leftUnitTextView;
    protected TextView leftAnnotationTextView;
    protected TextView leftExtraInfoTextView;
    protected TextView rightTitleTextView;
    protected TextView rightValueTextView;
    protected TextView rightUnitTextView;
    protected TextView rightAnnotationTextView;
    protected TextView rightExtraInfoTextView;
    protected ImageView measureIcon;

    public AdvisorHeaderBlockView(Context context) {
        this(context, null);
    }

    public AdvisorHeaderBlockView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }

    public AdvisorHeaderBlockView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Load attributes
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AdvisorHeaderBlockAttr, 0, 0);
        // The indices are positions within the AdvisorHeaderBlockAttr styleable. Left reads 0–4
        // and right reads 5–9, so the order in that styleable must not change.
        final String leftTitle = a.getString(2);
        final String leftValue = a.getString(4);
        final String leftUnit = a.getString(3);
        final String leftAnnotation = a.getString(0);
        final String leftExtraInfo = a.getString(1);

        final String rightTitle = a.getString(7);
        final String rightValue = a.getString(9);
        final String rightUnit = a.getString(8);
        final String rightAnnotation = a.getString(5);
        final String rightExtraInfo = a.getString(6);
        a.recycle();

        // Inflate the layout
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(R.layout.view_advisor_header_block_layout, this, true);

        leftTitleTextView = rootView.findViewById(R.id.advisor_header_left_block_title_text);
        leftValueTextView = rootView.findViewById(R.id.advisor_header_left_block_value_text);
        leftUnitTextView = rootView.findViewById(R.id.advisor_header_left_block_value_unit_text);
        leftAnnotationTextView = rootView.findViewById(R.id.advisor_header_left_block_annotation_text);
        leftExtraInfoTextView = rootView.findViewById(R.id.advisor_header_left_block_extra_info_text);
        rightTitleTextView = rootView.findViewById(R.id.advisor_header_right_block_title_text);
        rightValueTextView = rootView.findViewById(R.id.advisor_header_right_block_value_text);
        rightUnitTextView = rootView.findViewById(R.id.advisor_header_right_block_value_unit_text);
        rightAnnotationTextView = rootView.findViewById(R.id.advisor_header_right_block_annotation_text);
        rightExtraInfoTextView = rootView.findViewById(R.id.advisor_header_right_block_extra_info_text);

        measureIcon = rootView.findViewById(R.id.advisor_header_measure_icon);
        // This runs during the superclass constructor, before subclass fields are initialized.
        // Implementations must not rely on their own instance state.
        int measureIconResId = getMeasureIconResId();
        // Returning 0 keeps the icon declared in the layout.
        if (measureIconResId != 0) {
            measureIcon.setImageResource(measureIconResId);
        }

        leftTitleTextView.setText(leftTitle);
        leftValueTextView.setText(leftValue);
        leftUnitTextView.setText(leftUnit);
        leftAnnotationTextView.setText(leftAnnotation);
        leftExtraInfoTextView.setText(leftExtraInfo);

        rightTitleTextView.setText(rightTitle);
        rightValueTextView.setText(rightValue);
        rightUnitTextView.setText(rightUnit);
        rightAnnotationTextView.setText(rightAnnotation);
        rightExtraInfoTextView.setText(rightExtraInfo);
    }

    /**
     * Returns a drawable resource id for the measure icon, or 0 for none.
     */
    public abstract int getMeasureIconResId();
}
