/*
 * Subcomponent that injects StressEditionActivity and installs StressEditionActivityModule, which
 * adds the fragment's injector; its Factory creates the activity's injector.
 */
package com.zalronor.android.healthmodule.psyche;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {StressEditionActivityModule.class})
public interface StressEditionActivitySubComponent extends AndroidInjector<StressEditionActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StressEditionActivity> {
    }
}
