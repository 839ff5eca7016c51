/*
 * Dagger module asking dagger-android to contribute an injector for SymptomConductFragment.
 */
package com.zalronor.android.healthmodule.symptom;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class SymptomConductActivityModule {
    @ContributesAndroidInjector abstract SymptomConductFragment bindSymptomConductFragment();
}
