/*
 * Subcomponent that injects MedicalHistoryRecapActivity and brings in the recap fragment's
 * injector binding through MedicalHistoryRecapActivityModule.
 */
package com.zalronor.android.healthprofile.medicalhistory.ui;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = MedicalHistoryRecapActivityModule.class)
public interface MedicalHistoryRecapActivitySubComponent extends AndroidInjector<MedicalHistoryRecapActivity> {

  @Subcomponent.Factory
  public interface Factory extends AndroidInjector.Factory<MedicalHistoryRecapActivity> {}
}
