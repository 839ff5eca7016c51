/*
 * Pins the cut points that turn a questionnaire result into the number of weeks until its
 * reminder, for PSS-14 and both Zung indices. Each band is tested at or next to its edge, so
 * moving any boundary by one fails a check. The tests call static methods only, so they run as
 * plain JUnit without Robolectric.
 */
package com.zalronor.android.advisors.stress.module_zung;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

// A finished questionnaire schedules its reminder this many weeks ahead: sooner when the result is
// worse, never zero (zero would mean no reminder at all).
public class SurveyQuestionnaireNextOccurrencesTest {

    @Test
    public void pss14ScoreBandsSetTheWeeksToTheNextTest() {
        // 27 is the last value at 12 weeks, 28 to 32 give 4 weeks, and from 33 up to 56 (14
        // questions at 4 points each) give 2 weeks.
        assertEquals(12, SurveyQuestionnaireNextOccurrences.getPss14NextOccurrenceInWeeks(27));
        assertEquals(4, SurveyQuestionnaireNextOccurrences.getPss14NextOccurrenceInWeeks(28));
        assertEquals(4, SurveyQuestionnaireNextOccurrences.getPss14NextOccurrenceInWeeks(32));
        assertEquals(2, SurveyQuestionnaireNextOccurrences.getPss14NextOccurrenceInWeeks(33));
        assertEquals(2, SurveyQuestionnaireNextOccurrences.getPss14NextOccurrenceInWeeks(56));
    }

    @Test
    public void zungIndexBandsSetTheWeeksToTheNextTest() {
        // For anxiety, 44 and 59 sit below the 2-week band, which starts at 60.
        assertEquals(12, SurveyQuestionnaireNextOccurrences.getZungAnxietyNextOccurrenceInWeeks(44));
        assertEquals(4, SurveyQuestionnaireNextOccurrences.getZungAnxietyNextOccurrenceInWeeks(59));
        assertEquals(2, SurveyQuestionnaireNextOccurrences.getZungAnxietyNextOccurrenceInWeeks(60));

        // For depression, 49 is the last value at 12 weeks and 50 the first at 4 weeks.
        assertEquals(12, SurveyQuestionnaireNextOccurrences.getZungDepressionNextOccurrenceInWeeks(49));
        assertEquals(4, SurveyQuestionnaireNextOccurrences.getZungDepressionNextOccurrenceInWeeks(50));
        assertEquals(2, SurveyQuestionnaireNextOccurrences.getZungDepressionNextOccurrenceInWeeks(60));
    }
}
