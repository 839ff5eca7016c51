/*
 * Plain JUnit checks of UserStepsObjective.getSuitableObjective at the age boundaries for each
 * gender, with no Android runtime involved.
 */
package com.zalronor.android.zalronor_user;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

// The daily step objective of the steps module follows the user's age and gender; under 16 there
// is none.
public class UserStepsObjectiveTest {

    @Test
    public void womenObjectiveDropsWithAge() {
        // Women: 15 gives 0 and 16 gives 12000. The objective is 11000 at 40 and 10000 at 59, then
        // falls to 8000 at 60.
        assertEquals(0, UserStepsObjective.getSuitableObjective(15, UserGender.FEMALE));
        assertEquals(12000, UserStepsObjective.getSuitableObjective(16, UserGender.FEMALE));
        assertEquals(11000, UserStepsObjective.getSuitableObjective(40, UserGender.FEMALE));
        assertEquals(10000, UserStepsObjective.getSuitableObjective(59, UserGender.FEMALE));
        assertEquals(8000, UserStepsObjective.getSuitableObjective(60, UserGender.FEMALE));
    }

    @Test
    public void menObjectiveDropsAtFifty() {
        // Men: 15 gives 0 and 49 still gives 12000. From 50 the objective is 11000, and it is
        // still 11000 at 80.
        assertEquals(0, UserStepsObjective.getSuitableObjective(15, UserGender.MALE));
        assertEquals(12000, UserStepsObjective.getSuitableObjective(49, UserGender.MALE));
        assertEquals(11000, UserStepsObjective.getSuitableObjective(50, UserGender.MALE));
        assertEquals(11000, UserStepsObjective.getSuitableObjective(80, UserGender.MALE));
    }
}
