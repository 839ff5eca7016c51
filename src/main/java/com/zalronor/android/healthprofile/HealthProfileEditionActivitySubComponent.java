/*
 * Dagger subcomponent that injects HealthProfileEditionActivity and installs the module
 * contributing the fragment's injector; its Factory creates one per activity instance.
 */
package com.zalronor.android.healthprofile;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules =  HealthProfileEditionActivityModule.class)
public interface HealthProfileEditionActivitySubComponent extends AndroidInjector<HealthProfileEditionActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HealthProfileEditionActivity> {
    }
}
