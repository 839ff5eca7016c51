/*
 * Subcomponent that injects PainDetailedActivity and installs PainDetailedActivityModule, so the
 * fragment injectors are children of it; it is built through its Factory.
 */
package com.zalronor.android.healthmodule.pain;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = PainDetailedActivityModule.class)
public interface PainDetailedActivitySubComponent extends AndroidInjector<PainDetailedActivity> {
  @Subcomponent.Factory
  public interface Factory extends AndroidInjector.Factory<PainDetailedActivity> {}
}
