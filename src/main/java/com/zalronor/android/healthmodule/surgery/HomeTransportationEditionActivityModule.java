/*
 * Declares a Dagger-Android injector for HomeTransportationEditionFragment, so that the fragment
 * can be injected from within the activity's subcomponent.
 */
package com.zalronor.android.healthmodule.surgery;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class HomeTransportationEditionActivityModule {
    @ContributesAndroidInjector()
    abstract HomeTransportationEditionFragment bindHomeTransportationEditionFragment();
}
