/*
 * Adds a measured Rand36Data score and an outdated flag to a catalogue row, copying the survey
 * type and both resource ids from the given entry. Passing a null entry fails when its getters are
 * called.
 */
package com.zalronor.android.healthmodule.healthscoreboard;

public class HealthScoreboardValueItem extends HealthScoreboardItem {
    private Rand36Data value;
    private boolean outdated;

    public HealthScoreboardValueItem(HealthScoreboardItem healthScoreboardItem, Rand36Data value, boolean outdated) {
        super(healthScoreboardItem.getSurveyType(), healthScoreboardItem.getTitleResId(), healthScoreboardItem.getRatingResId());

        this.value = value;
        this.outdated = outdated;
    }

    public Rand36Data getValue() {
        return value;
    }

    public boolean isOutdated() {
        return outdated;
    }
}
