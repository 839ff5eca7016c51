/*
 * Compound view that shows a titled pie chart of blood-pressure categories and one legend line per
 * category. The two-argument constructor reads the title from a styled attribute, inflates the
 * layout into itself, and caches the title, the six legend TextViews and the plot container.
 * displayMeasuresDistribution then builds a ZalronorPiePlotView from the converter's pie data. It
 * also fills each legend with a plural string that carries a percentage and a count. toString
 * joins the texts currently shown.
 */
package com.zalronor.android.healthmodule.blood_pressure;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalronor.android.R;
import com.zalronor.android.common.ui.views.ZalronorPiePlotView;
import com.zalronor.android.tools.NumberFormats;

public class BloodPressureDistributionView extends LinearLayout {

    private TextView titleTextView;

    private TextView distributionLegendOptimalText;
    private TextView distributionLegendNormalText;
    private TextView distributionLegendNormalHigherText;
    private TextView distributionLegendHtMildText;
    private TextView distributionLegendHtMediumText;
    private TextView distributionLegendHtSevereText;

    /**
     * Container that receives the pie plot view created in displayMeasuresDistribution.
     */
    private FrameLayout rootLayoutForPlot;

    private ZalronorPiePlotView currentPiePlotView;

    public BloodPressureDistributionView(Context context) {
        // Delegates so that instances created in code go through the same inflation and view
        // lookup as instances created from XML.
        this(context, null);
    }

    public BloodPressureDistributionView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BloodPressureDistributionViewAttr, 0, 0);
        // When the title attribute is not set, the title is null. Recycling right after the read
        // releases the TypedArray, which must not be used afterwards.
        String titleText = a.getString(R.styleable.BloodPressureDistributionViewAttr_bpDistributionTitle);
        a.recycle();

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing attachToRoot true adds the inflated children directly to this LinearLayout, so
        // the returned view is this view and findViewById searches its children.
        final View view = inflater.inflate(R.layout.view_blood_pressure_distribution_layout, this, true);

        titleTextView = view.findViewById(R.id.view_blood_pressure_distribution_title);
        titleTextView.setText(titleText);

        distributionLegendOptimalText = view.findViewById(R.id.distribution_legend_optimal_text);
        distributionLegendNormalText = view.findViewById(R.id.distribution_legend_normal_text);
        distributionLegendNormalHigherText = view.findViewById(R.id.distribution_legend_normal_higher_text);
        distributionLegendHtMildText = view.findViewById(R.id.distribution_legend_ht_mild_text);
        distributionLegendHtMediumText = view.findViewById(R.id.distribution_legend_ht_medium_text);
        distributionLegendHtSevereText = view.findViewById(R.id.distribution_legend_ht_severe_text);

        rootLayoutForPlot = view.findViewById(R.id.summary_plot_shell_view);

    }

    public BloodPressureDistributionView(Context context, AttributeSet attrs, int defStyle) {
        // Delegates so that the layout is inflated and the views looked up as for the other two;
        // the style is not applied.
        this(context, attrs);
    }

    /**
     * Each call replaces the plot view it added earlier to rootLayoutForPlot with a new one, so
     * repeated calls show a single plot in the container.
     */
    public void displayMeasuresDistribution(BloodPressurePlotDataConverter bloodPressurePlotDataConverter, BloodPressureDistribution bloodPressureDistribution) {

        ZalronorPiePlotView zalronorPiePlotView = new ZalronorPiePlotView(getContext());
        zalronorPiePlotView.drawPiePlot(bloodPressurePlotDataConverter.convertForPiePlot(bloodPressureDistribution), 0.6f);
        if (currentPiePlotView != null) {
            rootLayoutForPlot.removeView(currentPiePlotView);
        }
        rootLayoutForPlot.addView(zalronorPiePlotView);
        currentPiePlotView = zalronorPiePlotView;

        // Percentages are taken against the converter's month size, not against the distribution's
        // total. For example, 3 optimal readings with a month size of 12 give 3 / 12 * 100 = 25,
        // which TWO_DIGIT_OPT_FORMAT formats. The count selects the plural form and is also passed
        // as the last format argument.
        int monthSizeValue = bloodPressurePlotDataConverter.getSizeOverCurrentMonth();
        // The count is cast to double before dividing so the ratio is not truncated by integer
        // division; the following lines cast the divisor instead, with the same effect.
        distributionLegendOptimalText.setText(getResources().getQuantityString(R.plurals.advisor_blood_pressure_legend_optimal, bloodPressureDistribution.getOptimalCount(), NumberFormats.TWO_DIGIT_OPT_FORMAT.format((double) bloodPressureDistribution.getOptimalCount() / monthSizeValue * 100), bloodPressureDistribution.getOptimalCount()));
        distributionLegendNormalText.setText(getResources().getQuantityString(R.plurals.advisor_blood_pressure_legend_normal, bloodPressureDistribution.getNormalCount(), NumberFormats.TWO_DIGIT_OPT_FORMAT.format(bloodPressureDistribution.getNormalCount() / (double) monthSizeValue * 100), bloodPressureDistribution.getNormalCount()));
        distributionLegendNormalHigherText.setText(getResources().getQuantityString(R.plurals.advisor_blood_pressure_legend_normal_higher, bloodPressureDistribution.getNormalHigherCount(), NumberFormats.TWO_DIGIT_OPT_FORMAT.format(bloodPressureDistribution.getNormalHigherCount() / (double) monthSizeValue * 100), bloodPressureDistribution.getNormalHigherCount()));
        distributionLegendHtMildText.setText(getResources().getQuantityString(R.plurals.advisor_blood_pressure_legend_ht_mild, bloodPressureDistribution.getHyperTensionMildCount(), NumberFormats.TWO_DIGIT_OPT_FORMAT.format(bloodPressureDistribution.getHyperTensionMildCount() / (double) monthSizeValue * 100), bloodPressureDistribution.getHyperTensionMildCount()));
        distributionLegendHtMediumText.setText(getResources().getQuantityString(R.plurals.advisor_blood_pressure_legend_ht_medium, bloodPressureDistribution.getHyperTensionMediumCount(), NumberFormats.TWO_DIGIT_OPT_FORMAT.format(bloodPressureDistribution.getHyperTensionMediumCount() / (double) monthSizeValue * 100), bloodPressureDistribution.getHyperTensionMediumCount()));
        distributionLegendHtSevereText.setText(getResources().getQuantityString(R.plurals.advisor_blood_pressure_legend_ht_severe, bloodPressureDistribution.getHyperTensionSevereCount(), NumberFormats.TWO_DIGIT_OPT_FORMAT.format(bloodPressureDistribution.getHyperTensionSevereCount() / (double) monthSizeValue * 100), bloodPressureDistribution.getHyperTensionSevereCount()));

    }

    /**
     * invalidate and requestLayout make the view redraw and remeasure, since the new title can
     * change the text's size.
     */
    public void setTitleText(String titleText) {
        titleTextView.setText(titleText);
        invalidate();
        requestLayout();
    }

    /**
     * Returns the title, a blank line, then the six legend texts in display order, joined by the
     * platform line separator. Before displayMeasuresDistribution runs, the legends hold whatever
     * text the layout gives them.
     */
    @Override
    public String toString() {
        String newLine = System.getProperty("line.separator");

        return titleTextView.getText().toString() + newLine + newLine
                + distributionLegendOptimalText.getText().toString() + newLine
                + distributionLegendNormalText.getText().toString() + newLine
                + distributionLegendNormalHigherText.getText().toString() + newLine
                + distributionLegendHtMildText.getText().toString() + newLine
                + distributionLegendHtMediumText.getText().toString() + newLine
                + distributionLegendHtSevereText.getText().toString();
    }
}
