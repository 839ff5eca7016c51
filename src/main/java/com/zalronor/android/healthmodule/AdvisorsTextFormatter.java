/*
 * Builds advisor text by walking a list of string resource ids, appending each resolved string
 * followed by the blankline resource, and trimming the result. For selected ids the string is a
 * format whose placeholders are filled from the user's medical history, the latest glucose and
 * glycated measures, or dates computed from a last date. The three static methods are independent
 * and share no state. Each takes a Context to resolve resources, and the ids present in the list
 * decide which branch each paragraph takes.
 */
package com.zalronor.android.healthmodule;

import android.content.Context;

import com.zalronor.android.R;
import com.zalronor.android.common.snomed.MedicalHistoryConstants;
import com.zalronor.android.healthmodule.diabetes.DiabetesUtils;
import com.zalronor.android.healthprofile.medicalhistory.model.DiseaseItem;
import com.zalronor.android.healthprofile.medicalhistory.model.SnomedItem;
import com.zalronor.android.measure.biology.BiologyData;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.tools.date.DateUtils;

import java.util.List;

import org.joda.time.DateTime;

public class AdvisorsTextFormatter {

    public static String formatBloodPressureMonitoring(final Context context, final UserData userData, List<Integer> blood_pressure_monitoring_texts) {
        // Looked up once before the loop; when it is null, the hypertension-with-history id falls
        // through to the plain branch and is appended without arguments.
        final DiseaseItem diseaseItem = userData.getMedicalHistoryDiseaseEntry("D3-02000");
        final StringBuilder output = new StringBuilder();
        final String blankLine = context.getString(R.string.blankline);
        for (final int texts : blood_pressure_monitoring_texts) {
            // Only this id with a known disease entry gets a timing argument.
            if (texts == R.string.hypertension_monitoring_with_hypertension_medical_history_text && diseaseItem != null) {
                final String timing = diseaseItem.getTiming();
                // The entry's timing string is mapped through timingMap to a string resource id,
                // whose text fills the single placeholder.
                output.append(context.getString(texts, context.getString(MedicalHistoryConstants.timingMap.get(timing))));
                output.append(blankLine);

            } else if (texts == R.string.hypertension_monitoring_with_risky_medical_history_text) {
                // Use the title of the first risky entry found in the medical history
                int atcdrqFound = 0;

                // HYPERTENSION_RISKY_ENTRIES is walked in its own order, so when several entries
                // exist the earliest one in that list wins, not the first one in the user's
                // history.
                for (String itemCode : MedicalHistoryConstants.HYPERTENSION_RISKY_ENTRIES) {
                    SnomedItem snomedItem = userData.getMedicalHistoryEntry(itemCode);
                    if (snomedItem != null) {
                        // The entry's item key is looked up in personalSnomedMap to obtain the
                        // title resource id.
                        atcdrqFound = MedicalHistoryConstants.personalSnomedMap.get(snomedItem.getItemKey()).getTitleResId();
                        break;
                    }
                }
                // The title is lowercased so it reads as part of the sentence.
                output.append(context.getString(texts, context.getString(atcdrqFound).toLowerCase()));
                output.append(blankLine);
            } else {
                output.append(context.getString(texts));
                output.append(blankLine);
            }
        }
        // Trimming drops the blank line appended after the last paragraph; an empty id list yields
        // an empty string.
        return output.toString().trim();
    }


    /**
     * shortTermPlan is the target the glycated value is compared with; any of the three measures
     * may be null, and its placeholder then receives an empty string.
     */
    public static String formatDiabetesMonitoring(final Context context, List<Integer> diabetes_monitoring_texts_ids, double shortTermPlan, BiologyData lastFastingGlucoseMeasure, BiologyData lastNonFastingGlucoseMeasure, BiologyData lastGlycatedMeasure) {
        final StringBuilder output = new StringBuilder();
        final String blankLine = context.getString(R.string.blankline);

        // Glucose values are converted by DiabetesUtils and printed as whole numbers with %d; a
        // missing measure becomes "".
        String valFast = (lastFastingGlucoseMeasure != null) ? String.format("%d", DiabetesUtils.convertGlucose(lastFastingGlucoseMeasure)) : "";
        String valNoFast = (lastNonFastingGlucoseMeasure != null) ? String.format("%d", DiabetesUtils.convertGlucose(lastNonFastingGlucoseMeasure)) : "";
        // HbA1c keeps two decimals, e.g. 7.5 becomes "7.50"; String.format uses the default
        // locale, so the separator may be a comma.
        String valHba = (lastGlycatedMeasure != null) ? String.format("%.2f", lastGlycatedMeasure.asDouble()) : "";
        if (lastGlycatedMeasure != null) {
            lastGlycatedMeasure.getDate();
        }
        // The glycated measure's date, formatted by the time-zone-aware helper as day, full month
        // name and year.
        String formatedDate = (lastGlycatedMeasure != null) ? DateUtils.getDateTimeFormattedWithTimeZone(lastGlycatedMeasure.getDate(), "dd MMMM YYYY") : "";

        for (final int diabetes_monitoring_texts_id : diabetes_monitoring_texts_ids) {

            // Ids ending in _1 take the fasting value and ids ending in _2 the non-fasting value;
            // case3 takes the HbA1c value together with its date.
            if (diabetes_monitoring_texts_id == R.string.diabetes_monitoring_case1_1_text || diabetes_monitoring_texts_id == R.string.diabetes_monitoring_case2_1_text) {
                //si val
                output.append(context.getString(diabetes_monitoring_texts_id, valFast));
                output.append(blankLine);
            } else if (diabetes_monitoring_texts_id == R.string.diabetes_monitoring_case1_2_text || diabetes_monitoring_texts_id == R.string.diabetes_monitoring_case2_2_text) {
                //si val
                output.append(context.getString(diabetes_monitoring_texts_id, valNoFast));
                output.append(blankLine);
            } else if (diabetes_monitoring_texts_id == R.string.diabetes_monitoring_case3_text) {
                //si val + date
                output.append(context.getString(diabetes_monitoring_texts_id, valHba, formatedDate));
                output.append(blankLine);
            } else if (diabetes_monitoring_texts_id == R.string.diabetes_monitoring_case4_text || diabetes_monitoring_texts_id == R.string.diabetes_monitoring_case5_text || diabetes_monitoring_texts_id == R.string.diabetes_monitoring_case6_or_8_text || diabetes_monitoring_texts_id == R.string.diabetes_monitoring_case7_text) {
                //si val HBA1C
                double val = 0.0;
                // The difference is HbA1c minus the plan, e.g. 7.8 - 7.0 = 0.8, passed to the
                // diff-with-threshold text; below the plan it is negative. Without a glycated
                // measure it stays 0.0.
                if (lastGlycatedMeasure != null) {
                    val = lastGlycatedMeasure.asDouble() - shortTermPlan;
                }
                String diffPlan = context.getString(R.string.diabetes_monitoring_diff_with_threshold_text, val);
                // A difference of exactly zero, which includes the no-measure case, passes an
                // empty string instead of the diff sentence, so the message carries no comparison.
                if (val == 0) {
                    output.append(context.getString(diabetes_monitoring_texts_id, valHba, ""));
                    output.append(blankLine);
                } else {
                    output.append(context.getString(diabetes_monitoring_texts_id, valHba, diffPlan));
                    output.append(blankLine);
                }
            } else {
                output.append(context.getString(diabetes_monitoring_texts_id));
                output.append(blankLine);
            }
        }
        return output.toString().trim();

    }

    /**
     * lastDate is read only for the case6, case7, case8 and case9 ids, so it must be non-null
     * whenever one of those appears.
     */
    public static String formatDiabetesScreening(final Context context, List<Integer> diabetes_screening_texts_ids, DateTime lastDate) {
        final StringBuilder output = new StringBuilder();
        final String blankLine = context.getString(R.string.blankline);

        for (final int diabetes_screening_texts_id : diabetes_screening_texts_ids) {
            if (diabetes_screening_texts_id == R.string.diabetes_screening_case6_text || diabetes_screening_texts_id == R.string.diabetes_screening_case9_text) {
                //add date
                // One year after the last date, but not earlier than now
                DateTime dateTemp = lastDate.plusYears(1);
                // Example: a lastDate two years ago gives a date one year ago, which is before
                // now, so today is shown; a lastDate three months ago keeps the date nine months
                // ahead.
                if (dateTemp.isBefore(DateTime.now())) {
                    dateTemp = DateTime.now();
                }
                output.append(context.getString(diabetes_screening_texts_id, DateUtils.getDateTimeFormattedWithTimeZone(dateTemp, "dd MMMM YYYY")));
                output.append(blankLine);
            } else if (diabetes_screening_texts_id == R.string.diabetes_screening_case7_text) {
                // Case 7 shows lastDate plus three years and case 8 plus two, with no clamping to
                // now, so either can show a past date.
                String dateString = DateUtils.getDateTimeFormattedWithTimeZone(lastDate.plusYears(3), "dd MMMM YYYY");
                output.append(context.getString(diabetes_screening_texts_id, dateString));
                output.append(blankLine);
            } else if (diabetes_screening_texts_id == R.string.diabetes_screening_case8_text) {
                output.append(context.getString(diabetes_screening_texts_id, DateUtils.getDateTimeFormattedWithTimeZone(lastDate.plusYears(2), "dd MMMM YYYY")));
                output.append(blankLine);
            } else {
                output.append(context.getString(diabetes_screening_texts_id));
                output.append(blankLine);
            }
        }
        return output.toString().trim();

    }

}
