/*
 * Adds the RelatedModulesFragment injector to Dagger's class-keyed factory map. The subcomponent
 * below injects the fragment, and its factory is bound under the fragment's class for
 * DispatchingAndroidInjector to find.
 */
package com.zalronor.android.healthmodule.weight;

import com.zalronor.android.healthmodule.RelatedModulesFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = WeightModuleActivityModule_BindRelatedModulesFragment.RelatedModulesFragmentSubcomponent.class)
public abstract class WeightModuleActivityModule_BindRelatedModulesFragment {
    /**
     * Private, so the module is never instantiated; only its abstract binding is used.
     */
    private WeightModuleActivityModule_BindRelatedModulesFragment() {}

    @Binds
    @IntoMap
    @ClassKey(RelatedModulesFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RelatedModulesFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface RelatedModulesFragmentSubcomponent extends AndroidInjector<RelatedModulesFragment> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<RelatedModulesFragment> {}
    }
}
