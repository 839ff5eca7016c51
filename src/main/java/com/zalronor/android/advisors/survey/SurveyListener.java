package com.zalronor.android.advisors.survey;

/**
 * Callbacks that survey screens send to the host activity as the user starts, answers and
 * finishes.
 */
public interface SurveyListener {

    void onSurveyStart();
    
    void onSurveyNext(SurveyChoice userChoice);

    void onSaveSurveyResults(String resultText);

    void onSurveyFinish(SurveyChoice userChoice);

    void onAssessmentNextAccess(String surveyType);
}
