/*
 * Dagger subcomponent that injects HomeTransportationEditionActivity and, through its module,
 * makes the fragment's injector available while the activity is alive.
 */
package com.zalronor.android.healthmodule.surgery;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(
  modules = {
    HomeTransportationEditionActivityModule.class
  }
)
public interface HomeTransportationEditionActivitySubComponent extends AndroidInjector<HomeTransportationEditionActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<HomeTransportationEditionActivity> {}
}
