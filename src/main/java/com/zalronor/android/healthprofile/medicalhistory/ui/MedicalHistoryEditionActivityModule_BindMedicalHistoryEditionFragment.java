/*
 * Registers how to inject MedicalHistoryEditionFragment. The nested subcomponent performs the
 * injection, and its factory is bound into a map keyed by the fragment's class, where dispatching
 * injection looks it up.
 */
package com.zalronor.android.healthprofile.medicalhistory.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = MedicalHistoryEditionActivityModule_BindMedicalHistoryEditionFragment.MedicalHistoryEditionFragmentSubcomponent.class
)
public abstract class MedicalHistoryEditionActivityModule_BindMedicalHistoryEditionFragment {
  private MedicalHistoryEditionActivityModule_BindMedicalHistoryEditionFragment() {}

  /**
   * Lookup is by exact class, so the key must name the fragment class itself.
   */
  @Binds
  @IntoMap
  @ClassKey(MedicalHistoryEditionFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MedicalHistoryEditionFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface MedicalHistoryEditionFragmentSubcomponent extends AndroidInjector<MedicalHistoryEditionFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<MedicalHistoryEditionFragment> {}
  }
}
