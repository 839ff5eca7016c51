/*
 * Injects MedicationEditionActivity and installs MedicationEditionActivityModule, which makes the
 * fragment injector a child of this component and able to reach its bindings.
 */
package com.zalronor.android.healthmodule.medication;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = MedicationEditionActivityModule.class)
public interface MedicationEditionActivitySubComponent extends AndroidInjector<MedicationEditionActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MedicationEditionActivity> {
    }

}
