/*
 * Registers the databoard fragment for Android injection. The nested subcomponent injects one
 * CholesterolDataboardFragment, and its factory is bound into the injector-factory map under that
 * fragment's class key, which is how the matching injector is found for a given fragment. The
 * private constructor keeps the module from being instantiated.
 */
package com.zalronor.android.healthmodule.cholesterol;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = CholesterolModuleActivityModule_BindCholesterolDataboardFragment.CholesterolDataboardFragmentSubcomponent.class)
public abstract class CholesterolModuleActivityModule_BindCholesterolDataboardFragment {
  private CholesterolModuleActivityModule_BindCholesterolDataboardFragment() {}

  @Binds
  @IntoMap
  @ClassKey(CholesterolDataboardFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CholesterolDataboardFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface CholesterolDataboardFragmentSubcomponent
      extends AndroidInjector<CholesterolDataboardFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CholesterolDataboardFragment> {}
  }
}
