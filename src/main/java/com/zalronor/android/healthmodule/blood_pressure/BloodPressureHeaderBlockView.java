/*
 * Fills the two halves of an advisor header for blood pressure. The left block shows the average
 * of one month of readings as an HTML string. Its format and color follow the BloodPressureCluster
 * of that average, computed with the user's hypertension-risk history. The right block shows the
 * change between two months from a BloodPressureVariation: a stable text, one shared change, or
 * the systolic or diastolic change. The text views written here are inherited from
 * AdvisorHeaderBlockView.
 */
package com.zalronor.android.healthmodule.blood_pressure;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;

import com.zalronor.android.R;
import com.zalronor.android.common.snomed.MedicalHistoryConstants;
import com.zalronor.android.common.ui.views.AdvisorHeaderBlockView;
import com.zalronor.android.measure.blood_pressure.BloodPressureData;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.tools.NumberFormats;
import com.zalronor.android.tools.Tools;

import java.util.List;

import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * BloodPressureHeaderBlockView is a subclass of {@link com.zalronor.android.common.ui.views.AdvisorHeaderBlockView}
 * specifically built for blood pressure management.
 */
public class BloodPressureHeaderBlockView extends AdvisorHeaderBlockView {

    /**
     * The three constructors only pass their arguments to AdvisorHeaderBlockView.
     */
    public BloodPressureHeaderBlockView(Context context) {
        super(context);
    }

    public BloodPressureHeaderBlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BloodPressureHeaderBlockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Configure the left block showing the month average blood pressure
     */
    public void configureMonthAnalysisLeftBlock(UserData currentUser,
            List<BloodPressureData> currentMonthOfBloodPressure) {
        // A null average leaves the left block as it was, since every setText below sits behind
        // the null check.
        BloodPressureData averageBloodPressureData =
                BloodPressureUtils.computeAverage(currentMonthOfBloodPressure);
        // Build blood pressure month annotation
        DateTimeFormatter monthFormatter = DateTimeFormat.forPattern("MMM YYYY");

        String title = getContext().getString(R.string.advisor_blood_pressure_title);
        // The month label uses the date of the first reading in the list, shown in the device's
        // default zone, so the list must hold at least one reading.
        String bloodPressureMonthAnnotation = getContext().getString(
                R.string.blood_pressure_header_block_month_average,
                monthFormatter.print(currentMonthOfBloodPressure.get(0).getDate()
                                             .withZone(DateTimeZone.getDefault()))
        );

        if (averageBloodPressureData != null) {
            leftTitleTextView.setText(title);
            leftValueTextView.setText(
                    Html.fromHtml(formatBloodPressureValue(
                            averageBloodPressureData, currentUser)));
            // The unit text is cleared because the value is a formatted string built from both
            // pressures.
            leftUnitTextView.setText("");
            leftAnnotationTextView.setText(bloodPressureMonthAnnotation);
        }

    }

    /**
     * Configure the right block showing the blood pressure variation
     */
    public void configureBloodPressureVariationRightBlock(BloodPressureVariation bpvar) {

        // An unavailable variation shows a dash with no unit or annotation; otherwise one of four
        // cases picks the text.
        if (bpvar.isAvailable()) {
            if (bpvar.isBloodPressureStable()) {
                rightTitleTextView
                        .setText(
                                getContext().getString(R.string
                                                               .blood_pressure_block_variation_title_text));
                rightValueTextView
                        .setText(getContext().getString(R.string.blood_pressure_block_variation_stable_text));
                rightUnitTextView.setText("");
            } else if (bpvar.getSystolicVariation() == bpvar.getDiastolicVariation()) {
                // Equal changes are shown once under the shared variation title. For example,
                // systolic +5 and diastolic +5 display 5 formatted with
                // FORCE_PLUS_NO_DIGIT_FORMAT.
                rightTitleTextView
                        .setText(
                                getContext().getString(R.string
                                                               .blood_pressure_block_variation_title_text));
                rightValueTextView.setText(
                        NumberFormats.FORCE_PLUS_NO_DIGIT_FORMAT.format(
                                bpvar.getSystolicVariation()));
                rightUnitTextView.setText(
                        getContext().getString(R.string.blood_pressure_block_unit_text));

            } else if (Math.abs(bpvar.getSystolicVariation()) <= Math.abs(bpvar.getDiastolicVariation()) &&
                    bpvar.getDiastolicVariation() != 0) {
                // Chosen when the diastolic change is at least as large in magnitude. For example,
                // systolic -3 with diastolic +7, or +4 with -4, shows the diastolic value.
                rightTitleTextView
                        .setText(
                                getContext().getString(R.string.blood_pressure_legend_header_dia));
                rightValueTextView.setText(NumberFormats.FORCE_PLUS_NO_DIGIT_FORMAT.format(
                        bpvar.getDiastolicVariation()));
                rightUnitTextView
                        .setText(
                                getContext().getString(R.string.blood_pressure_block_unit_text));
            } else {
                // Reached when the systolic change is larger in magnitude. For example, systolic
                // -8 with diastolic +2 shows -8.
                rightTitleTextView
                        .setText(getContext().getString(R.string.blood_pressure_legend_header_sys));
                rightValueTextView.setText(NumberFormats.FORCE_PLUS_NO_DIGIT_FORMAT.format(
                        bpvar.getSystolicVariation()));
                rightUnitTextView
                        .setText(
                                getContext().getString(R.string.blood_pressure_block_unit_text));
            }

            // The annotation names the previous month and then the current month of the variation,
            // both in the default zone.
            DateTimeFormatter monthFormatter = DateTimeFormat.forPattern("MMM YYYY");
            String annotation = getContext().getString(R.string
                                                               .blood_pressure_header_block_month_from_to,
                                                       monthFormatter.print(
                                                               bpvar.getPreviousMonthDate()
                                                                       .withZone(
                                                                               DateTimeZone.getDefault())),
                                                       monthFormatter.print(
                                                               bpvar.getCurrentMonthDate()
                                                                       .withZone(
                                                                               DateTimeZone.getDefault()))
            );
            rightAnnotationTextView.setText(annotation);
        } else {
            rightTitleTextView.setText(
                    getContext().getString(R.string.blood_pressure_block_variation_title_text));
            // dash_no_value fills the value, and the annotation is cleared so nothing from an
            // earlier variation stays.
            rightValueTextView.setText(getContext().getString(R.string.dash_no_value));
            rightUnitTextView.setText("");
            rightAnnotationTextView.setText("");
        }

    }

    @Override
    public int getMeasureIconResId() {
        // Icon drawn with this header.
        return R.drawable.picto_tension_small;
    }

    /**
     * Format blood pressure value according to the user profile. The formatting follows the
     * blood pressure cluster of the value.
     */
    private String formatBloodPressureValue(BloodPressureData bloodPressureData, UserData currentUser) {
        // Return the cluster corresponding to the bloodPressureData, determining if it is risky or not
        BloodPressureCluster cluster =
                BloodPressureUtils.getCluster(bloodPressureData, currentUser.hasAnyOfDiseases(
                        MedicalHistoryConstants.HYPERTENSION_RISKY_ENTRIES));

        // Determine the pattern according to the cluster
        int valueFormatResourceId;
        // Four format resources cover which of the two values match the cluster: both, systolic
        // only, diastolic only or neither.
        if (cluster.isSystolicMatching() && cluster.isDiastolicMatching()) {
            valueFormatResourceId = R.string.blood_pressure_block_both_matching_display_format;
        } else if (cluster.isSystolicMatching()) {
            valueFormatResourceId = R.string.blood_pressure_block_sys_matching_display_format;
        } else if (cluster.isDiastolicMatching()) {
            valueFormatResourceId = R.string.blood_pressure_block_dia_matching_display_format;
        } else {
            valueFormatResourceId = R.string.blood_pressure_block_display_format;
        }

        // Determine the color
        int colorId = cluster.isBpHt() ? R.color.Zalronor_bp_history_high : R.color.Zalronor_bp_history_normal;

        // The format arguments are systolic, diastolic and an HTML color string. The color is the
        // high one when the cluster is isBpHt and the normal one otherwise. The caller passes the
        // result through Html.fromHtml.
        return getContext().getResources()
                .getString(valueFormatResourceId,
                           bloodPressureData.getSystolicPressure(),
                           bloodPressureData.getDiastolicPressure(),
                           Tools.formatHtmlColor(getContext().getResources()
                                                         .getColor(colorId))
                );
    }
}
