/*
 * Lets Dagger build a member injector for TemperatureEditionFragment within the activity
 * subcomponent.
 */
package com.zalronor.android.healthmodule.temperature;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class TemperatureEditionActivityModule {

	@ContributesAndroidInjector
	abstract TemperatureEditionFragment bindTemperatureEditionFragment();
}
