/*
 * Activity-level injector for TreatmentEditionActivity; its module makes the
 * TreatmentEditionFragment injector available inside it, and its Factory builds one per activity.
 */
package com.zalronor.android.healthmodule.treatment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(
    modules = TreatmentEditionActivityModule.class
)
public interface TreatmentEditionActivitySubComponent extends AndroidInjector<TreatmentEditionActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<TreatmentEditionActivity> {
  }
}
