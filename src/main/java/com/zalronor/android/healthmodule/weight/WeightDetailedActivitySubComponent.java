/*
 * Injects WeightDetailedActivity and, through its module, supplies the injectors for the
 * activity's two fragments.
 */
package com.zalronor.android.healthmodule.weight;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = WeightDetailedActivityModule.class)
public interface WeightDetailedActivitySubComponent extends AndroidInjector<WeightDetailedActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WeightDetailedActivity> {}
}
