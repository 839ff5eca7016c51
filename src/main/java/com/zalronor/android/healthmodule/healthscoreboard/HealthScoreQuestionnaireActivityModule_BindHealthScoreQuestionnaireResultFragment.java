package com.zalronor.android.healthmodule.healthscoreboard;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module is a subcomponent of the activity that declares a relationship between the
 * {@link AndroidInjector.Factory } implementation and the HealthScoreQuestionnaireResultFragment type.
 */
@dagger.Module(subcomponents = HealthScoreQuestionnaireActivityModule_BindHealthScoreQuestionnaireResultFragment.HealthScoreQuestionnaireResultFragmentSubcomponent.class)
public abstract class HealthScoreQuestionnaireActivityModule_BindHealthScoreQuestionnaireResultFragment {
  private HealthScoreQuestionnaireActivityModule_BindHealthScoreQuestionnaireResultFragment() {}

  /**
   * Registers this fragment's subcomponent factory in the class-keyed injector map, which is how a
   * HealthScoreQuestionnaireResultFragment finds its injector at runtime; the key must match the
   * fragment class exactly.
   */
  @Binds
  @IntoMap
  @ClassKey(HealthScoreQuestionnaireResultFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      HealthScoreQuestionnaireResultFragmentSubcomponent.Factory builder);

  /**
   * This includes the HealthScoreQuestionnaireResultFragment injector to know that the Factory
   * implementation can be retrieved from the map multibinding
   */
  @Subcomponent
  public interface HealthScoreQuestionnaireResultFragmentSubcomponent
      extends AndroidInjector<HealthScoreQuestionnaireResultFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HealthScoreQuestionnaireResultFragment> {}
  }
}
