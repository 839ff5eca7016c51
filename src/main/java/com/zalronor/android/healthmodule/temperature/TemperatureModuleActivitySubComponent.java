/*
 * Dagger subcomponent that injects a TemperatureModuleActivity and installs the module that makes
 * its two fragments injectable.
 */
package com.zalronor.android.healthmodule.temperature;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {
        TemperatureModuleActivityModule.class
})
public interface TemperatureModuleActivitySubComponent extends AndroidInjector<TemperatureModuleActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TemperatureModuleActivity> {
    }
}
