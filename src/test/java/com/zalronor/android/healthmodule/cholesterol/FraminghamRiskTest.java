package com.zalronor.android.healthmodule.cholesterol;

import static org.junit.Assert.assertEquals;

import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.zalronor_user.UserGender;

import org.junit.Test;

// The Framingham risk adds the points of age, LDL, HDL, blood pressure (the worse of systolic and
// diastolic), diabetes and smoking, and reads the ten-year risk off the gender's table; the risk
// then sets the LDL target.
public class FraminghamRiskTest {

    @Test
    public void pointsOfEachFactorGiveTheTenYearRisk() {
        // Man of 52: age 3 points, LDL 3.5 and HDL 1.2 mmol/L 0 each, 145/85: systolic 2 points
        // (diastolic 1) -> 5 points -> 9 %.
        assertEquals(9, FraminghamUtils.computeFraminghamRisk(UserGender.MALE, 3.5, 52, 1.2, 145, 85, false, false));
        // Smoking adds 2 points -> 7 points -> 14 %.
        assertEquals(14, FraminghamUtils.computeFraminghamRisk(UserGender.MALE, 3.5, 52, 1.2, 145, 85, false, true));
    }

    @Test
    public void aMissingMeasureGivesNoRisk() {
        assertEquals(-1, FraminghamUtils.computeFraminghamRisk(UserGender.MALE, Double.NaN, 52, 1.2, 145, 85, false, false));
        assertEquals(-1, FraminghamUtils.computeFraminghamRisk(UserGender.MALE, 3.5, 52, 1.2, -1, -1, false, false));
    }

    @Test
    public void theRiskSetsTheLdlTarget() {
        UserData man = new UserData();
        man.setGender(UserGender.MALE);
        UserData woman = new UserData();
        woman.setGender(UserGender.FEMALE);

        assertEquals(4.92, FraminghamUtils.getLdlLimitsForUser(man, 3).getLimit(), 1e-9);
        assertEquals(4.14, FraminghamUtils.getLdlLimitsForUser(man, 9).getLimit(), 1e-9);
        assertEquals(3.88, FraminghamUtils.getLdlLimitsForUser(woman, 9).getLimit(), 1e-9);
        assertEquals(2.59, FraminghamUtils.getLdlLimitsForUser(man, 25).getLimit(), 1e-9);
        // Without a risk the gender's generic limit applies.
        assertEquals(4.13, FraminghamUtils.getLdlLimitsForUser(man, -1).getLimit(), 1e-9);
    }
}
