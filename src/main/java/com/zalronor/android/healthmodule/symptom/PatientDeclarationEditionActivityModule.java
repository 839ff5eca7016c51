/*
 * Gives PatientDeclarationEditionFragment its own injector, created as a child of the activity's
 * injection graph.
 */
package com.zalronor.android.healthmodule.symptom;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class PatientDeclarationEditionActivityModule
{
	@ContributesAndroidInjector
	abstract PatientDeclarationEditionFragment bindPatientDeclarationEditionFragment();
}
