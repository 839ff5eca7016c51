/*
 * Registers the categories fragment for map-based injection: the subcomponent factory is bound
 * into a map keyed by EmCaSummCategoriesFragment's class, so a dispatching injector can find that
 * factory and inject such a fragment.
 */
package com.zalronor.android.emergency_care_summary;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents =
    EmCaSummEditionActivityModule_BindEmCaSummCategoriesFragment.EmCaSummCategoriesFragmentSubcomponent.class
)
public abstract class EmCaSummEditionActivityModule_BindEmCaSummCategoriesFragment
{
  /**
   * Private and never called; the class only carries declarations.
   */
  private EmCaSummEditionActivityModule_BindEmCaSummCategoriesFragment() {}

  @Binds
  @IntoMap
  @ClassKey(EmCaSummCategoriesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EmCaSummCategoriesFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface EmCaSummCategoriesFragmentSubcomponent
      extends AndroidInjector<EmCaSummCategoriesFragment>
  {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EmCaSummCategoriesFragment> {}
  }
}
