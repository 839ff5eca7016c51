/*
 * Fills the blood pressure card of the home screen, one of the module overview blocks. The left
 * block shows the average systolic and diastolic pressure of one month's measures. The right block
 * shows the change between the previous and the current month. Both blocks fall back to a dash
 * string when there is no data, and the text views and measure layout they fill come from the
 * ModuleOverviewBlockView parent.
 */
package com.zalronor.android.home.overview;

import android.content.Context;
import android.util.AttributeSet;

import com.zalronor.android.R;
import com.zalronor.android.common.ui.views.ModuleOverviewBlockView;
import com.zalronor.android.healthmodule.blood_pressure.BloodPressureUtils;
import com.zalronor.android.healthmodule.blood_pressure.BloodPressureVariation;
import com.zalronor.android.measure.blood_pressure.BloodPressureData;

import java.util.List;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class BloodPressureHomeOverview extends ModuleOverviewBlockView {

    public BloodPressureHomeOverview(Context context) {
        super(context);
    }

    public BloodPressureHomeOverview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BloodPressureHomeOverview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setMeasureBackground() {
        // Puts the blood pressure background image on the parent's measure layout; the
        // configurator calls this right after creating the view.
        measureLayout.setBackgroundResource(R.drawable.filigrane_tension_big);
    }

    public void configureMonthAnalysisLeftBlock(List<BloodPressureData> currentMonthOfBloodPressure) {
        // The module title is upper-cased with the default locale.
        moduleTitleTextView.setText(getContext().getString(R.string.blood_pressure_title).toUpperCase());
        DateTimeFormatter monthYearFormatter = DateTimeFormat.forPattern("MMM YYYY");
        leftTitleTextView.setText(R.string.blood_pressure_overview_sysdia);
        // No unit is shown, because the value holds two pressures joined by a slash.
        leftUnitTextView.setText("");
        // Null and empty lists are treated alike and show dashes in both the value and the
        // annotation.
        if(currentMonthOfBloodPressure == null || currentMonthOfBloodPressure.isEmpty()) {
            leftValueTextView.setText(getContext().getString(R.string.dash_no_value));
            leftAnnotationTextView.setText(getContext().getString(R.string.dash_no_value));
        } else{
            // The month named in the annotation is taken from the first measure of the list only.
            String leftDateStr = getContext().getString(R.string.blood_pressure_overview_average, monthYearFormatter.print(currentMonthOfBloodPressure.get(0).getDate()));
            leftAnnotationTextView.setText(leftDateStr);
            BloodPressureData averageBloodPressure = BloodPressureUtils.computeAverage(currentMonthOfBloodPressure);
            if (averageBloodPressure != null) {
                // For an average of 120 systolic and 80 diastolic, the value reads 120/80.
                leftValueTextView.setText(String.format("%s/%s", averageBloodPressure.getSystolicPressure(), averageBloodPressure.getDiastolicPressure()));
            } else{
                leftValueTextView.setText(getContext().getString(R.string.dash_no_value));
            }
        }
    }

    public void configureBloodPressureVariationRightBlock(BloodPressureVariation bloodPressureVariation){
        String dateStr;
        // The variation must not be null. When it is not available, the right block shows only
        // dashes and an empty annotation.
        if( bloodPressureVariation.isAvailable()){
            if (bloodPressureVariation.isBloodPressureStable()) {
                rightTitleTextView.setText(getContext().getString(R.string.blood_pressure_block_variation_title_text));
                rightValueTextView.setText(getContext().getString(R.string.blood_pressure_block_variation_stable_text));
                rightUnitTextView.setText(getContext().getString(R.string.dash_no_value));
            }else if(bloodPressureVariation.getSystolicVariation() == bloodPressureVariation.getDiastolicVariation()){
                rightTitleTextView.setText(getContext().getString(R.string.blood_pressure_block_variation_title_text));
                if(bloodPressureVariation.getSystolicVariation() > 0){
                    // Positive values get an explicit plus sign; negative ones already carry a
                    // minus from %d.
                    rightValueTextView.setText(String.format("+%d", bloodPressureVariation.getSystolicVariation()));
                }else{
                    rightValueTextView.setText(String.format("%d", bloodPressureVariation.getSystolicVariation()));
                }
                rightUnitTextView.setText(getContext().getString(R.string.blood_pressure_block_unit_text));
            }else if(Math.abs(bloodPressureVariation.getSystolicVariation()) > Math.abs(bloodPressureVariation.getDiastolicVariation()) || bloodPressureVariation.getDiastolicVariation() == 0){
                rightTitleTextView.setText(getContext().getString(R.string.blood_pressure_legend_header_sys));
                if(bloodPressureVariation.getSystolicVariation() > 0){
                    rightValueTextView.setText(String.format("+%d", bloodPressureVariation.getSystolicVariation()));
                }else{
                    rightValueTextView.setText(String.format("%d", bloodPressureVariation.getSystolicVariation()));
                }
                rightUnitTextView.setText(getContext().getString(R.string.blood_pressure_block_unit_text));
            }else{
                rightTitleTextView.setText(getContext().getString(R.string.blood_pressure_legend_header_dia));
                if(bloodPressureVariation.getDiastolicVariation() > 0){
                    rightValueTextView.setText(String.format("+%d", bloodPressureVariation.getDiastolicVariation()));
                }else{
                    rightValueTextView.setText(String.format("%d", bloodPressureVariation.getDiastolicVariation()));
                }
                rightUnitTextView.setText(getContext().getString(R.string.blood_pressure_block_unit_text));
            }
            DateTimeFormatter monthYearFormatter = DateTimeFormat.forPattern("MMM YYYY");
            // The annotation names the previous month and the current month, each formatted as
            // abbreviated month and year.
            dateStr = getContext().getString(R.string.blood_pressure_overview_dates, monthYearFormatter.print(bloodPressureVariation.getPreviousMonthDate()), monthYearFormatter.print(bloodPressureVariation.getCurrentMonthDate()));
            rightAnnotationTextView.setText(dateStr);
        }else{
            rightTitleTextView.setText(getContext().getString(R.string.blood_pressure_block_variation_title_text));
            rightValueTextView.setText(getContext().getString(R.string.dash_no_value));
            rightUnitTextView.setText(getContext().getString(R.string.dash_no_value));
            rightAnnotationTextView.setText("");
        }
    }
}
