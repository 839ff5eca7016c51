/*
 * Declares, for dagger.android, an injector for BiologyHistoryListFragment inside the history
 * activity's graph.
 */
package com.zalronor.android.healthmodule.biology;

import dagger.android.ContributesAndroidInjector;

@dagger.Module
public abstract class BiologyHistoryActivityModule {
    @ContributesAndroidInjector
    abstract BiologyHistoryListFragment bindBiologyHistoryListFragment();
}
