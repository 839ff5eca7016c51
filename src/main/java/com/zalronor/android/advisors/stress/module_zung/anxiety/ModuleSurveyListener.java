/*
 * Callback contract for click and data-change events coming from a survey module.
 */
package com.zalronor.android.advisors.stress.module_zung.anxiety;

public interface ModuleSurveyListener {

    void onStartSurveyClick();

    void onChartClick();

    void onDataChanged();
}
