/*
 * Subcomponent that injects `PainModuleActivity`, installing the module that supplies its fragment
 * injectors.
 */
package com.zalronor.android.healthmodule.pain;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = PainModuleActivityModule.class)
public interface PainModuleActivitySubComponent
        extends AndroidInjector<PainModuleActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PainModuleActivity> {
    }
}
