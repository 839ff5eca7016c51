/*
 * Through ContributesAndroidInjector, this one abstract method gives WeightCommunityPieFragment
 * its own Dagger Android injector, installed under the activity's subcomponent.
 */
package com.zalronor.android.healthmodule.weight;

import com.zalronor.android.measure_portal.zalronor_live.weight.WeightCommunityPieFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class WeightCommunityPieActivityModule {
    @ContributesAndroidInjector
    abstract WeightCommunityPieFragment bindWeightCommunityPieFragment();
}
