/*
 * Declares the three fragments that get their own injector under the steps activity; each abstract
 * method pairs with the module class of matching name below.
 */
package com.zalronor.android.healthmodule.steps;

import com.zalronor.android.healthmodule.FilteredNoteListFragment;

import dagger.android.ContributesAndroidInjector;

@dagger.Module
public abstract class StepsModuleActivityModule {
	@ContributesAndroidInjector
	abstract StepsPlotFragment bindStepsPlotFragment();
	@ContributesAndroidInjector
	abstract AdvisorStepsFragment bindAdvisorStepsFragment();
	@ContributesAndroidInjector
	abstract FilteredNoteListFragment bindFilteredNoteListFragment();
}
