/*
 * Registers an AndroidInjector factory for CholesterolEditionFragment in the class-keyed injector
 * map, backed by the nested subcomponent. A dispatching injector can then look up this factory by
 * the fragment's class when the fragment asks to be injected.
 */
package com.zalronor.android.healthmodule.cholesterol;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents =
      CholesterolEditionActivityModule_BindCholesterolEditionActivity.CholesterolEditionFragmentSubcomponent
          .class
)
public abstract class CholesterolEditionActivityModule_BindCholesterolEditionActivity {
  /**
   * Private, so the module is never instantiated; it exists only for its annotations.
   */
  private CholesterolEditionActivityModule_BindCholesterolEditionActivity() {}

  @Binds
  @IntoMap
  @ClassKey(CholesterolEditionFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CholesterolEditionFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface CholesterolEditionFragmentSubcomponent
      extends AndroidInjector<CholesterolEditionFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CholesterolEditionFragment> {}
  }
}
