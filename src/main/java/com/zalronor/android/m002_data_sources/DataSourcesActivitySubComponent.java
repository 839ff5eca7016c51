/*
 * Subcomponent that injects DataSourcesActivity and installs DataSourcesActivityModule, so
 * fragments within the activity can be injected through it.
 */
package com.zalronor.android.m002_data_sources;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = DataSourcesActivityModule.class)
public interface DataSourcesActivitySubComponent extends AndroidInjector<DataSourcesActivity> {
	@Subcomponent.Factory
	interface Factory extends AndroidInjector.Factory<DataSourcesActivity> {}
}
