/*
 * Holds the string codes that tag sync log items: one code per kind of record, two action codes,
 * and a fixed list grouping the eight RAND36 scale codes. Values are compared as plain strings, so
 * two kinds must not share a code. Some kinds use a single letter and others a full word, and
 * changing any value changes what is written to and matched in the log.
 */
package com.zalronor.android.sync;

import com.google.common.collect.ImmutableList;

public class SyncLogConstants {
    public static final String SYNC_LOG_ITEM_DOCUMENT_READ = "DOCUMENT_READ";

    /**
     * These four kinds use one-letter codes rather than their names, so a stored value such as A
     * stands for the steps kind.
     */
    public static final String SYNC_LOG_ITEM_WEIGHT = "W";
    public static final String SYNC_LOG_ITEM_NOTES = "N";
    public static final String SYNC_LOG_ITEM_STEPS = "A";
    public static final String SYNC_LOG_ITEM_STRESS = "S";

    public static final String SYNC_LOG_ITEM_BLOOD_PRESSURE = "BLOOD_PRESSURE";
    public static final String SYNC_LOG_ITEM_NUTRITION = "NUTRITION";
    public static final String SYNC_LOG_ITEM_PAIN = "PAIN";
    public static final String SYNC_LOG_ITEM_SLEEP = "SLEEP";
    public static final String SYNC_LOG_ITEM_TEMPERATURE = "TEMPERATURE";


    public static final String SYNC_LOG_ITEM_BIOLOGY = "BIOLOGY";

    /**
     * U covers both creation and update, so the action alone does not tell the two apart; D marks
     * a deletion.
     */
    public static final String SYNC_LOG_ITEM_ACTION_CREATE_UPDATE = "U";
    public static final String SYNC_LOG_ITEM_ACTION_DELETE = "D";

    public static final String SYNC_LOG_ITEM_COMPLETED_TASK = "COMPLETED_TASK";

    public static final String SYNC_LOG_ITEM_SYMPTOM_SET = "SYMPTOM_SET";
    public static final String SYNC_LOG_ITEM_MEDICATION = "MEDICATION";
    public static final String SYNC_LOG_ITEM_TREATMENT_CHANGE = "TREATMENT_CHANGE";
    public static final String SYNC_LOG_ITEM_APPOINTMENT_REPORT = "APPOINTMENT_REPORT";
    public static final String SYNC_LOG_ITEM_RAND36_PF = "RAND36_PF";
    public static final String SYNC_LOG_ITEM_RAND36_RP = "RAND36_RP";
    public static final String SYNC_LOG_ITEM_RAND36_BP = "RAND36_BP";
    public static final String SYNC_LOG_ITEM_RAND36_VT = "RAND36_VT";
    public static final String SYNC_LOG_ITEM_RAND36_SF = "RAND36_SF";
    public static final String SYNC_LOG_ITEM_RAND36_MH = "RAND36_MH";
    public static final String SYNC_LOG_ITEM_RAND36_RE = "RAND36_RE";
    public static final String SYNC_LOG_ITEM_RAND36_GH = "RAND36_GH";

    /**
     * Keeps the eight scale codes in this fixed order; copyOf gives an immutable list, so callers
     * can iterate it or test membership with contains, but add or remove throws
     * UnsupportedOperationException.
     */
    public static final ImmutableList<String> ALL_RAND36_SCALES = ImmutableList.copyOf(new String[]{
            SYNC_LOG_ITEM_RAND36_PF,
            SYNC_LOG_ITEM_RAND36_RP,
            SYNC_LOG_ITEM_RAND36_BP,
            SYNC_LOG_ITEM_RAND36_VT,
            SYNC_LOG_ITEM_RAND36_SF,
            SYNC_LOG_ITEM_RAND36_MH,
            SYNC_LOG_ITEM_RAND36_RE,
            SYNC_LOG_ITEM_RAND36_GH
    });
    public static final String SYNC_LOG_ITEM_PSS14 = "PSS14";
    public static final String SYNC_LOG_ITEM_ZUNG_ANXIETY = "ZUNG_ANXIETY";
    public static final String SYNC_LOG_ITEM_ZUNG_DEPRESSION = "ZUNG_DEPRESSION";
    public static final String SYNC_LOG_ITEM_SCAR_TRACKING = "SCAR_TRACKING";

}
