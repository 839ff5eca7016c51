/*
 * Registers MeasureChartFragment with the dagger-android injector map. The @Binds method places
 * the fragment subcomponent's factory into a map keyed by the fragment class, and that
 * subcomponent injects one MeasureChartFragment.
 */
package com.zalronor.android.measure_portal;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents =
      MeasurePortalActivityModule_BindMeasureChartFragment.MeasureChartFragmentSubcomponent.class
)
public abstract class MeasurePortalActivityModule_BindMeasureChartFragment {
  /**
   * The private constructor keeps this holder of binding declarations from being instantiated.
   */
  private MeasurePortalActivityModule_BindMeasureChartFragment() {}

  @Binds
  @IntoMap
  @ClassKey(MeasureChartFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MeasureChartFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface MeasureChartFragmentSubcomponent
      extends AndroidInjector<MeasureChartFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MeasureChartFragment> {}
  }
}
