/*
 * Registers an injector factory for SurveyIntroFragment in Dagger's multibound map, keyed by the
 * fragment class, so AndroidInjector dispatch can find the subcomponent that fills the fragment's
 * fields. The private constructor prevents instantiation; only the abstract binding and the nested
 * subcomponent are used.
 */
package com.zalronor.android.advisors.stress.module_zung;

import com.zalronor.android.advisors.survey.SurveyIntroFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents =
        SurveyQuestionnaireActivityModule_BindSurveyIntroFragment
            .SurveyIntroFragmentSubcomponent.class)
public abstract class SurveyQuestionnaireActivityModule_BindSurveyIntroFragment {
  private SurveyQuestionnaireActivityModule_BindSurveyIntroFragment() {}

  @Binds
  @IntoMap
  @ClassKey(SurveyIntroFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SurveyIntroFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SurveyIntroFragmentSubcomponent
      extends AndroidInjector<SurveyIntroFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SurveyIntroFragment> {}
  }
}
