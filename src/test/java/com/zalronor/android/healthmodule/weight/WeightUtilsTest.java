package com.zalronor.android.healthmodule.weight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zalronor.android.R;

import org.junit.Test;

// The weight screens rate a BMI against 18.5 and 25 and the body fat against limits by age and
// gender; a jump of 2 kg from the last weighing asks for a confirmation.
public class WeightUtilsTest {

    @Test
    public void bmiLevelLimits() {
        assertEquals(22.86, WeightUtils.computeBmi(70, 1.75), 0.01);
        assertEquals(WeightUtils.LEVEL_LOW, WeightUtils.computeBmiLevel(18.49));
        assertEquals(WeightUtils.LEVEL_NORMAL, WeightUtils.computeBmiLevel(18.5));
        assertEquals(WeightUtils.LEVEL_NORMAL, WeightUtils.computeBmiLevel(24.99));
        assertEquals(WeightUtils.LEVEL_HIGH, WeightUtils.computeBmiLevel(25));
        assertEquals(R.string.weight_advisor_bmi_high_title, WeightUtils.getBmiLevelResId(WeightUtils.LEVEL_HIGH));
    }

    @Test
    public void bodyFatLevelDependsOnAgeAndGender() {
        // 22 % is acceptable for a man of 30 (10.6 to 23.3) but ideal for a woman of the same age.
        assertEquals(WeightUtils.LEVEL_ACCEPTABLE, WeightUtils.computeBfpLevel(22, 30, false));
        assertEquals(WeightUtils.LEVEL_IDEAL, WeightUtils.computeBfpLevel(22, 30, true));
        assertEquals(WeightUtils.LEVEL_HIGH, WeightUtils.computeBfpLevel(24, 30, false));
    }

    @Test
    public void weightDeltaAndValidBounds() {
        assertTrue(WeightUtils.isWeightDeltaReached(70.0, 72.0));
        assertFalse(WeightUtils.isWeightDeltaReached(70.0, 71.9));
        assertFalse(WeightUtils.isWeightDeltaReached(null, 90));
        assertTrue(WeightUtils.isWeightValid(35) && WeightUtils.isWeightValid(350));
        assertFalse(WeightUtils.isWeightValid(34.9));
    }
}
