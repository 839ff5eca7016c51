package com.zalronor.android.healthmodule.healthscoreboard;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module is a subcomponent of the activity that declares a relationship between the
 * {@link AndroidInjector.Factory } implementation and the HealthScoreQuestionnaireFragment type.
 */
@dagger.Module(subcomponents = HealthScoreQuestionnaireActivityModule_BindHealthScoreQuestionnaireFragment.HealthScoreQuestionnaireFragmentSubcomponent.class)
public abstract class HealthScoreQuestionnaireActivityModule_BindHealthScoreQuestionnaireFragment {
  private HealthScoreQuestionnaireActivityModule_BindHealthScoreQuestionnaireFragment() {}

  /**
   * Registers this fragment's subcomponent factory in the class-keyed injector map, which is how a
   * HealthScoreQuestionnaireFragment finds its injector at runtime.
   */
  @Binds
  @IntoMap
  @ClassKey(HealthScoreQuestionnaireFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      HealthScoreQuestionnaireFragmentSubcomponent.Factory builder);

  /**
   * This includes the HealthScoreQuestionnaireFragment injector to know that the Factory
   * implementation can be retrieved from the map multibinding
   */
  @Subcomponent
  public interface HealthScoreQuestionnaireFragmentSubcomponent
      extends AndroidInjector<HealthScoreQuestionnaireFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HealthScoreQuestionnaireFragment> {}
  }
}
