/*
 * Dagger subcomponent that injects a BiologyEditionActivity, using the bindings of
 * BiologyEditionActivityModule.
 */
package com.zalronor.android.healthmodule.biology;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = BiologyEditionActivityModule.class)
public interface BiologyEditionActivitySubComponent extends AndroidInjector<BiologyEditionActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<BiologyEditionActivity> {
  }
}
