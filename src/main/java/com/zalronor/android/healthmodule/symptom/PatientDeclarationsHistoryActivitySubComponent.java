/*
 * Subcomponent that injects PatientDeclarationsHistoryActivity. Listing
 * PatientDeclarationsHistoryActivityModule makes the fragment's injector a child of this one.
 */
package com.zalronor.android.healthmodule.symptom;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {PatientDeclarationsHistoryActivityModule.class})
public interface PatientDeclarationsHistoryActivitySubComponent extends AndroidInjector<PatientDeclarationsHistoryActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PatientDeclarationsHistoryActivity> {}

}
