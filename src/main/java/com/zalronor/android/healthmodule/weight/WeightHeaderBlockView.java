/*
 * Fills the two halves of a weight header block from weight records and the user's data, writing
 * into text views inherited from AdvisorHeaderBlockView. The left half shows the latest weight,
 * its BMI and its date, and colors the weight by whether the rounded BMI is normal. The right half
 * shows the change in weight and BMI between a first and a last record, with a month or a month
 * range. If either record is missing, the right half shows dashes instead.
 */
package com.zalronor.android.healthmodule.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zalronor.android.R;
import com.zalronor.android.common.ui.views.AdvisorHeaderBlockView;
import com.zalronor.android.measure.weight.WeightData;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.tools.NumberFormats;
import com.zalronor.android.tools.ZalronorMathTools;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;

public class WeightHeaderBlockView extends AdvisorHeaderBlockView {
    public WeightHeaderBlockView(Context context) {
        super(context);
    }

    public WeightHeaderBlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WeightHeaderBlockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * lastWeightData is dereferenced without a check, so it must not be null; the two colors are
     * color ints passed straight to setTextColor.
     */
    public void configureLastWeightLeftBlock(UserData userData, WeightData lastWeightData,
                                             int defaultValueColor, int warningColor) {
        Context context = getContext();

        leftTitleTextView.setText(R.string.weight_header_block_title_left);
        double bmi = WeightUtils.computeBmi(lastWeightData.getWeight(), userData);

        leftValueTextView.setText(NumberFormats.ONE_DIGIT_OPT_FORMAT.format(lastWeightData.getWeight()));
        // The BMI is passed through round1decimalPlaces only for the normal-range test, while the
        // annotation below formats the unrounded value; the chosen color goes to both the value
        // and its unit.
        int weightColor = WeightUtils.isBmiNormal(ZalronorMathTools.round1decimalPlaces(bmi))
                ? defaultValueColor : warningColor;
        leftValueTextView.setTextColor(weightColor);

        leftUnitTextView.setText(R.string.weight_header_block_unit_kg);
        leftUnitTextView.setTextColor(weightColor);

        leftAnnotationTextView.setText(context.getString(
                R.string.weight_header_block_bmi_format,
                NumberFormats.ONE_DIGIT_OPT_FORMAT.format(bmi)));

        // The stored DateTime is shifted to the device's default zone before formatting, so the
        // shown date follows the zone the device is in.
        DateTime dateTime = lastWeightData.getDate().withZone(DateTimeZone.getDefault());
        String dateStr = dateTime.toString(context.getString(R.string.zalronor_txt_full_date_format));
        leftExtraInfoTextView.setVisibility(View.VISIBLE);
        leftExtraInfoTextView.setText(dateStr);
    }

    public void configureWeightVariationRightBlock(UserData userData,
                                                   WeightData firstWeightData, WeightData lastWeightData) {
        Context context = getContext();

        rightTitleTextView.setText(R.string.weight_header_block_title_right);

        if (firstWeightData != null && lastWeightData != null) {
            double bmiBefore = WeightUtils.computeBmi(firstWeightData.getWeight(), userData);
            double bmiAfter = WeightUtils.computeBmi(lastWeightData.getWeight(), userData);
            // Positive when weight went up, for example first 80.0 and last 78.5 give -1.5; the
            // BMI difference below is taken the same way, after minus before.
            double weightDiff = lastWeightData.getWeight() - firstWeightData.getWeight();

            rightValueTextView.setText(NumberFormats.FORCE_PLUS_ONE_DIGIT_OPT_FORMAT.format(weightDiff));

            rightUnitTextView.setText(R.string.weight_header_block_unit_kg);
            rightAnnotationTextView.setText(context.getString(
                    R.string.weight_header_block_bmi_format,
                    NumberFormats.FORCE_PLUS_ONE_DIGIT_OPT_FORMAT.format(bmiAfter - bmiBefore)));

            rightExtraInfoTextView.setVisibility(View.VISIBLE);
            LocalDate dateBefore = firstWeightData.getDate().withZone(DateTimeZone.getDefault()).toLocalDate();
            LocalDate dateAfter = lastWeightData.getDate().withZone(DateTimeZone.getDefault()).toLocalDate();
            String dateFromStr = dateBefore.toString("MMM YYYY");
            String dateToStr = dateAfter.toString("MMM YYYY");
            String dateStr;

            // Only year and month are compared, so records on 3 and 28 March of the same year get
            // the single-month label, while 31 March and 1 April get the from-to label.
            if (dateBefore.getYear() == dateAfter.getYear()
                    && dateBefore.getMonthOfYear() == dateAfter.getMonthOfYear()) {
                dateStr = context.getString(R.string.weight_header_block_month_over, dateFromStr);
            } else {
                dateStr = context.getString(R.string.weight_header_block_month_from_to, dateFromStr, dateToStr);
            }
            rightExtraInfoTextView.setText(dateStr);
        } else {
            // Reached when either record is null: the value shows a dash and the unit, annotation
            // and extra info are cleared, while the extra info view keeps whatever visibility it
            // had.
            rightValueTextView.setText(context.getString(R.string.dash_no_value));
            rightUnitTextView.setText(null);
            rightAnnotationTextView.setText(null);
            rightExtraInfoTextView.setText(null);
        }
    }

    @Override
    public int getMeasureIconResId() {
        return R.drawable.picto_poids_small;
    }

}
