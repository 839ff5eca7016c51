package com.zalronor.android.healthmodule.diabetes;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.TextView;

import com.zalronor.android.R;
import com.zalronor.android.common.ui.views.AdvisorHeaderBlockView;
import com.zalronor.android.measure.biology.BiologyData;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.tools.NumberFormats;

import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import java.util.HashMap;
import java.util.Map;

/**
 * Header with two blocks: the latest blood glucose on the left, and the latest glycated hemoglobin
 * with its limit on the right.
 */
public class GlycemiaHeaderBlockView extends AdvisorHeaderBlockView {

    private final Map<TextView, ColorStateList> defaultTextColors = new HashMap<>();

    public GlycemiaHeaderBlockView(final Context context) {
        super(context);
    }

    public GlycemiaHeaderBlockView(final Context context,
                                   final AttributeSet attrs) {
        super(context, attrs);
    }

    public GlycemiaHeaderBlockView(final Context context,
                                   final AttributeSet attrs,
                                   final int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * configure the last glucose value block
     *
     * @param user             user used to check whether the glycemia is normal
     * @param lastGlucoseValue last glucose measure, or null if there is none
     */
    public void configureLastGlucoseValueBlock(UserData user, BiologyData lastGlucoseValue) {
        // The title is set even when there is no measure, so the block always shows its label.
        leftTitleTextView.setText(getContext().getString(R.string.diabetes_header_block_last_glucose));

        if (lastGlucoseValue != null) {
            // The value is converted to a whole number and shown with no decimals. The trailing
            // space separates it from the unit view.
            int glucoseInteger = DiabetesUtils.convertGlucose(lastGlucoseValue);
            leftValueTextView.setText(String.format("%s ", NumberFormats.NO_DIGIT_FORMAT.format(glucoseInteger)));

            // An abnormal value is shown in tomato; a normal value gets the views' original color back.
            final boolean abnormal = !GlycemiaLimits.isGlycemiaNormal(user, lastGlucoseValue);
            setAlarmColor(leftValueTextView, abnormal);
            setAlarmColor(leftUnitTextView, abnormal);

            leftUnitTextView.setText(getContext().getString(R.string.diabetes_edition_unit_glucose));

            final DateTimeFormatter dateFormatter = DateTimeFormat.forPattern(getContext().getString(R.string.zalronor_txt_medium_date_time_format));
            // The stored date is shown in the device's default time zone.
            leftAnnotationTextView.setText(String.format("%s ", dateFormatter.print(lastGlucoseValue.getDate().toDateTime(DateTimeZone.getDefault()))));
        } else {
            leftValueTextView.setText(getContext().getString(R.string.dash_no_value));
        }
    }

    /**
     * configure the glycated hemoglobin block
     *
     * @param lastGlycatedValue last glycated hemoglobin measure, or null if there is none
     * @param limitHemoglobin   glycated hemoglobin limit from which the value is highlighted
     */
    public void configureLastGlycatedValueBlock(BiologyData lastGlycatedValue, double limitHemoglobin) {

        // As with glucose, only the title and a dash are shown when the value is null; unit and
        // annotation stay untouched.
        rightTitleTextView.setText(getContext().getString(R.string.diabetes_edition_label_glycated));

        if (lastGlycatedValue != null) {
            rightValueTextView.setText(String.format("%s ", NumberFormats.ONE_DIGIT_FORMAT.format(lastGlycatedValue.asDouble())));
            rightUnitTextView.setText(getContext().getString(R.string.diabetes_edition_unit_glycated));
            rightAnnotationTextView.setText(String.format(getContext().getString(R.string.limit_ratio),
                    NumberFormats.ONE_DIGIT_FORMAT.format(limitHemoglobin)));

            // The limit is inclusive: with a limit of 7.0, a value of 7.0 is already highlighted.
            // Below the limit, the original colors are restored, as in the glucose block.
            final boolean aboveLimit = lastGlycatedValue.asDouble() >= limitHemoglobin;
            setAlarmColor(rightValueTextView, aboveLimit);
            setAlarmColor(rightUnitTextView, aboveLimit);
            setAlarmColor(rightAnnotationTextView, aboveLimit);
        } else {
            rightValueTextView.setText(getContext().getString(R.string.dash_no_value));
        }
    }

    private void setAlarmColor(final TextView view, final boolean alarm) {
        if (!defaultTextColors.containsKey(view)) {
            defaultTextColors.put(view, view.getTextColors());
        }
        if (alarm) {
            view.setTextColor(getContext().getResources().getColor(R.color.Zalronor_tomato));
        } else {
            view.setTextColor(defaultTextColors.get(view));
        }
    }

    @Override
    public int getMeasureIconResId() {
        return R.drawable.picto_diabete_small;
    }

}
