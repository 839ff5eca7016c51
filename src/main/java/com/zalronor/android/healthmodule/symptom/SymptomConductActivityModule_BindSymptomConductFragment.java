/*
 * Declares an injector subcomponent for SymptomConductFragment and binds its factory into the
 * dagger-android map keyed by that fragment class, which is where injecting a
 * SymptomConductFragment looks up its factory.
 */
package com.zalronor.android.healthmodule.symptom;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SymptomConductActivityModule_BindSymptomConductFragment.SymptomConductFragmentSubcomponent.class)
public abstract class SymptomConductActivityModule_BindSymptomConductFragment {

  private SymptomConductActivityModule_BindSymptomConductFragment() {
  }

  /**
   * Each class key allows one entry; a second binding for SymptomConductFragment.class in the same
   * component is rejected by Dagger as a duplicate map key.
   */
  @Binds
  @IntoMap
  @ClassKey(SymptomConductFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SymptomConductFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SymptomConductFragmentSubcomponent extends AndroidInjector<SymptomConductFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SymptomConductFragment> {}
  }
}
