/*
 * Gives TemperatureHistoryFragment its own injector, installed through
 * TemperatureDetailedActivitySubComponent.
 */
package com.zalronor.android.healthmodule.temperature;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class TemperatureDetailedActivityModule {
    @ContributesAndroidInjector
    abstract TemperatureHistoryFragment bindTemperatureHistoryFragment();
}
