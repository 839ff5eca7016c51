package com.zalronor.android.emergency_care_summary;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * The module listed here makes the no-data and presentation fragment injectors available only
 * within this activity's scope.
 */
@Subcomponent(
    modules = {
        EmCaSummActivityModule.class
     })
public interface EmCaSummActivitySubComponent extends AndroidInjector<EmCaSummActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EmCaSummActivity> { }
}
