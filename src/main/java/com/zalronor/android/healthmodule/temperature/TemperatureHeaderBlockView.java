/*
 * Fills the two halves of a header block for temperature measures, using the title, value, unit
 * and annotation text views inherited from AdvisorHeaderBlockView. The left half shows the latest
 * temperature, coloured by its range, and how long before a given now it was taken. The right half
 * shows the change between two measures and the time between them. Each half shows a dash with
 * empty unit and annotation when its data is missing. Both halves use formatDurationText for
 * elapsed time.
 */
package com.zalronor.android.healthmodule.temperature;

import android.content.Context;
import android.util.AttributeSet;

import com.zalronor.android.R;
import com.zalronor.android.common.ui.views.AdvisorHeaderBlockView;
import com.zalronor.android.measure.temperature.TemperatureData;
import com.zalronor.android.tools.NumberFormats;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;
import org.joda.time.DateTimeZone;

public class TemperatureHeaderBlockView extends AdvisorHeaderBlockView {

    public TemperatureHeaderBlockView(Context context) {
        super(context);
    }

    public TemperatureHeaderBlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TemperatureHeaderBlockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * nowDateTime is the reference point for the annotation, so a measure taken 45 minutes before
     * it is described with a 45-minute duration.
     */
    public void configureLastTemperatureLeftBlock(TemperatureData temperatureData,
                                                  DateTime nowDateTime) {
        leftTitleTextView.setText(R.string.temperature_header_block_title_last_temperature);
        if (temperatureData != null) {
            // TemperatureUtils.getMatchingRangeColor picks a colour from the
            // temperature_ranges_colors array according to the Celsius value; the range rule is
            // defined there. The same colour is applied to both the value and the unit.
            int[] tempColorRanges = getResources().getIntArray(R.array.temperature_ranges_colors);
            int tempColor = TemperatureUtils.getMatchingRangeColor(
                    temperatureData.getCelsiusTemperature(), tempColorRanges);
            leftValueTextView.setTextColor(tempColor);
            leftValueTextView.setText(NumberFormats.ONE_DIGIT_OPT_FORMAT.format(temperatureData.getCelsiusTemperature()));
            leftUnitTextView.setTextColor(tempColor);
            leftUnitTextView.setText(R.string.temperature_unit);
            String durationText = formatDurationText(temperatureData.getDate(), nowDateTime);
            leftAnnotationTextView.setText(getContext().getString(
                    R.string.temperature_header_block_date_last_temperature, durationText));
        } else {
            // The text colours set by an earlier call are not reset in this branch.
            leftValueTextView.setText(R.string.dash_no_value);
            leftUnitTextView.setText(null);
            leftAnnotationTextView.setText(null);
        }
    }

    public void configureTemperatureVariationRightBlock(TemperatureData currentTemperatureData,
                                                        TemperatureData previousTemperatureData) {
        rightTitleTextView.setText(R.string.temperature_header_block_title_variation);
        // Both measures must exist and have different uuids, so comparing a measure with itself
        // shows a dash instead of a zero variation.
        if (currentTemperatureData != null && previousTemperatureData != null &&
                !currentTemperatureData.getUuid().equals(previousTemperatureData.getUuid())) {
            double variation = currentTemperatureData.getCelsiusTemperature() -
                    previousTemperatureData.getCelsiusTemperature();
            // Differences within 0.05 degrees either way count as stable. For example, 37.24 minus
            // 37.20 gives about 0.04 and shows the stable text with no unit, while 37.3 minus 37.2
            // gives about 0.1 and is shown with a forced sign and the unit.
            if (Math.abs(variation) <= 0.05) {
                rightValueTextView.setText(R.string.stable_variation_text);
                rightUnitTextView.setText(null);
            } else {
                rightValueTextView.setText(NumberFormats.FORCE_PLUS_ONE_DIGIT_OPT_FORMAT.format(variation));
                rightUnitTextView.setText(R.string.temperature_unit);
            }
            // The elapsed time runs from the previous measure's date to the current one, not to
            // now.
            String durationText = formatDurationText(previousTemperatureData.getDate(),
                    currentTemperatureData.getDate());
            rightAnnotationTextView.setText(getResources().getString(R.string.temperature_header_block_date_variation, durationText));
        } else {
            rightValueTextView.setText(R.string.dash_no_value);
            rightUnitTextView.setText(null);
            rightAnnotationTextView.setText(null);
        }
    }

    /**
     * The delta is formatted as a UTC time of day for its minutes, and its hour is replaced by the
     * whole hours of the delta, so a delta of a day or more shows all its hours, as in 24h30.
     */
    private String formatDurationText(DateTime dateTime1, DateTime dateTime2) {
        String format;
        long millisDelta = dateTime2.getMillis() - dateTime1.getMillis();
        DateTime delta = new DateTime(millisDelta, DateTimeZone.UTC);
        // For example, 45 minutes is 2,700,000 ms, which is below 3,600,000 ms and uses the
        // minutes-only pattern. 90 minutes is 5,400,000 ms, which uses the hours pattern with
        // every H replaced by 1, and the minutes 30 come from the UTC time 01:30.
        if (millisDelta < DateTimeConstants.MILLIS_PER_HOUR) {
            format = getResources().getString(R.string.zalronor_mm_duration_format);
        } else {
            // Joda-Time treats non-letter characters in a pattern as literal text, so the inserted
            // digits print unchanged while the remaining letters are formatted from delta.
            format = getResources().getString(R.string.zalronor_hhmm_duration_format)
                    .replace("H", String.valueOf(millisDelta / DateTimeConstants.MILLIS_PER_HOUR));
        }
        return delta.toString(format);
    }

    @Override
    public int getMeasureIconResId() {
        return R.drawable.picto_temperature_small;
    }

}
