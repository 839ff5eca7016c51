/*
 * Lets Dagger create an injector for AdmissionDocumentEditionFragment inside the activity's
 * subcomponent.
 */
package com.zalronor.android.healthmodule.surgery;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class AdmissionDocumentEditionActivityModule {
    @ContributesAndroidInjector
    abstract AdmissionDocumentEditionFragment bindAdmissionDocumentEditionFragment();
}
