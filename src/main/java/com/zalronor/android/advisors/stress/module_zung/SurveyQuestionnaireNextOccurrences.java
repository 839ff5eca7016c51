package com.zalronor.android.advisors.stress.module_zung;

/**
 * When a questionnaire should be taken again, in weeks from its completion, by its result: the
 * worse the result, the sooner the reminder. The bands are those of the advice texts of
 * SurveyQuestionnaireActivity. Zero would mean no reminder; every result gets one here.
 */
public final class SurveyQuestionnaireNextOccurrences {

    /** Elevated results are checked again after two weeks. */
    static final int WEEKS_WHEN_HIGH = 2;
    /** Results just above normal, after a month. */
    static final int WEEKS_WHEN_MODERATE = 4;
    /** Normal results, after about three months. */
    static final int WEEKS_WHEN_NORMAL = 12;

    private SurveyQuestionnaireNextOccurrences() {
    }

    /**
     * @param score raw PSS-14 score: from 33 on (slightly high to very intense stress) the stress
     *              is high, 28 to 32 is minor stress, below 28 normal.
     */
    public static int getPss14NextOccurrenceInWeeks(int score) {
        if (score >= 33) {
            return WEEKS_WHEN_HIGH;
        } else if (score >= 28) {
            return WEEKS_WHEN_MODERATE;
        }
        return WEEKS_WHEN_NORMAL;
    }

    /**
     * @param zungIndex Zung anxiety index: from 60 on (mild to severe) the anxiety is clinically
     *                  relevant, 45 to 59 is around normal, below 45 lower than normal.
     */
    public static int getZungAnxietyNextOccurrenceInWeeks(double zungIndex) {
        if (zungIndex >= 60) {
            return WEEKS_WHEN_HIGH;
        } else if (zungIndex >= 45) {
            return WEEKS_WHEN_MODERATE;
        }
        return WEEKS_WHEN_NORMAL;
    }

    /**
     * @param zungIndex Zung depression index: from 60 on moderate to severe depression, 50 to 59
     *                  mild, below 50 the normal range.
     */
    public static int getZungDepressionNextOccurrenceInWeeks(double zungIndex) {
        if (zungIndex >= 60) {
            return WEEKS_WHEN_HIGH;
        } else if (zungIndex >= 50) {
            return WEEKS_WHEN_MODERATE;
        }
        return WEEKS_WHEN_NORMAL;
    }
}
