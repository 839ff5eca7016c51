/*
 * Registers TreatmentChangeEditionFragment for Android injection through a contributed
 * subcomponent.
 */
package com.zalronor.android.healthmodule.treatment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class TreatmentChangeEditionActivityModule {

    @ContributesAndroidInjector
    abstract TreatmentChangeEditionFragment bindTreatmentChangeEditionActivity();

}
