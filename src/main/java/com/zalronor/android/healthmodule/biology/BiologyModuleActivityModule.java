/*
 * Dagger module that gives the biology measure list fragment its own injector subcomponent.
 */
package com.zalronor.android.healthmodule.biology;

import dagger.android.ContributesAndroidInjector;

@dagger.Module
public abstract class BiologyModuleActivityModule {
    @ContributesAndroidInjector
    abstract BiologyMeasureListFragment bindBiologyMeasureListFragment();
}
