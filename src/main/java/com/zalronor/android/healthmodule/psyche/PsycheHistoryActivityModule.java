/*
 * Declares that Dagger generates an injector subcomponent for PsycheHistoryFragment.
 */
package com.zalronor.android.healthmodule.psyche;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class PsycheHistoryActivityModule {

    @ContributesAndroidInjector
    abstract PsycheHistoryFragment bindPsycheHistoryFragment();
}
