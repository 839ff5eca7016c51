/*
 * Subcomponent that injects a CholesterolEditionActivity and includes
 * CholesterolEditionActivityModule, so the fragment injector binding is available in its graph.
 * Its Factory creates it for a given activity instance.
 */
package com.zalronor.android.healthmodule.cholesterol;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = CholesterolEditionActivityModule.class)
public interface CholesterolEditionActivitySubComponent extends
  AndroidInjector<CholesterolEditionActivity> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<CholesterolEditionActivity> {
  }
}
