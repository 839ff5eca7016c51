/*
 * Registers a subcomponent that injects TrendAnalysisFragment. Its factory is bound into the map
 * keyed by fragment class, where a DispatchingAndroidInjector finds it when that fragment asks for
 * injection. The private constructor stops anyone from instantiating the module.
 */
package com.zalronor.android.healthmodule.diabetes;

import com.zalronor.android.trend_analysis.TrendAnalysisFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = DiabetesTrendActivityModule_BindTrendAnalysisFragment.TrendAnalysisFragmentSubcomponent.class)
public abstract class DiabetesTrendActivityModule_BindTrendAnalysisFragment {
  private DiabetesTrendActivityModule_BindTrendAnalysisFragment() {}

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
