/*
 * Registers a subcomponent factory for DataSourcesFragment in a class-keyed map, so the Android
 * injector can find that factory when the fragment asks to be injected.
 */
package com.zalronor.android.m002_data_sources;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = DataSourcesActivityModule_BindConnectedObjectsFragment.DataSourcesFragmentSubcomponent.class)
public abstract class DataSourcesActivityModule_BindConnectedObjectsFragment {
    private DataSourcesActivityModule_BindConnectedObjectsFragment() {
    }

    /**
     * Keyed by the fragment class; dispatching injectors look up the factory by the class of the
     * instance.
     */
    @Binds
    @IntoMap
    @ClassKey(DataSourcesFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DataSourcesFragmentSubcomponent.Factory builder);

    /**
     * Injects the members of a single DataSourcesFragment instance.
     */
    @Subcomponent
    public interface DataSourcesFragmentSubcomponent extends AndroidInjector<DataSourcesFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DataSourcesFragment> {
        }
    }

}
