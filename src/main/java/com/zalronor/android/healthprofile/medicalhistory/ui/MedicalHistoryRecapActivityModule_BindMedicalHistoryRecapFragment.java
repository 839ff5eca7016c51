/*
 * Registers a subcomponent factory for MedicalHistoryRecapFragment in Dagger's class-keyed
 * injector map. This lets a dispatching injector find the fragment's injector by its class and
 * create its subcomponent.
 */
package com.zalronor.android.healthprofile.medicalhistory.ui;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MedicalHistoryRecapActivityModule_BindMedicalHistoryRecapFragment.MedicalHistoryRecapFragmentSubcomponent.class)
public abstract class MedicalHistoryRecapActivityModule_BindMedicalHistoryRecapFragment {
  /**
   * The private constructor stops this module holder from being instantiated.
   */
  private MedicalHistoryRecapActivityModule_BindMedicalHistoryRecapFragment() {}

  @Binds
  @IntoMap
  @ClassKey(MedicalHistoryRecapFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MedicalHistoryRecapFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface MedicalHistoryRecapFragmentSubcomponent extends AndroidInjector<MedicalHistoryRecapFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<MedicalHistoryRecapFragment> {}
  }
}
