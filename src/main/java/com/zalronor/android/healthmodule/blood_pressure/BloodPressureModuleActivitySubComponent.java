/*
 * Dagger subcomponent that injects BloodPressureModuleActivity and brings in the fragment injector
 * bindings from BloodPressureModuleActivityModule. Its Factory builds it for an activity instance.
 */
package com.zalronor.android.healthmodule.blood_pressure;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(
        modules = BloodPressureModuleActivityModule.class
)
public interface BloodPressureModuleActivitySubComponent extends AndroidInjector<BloodPressureModuleActivity> {
  @Subcomponent.Factory
  public interface Factory extends AndroidInjector.Factory<BloodPressureModuleActivity> {}
}
