/*
 * Declares the Dagger subcomponent that injects a SymptomConductActivity from
 * SymptomConductActivityModule bindings; the nested Factory creates it for each activity instance.
 */
package com.zalronor.android.healthmodule.symptom;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {SymptomConductActivityModule.class})
public interface SymptomConductActivitySubComponent extends AndroidInjector<SymptomConductActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<SymptomConductActivity> {}
}
