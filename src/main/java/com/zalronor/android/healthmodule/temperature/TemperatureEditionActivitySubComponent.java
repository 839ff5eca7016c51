/*
 * Dagger subcomponent that injects TemperatureEditionActivity. Installing
 * TemperatureEditionActivityModule puts the fragment injector binding inside the activity's graph.
 */
package com.zalronor.android.healthmodule.temperature;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = TemperatureEditionActivityModule.class)
public interface TemperatureEditionActivitySubComponent extends AndroidInjector<TemperatureEditionActivity> {

	@Subcomponent.Factory
	interface Factory extends AndroidInjector.Factory<TemperatureEditionActivity> {

	}
}
