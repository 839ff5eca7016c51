/*
 * Makes the edition fragment injectable within the activity's subcomponent by asking for a
 * fragment injector.
 */
package com.zalronor.android.healthprofile.medicalhistory.ui;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class MedicalHistoryEditionActivityModule {
    @ContributesAndroidInjector abstract MedicalHistoryEditionFragment bindMedicalHistoryEditionFragment();
}
