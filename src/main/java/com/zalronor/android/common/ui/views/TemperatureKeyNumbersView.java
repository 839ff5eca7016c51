package com.zalronor.android.common.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalronor.android.R;
import com.zalronor.android.tools.Tools;

/**
 * Represents a series of key numbers for a dashboard screen :
 * <ul>
 *     <li>Number of temperature measures
 *     <li>Number of measures at or above 37.5 degrees celsius
 *     <li>Maximum temperature recorded
 *     <li>Number of symptoms
 * </ul>
 *
 * If any of the values is passed with the NULL or zero value, the corresponding field shows a placeholder value
 */
public class TemperatureKeyNumbersView extends LinearLayout
{
    /**
     * The measure, 37.5+, maximum and symptoms fields are bound only by the two-argument
     * constructor.
     */
    private TextView measuresValue;
    private TextView measureGreaterThan37_5_Value;
    private TextView maxValue;
    private TextView symptomsValue;
    
    private String placeholder;

    public TemperatureKeyNumbersView(Context context)
    {
        this(context, null);
    }

    public TemperatureKeyNumbersView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        placeholder = context.getString(R.string.dash_no_value);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_temperature_key_numbers_layout, this, true);
        measuresValue = (TextView) view.findViewById(R.id.temperature_key_numbers_measures_value);
        measureGreaterThan37_5_Value = (TextView) view.findViewById(R.id.temperature_key_numbers_gt37_5_value);
        maxValue = (TextView) view.findViewById(R.id.temperature_key_numbers_max_value);
        symptomsValue = (TextView) view.findViewById(R.id.temperature_key_numbers_symptoms_value);
    }

    public TemperatureKeyNumbersView(Context context, AttributeSet attrs, int defStyle)
    {
        this(context, attrs);
    }

    /**
     * Sets the values for each key number underneath.
     *
     * @param numberOfMeasures : number of temperature measures taken by the user
     * @param numberOfMeasuresGTOE37_5 : number of measures at or above 37.5 degrees celsius
     * @param maximumTemperature : maximum temperature recorded
     * @param numberOfSymptoms : number of symptoms recorded
     */
    public void setKeyNumbersValues(Integer numberOfMeasures, Integer numberOfMeasuresGTOE37_5, Double maximumTemperature, Integer numberOfSymptoms)
    {
        // Unlike the pain view, both zero and null show the placeholder, so a count of 0 never
        // appears as "0".
        measuresValue.setText(Tools.isNullOrZero(numberOfMeasures) ? placeholder : numberOfMeasures.toString());
        measureGreaterThan37_5_Value.setText(Tools.isNullOrZero(numberOfMeasuresGTOE37_5) ? placeholder : numberOfMeasuresGTOE37_5.toString());
        // The maximum uses Double.toString, so it is not rounded: 38.25 is shown as "38.25".
        maxValue.setText(Tools.isNullOrZero(maximumTemperature) ? placeholder : getContext().getString(R.string.temperature_simple_format, maximumTemperature.toString()));
        symptomsValue.setText(Tools.isNullOrZero(numberOfSymptoms) ? placeholder : numberOfSymptoms.toString());
        invalidate();
        requestLayout();
    }
}
