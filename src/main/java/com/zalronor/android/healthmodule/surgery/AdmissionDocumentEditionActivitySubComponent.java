/*
 * Dagger subcomponent that injects AdmissionDocumentEditionActivity and, through
 * AdmissionDocumentEditionActivityModule, supplies the fragment's injector.
 */
package com.zalronor.android.healthmodule.surgery;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = AdmissionDocumentEditionActivityModule.class)
public interface AdmissionDocumentEditionActivitySubComponent extends AndroidInjector<AdmissionDocumentEditionActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AdmissionDocumentEditionActivity> {}
}
