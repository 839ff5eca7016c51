/*
 * Dagger subcomponent that injects a HealthProfileViewActivity. Its module adds the fragment
 * injectors, and its Factory takes the activity to build the subcomponent.
 */
package com.zalronor.android.healthprofile;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(
    modules = {
        HealthProfileViewActivityModule.class
     })
public interface HealthProfileViewActivitySubComponent extends AndroidInjector<HealthProfileViewActivity>  {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HealthProfileViewActivity> { }
}
