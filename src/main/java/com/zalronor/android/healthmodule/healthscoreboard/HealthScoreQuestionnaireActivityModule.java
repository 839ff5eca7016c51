/*
 * Dagger module whose ContributesAndroidInjector methods give both questionnaire fragments their
 * own injectors inside the activity's subcomponent.
 */
package com.zalronor.android.healthmodule.healthscoreboard;

import dagger.android.ContributesAndroidInjector;

@dagger.Module
public abstract class HealthScoreQuestionnaireActivityModule {

    @ContributesAndroidInjector
    abstract HealthScoreQuestionnaireFragment bindHealthScoreQuestionnaireFragment();

    @ContributesAndroidInjector
    abstract HealthScoreQuestionnaireResultFragment bindHealthScoreQuestionnaireResultFragment();
}
