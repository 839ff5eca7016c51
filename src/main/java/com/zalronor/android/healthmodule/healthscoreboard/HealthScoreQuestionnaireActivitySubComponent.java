/*
 * Dagger subcomponent that injects HealthScoreQuestionnaireActivity and installs
 * HealthScoreQuestionnaireActivityModule so the fragment injectors exist in its scope.
 */
package com.zalronor.android.healthmodule.healthscoreboard;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = HealthScoreQuestionnaireActivityModule.class)
public interface HealthScoreQuestionnaireActivitySubComponent extends AndroidInjector<HealthScoreQuestionnaireActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HealthScoreQuestionnaireActivity> { }
}
