/*
 * Forms the base of a two-column header for advisor screens. Each column has a title, a value, a
 * unit, an annotation and an extra-info line, all read from XML attributes and set once in the
 * constructor. Subclasses supply the measure icon through getMeasureIconResId. The protected
 * TextView fields let them change any text after construction.
 */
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

public abstract class AdvisorHeaderBlockView extends LinearLayout {

    /**
     * Left-column views; the right-column fields below mirror them one for one.
     */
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
        // Every attribute is optional; a missing one yields null and leaves its TextView empty.
        final String leftTitle = a.getString(R.styleable.AdvisorHeaderBlockAttr_headerLeftTitle);
        final String leftValue = a.getString(R.styleable.AdvisorHeaderBlockAttr_headerLeftValue);
        final String leftUnit = a.getString(R.styleable.AdvisorHeaderBlockAttr_headerLeftUnit);
        final String leftAnnotation = a.getString(R.styleable.AdvisorHeaderBlockAttr_headerLeftAnnotation);
        final String leftExtraInfo = a.getString(R.styleable.AdvisorHeaderBlockAttr_headerLeftExtraInfo);

        final String rightTitle = a.getString(R.styleable.AdvisorHeaderBlockAttr_headerRightTitle);
        final String rightValue = a.getString(R.styleable.AdvisorHeaderBlockAttr_headerRightValue);
        final String rightUnit = a.getString(R.styleable.AdvisorHeaderBlockAttr_headerRightUnit);
        final String rightAnnotation = a.getString(R.styleable.AdvisorHeaderBlockAttr_headerRightAnnotation);
        final String rightExtraInfo = a.getString(R.styleable.AdvisorHeaderBlockAttr_headerRightExtraInfo);
        a.recycle();

        // Inflate the layout
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout must hold all ten text ids and the icon id, since each lookup result is used
        // without a null check.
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
        // This abstract call runs inside the superclass constructor, before a subclass's own field
        // initializers and constructor body. An implementation must therefore return a value that
        // does not depend on its instance fields.
        int measureIconResId = getMeasureIconResId();
        // 0 means no resource, and the icon keeps whatever image the layout gives it, if any.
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
     * Returns a drawable resource id for the header's measure icon, or 0 to leave the icon as
     * inflated.
     */
    public abstract int getMeasureIconResId();
}
