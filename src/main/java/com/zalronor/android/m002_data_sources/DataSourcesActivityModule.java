/*
 * Declares DataSourcesFragment as injectable through its own subcomponent and pulls in the
 * bindings from ProvidersModule.
 */
package com.zalronor.android.m002_data_sources;

import dagger.android.ContributesAndroidInjector;

@dagger.Module(includes = ProvidersModule.class)
public abstract class DataSourcesActivityModule {
	@ContributesAndroidInjector
	abstract DataSourcesFragment bindConnectedObjectsFragment();
}
