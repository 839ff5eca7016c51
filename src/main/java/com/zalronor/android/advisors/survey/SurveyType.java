package com.zalronor.android.advisors.survey;

import com.zalronor.android.R;
import com.zalronor.android.sync.SyncLogConstants;
import com.zalronor.android.sync.SyncLogItemData;

/**
 * The survey kinds whose scores are stored in the survey score table and synced. value is the
 * code stored in the survey_type column and passed as the ZALRONOR_SURVEY_TYPE extra, so it must
 * never change; 0 stays free because screens use it for perceived stress or a missing extra.
 */
public enum SurveyType {
    PSS14(1, SyncLogConstants.SYNC_LOG_ITEM_PSS14, 28, 0),
    ZUNG_ANXIETY(2, SyncLogConstants.SYNC_LOG_ITEM_ZUNG_ANXIETY, 60, 0),
    ZUNG_DEPRESSION(3, SyncLogConstants.SYNC_LOG_ITEM_ZUNG_DEPRESSION, 50, 0),
    // The whole RAND-36 questionnaire has no category of its own: a null type loads every question.
    RAND36_WHOLE(4, null, null, 0),
    RAND36_PF(5, SyncLogConstants.SYNC_LOG_ITEM_RAND36_PF, null, R.string.health_score_questionnaire_header_pf),
    RAND36_RP(6, SyncLogConstants.SYNC_LOG_ITEM_RAND36_RP, null, R.string.health_score_questionnaire_header_rp),
    RAND36_BP(7, SyncLogConstants.SYNC_LOG_ITEM_RAND36_BP, null, R.string.health_score_questionnaire_header_bp),
    RAND36_VT(8, SyncLogConstants.SYNC_LOG_ITEM_RAND36_VT, null, R.string.health_score_questionnaire_header_vt),
    RAND36_SF(9, SyncLogConstants.SYNC_LOG_ITEM_RAND36_SF, null, R.string.health_score_questionnaire_header_sf),
    // Mental health is the only scale with an alert; a low score is the alert, up to this value.
    RAND36_MH(10, SyncLogConstants.SYNC_LOG_ITEM_RAND36_MH, 52, R.string.health_score_questionnaire_header_mh),
    RAND36_RE(11, SyncLogConstants.SYNC_LOG_ITEM_RAND36_RE, null, R.string.health_score_questionnaire_header_re),
    RAND36_GH(12, SyncLogConstants.SYNC_LOG_ITEM_RAND36_GH, null, R.string.health_score_questionnaire_header_gh);

    public final int value;
    /** Sync log item type; for RAND-36 scales also the category of their questions. */
    public final String syncLogItemType;
    /** Alert level of the score (Zung: of the index); null where the survey raises no alert. */
    public final Integer threshold;
    public final int rand36QuestionnaireHeaderResId;

    SurveyType(int value, String syncLogItemType, Integer threshold, int rand36QuestionnaireHeaderResId) {
        this.value = value;
        this.syncLogItemType = syncLogItemType;
        this.threshold = threshold;
        this.rand36QuestionnaireHeaderResId = rand36QuestionnaireHeaderResId;
    }

    /**
     * An unknown code gives null, so rows or extras of another kind are skipped by the callers.
     */
    public static SurveyType fromValue(int value) {
        for (SurveyType surveyType : values()) {
            if (surveyType.value == value) {
                return surveyType;
            }
        }
        return null;
    }

    /**
     * The RAND-36 scale of a synced item, read from its type; null when the type is no scale.
     */
    public static SurveyType fromRand36SyncLogItem(SyncLogItemData syncLogItemData) {
        String type = syncLogItemData.getType();
        if (type == null || !SyncLogConstants.ALL_RAND36_SCALES.contains(type)) {
            return null;
        }
        for (SurveyType surveyType : values()) {
            if (type.equals(surveyType.syncLogItemType)) {
                return surveyType;
            }
        }
        return null;
    }
}
