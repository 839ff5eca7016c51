/*
 * Declares injector subcomponents through ContributesAndroidInjector for the advisor and plot
 * fragments used by the temperature activity.
 */
package com.zalronor.android.healthmodule.temperature;

import dagger.android.ContributesAndroidInjector;

@dagger.Module
public abstract class TemperatureModuleActivityModule {

    @ContributesAndroidInjector
    abstract AdvisorTemperatureFragment bindAdvisorTemperatureFragment();

    @ContributesAndroidInjector
    abstract TemperaturePlotFragment bindTemperaturePlotFragment();

}
