/*
 * Renders a two-sided header summarizing the latest cholesterol results, using title, value, unit
 * and annotation text views inherited from AdvisorHeaderBlockView. The left side shows the last
 * LDL or a dash, colored blue below the LDL limit and red otherwise. The right side shows either a
 * Framingham risk percentage with its description, or the last HDL colored blue above the HDL
 * lower limit and red otherwise. Each configure call overwrites the text, colors and visibility it
 * touches on its side.
 */
package com.zalronor.android.healthmodule.cholesterol;

import android.content.Context;
import android.util.AttributeSet;

import com.google.common.base.Optional;
import com.zalronor.android.R;
import com.zalronor.android.common.ui.views.AdvisorHeaderBlockView;
import com.zalronor.android.measure.biology.BiologyData;
import com.zalronor.android.tools.NumberFormats;

/***
 * View for the last cholesterol measures
 */
public class CholesterolHeaderBlockView extends AdvisorHeaderBlockView {

    /**
     * Resolved once per instance during field initialization, after the superclass constructor has
     * set the context, so creating the view needs a context holding these color resources.
     */
    private final int redColor = this.getContext().getResources().getColor(R.color.Zalronor_tomato);
    private final int blueColor = this.getContext().getResources().getColor(R.color.Zalronor_blue_v2);


    public CholesterolHeaderBlockView(Context context) {
        super(context);
    }

    /* @pre public to be inflated */
    public CholesterolHeaderBlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /* @pre public to be inflated */
    public CholesterolHeaderBlockView(Context context, AttributeSet attrs,
                                      int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * A null lastLdl hides the title and annotation and shows the dash text. Otherwise the value
     * and the limit from ldlLimits are both converted to g/L, and the limit is inserted into the
     * annotation message.
     */
    public void configureLastLdlBlock(BiologyData lastLdl, CholesterolUtils.LdlLimits ldlLimits) {
        if (lastLdl == null) {// no lastLdl data
            leftTitleTextView.setVisibility(GONE);
            leftValueTextView.setText(this.getContext().getString(R.string.dash_no_value));
            leftAnnotationTextView.setVisibility(GONE);

        } else {
            leftTitleTextView.setVisibility(VISIBLE);
            leftTitleTextView.setText(this.getContext().getString(R.string.cholesterol_ldl_title));

            Double ldlCurrent = lastLdl.asDouble();
            // The trailing space keeps the number apart from the separate unit view.
            leftValueTextView.setText(String.format("%s ", formatInGramsPerLiter(ldlCurrent)));
            leftUnitTextView.setText(this.getContext().getString(R.string.cholesterol_grams_per_liter_unit));
            final String formattedBound = formatInGramsPerLiter(ldlLimits.getLimit());
            final String description;
            // This branch only picks the color: blue when isBelowLimit holds for the current
            // value, red otherwise. The color is applied to value, unit and annotation so all
            // three stay consistent.
            if(ldlLimits.isBelowLimit(ldlCurrent)){
                 description = getContext().getString(R.string.cholesterol_ldl_upper_limit_message,formattedBound);
                leftValueTextView.setTextColor(blueColor);
                leftUnitTextView.setTextColor(blueColor);
                leftAnnotationTextView.setTextColor(blueColor);
            }else{
                description = getContext().getString(R.string.cholesterol_ldl_upper_limit_message,formattedBound);
                leftValueTextView.setTextColor(redColor);
                leftUnitTextView.setTextColor(redColor);
                leftAnnotationTextView.setTextColor(redColor);
            }
            leftAnnotationTextView.setVisibility(VISIBLE);
            leftAnnotationTextView.setText(description);

        }

    }

    /**
     * When showFraminghamRisk is set, lastHdl and hdlLimit are ignored and the percentage is shown
     * as an integer. Otherwise the HDL path runs, so lastHdl must be a non-null Optional whose
     * absence means no measure.
     */
    public void configureLastHdlOrFraminghamBlock(boolean showFraminghamRisk,
                                                  Optional<BiologyData> lastHdl,
                                                  int framinghamRiskPercentage,
                                                  CholesterolUtils.CholesterolLimits hdlLimit
                                 ) {

        if (showFraminghamRisk) {
            rightTitleTextView.setVisibility(VISIBLE);
            rightTitleTextView.setText(this.getContext().getString(R.string.cholesterol_framingham_title));
            rightValueTextView.setText(String.format("%s ", String.valueOf(framinghamRiskPercentage)));

            rightUnitTextView.setVisibility(VISIBLE);
            rightUnitTextView.setText(this.getContext().getString(R.string.cholesterol_framingham_risk_message));

            rightAnnotationTextView.setVisibility(VISIBLE);
            // setText receives the string resource id that FraminghamUtils picks from the
            // percentage.
            rightAnnotationTextView.setText(FraminghamUtils.getFraminghamRiskDescResId(framinghamRiskPercentage) );

        } else {
            // show last HDL block if framingham does not apply
            rightTitleTextView.setVisibility(VISIBLE);
            rightTitleTextView.setText(this.getContext().getString(R.string.cholesterol_hdl_title));


            if (lastHdl.isPresent()) {

                final String rightUnit, rightDescription, rightValue;
                // The comparison below uses the stored value, while the value and the lower limit
                // are converted to g/L only for display.
                final double hdlCurrentValue = lastHdl.get().asDouble();
                final String formattedHdlLimit = formatInGramsPerLiter(hdlLimit.getLowerLimit());

                // Colors are blue above the lower limit and red at or under it.
                if (hdlLimit.isAboveLowerLimit(hdlCurrentValue)) {
                  rightValue = formatInGramsPerLiter(hdlCurrentValue);
                  rightUnit = this.getContext().getString(R.string.cholesterol_grams_per_liter_unit);
                  rightDescription = this.getContext().getString(R.string.cholesterol_hdl_below_limit_message, formattedHdlLimit);
                  rightValueTextView.setTextColor(blueColor);
                  rightUnitTextView.setTextColor(blueColor);
                  rightAnnotationTextView.setTextColor(blueColor);
                } else {
                    rightValue = formatInGramsPerLiter(hdlCurrentValue);
                    rightUnit = this.getContext().getString(R.string.cholesterol_grams_per_liter_unit);
                    rightDescription = this.getContext().getString(R.string.cholesterol_hdl_below_limit_message, formattedHdlLimit);
                    rightValueTextView.setTextColor(redColor);
                    rightUnitTextView.setTextColor(redColor);
                    rightAnnotationTextView.setTextColor(redColor);
                }

                // Visibility is set back to VISIBLE because the no-HDL branch hides unit and
                // annotation, and the same view may be reconfigured later.
                rightValueTextView.setVisibility(VISIBLE);
                rightValueTextView.setText(String.format("%s ", rightValue));

                rightUnitTextView.setVisibility(VISIBLE);
                rightUnitTextView.setText(rightUnit);

                rightAnnotationTextView.setVisibility(VISIBLE);
                rightAnnotationTextView.setText(rightDescription);

            } else {// no lastHdl data


                  // last HDL measure is not available, display info message
                rightValueTextView.setVisibility(VISIBLE);
                // Without an HDL measure, the value view carries a message instead of a number,
                // and the unit and annotation are hidden.
                rightValueTextView.setText(this.getContext().getString(R.string.cholesterol_advice_last_measure_without_value));
                rightUnitTextView.setVisibility(GONE);
                rightAnnotationTextView.setVisibility(GONE);
            }
        }

    }


    // converts a value in mmol/L to g/L
    private String formatInGramsPerLiter(double value){
       // Multiplies by CholesterolReferences.CHOLES_MMOLES_TO_GRAMS and formats with
       // TWO_DIGIT_OPT_FORMAT. Values and limits go through this same path, so shown numbers and
       // shown limits use one unit and precision.
       return  NumberFormats.TWO_DIGIT_OPT_FORMAT.format(value * CholesterolReferences.CHOLES_MMOLES_TO_GRAMS);
    }

    @Override
    public int getMeasureIconResId() {
        // Icon drawable supplied to the base header view.
        return R.drawable.picto_cholesterol_small;
    }


}
