/*
 * Declares injectors for the advisor and plot fragments, installed within the pain activity's
 * subcomponent.
 */
package com.zalronor.android.healthmodule.pain;

import dagger.android.ContributesAndroidInjector;

@dagger.Module
public abstract class PainModuleActivityModule {

    @ContributesAndroidInjector
    abstract AdvisorPainFragment binAdvisorPainFragment();

    @ContributesAndroidInjector
    abstract PainPlotFragment bindPainPlotFragment();
}
