/*
 * Registers, in Dagger's map of injector factories keyed by class, the factory of a subcomponent
 * that injects FilteredNoteListFragment. A DispatchingAndroidInjector can then look up that
 * fragment's injector by its class.
 */
package com.zalronor.android.healthmodule.weight;

import com.zalronor.android.healthmodule.FilteredNoteListFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = WeightModuleActivityModule_BindFilteredNoteListFragment.FilteredNoteListFragmentSubcomponent.class)
public abstract class WeightModuleActivityModule_BindFilteredNoteListFragment {
    private WeightModuleActivityModule_BindFilteredNoteListFragment() {}

    /**
     * A second binding under the same class key in this map would make the Dagger graph fail to
     * build.
     */
    @Binds
    @IntoMap
    @ClassKey(FilteredNoteListFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FilteredNoteListFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface FilteredNoteListFragmentSubcomponent extends AndroidInjector<FilteredNoteListFragment> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<FilteredNoteListFragment> {}
    }
}
