/*
 * Puts a factory for a PainBodyMapFragment subcomponent into a multibound map keyed by class. A
 * dispatching injector can then find the factory for that fragment class and inject it. The nested
 * interface is the subcomponent itself.
 */
package com.zalronor.android.healthmodule.pain;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = PainEditionActivityModule_BindPainPlotFragment.PainBodyMapFragmentSubcomponent.class)
public abstract class PainEditionActivityModule_BindPainPlotFragment {
  private PainEditionActivityModule_BindPainPlotFragment() {}

  @Binds
  @IntoMap
  @ClassKey(PainBodyMapFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PainBodyMapFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface PainBodyMapFragmentSubcomponent
      extends AndroidInjector<PainBodyMapFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PainBodyMapFragment> {}
  }
}
