/*
 * Subcomponent that injects BloodPressureEditionActivity and includes
 * BloodPressureEditionActivityModule, so fragment injectors are found in it.
 */
package com.zalronor.android.healthmodule.blood_pressure;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = BloodPressureEditionActivityModule.class)
public interface BloodPressureEditionActivitySubComponent extends AndroidInjector<BloodPressureEditionActivity> {

    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<BloodPressureEditionActivity> {
    }
}
