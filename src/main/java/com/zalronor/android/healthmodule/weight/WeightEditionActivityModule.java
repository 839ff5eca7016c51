/*
 * Declares through ContributesAndroidInjector that WeightEditionFragment can be member-injected
 * within this activity's graph.
 */
package com.zalronor.android.healthmodule.weight;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class WeightEditionActivityModule {

    @ContributesAndroidInjector
    abstract WeightEditionFragment bindWeightEditionFragment();
}
