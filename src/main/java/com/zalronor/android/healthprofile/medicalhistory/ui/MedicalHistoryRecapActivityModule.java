/*
 * Asks Dagger to create a MedicalHistoryRecapFragment injector inside the recap activity's
 * subcomponent.
 */
package com.zalronor.android.healthprofile.medicalhistory.ui;

import dagger.android.ContributesAndroidInjector;

@dagger.Module
abstract public class MedicalHistoryRecapActivityModule {
  @ContributesAndroidInjector abstract MedicalHistoryRecapFragment bindMedicalHistoryRecapFragment();

}
