/*
 * Defines the fixed catalogue of scoreboard rows, one for each RAND36 survey type. Each row pairs
 * the type with a title string resource and a rating-text string resource. ITEM_LIST is an
 * immutable copy of the same entries. fromSurveyType searches that list in order for the entry
 * whose type is the same reference and returns null when no entry matches.
 * HealthScoreboardValueItem reuses the protected constructor to attach a measured value to a row.
 */
package com.zalronor.android.healthmodule.healthscoreboard;

import com.google.common.base.Predicate;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.zalronor.android.R;
import com.zalronor.android.advisors.survey.SurveyType;

import java.util.List;

public class HealthScoreboardItem {
    /**
     * Eight entries, one per RAND36 subscale type. Their order here is the order of ITEM_LIST and
     * the order in which fromSurveyType searches.
     */
    public static final HealthScoreboardItem[] ITEMS = new HealthScoreboardItem[]{
            new HealthScoreboardItem(SurveyType.RAND36_PF, R.string.health_scoreboard_physical_functioning, R.string.health_score_rating_text_pf),
            new HealthScoreboardItem(SurveyType.RAND36_RP, R.string.health_scoreboard_role_limitations_physical, R.string.health_score_rating_text_rp),
            new HealthScoreboardItem(SurveyType.RAND36_BP, R.string.health_scoreboard_bodily_pain, R.string.health_score_rating_text_bp),
            new HealthScoreboardItem(SurveyType.RAND36_VT, R.string.health_scoreboard_vitality, R.string.health_score_rating_text_vt),
            new HealthScoreboardItem(SurveyType.RAND36_SF, R.string.health_scoreboard_social_functioning, R.string.health_score_rating_text_sf),
            new HealthScoreboardItem(SurveyType.RAND36_MH, R.string.health_scoreboard_mental_health, R.string.health_score_rating_text_mh),
            new HealthScoreboardItem(SurveyType.RAND36_RE, R.string.health_scoreboard_role_limitations_emotional, R.string.health_score_rating_text_re),
            new HealthScoreboardItem(SurveyType.RAND36_GH, R.string.health_scoreboard_perceived_health, R.string.health_score_rating_text_gh),
    };

    /**
     * Static initialisers run in textual order, so this field must stay below ITEMS. If it came
     * first, copyOf would receive a null array and class initialisation would fail with a
     * NullPointerException.
     */
    public static final List<HealthScoreboardItem> ITEM_LIST = ImmutableList.copyOf(ITEMS);

    private SurveyType surveyType;
    private int titleResId;
    private int ratingResId;

    /**
     * Protected, so new rows are created only within this package or by subclasses that copy an
     * existing catalogue entry.
     */
    protected HealthScoreboardItem(SurveyType surveyType, int titleResId, int ratingResId) {
        this.surveyType = surveyType;
        this.titleResId = titleResId;
        this.ratingResId = ratingResId;
    }

    public SurveyType getSurveyType() {
        return surveyType;
    }

    public int getTitleResId() {
        return titleResId;
    }

    public int getRatingResId() {
        return ratingResId;
    }

    /**
     * For example, fromSurveyType(SurveyType.RAND36_VT) returns the fourth entry. A type that is
     * not in the list, including null, matches nothing, and the method returns null.
     */
    public static HealthScoreboardItem fromSurveyType(final SurveyType surveyType) {
        return Iterables.tryFind(ITEM_LIST, new Predicate<HealthScoreboardItem>() {
            @Override
            public boolean apply(HealthScoreboardItem input) {
                return surveyType == input.getSurveyType();
            }
        }).orNull();
    }
}
