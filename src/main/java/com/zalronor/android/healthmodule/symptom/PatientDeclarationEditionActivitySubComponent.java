/*
 * Defines the activity's injector and installs the module that contributes the fragment's
 * injector, so fragment bindings can draw on anything this graph provides.
 */
package com.zalronor.android.healthmodule.symptom;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = PatientDeclarationEditionActivityModule.class)
public interface PatientDeclarationEditionActivitySubComponent
	extends
		AndroidInjector<PatientDeclarationEditionActivity>
{

	@Subcomponent.Factory
	interface Factory
		extends
			AndroidInjector.Factory<PatientDeclarationEditionActivity>
	{
	}
}
