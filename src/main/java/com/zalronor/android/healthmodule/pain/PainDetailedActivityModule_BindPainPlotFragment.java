/*
 * Adds a subcomponent factory to Dagger's injector map under PainBodyMapFragment's class key; it
 * backs the bindPainPlotFragment declaration despite the different name. The subcomponent declares
 * no modules, so the analytics, subject and save-factory bindings come from its parent component.
 */
package com.zalronor.android.healthmodule.pain;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PainDetailedActivityModule_BindPainPlotFragment.PainBodyMapFragmentSubcomponent.class)
public abstract class PainDetailedActivityModule_BindPainPlotFragment {
  private PainDetailedActivityModule_BindPainPlotFragment() {}

  @Binds
  @IntoMap
  @ClassKey(PainBodyMapFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PainBodyMapFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface PainBodyMapFragmentSubcomponent extends AndroidInjector<PainBodyMapFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<PainBodyMapFragment> {}
  }
}
