package com.zalronor.android.common.ui.views;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.common.collect.Range;
import com.zalronor.android.R;
import com.zalronor.android.common.snomed.TemperatureConstants;
import com.zalronor.android.common.ui.plots.PiePlotData;
import com.zalronor.android.healthmodule.temperature.TemperatureUtils;
import com.zalronor.android.tools.NumberFormats;

import java.util.Map;

/**
 * The TemperatureDashboardView summarizes the temperature measures for a user. It's composed of:
 * <ul>
 *     <li>Measures info: Min/Max/Difference for the week, plus symptoms for the week
 *     <li>Key numbers: number of measures, number of measures at or above 37.5, maximum temperature, number of symptoms
 *     <li>A temperature ranges distribution plot, wheeled, with its legend
 * </ul>
 */
public class TemperatureDashboardView extends LinearLayout
{
    private TextView temperatureDashboardTitle;
    private TemperatureKeyNumbersView temperatureKeyNumbersView;
    private ZalronorPiePlotView temperatureLevelDistributionPlot;
    private LinearLayout plotLegendLayout;
    private TextView temperatureWeeklyMeasuresInfo;
    
    public TemperatureDashboardView(Context context)
    {
        this(context, null);
    }

    public TemperatureDashboardView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public TemperatureDashboardView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_temperature_dashboard_layout, this, true);
        temperatureKeyNumbersView = (TemperatureKeyNumbersView) view.findViewById(R.id.temperature_key_numbers_view);
        temperatureDashboardTitle = (TextView) view.findViewById(R.id.view_temperature_dashboard_title);
        temperatureLevelDistributionPlot = (ZalronorPiePlotView) view.findViewById(R.id.temperature_distribution_plot);
        plotLegendLayout = (LinearLayout) view.findViewById(R.id.temperature_distribution_legend);
        temperatureWeeklyMeasuresInfo = (TextView) view.findViewById(R.id.temperature_weekly_measures_info);
    }

    /**
     * Set the title of the dashboard view
     *
     * @param titleTextResId : id of the resource in string.xml representing the title text
     */
    public void setTitle(int titleTextResId)
    {
        temperatureDashboardTitle.setText(titleTextResId);
        invalidate();
        requestLayout();
    }

    /**
     * Set the title of the dashboard view
     *
     * @param titleText : string representing the title text
     */
    public void setTitle(String titleText)
    {
        temperatureDashboardTitle.setText(titleText);
        invalidate();
        requestLayout();
    }   
    
    /**
     * Set the values for the measures info text
     *
     * @param minTemperature : min temp of the week
     * @param maxTemperature : max temp of the week
     * @param symptoms : symptoms map with count of occurrences per symptom
     */
    public void setMeasuresInfo(Double minTemperature, Double maxTemperature, Map<String, Integer> symptoms)
    {
    	String placeholder = getContext().getString(R.string.dash_no_value);
    	String minValue = minTemperature==null ? placeholder : NumberFormats.ONE_DIGIT_FORMAT.format(minTemperature);
    	String maxValue = maxTemperature==null ? placeholder : NumberFormats.ONE_DIGIT_FORMAT.format(maxTemperature);
    	// The difference is shown only when both bounds exist: 36.5 and 38.2 give 1.7.
    	String diffValue = minTemperature==null || maxTemperature==null ? placeholder : NumberFormats.ONE_DIGIT_FORMAT.format(maxTemperature-minTemperature);
    	// The symptoms map must not be null. An empty map leaves out the symptoms header.
    	String symptomsHeader = symptoms.isEmpty() ? "" : getContext().getString(R.string.temperature_measure_info_symptoms);
    	String symptomsList = TemperatureUtils.buildSymptomsList(getContext(), symptoms);
    			
        // The block resource receives five arguments in this order and contains HTML markup.
        temperatureWeeklyMeasuresInfo.setText(Html.fromHtml(getContext().getString(R.string.temperature_measure_info_week_block, minValue, maxValue, diffValue, symptomsHeader, symptomsList)));
        invalidate();
        requestLayout();
    }

    /**
     * Set the values for the key numbers
     *
     * @param numberOfMeasures : how many temperature measures the user did
     * @param numberOfMeasuresGTOE37_5 : in how many cases the measured temperature is >= 37.5 degrees celsius
     * @param maximumTemperature : the maximum temperature recorded
     * @param numberOfSymptoms : the number of symptoms recorded
     */
    public void setKeyNumbersValues(Integer numberOfMeasures, Integer numberOfMeasuresGTOE37_5, Double maximumTemperature, Integer numberOfSymptoms)
    {
        temperatureKeyNumbersView.setKeyNumbersValues(numberOfMeasures, numberOfMeasuresGTOE37_5, maximumTemperature, numberOfSymptoms);
    }

    /**
     * Draw the temperature ranges distribution plot
     *
     * @param temperatureRangePlotData : the temperature ranges distribution data (what proportion of temperatures is in each range)
     */
    public void drawTemperatureRangesPlot(PiePlotData temperatureRangePlotData)
    {
        if(temperatureRangePlotData!=null)
        {
            temperatureLevelDistributionPlot.setVisibility(VISIBLE);
            // The null handling and 0.6 donut size are the same as for the pain dashboard.
            temperatureLevelDistributionPlot.drawPiePlot(temperatureRangePlotData, 0.6f);
        }
        else
        {
            temperatureLevelDistributionPlot.setVisibility(GONE);
        }
    }

    /**
     * Show the temperature ranges plot legend, using data from the temperature ranges histogram
     *
     * @param temperatureRangesDistribution : actual distribution data (how much does a certain temperature range represent for the user)
     * @param totalMeasureCount : the total number of measures included in this distribution
     */
    public void showTemperatureRangesPlotLegend(Map<Range<Double>,Integer> temperatureRangesDistribution, int totalMeasureCount)
    {
        // Colors are indexed by the range's position in TEMPERATURE_RANGES, so both lists must
        // stay in the same order.
        int[] plotColorRange = getResources().getIntArray(R.array.temperature_ranges_colors);
        if(temperatureRangesDistribution.isEmpty())
        {
            plotLegendLayout.setVisibility(GONE);
        }
        else
        {
            // Old rows are cleared first, so repeated calls don't stack legends.
            plotLegendLayout.removeAllViews();
            plotLegendLayout.setVisibility(VISIBLE);            
            // Iterating the constant list keeps the legend in range order, independent of the
            // map's iteration order.
            for(int rangeIndex=0; rangeIndex<TemperatureConstants.TEMPERATURE_RANGES.size(); rangeIndex++)
            {
            	Range<Double> temperatureRange = TemperatureConstants.TEMPERATURE_RANGES.get(rangeIndex);
            	// Every range in TEMPERATURE_RANGES is expected to be a key of the map, because
            	// the count is unboxed directly.
            	int rangeMeasureCount = temperatureRangesDistribution.get(temperatureRange);
            	// Ranges with no measures get no legend row.
            	if(rangeMeasureCount!=0)
            	{
	            	PlotLegendItemView plotLegendItem = new PlotLegendItemView(getContext());
	            	String legendItemString = getRangeLegend(temperatureRange, rangeMeasureCount, totalMeasureCount);
	                plotLegendItem.setLegendBulletAndText(plotColorRange[rangeIndex], Html.fromHtml(legendItemString));
	                plotLegendLayout.addView(plotLegendItem);            	
            	}
            }
        }
    }

	private String getRangeLegend(Range<Double> temperatureRange, int rangeMeasureCount, int totalMeasureCount) 
	{
		// The percentage is count * 100 / total: 2 of 8 gives 25.
		double rangeMeasurePercentage = rangeMeasureCount * 100D / totalMeasureCount;
		// The three cases choose between "less than", "from-to" and "greater than" wording from
		// the range's bounds. A range with no bounds at all returns null.
		if(!temperatureRange.hasLowerBound() && temperatureRange.hasUpperBound())
		{
			return getResources().getString(R.string.temperature_range_less_than, 
					NumberFormats.ONE_DIGIT_OPT_FORMAT.format(temperatureRange.upperEndpoint()), 
					NumberFormats.ONE_DIGIT_OPT_FORMAT.format(rangeMeasurePercentage), 
					Integer.toString(rangeMeasureCount));
		}
		else if(temperatureRange.hasLowerBound() && temperatureRange.hasUpperBound())
		{
			return getResources().getString(R.string.temperature_range_from_to, 
					NumberFormats.ONE_DIGIT_OPT_FORMAT.format(temperatureRange.lowerEndpoint()), 
					NumberFormats.ONE_DIGIT_OPT_FORMAT.format(temperatureRange.upperEndpoint()), 
					NumberFormats.ONE_DIGIT_OPT_FORMAT.format(rangeMeasurePercentage), 
					Integer.toString(rangeMeasureCount));
		}
		else if(temperatureRange.hasLowerBound() && !temperatureRange.hasUpperBound())
		{
			return getResources().getString(R.string.temperature_range_greater_than, 
					NumberFormats.ONE_DIGIT_OPT_FORMAT.format(temperatureRange.lowerEndpoint()), 
					NumberFormats.ONE_DIGIT_OPT_FORMAT.format(rangeMeasurePercentage), 
					Integer.toString(rangeMeasureCount));
		}
		return null;
	}
}
