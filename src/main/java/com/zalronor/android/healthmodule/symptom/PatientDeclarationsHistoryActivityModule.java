/*
 * Lets Dagger Android inject PatientDeclarationHistoryFragment through a child of the activity's
 * injector.
 */
package com.zalronor.android.healthmodule.symptom;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class PatientDeclarationsHistoryActivityModule {

    @ContributesAndroidInjector
    abstract PatientDeclarationHistoryFragment bindPatientDeclarationHistoryFragment();

}
