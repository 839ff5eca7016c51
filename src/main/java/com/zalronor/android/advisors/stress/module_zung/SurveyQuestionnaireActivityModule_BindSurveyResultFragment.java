/*
 * Adds the SurveyResultFragment injector factory to Dagger's injector map under the fragment's
 * class key, which lets the result fragment find its own subcomponent when it is injected. The
 * private constructor keeps the class from being created, since only its binding and nested
 * subcomponent declarations are read.
 */
package com.zalronor.android.advisors.stress.module_zung;

import com.zalronor.android.advisors.survey.SurveyResultFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents =
        SurveyQuestionnaireActivityModule_BindSurveyResultFragment
            .SurveyResultFragmentSubcomponent.class)
public abstract class SurveyQuestionnaireActivityModule_BindSurveyResultFragment {
  private SurveyQuestionnaireActivityModule_BindSurveyResultFragment() {}

  @Binds
  @IntoMap
  @ClassKey(SurveyResultFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SurveyResultFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SurveyResultFragmentSubcomponent
      extends AndroidInjector<SurveyResultFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SurveyResultFragment> {}
  }
}
