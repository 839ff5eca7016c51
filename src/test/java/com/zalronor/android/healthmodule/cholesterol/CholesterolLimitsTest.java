package com.zalronor.android.healthmodule.cholesterol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

// Limits are held in mmol/L and compared after conversion to g/L rounded to two decimals.
public class CholesterolLimitsTest {

    @Test
    public void ldlLimitIsComparedInGramsPerLitre() {
        CholesterolUtils.LdlLimits male = CholesterolUtils.LdlLimits.MALE;
        assertEquals(1.60, male.getConvertedLimit(), 1e-9);
        assertTrue(male.isBelowLimit(4.12));
        assertFalse(male.isBelowLimit(4.13));
        assertEquals(1.50, CholesterolUtils.LdlLimits.FEMALE.getConvertedLimit(), 1e-9);
    }
}
