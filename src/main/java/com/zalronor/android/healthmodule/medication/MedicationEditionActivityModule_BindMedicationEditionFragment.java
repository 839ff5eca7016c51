/*
 * Registers MedicationEditionFragment's subcomponent factory in Dagger's class-keyed map of
 * injector factories, which DispatchingAndroidInjector<Fragment> searches when the fragment asks
 * to be injected.
 */
package com.zalronor.android.healthmodule.medication;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = MedicationEditionActivityModule_BindMedicationEditionFragment.MedicationEditionFragmentSubcomponent.class
)
public abstract class MedicationEditionActivityModule_BindMedicationEditionFragment {
    /**
     * A private constructor keeps this holder of abstract bindings from being instantiated.
     */
    private MedicationEditionActivityModule_BindMedicationEditionFragment() {}

    /**
     * The map key is the fragment class, so the class being injected must be exactly
     * MedicationEditionFragment for this factory to be found.
     */
    @Binds
    @IntoMap
    @ClassKey(MedicationEditionFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            MedicationEditionFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface MedicationEditionFragmentSubcomponent extends AndroidInjector<MedicationEditionFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MedicationEditionFragment> {}
    }
}
