/*
 * Binds a subcomponent factory into the Android injector map under the
 * TreatmentChangeEditionFragment class key, so a DispatchingAndroidInjector can inject that
 * fragment.
 */
package com.zalronor.android.healthmodule.treatment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module is an implementation detail of {@code TreatmentChangeEditionActivityModule}. Do not
 * use this directly. Use {@link TreatmentChangeEditionActivityModule} instead.
 */
@SuppressWarnings("unchecked")
@Module(
    subcomponents =
        TreatmentChangeEditionActivityModule_BindTreatmentChangeEditionActivity
            .TreatmentChangeEditionFragmentSubcomponent.class
)
public abstract class TreatmentChangeEditionActivityModule_BindTreatmentChangeEditionActivity {
  /**
   * Private constructor: the class only carries bindings and is never instantiated.
   */
  private TreatmentChangeEditionActivityModule_BindTreatmentChangeEditionActivity() {}

  /**
   * Maps the fragment class to its subcomponent factory; without this entry the dispatching
   * injector has no factory for that fragment.
   */
  @Binds
  @IntoMap
  @ClassKey(TreatmentChangeEditionFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TreatmentChangeEditionFragmentSubcomponent.Factory builder);

  /**
   * Subcomponent whose injector fills the fragment's members; its Factory is the one bound above.
   */
  @Subcomponent
  public interface TreatmentChangeEditionFragmentSubcomponent
      extends AndroidInjector<TreatmentChangeEditionFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TreatmentChangeEditionFragment> {}
  }
}
