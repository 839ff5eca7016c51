/*
 * Declares the activity's injector; installing the activity module makes the fragment's
 * subcomponent a child of this one, so the fragment can reach the activity's bindings.
 */
package com.zalronor.android.healthprofile.medicalhistory.ui;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = MedicalHistoryEditionActivityModule.class)
public interface MedicalHistoryEditionActivitySubComponent
        extends AndroidInjector<MedicalHistoryEditionActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MedicalHistoryEditionActivity> {}
}
