/*
 * Static checks on the conversion and the thresholds. Each one uses a BiologyData dated now from
 * the glucose helper, where the code string selects a fasting, non-fasting or glycated measure.
 * The last test builds monitoring criteria with the builder and checks that the glycated goal and
 * the advice case are chosen from the same inputs.
 */
package com.zalronor.android.healthmodule.diabetes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zalronor.android.R;
import com.zalronor.android.measure.biology.BiologyData;
import com.zalronor.android.zalronor_user.UserData;

import org.joda.time.DateTime;
import org.junit.Test;

// Glucose is stored in mmol/L and judged in mg/dL (x 18.018, rounded): normal is strictly between
// 70 and 110 mg/dL fasting, 70 and 140 mg/dL otherwise.
public class GlycemiaLimitsTest {

    /**
     * A default UserData with no fields set, shared by every test here.
     */
    private static final UserData USER = new UserData();

    private static BiologyData glucose(String snomedCode, double mmolPerLitre) {
        // DateTime.now() keeps each measure current, so its date plays no part in the checks.
        return new BiologyData(DateTime.now(), snomedCode, mmolPerLitre);
    }

    @Test
    public void glucoseIsJudgedInMilligramsPerDecilitre() {
        // 7.0 × 18.018 = 126.126, rounded to 126. The glycated code gets -1, as it is not a
        // glucose to convert.
        assertEquals(126, DiabetesUtils.convertGlucose(glucose("P3-72946", 7.0)));
        assertEquals(-1, DiabetesUtils.convertGlucose(glucose("P3-72980", 7.0)));
    }

    @Test
    public void fastingThresholds() {
        // 3.9 × 18.018 = 70.27, rounded to 70, which is not strictly above 70 and so counts as
        // hypoglycaemia.
        assertTrue(GlycemiaLimits.isHypoglycemia(USER, glucose("P3-72946", 3.9)));
        // 4.0 × 18.018 = 72.07, rounded to 72, which is inside the fasting range.
        assertTrue(GlycemiaLimits.isGlycemiaNormal(USER, glucose("P3-72946", 4.0)));
        // 6.1 × 18.018 = 109.91, rounded to 110, which is not strictly below 110 and so counts as
        // fasting hyperglycaemia.
        assertTrue(GlycemiaLimits.isHyperglycemia(USER, glucose("P3-72946", 6.1)));
    }

    @Test
    public void aNonFastingGlucoseHasAWiderNormalRange() {
        // The same 6.1 mmol/L is 110 mg/dL, which is normal against the non-fasting bound of 140.
        assertTrue(GlycemiaLimits.isGlycemiaNormal(USER, glucose("P3-72947", 6.1)));
        // 7.7 × 18.018 = 138.74, rounded to 139, which stays below 140.
        assertFalse(GlycemiaLimits.isHyperglycemia(USER, glucose("P3-72947", 7.7)));
        // 7.8 × 18.018 = 140.54, rounded to 141, which is above 140 and so counts as
        // hyperglycaemia.
        assertTrue(GlycemiaLimits.isHyperglycemia(USER, glucose("P3-72947", 7.8)));
    }

    @Test
    public void theAdviceUsesTheSameGlycatedGoalAsTheThreshold() {
        // Under 70, diabetes for less than five years, with a cardiovascular history: the goal is 7%.
        DiabetesMonitoring.DiabetesMonitoringCriteria criteria = new DiabetesMonitoring.DiabetesMonitoringCriteria.DiabetesMonitoringCriteriaBuilder()
                .withLastGlycatedMeasure(glucose("P3-72980", 6.8))
                .withLastGlucoseMeasure(glucose("P3-72946", 6.0))
                .withGlycatedMeasureWithinLastThreeYears(true)
                .withGlucoseMeasureWithinLastThreeYears(true)
                .withLastGlucoseMeasureFasting(true)
                .withDiabetesForLessThan5years(true)
                .withAnyPersonalCardiovascularMedicalHistory(true)
                .build();

        // An HbA1c of 6.8 sits under this 7.0 goal; the advice case checked next must come from
        // the same criteria.
        assertEquals(7.0, DiabetesMonitoring.getGlycatedThreshold(criteria), 0);
        assertEquals(R.string.diabetes_monitoring_case9_title, DiabetesMonitoring.getDiabetesMonitoring(criteria).titleId);
    }
}
