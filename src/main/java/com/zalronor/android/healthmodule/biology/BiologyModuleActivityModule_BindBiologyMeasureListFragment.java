/*
 * Dagger module that declares a subcomponent injecting the biology measure list fragment and adds
 * its factory to the multibound map keyed by the fragment class, where a dispatching injector can
 * look it up.
 */
package com.zalronor.android.healthmodule.biology;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BiologyModuleActivityModule_BindBiologyMeasureListFragment.BiologyMeasureListFragmentSubcomponent.class)
public abstract class BiologyModuleActivityModule_BindBiologyMeasureListFragment {
    /**
     * The private constructor reflects that the class only holds abstract binding declarations.
     */
    private BiologyModuleActivityModule_BindBiologyMeasureListFragment() {}

    @Binds
    @IntoMap
    @ClassKey(BiologyMeasureListFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BiologyMeasureListFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface BiologyMeasureListFragmentSubcomponent extends AndroidInjector<BiologyMeasureListFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<BiologyMeasureListFragment> {
        }
    }
}
