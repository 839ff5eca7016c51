/*
 * Abstract block showing a module title above two measures, left and right, each with a title,
 * value, unit and annotation. The constructor reads all nine texts from HomeOverviewBlockAttr
 * attributes, inflates the shared layout and writes the texts into its views, so a layout can fill
 * the block entirely in XML. The views are protected so subclasses can update values at runtime.
 * Each subclass supplies setMeasureBackground for measureLayout.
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

public abstract class ModuleOverviewBlockView extends LinearLayout {

    /**
     * Holds both measures; this class does nothing with it beyond the lookup.
     */
    protected LinearLayout measureLayout;

    protected TextView leftTitleTextView;
    protected TextView leftValueTextView;
    protected TextView leftUnitTextView;
    protected TextView leftAnnotationTextView;


    protected TextView rightTitleTextView;
    protected TextView rightValueTextView;
    protected TextView rightUnitTextView;
    protected TextView rightAnnotationTextView;

    protected TextView moduleTitleTextView;

    public ModuleOverviewBlockView(Context context) {
        // Null attrs leave every attribute unset, so all texts start empty.
        this(context, null);

    }

    public ModuleOverviewBlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read before inflation, and the strings are taken out first so the array
        // can be recycled before any view exists.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.HomeOverviewBlockAttr, 0, 0);

        String leftTitle = array.getString(R.styleable.HomeOverviewBlockAttr_overviewLeftTitle);
        String leftValue = array.getString(R.styleable.HomeOverviewBlockAttr_overviewLeftValue);
        String leftUnit = array.getString(R.styleable.HomeOverviewBlockAttr_overviewLeftUnit);
        String leftAnnotation = array.getString(R.styleable.HomeOverviewBlockAttr_overviewLeftAnnotation);

        String rightTitle = array.getString(R.styleable.HomeOverviewBlockAttr_overviewRightTitle);
        String rightValue = array.getString(R.styleable.HomeOverviewBlockAttr_overviewRightValue);
        String rightUnit = array.getString(R.styleable.HomeOverviewBlockAttr_overviewRightUnit);
        String rightAnnotation = array.getString(R.styleable.HomeOverviewBlockAttr_overviewRightAnnotation);

        String moduleTitle = array.getString(R.styleable.HomeOverviewBlockAttr_overviewHeader);

        array.recycle();

        LayoutInflater inflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attached to this view; every id looked up below must exist in this layout, since each
        // found view gets its text right away.
        View v = inflater.inflate(R.layout.view_home_module_overview_block_layout, this, true);

        leftTitleTextView = (TextView) v.findViewById(R.id.home_module_overview_left_block_title_text);
        leftValueTextView = (TextView) v.findViewById(R.id.home_module_overview_left_block_value_text);
        leftUnitTextView = (TextView) v.findViewById(R.id.home_module_overview_left_block_value_unit_text);
        leftAnnotationTextView = (TextView) v.findViewById(R.id.home_module_overview_left_block_annotation_text);

        rightTitleTextView = (TextView) v.findViewById(R.id.home_module_overview_right_block_title_text);
        rightValueTextView = (TextView) v.findViewById(R.id.home_module_overview_right_block_value_text);
        rightUnitTextView = (TextView) v.findViewById(R.id.home_module_overview_right_block_value_unit_text);
        rightAnnotationTextView = (TextView) v.findViewById(R.id.home_module_overview_right_block_annotation_text);

        measureLayout = (LinearLayout) v.findViewById(R.id.home_module_overview_block_layout);
        moduleTitleTextView = (TextView) v.findViewById(R.id.home_module_overview_title);

        // A missing attribute gives null, which TextView shows as empty text.
        moduleTitleTextView.setText(moduleTitle);
        leftTitleTextView.setText(leftTitle);
        leftValueTextView.setText(leftValue);
        leftUnitTextView.setText(leftUnit);
        leftAnnotationTextView.setText(leftAnnotation);

        rightTitleTextView.setText(rightTitle);
        rightValueTextView.setText(rightValue);
        rightUnitTextView.setText(rightUnit);
        rightAnnotationTextView.setText(rightAnnotation);
    }


    /**
     * Inflates through the two-argument constructor; the style is not applied.
     */
    public ModuleOverviewBlockView(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs);
    }

    /**
     * Not called inside this class; each subclass implements it for measureLayout.
     */
    public abstract void setMeasureBackground();

}
