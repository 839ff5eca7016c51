/*
 * Asks dagger-android to give PainBodyMapFragment an injector of its own, within whichever
 * component includes this module.
 */
package com.zalronor.android.healthmodule.pain;

import dagger.android.ContributesAndroidInjector;

@dagger.Module
public abstract class PainEditionActivityModule {

    @ContributesAndroidInjector
    abstract PainBodyMapFragment bindPainPlotFragment();
}
