/*
 * Registers a TrendAnalysisFragment injector factory in Dagger's multibound map under the
 * fragment's class key. The factory is backed by a subcomponent that injects one fragment instance
 * at a time.
 */
package com.zalronor.android.healthmodule.blood_pressure;

import com.zalronor.android.trend_analysis.TrendAnalysisFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = HypertensionTrendActivityModule_BindTrendAnalysisFragment.TrendAnalysisFragmentSubcomponent.class)
public abstract class HypertensionTrendActivityModule_BindTrendAnalysisFragment {
  private HypertensionTrendActivityModule_BindTrendAnalysisFragment() {}

  /**
   * Puts the subcomponent's factory into the map, so fragment injection can find it by
   * TrendAnalysisFragment.class.
   */
  @Binds
  @IntoMap
  @ClassKey(TrendAnalysisFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TrendAnalysisFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface TrendAnalysisFragmentSubcomponent extends AndroidInjector<TrendAnalysisFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TrendAnalysisFragment> {}
  }
}
