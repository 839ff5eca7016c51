/*
 * Shows a written temperature analysis in the inherited detailedAnalysisView.
 * displayTemperatureAnalysis stores the list, then either writes the no-data text or builds one
 * HTML string from a description resource. That string is filled with the latest reading, the
 * count, the minimum, the maximum, per-range counts and symptoms. Range text comes from
 * buildRangeDistributionsText, which walks TemperatureConstants.TEMPERATURE_RANGES in order and
 * phrases each range by which bounds it has. The temperatures field is the shared state, and
 * buildRangeDistributionsText reads it, so its output reflects whichever list was last passed in.
 */
package com.zalronor.android.common.ui.views;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;

import com.google.common.collect.Range;
import com.zalronor.android.R;
import com.zalronor.android.common.snomed.TemperatureConstants;
import com.zalronor.android.healthmodule.temperature.TemperatureUtils;
import com.zalronor.android.measure.temperature.TemperatureData;
import com.zalronor.android.tools.NumberFormats;
import com.zalronor.android.tools.Tools;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class AdvisorTemperatureDetailedBlock extends AdvisorDetailedBlock {

    /**
     * Set only by displayTemperatureAnalysis and sorted in place there, so the caller's own list
     * ends up ordered newest first.
     */
    private List<TemperatureData> temperatures;
    /**
     * String resource shown when the list is null or empty.
     */
    private int noDataResId;

    /**
     * Field initializers run after the superclass constructor, so getContext() is already
     * available here.
     */
    private String dashChar = getContext().getString(R.string.dash_no_value);


    public AdvisorTemperatureDetailedBlock(Context context) {
        this(context, null);
    }

    public AdvisorTemperatureDetailedBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Default no-data text until setNoDataText is called.
        noDataResId = R.string.dash_no_value;
    }

    public AdvisorTemperatureDetailedBlock(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        noDataResId = R.string.dash_no_value;
    }

    /**
     * Returns true when it has shown the no-data text, which tells the caller to skip building the
     * analysis; a null list and an empty list are treated alike.
     */
    private boolean setNoDataIfNeeded() {
        if (null == temperatures || temperatures.isEmpty()) {
            detailedAnalysisView.setText(noDataResId);
            invalidate();
            requestLayout();
            return true;
        }
        return false;
    }

    /**
     * Only stores the id; the text appears the next time displayTemperatureAnalysis gets no data.
     */
    public void setNoDataText(int noDataResId) {
        this.noDataResId = noDataResId;
        invalidate();
        requestLayout();
    }

    public void displayTemperatureAnalysis(int descriptionResId, List<TemperatureData> temperatures) {
        this.temperatures = temperatures;

        if (!setNoDataIfNeeded()) {
            buildDetailedAnalysis(descriptionResId);
        }

        invalidate();
        requestLayout();
    }

    /**
     * Picks the phrasing by bounds: only an upper bound gives the "less than" string, both bounds
     * give the "from to" string, and only a lower bound gives the "greater than" string. A range
     * with neither bound gives the dash. For example, a range below 36 with amount 4 fills the
     * "less than" string with the formatted 36 and "4".
     */
    private String getRangeDistribution(Range<Double> range, int amount) {

        if (!range.hasLowerBound() && range.hasUpperBound()) {

            return getResources().getString(R.string.temperature_detailed_less_than,
                    NumberFormats.ONE_DIGIT_OPT_FORMAT.format(range.upperEndpoint())
                    , Integer.toString(amount));
        } else if (range.hasLowerBound() && range.hasUpperBound()) {

            return getResources().getString(R.string.temperature_detailed_from_to,
                    NumberFormats.ONE_DIGIT_OPT_FORMAT.format(range.lowerEndpoint())
                    , NumberFormats.ONE_DIGIT_OPT_FORMAT.format(range.upperEndpoint())
                    , Integer.toString(amount));
        } else if (range.hasLowerBound() && !range.hasUpperBound()) {

            return getResources().getString(R.string.temperature_detailed_greater_than,
                    NumberFormats.ONE_DIGIT_OPT_FORMAT.format(range.lowerEndpoint())
                    , Integer.toString(amount));
        }

        return dashChar;
    }

    public String buildRangeDistributionsText() {
        StringBuilder sb = new StringBuilder();

        Map<Range<Double>, Integer> distribution = TemperatureUtils.getTemperatureDistribution(temperatures);

        if (distribution.isEmpty()) {
            return "";
        }

        // Output order follows the constant list, not the map, so ranges always appear in the same
        // order; each range is looked up by equality in the distribution map.
        for (int i = 0; i < TemperatureConstants.TEMPERATURE_RANGES.size(); i++) {
            Range<Double> range = TemperatureConstants.TEMPERATURE_RANGES.get(i);
            sb.append(getRangeDistribution(range, distribution.get(range)));
        }

        return sb.toString();
    }

    /**
     * Runs only after setNoDataIfNeeded has ruled out a null or empty list.
     */
    private void buildDetailedAnalysis(int descriptionResId) {

        // Sort temperatures to get the most recent temperature
        Collections.sort(temperatures, TemperatureData.BY_DATE_DESC);

        // Index 0 is the newest reading because of the descending date sort above.
        String mostRecentTemperatureString = (temperatures != null && !temperatures.isEmpty()) ? Double.toString(temperatures.get(0).getCelsiusTemperature()) : dashChar;
        String totalMeasuresAmountString = (temperatures != null && !temperatures.isEmpty()) ? Integer.toString(temperatures.size()) : dashChar;
        String minTemperatureString = TemperatureUtils.getMinTemperature(temperatures).toString();
        String maxTemperatureString = TemperatureUtils.getMaxTemperature(temperatures).toString();
        String rangeDistributionString = buildRangeDistributionsText();
        String symptomListString = TemperatureUtils.buildSymptomsList(getContext(), TemperatureUtils.groupBySymptoms(temperatures));
        String symptomsInfoString = !Tools.isEmpty(symptomListString) ? getContext().getString(R.string.temperature_measure_info_symptoms) : "";
        // The seven values are passed by position, so the description resource's placeholders must
        // expect them in this order.
        String fullString = getContext().getString(descriptionResId
                , mostRecentTemperatureString
                , totalMeasuresAmountString
                , minTemperatureString
                , maxTemperatureString
                , rangeDistributionString
                , symptomsInfoString
                , symptomListString);

        // Html.fromHtml makes markup inside the resources render instead of showing as plain text.
        detailedAnalysisView.setText(Html.fromHtml(fullString));
    }
}
