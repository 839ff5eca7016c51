/*
 * Declares one Dagger Android injector for each survey fragment (question, intro and result), so
 * each of these fragments can receive its @Inject fields when it is attached under the
 * questionnaire activity.
 */
package com.zalronor.android.advisors.stress.module_zung;

import com.zalronor.android.advisors.survey.SurveyIntroFragment;
import com.zalronor.android.advisors.survey.SurveyQuestionFragment;
import com.zalronor.android.advisors.survey.SurveyResultFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class SurveyQuestionnaireActivityModule {

    @ContributesAndroidInjector
    abstract SurveyQuestionFragment bindSurveyQuestionFragment();

    @ContributesAndroidInjector
    abstract SurveyIntroFragment bindSurveyIntroFragment();

    @ContributesAndroidInjector
    abstract SurveyResultFragment bindSurveyResultFragment();
}
