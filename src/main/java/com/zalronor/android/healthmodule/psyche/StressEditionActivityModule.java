/*
 * Declares, through ContributesAndroidInjector, an injector subcomponent for
 * StressEditionFragment, so the fragment can receive its dependencies.
 */
package com.zalronor.android.healthmodule.psyche;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class StressEditionActivityModule {
    @ContributesAndroidInjector
    abstract StressEditionFragment bindStressEditionFragment();
}
