/*
 * Dagger module whose ContributesAndroidInjector method sets up member injection for
 * HealthProfileEditionFragment.
 */
package com.zalronor.android.healthprofile;

import dagger.android.ContributesAndroidInjector;

@dagger.Module
public abstract class HealthProfileEditionActivityModule {

    @ContributesAndroidInjector
    abstract HealthProfileEditionFragment bindHealthProfileEditionFragment();
}
