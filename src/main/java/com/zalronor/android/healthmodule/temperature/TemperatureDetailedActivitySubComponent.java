/*
 * Injector for TemperatureDetailedActivity. It installs TemperatureDetailedActivityModule, so
 * fragment injectors declared there can use this activity's bindings.
 */
package com.zalronor.android.healthmodule.temperature;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = TemperatureDetailedActivityModule.class)
public interface TemperatureDetailedActivitySubComponent extends AndroidInjector<TemperatureDetailedActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<TemperatureDetailedActivity> {}
}
