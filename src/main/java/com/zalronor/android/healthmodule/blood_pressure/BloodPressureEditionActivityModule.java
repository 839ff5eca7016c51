/*
 * Contributes a fragment injector for BloodPressureEditionFragment inside the edition activity's
 * subcomponent.
 */
package com.zalronor.android.healthmodule.blood_pressure;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class BloodPressureEditionActivityModule {

    @ContributesAndroidInjector
    abstract BloodPressureEditionFragment bindBloodPressureEditionFragment();

}
