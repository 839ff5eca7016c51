/*
 * Declares the TreatmentEditionFragment subcomponent and binds its factory into the multibound map
 * under TreatmentEditionFragment.class. A dispatching injector uses that map to find the factory
 * for the fragment it is injecting.
 */
package com.zalronor.android.healthmodule.treatment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = TreatmentEditionActivityModule_BindTreatmentEditionFragment.TreatmentEditionFragmentSubcomponent.class
)
public abstract class TreatmentEditionActivityModule_BindTreatmentEditionFragment {
  /**
   * The class only carries annotations, so the private constructor keeps it from being
   * instantiated.
   */
  private TreatmentEditionActivityModule_BindTreatmentEditionFragment() {}

  @Binds
  @IntoMap
  @ClassKey(TreatmentEditionFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TreatmentEditionFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface TreatmentEditionFragmentSubcomponent extends AndroidInjector<TreatmentEditionFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TreatmentEditionFragment> {
    }
  }
}
