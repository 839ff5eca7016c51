/*
 * Injector for StepsModuleActivity whose module adds the three fragment bindings; the nested
 * factory creates one for each activity instance.
 */
package com.zalronor.android.healthmodule.steps;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = StepsModuleActivityModule.class)
public interface StepsModuleActivitySubComponent extends AndroidInjector<StepsModuleActivity> {

	@Subcomponent.Factory
	interface Factory extends AndroidInjector.Factory<StepsModuleActivity> {}
}
