/*
 * Dagger subcomponent that injects HypertensionTrendActivity, with HypertensionTrendActivityModule
 * installed so that fragments inside the activity can be injected through it.
 */
package com.zalronor.android.healthmodule.blood_pressure;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {HypertensionTrendActivityModule.class})
public interface HypertensionTrendActivitySubComponent extends AndroidInjector<HypertensionTrendActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HypertensionTrendActivity> {
    }
}
