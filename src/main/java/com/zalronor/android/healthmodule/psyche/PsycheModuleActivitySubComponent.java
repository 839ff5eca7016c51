/*
 * Subcomponent that injects PsycheModuleActivity and installs the module contributing injectors
 * for its two fragments; its Factory builds it from the activity instance.
 */
package com.zalronor.android.healthmodule.psyche;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = { PsycheModuleActivityModule.class })
public interface PsycheModuleActivitySubComponent extends AndroidInjector<PsycheModuleActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<PsycheModuleActivity> {}
}
