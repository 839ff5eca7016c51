/*
 * Gives WeightHistoryFragment and WeightPlotFragment each their own injector subcomponent under
 * the activity's component.
 */
package com.zalronor.android.healthmodule.weight;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class WeightDetailedActivityModule {
    @ContributesAndroidInjector
    abstract WeightHistoryFragment bindWeightHistoryFragment();

    @ContributesAndroidInjector
    abstract WeightPlotFragment bindWeightPlotFragment();
}
