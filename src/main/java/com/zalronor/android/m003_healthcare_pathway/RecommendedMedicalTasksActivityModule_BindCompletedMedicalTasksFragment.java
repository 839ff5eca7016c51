/*
 * Registers the injector factory for CompletedMedicalTasksFragment in Dagger's class-keyed
 * multibound map, where Android injection looks up the factory for a fragment's class. The
 * subcomponent it names can use the bindings of its parent component.
 */
package com.zalronor.android.m003_healthcare_pathway;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module is used to bind the class CompletedMedicalTasksFragment to a Dagger AndroidInjector.
 */
@Module(subcomponents = RecommendedMedicalTasksActivityModule_BindCompletedMedicalTasksFragment.CompletedMedicalTasksFragmentSubcomponent.class)
public abstract class RecommendedMedicalTasksActivityModule_BindCompletedMedicalTasksFragment {
	/**
	 * Private because the module only declares bindings and is never created.
	 */
	private RecommendedMedicalTasksActivityModule_BindCompletedMedicalTasksFragment() {}
	/**
	 * Adds the factory under the fragment's class key; Dagger rejects a second entry with the same
	 * key.
	 */
	@Binds
	@IntoMap
	@ClassKey(CompletedMedicalTasksFragment.class)
	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
		CompletedMedicalTasksFragmentSubcomponent.Factory builder);
	@Subcomponent
	public interface CompletedMedicalTasksFragmentSubcomponent
		extends AndroidInjector<CompletedMedicalTasksFragment> {
		@Subcomponent.Factory
		interface Factory extends AndroidInjector.Factory<CompletedMedicalTasksFragment> {}
	}
}
