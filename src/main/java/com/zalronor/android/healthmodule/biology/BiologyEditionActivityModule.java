/*
 * Registers a Dagger Android subcomponent so that BiologyEditionFragment instances can receive
 * injected members.
 */
package com.zalronor.android.healthmodule.biology;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class BiologyEditionActivityModule
{
    @ContributesAndroidInjector
    abstract BiologyEditionFragment bindBiologyEditionFragment();
}
