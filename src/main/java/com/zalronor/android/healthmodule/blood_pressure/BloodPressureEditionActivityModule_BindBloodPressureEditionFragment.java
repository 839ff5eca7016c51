/*
 * Registers the injector factory for a subcomponent that injects BloodPressureEditionFragment,
 * storing it in the class-keyed map of factories. When the fragment asks to be injected, a
 * DispatchingAndroidInjector looks up its class in that map to find the factory that performs the
 * injection.
 */
package com.zalronor.android.healthmodule.blood_pressure;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BloodPressureEditionActivityModule_BindBloodPressureEditionFragment.BloodPressureEditionFragmentSubcomponent.class)
public abstract class BloodPressureEditionActivityModule_BindBloodPressureEditionFragment {

    private BloodPressureEditionActivityModule_BindBloodPressureEditionFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(BloodPressureEditionFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BloodPressureEditionFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface BloodPressureEditionFragmentSubcomponent extends AndroidInjector<BloodPressureEditionFragment> {

        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<BloodPressureEditionFragment> {
        }
    }
}
