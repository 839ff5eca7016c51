/*
 * Dagger subcomponent that injects a WeightModuleActivity and, through WeightModuleActivityModule,
 * gives it injectors for its three tab fragments.
 */
package com.zalronor.android.healthmodule.weight;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = { WeightModuleActivityModule.class })
public interface WeightModuleActivitySubComponent extends AndroidInjector<WeightModuleActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WeightModuleActivity> {}
}
