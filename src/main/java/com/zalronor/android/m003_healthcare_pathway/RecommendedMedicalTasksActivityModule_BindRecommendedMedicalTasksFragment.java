/*
 * Registers the injector factory for RecommendedMedicalTasksFragment in Dagger's class-keyed
 * multibound map, where Android injection finds the factory by the fragment's class. The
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
 * This module is used to bind the class RecommendedMedicalTasksFragment to a Dagger AndroidInjector.
 */
@Module(subcomponents = RecommendedMedicalTasksActivityModule_BindRecommendedMedicalTasksFragment.RecommendedMedicalTasksFragmentSubcomponent.class)
public abstract class RecommendedMedicalTasksActivityModule_BindRecommendedMedicalTasksFragment {
	/**
	 * Private because the module only declares bindings and is never created.
	 */
	private RecommendedMedicalTasksActivityModule_BindRecommendedMedicalTasksFragment() {}
	/**
	 * Maps the fragment's class to its subcomponent factory; a duplicate key for this class would
	 * be rejected by Dagger.
	 */
	@Binds
	@IntoMap
	@ClassKey(RecommendedMedicalTasksFragment.class)
	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
		RecommendedMedicalTasksFragmentSubcomponent.Factory builder);
	@Subcomponent
	public interface RecommendedMedicalTasksFragmentSubcomponent
		extends AndroidInjector<RecommendedMedicalTasksFragment> {
		@Subcomponent.Factory
		interface Factory extends AndroidInjector.Factory<RecommendedMedicalTasksFragment> {}
	}
}
