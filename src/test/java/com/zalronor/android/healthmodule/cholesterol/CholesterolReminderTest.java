package com.zalronor.android.healthmodule.cholesterol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.zalronor.android.measure.biology.BiologyData;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.zalronor_user.UserGender;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.Test;

// An LDL above the target of the user's risk band calls for a new lipid test eight weeks after it,
// at noon; an LDL within the target, or no risk score, calls for none.
public class CholesterolReminderTest {

    @Test
    public void anLdlOverTheTargetCallsForARetestEightWeeksLater() {
        UserData man = new UserData();
        man.setGender(UserGender.MALE);
        DateTime measured = new DateTime(2026, 3, 2, 8, 30, DateTimeZone.UTC);
        FraminghamUtils.CardioRisk risk15 = new FraminghamUtils.CardioRisk(15, 0);

        // Risk 10 to 20 %: below 3.37 mmol/L is fine, 3.37 and over calls for a re-test.
        CholesterolReminder reminder = CardioRiskAssessor.getCholesterolReminderDate(man, risk15,
                new BiologyData(measured, "P3-73414", 4.0));
        assertEquals(new DateTime(2026, 4, 27, 12, 0, DateTimeZone.UTC), reminder.getReminderDate());

        assertNull(CardioRiskAssessor.getCholesterolReminderDate(man, risk15, new BiologyData(measured, "P3-73414", 3.0)));
        assertNull(CardioRiskAssessor.getCholesterolReminderDate(man, new FraminghamUtils.CardioRisk(-1, 0),
                new BiologyData(measured, "P3-73414", 4.0)));
    }
}
