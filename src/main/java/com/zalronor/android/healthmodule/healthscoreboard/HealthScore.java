package com.zalronor.android.healthmodule.healthscoreboard;

import android.content.Context;

import com.zalronor.android.R;
import com.zalronor.android.advisors.survey.SurveyType;

/**
 * The rating band of a RAND-36 scale score (0 to 100, higher is better health), with its icon and
 * the word that fills a scale's rating text (health_score_rating_text_*).
 */
public enum HealthScore {
    VERY_LOW(0, R.drawable.ico_health_score_very_low, R.string.health_score_rating_very_low, R.string.health_score_rating_pain_very_high),
    LOW(20, R.drawable.ico_health_score_low, R.string.health_score_rating_low, R.string.health_score_rating_pain_high),
    MEDIUM(40, R.drawable.ico_health_score_medium, R.string.health_score_rating_medium, R.string.health_score_rating_pain_medium),
    GOOD(60, R.drawable.ico_health_score_good, R.string.health_score_rating_good, R.string.health_score_rating_pain_low),
    VERY_GOOD(80, R.drawable.ico_health_score_very_good, R.string.health_score_rating_very_good, R.string.health_score_rating_pain_very_low);

    /** Lowest score of the band; a band runs up to the next one's minimum. */
    private final double minScore;
    private final int iconResId;
    private final int ratingResId;
    /**
     * The bodily pain text rates the pain itself, which is the reverse of its score: a high
     * score means little pain.
     */
    private final int painRatingResId;

    HealthScore(double minScore, int iconResId, int ratingResId, int painRatingResId) {
        this.minScore = minScore;
        this.iconResId = iconResId;
        this.ratingResId = ratingResId;
        this.painRatingResId = painRatingResId;
    }

    /**
     * Scores under 0 fall in the lowest band, above 100 in the highest.
     */
    public static HealthScore valueFromScore(double score) {
        HealthScore[] bands = values();
        for (int i = bands.length - 1; i > 0; i--) {
            if (score >= bands[i].minScore) {
                return bands[i];
            }
        }
        return bands[0];
    }

    public int getIconResId() {
        return iconResId;
    }

    public String getRatingString(Context context, SurveyType surveyType) {
        return context.getString(surveyType == SurveyType.RAND36_BP ? painRatingResId : ratingResId);
    }
}
