/*
 * Declares the fragments of the pain detail screen that get their own Dagger injectors: the
 * history fragment and the body-map fragment.
 */
package com.zalronor.android.healthmodule.pain;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
abstract public class PainDetailedActivityModule {

    @ContributesAndroidInjector
    abstract PainHistoryFragment bindPainHistoryFragment();

    @ContributesAndroidInjector
    abstract PainBodyMapFragment bindPainPlotFragment();
}
