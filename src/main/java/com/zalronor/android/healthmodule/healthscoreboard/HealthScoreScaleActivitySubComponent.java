/*
 * Injector scope for HealthScoreScaleActivity using HealthScoreScaleActivityModule; its nested
 * Factory builds an AndroidInjector for one activity instance.
 */
package com.zalronor.android.healthmodule.healthscoreboard;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {
    HealthScoreScaleActivityModule.class
})
public interface HealthScoreScaleActivitySubComponent extends AndroidInjector<HealthScoreScaleActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<HealthScoreScaleActivity> {}
}
