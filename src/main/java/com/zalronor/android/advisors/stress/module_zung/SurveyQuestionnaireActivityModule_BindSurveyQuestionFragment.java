/*
 * Places the SurveyQuestionFragment subcomponent factory into Dagger's class-keyed injector map,
 * so every question fragment taken from the activity's Provider can have its fields injected when
 * it attaches. The private constructor blocks instances, because Dagger reads only the abstract
 * binding and the nested subcomponent.
 */
package com.zalronor.android.advisors.stress.module_zung;

import com.zalronor.android.advisors.survey.SurveyQuestionFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents =
        SurveyQuestionnaireActivityModule_BindSurveyQuestionFragment
            .SurveyQuestionFragmentSubcomponent.class)
public abstract class SurveyQuestionnaireActivityModule_BindSurveyQuestionFragment {
  private SurveyQuestionnaireActivityModule_BindSurveyQuestionFragment() {}

  @Binds
  @IntoMap
  @ClassKey(SurveyQuestionFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SurveyQuestionFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SurveyQuestionFragmentSubcomponent
      extends AndroidInjector<SurveyQuestionFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SurveyQuestionFragment> {}
  }
}
