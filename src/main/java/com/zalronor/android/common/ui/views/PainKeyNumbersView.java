package com.zalronor.android.common.ui.views;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalronor.android.R;
import com.zalronor.android.tools.NumberFormats;

/**
 * Represents a series of key numbers for a dashboard screen :
 * <ul>
 *     <li>Number of pain measures
 *     <li>Number of pain areas
 *     <li>Average pain level
 *     <li>Variation
 * </ul>
 *
 * If any of the values is passed with the NULL value, the corresponding field shows a placeholder value
 */
public class PainKeyNumbersView extends LinearLayout
{
    private TextView measuresValue;
    private TextView areasValue;
    private TextView levelValue;
    private TextView variationValue;

    private String placeholder;

    public PainKeyNumbersView(Context context)
    {
        this(context, null);
    }

    public PainKeyNumbersView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        placeholder = context.getString(R.string.dash_no_value);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_pain_key_numbers_layout, this, true);
        measuresValue = (TextView) view.findViewById(R.id.pain_key_numbers_measures_value);
        areasValue = (TextView) view.findViewById(R.id.pain_key_numbers_areas_value);
        levelValue = (TextView) view.findViewById(R.id.pain_key_numbers_level_value);
        variationValue = (TextView) view.findViewById(R.id.pain_key_numbers_variation_value);
    }

    public PainKeyNumbersView(Context context, AttributeSet attrs, int defStyle)
    {
        this(context, attrs);
    }

    /**
     * Sets the values for each key number underneath.
     *
     * @param numberOfMeasures : number of pain measures taken by the user
     * @param numberOfAreas : number of different pain areas mapped by the user
     * @param averageLevel : average of all pain levels of the user
     * @param variation : variation of the pain level
     */
    public void setKeyNumbersValues(Integer numberOfMeasures, Integer numberOfAreas, Double averageLevel, Double variation)
    {
        // Null counts show the shared placeholder text instead of a number.
        measuresValue.setText(numberOfMeasures==null ? placeholder : numberOfMeasures.toString());
        areasValue.setText(numberOfAreas == null ? placeholder : numberOfAreas.toString());
        // The level field is reset to the placeholder, the default color and an untinted
        // background before the value is applied. Without this, a null average after a non-null
        // one would keep the previous number and color.
        levelValue.setText(placeholder);
        levelValue.setTextColor(getContext().getResources().getColor(R.color.Zalronor_blue_v2));
        Drawable drawable = levelValue.getBackground();
        drawable.setColorFilter(null);
        if(averageLevel!=null)
        {
            // The average is rounded to pick a color: 4.6 gives level 5. It must round into 0..10
            // to stay inside the color array.
            int roundAverageLevel = (int) Math.round(averageLevel);
            int backgroundColor = getResources().getIntArray(R.array.pain_level_colors)[roundAverageLevel];
            // A MULTIPLY filter tints the background drawable with the level's color.
            drawable.setColorFilter(backgroundColor, PorterDuff.Mode.MULTIPLY);
            levelValue.setText(NumberFormats.ONE_DIGIT_OPT_FORMAT.format(averageLevel));
            // Level 0 uses the regular text color; every other level uses white text.
            if(roundAverageLevel==0)
            {
                levelValue.setTextColor(getContext().getResources().getColor(R.color.Zalronor_text));
            }
            else
            {
                levelValue.setTextColor(getContext().getResources().getColor(R.color.White));
            }
        }
        // This format forces a sign, so a positive variation is shown with a leading "+".
        variationValue.setText(variation==null ? placeholder : NumberFormats.FORCE_PLUS_ONE_DIGIT_OPT_FORMAT.format(variation));
        invalidate();
        requestLayout();
    }
}
