/*
 * Makes WeightDataboardFragment injectable by declaring a subcomponent for the fragment and
 * putting its factory into the class-keyed injector map under WeightDataboardFragment.class.
 */
package com.zalronor.android.healthmodule.weight;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = WeightModuleActivityModule_BindWeightDataboardFragment.WeightDataboardFragmentSubcomponent.class)
public abstract class WeightModuleActivityModule_BindWeightDataboardFragment {
    private WeightModuleActivityModule_BindWeightDataboardFragment() {}

    /**
     * The lookup key is the fragment's class, so only an instance of exactly this class finds this
     * factory.
     */
    @Binds
    @IntoMap
    @ClassKey(WeightDataboardFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WeightDataboardFragmentSubcomponent.Factory builder);

    /**
     * Injects only WeightDataboardFragment; its Factory creates one subcomponent for each fragment
     * instance injected.
     */
    @Subcomponent
    public interface WeightDataboardFragmentSubcomponent extends AndroidInjector<WeightDataboardFragment> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<WeightDataboardFragment> {}
    }
}
