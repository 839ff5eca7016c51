/*
 * Subcomponent that injects DiabetesTrendActivity and installs DiabetesTrendActivityModule, so
 * fragments the activity hosts get their own injector.
 */
package com.zalronor.android.healthmodule.diabetes;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(
        modules = DiabetesTrendActivityModule.class
)
public interface DiabetesTrendActivitySubComponent extends AndroidInjector<DiabetesTrendActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DiabetesTrendActivity> {
    }
}
