/*
 * Dagger subcomponent that injects SurveyQuestionnaireActivity; installing its module makes the
 * three fragment injectors its children.
 */
package com.zalronor.android.advisors.stress.module_zung;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(
    modules = {SurveyQuestionnaireActivityModule.class}
)
public interface SurveyQuestionnaireActivitySubComponent
        extends AndroidInjector<SurveyQuestionnaireActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SurveyQuestionnaireActivity> {
    }
}
