/*
 * Declares that the activity's subcomponent can inject BloodPressurePlotFragment and
 * BloodPressureHistoryFragment, each through a fragment-level injector that Dagger derives from
 * one of these abstract methods.
 */
package com.zalronor.android.healthmodule.blood_pressure;

import dagger.android.ContributesAndroidInjector;

@dagger.Module
public abstract class BloodPressureDetailedActivityModule {
    @ContributesAndroidInjector
    abstract BloodPressurePlotFragment bindBloodPressurePlotFragment();

    @ContributesAndroidInjector
    abstract BloodPressureHistoryFragment bindBloodPressureHistoryFragment();
}
