/*
 * Dagger module that wires ChangePasswordFragment into map-based Android injection. It declares a
 * subcomponent for the fragment and binds that subcomponent's factory into the injector-factory
 * map under the fragment's class key. A dispatching injector can then find the factory by class.
 */
package com.zalronor.android.connection.premium;

import com.zalronor.android.user_account.ChangePasswordFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = PremiumActivationActivityModule_BindChangePasswordFragment.ChangePasswordFragmentSubcomponent.class)
public abstract class PremiumActivationActivityModule_BindChangePasswordFragment {
    /**
     * The private constructor blocks instantiation; the class is used only through its
     * annotations.
     */
    private PremiumActivationActivityModule_BindChangePasswordFragment() {}

    @Binds
    @IntoMap
    @ClassKey(ChangePasswordFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChangePasswordFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface ChangePasswordFragmentSubcomponent extends AndroidInjector<ChangePasswordFragment> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<ChangePasswordFragment> {}
    }
}
