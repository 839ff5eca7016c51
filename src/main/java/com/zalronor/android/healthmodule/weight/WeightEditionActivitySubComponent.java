/*
 * Defines the injection scope for WeightEditionActivity and installs WeightEditionActivityModule,
 * so a WeightEditionFragment can be injected from within this scope.
 */
package com.zalronor.android.healthmodule.weight;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = WeightEditionActivityModule.class)
public interface WeightEditionActivitySubComponent extends AndroidInjector<WeightEditionActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WeightEditionActivity> {}
}
