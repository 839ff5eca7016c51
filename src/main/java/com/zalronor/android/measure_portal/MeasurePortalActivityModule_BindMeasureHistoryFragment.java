package com.zalronor.android.measure_portal;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Adds MeasureHistoryFragment to the class-keyed map of injector factories. Looking up the
 * fragment class yields a factory that creates a subcomponent able to inject a single
 * MeasureHistoryFragment.
 */
@dagger.Module(
  subcomponents =
      MeasurePortalActivityModule_BindMeasureHistoryFragment.MeasureHistoryFragmentSubcomponent.class
)
public abstract class MeasurePortalActivityModule_BindMeasureHistoryFragment {
  private MeasurePortalActivityModule_BindMeasureHistoryFragment() {}

  @Binds
  @IntoMap
  @ClassKey(MeasureHistoryFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MeasureHistoryFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface MeasureHistoryFragmentSubcomponent
      extends AndroidInjector<MeasureHistoryFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MeasureHistoryFragment> {}
  }
}
