/*
 * Registers the edition fragment for map-based injection: its subcomponent factory is bound into a
 * map under EmCaSummEditionFragment's class key, letting a dispatching injector look up that
 * factory and inject the fragment.
 */
package com.zalronor.android.emergency_care_summary;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents =
    EmCaSummEditionActivityModule_BindEmCaSummEditionFragment.EmCaSummEditionFragmentSubcomponent.class
)
public abstract class EmCaSummEditionActivityModule_BindEmCaSummEditionFragment
{
  /**
   * Private and never called; the class only carries declarations.
   */
  private EmCaSummEditionActivityModule_BindEmCaSummEditionFragment() {}

  @Binds
  @IntoMap
  @ClassKey(EmCaSummEditionFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EmCaSummEditionFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface EmCaSummEditionFragmentSubcomponent
      extends AndroidInjector<EmCaSummEditionFragment>
  {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EmCaSummEditionFragment> {}
  }
}
