/*
 * Contributes an injector for TreatmentEditionFragment; TreatmentEditionActivitySubComponent lists
 * this module.
 */
package com.zalronor.android.healthmodule.treatment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class TreatmentEditionActivityModule {

    @ContributesAndroidInjector
    abstract TreatmentEditionFragment bindTreatmentEditionFragment();
}
