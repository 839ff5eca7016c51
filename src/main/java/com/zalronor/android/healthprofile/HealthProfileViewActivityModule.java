/*
 * Declares the two fragment injectors, for HealthScoreboardFragment and HealthProfileViewFragment,
 * that Dagger Android installs beneath this activity's subcomponent.
 */
package com.zalronor.android.healthprofile;

import com.zalronor.android.healthmodule.healthscoreboard.HealthScoreboardFragment;

import dagger.android.ContributesAndroidInjector;

@dagger.Module
public abstract class HealthProfileViewActivityModule {
    @ContributesAndroidInjector
    abstract HealthScoreboardFragment bindHealthScoreboardFragment();

    @ContributesAndroidInjector
    abstract HealthProfileViewFragment bindHealthProfileViewFragment();
}
