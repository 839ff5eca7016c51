/*
 * Dagger module that installs a TrendAnalysisFragment subcomponent and binds its factory into the
 * class-keyed map of AndroidInjector factories. dagger.android looks that factory up by
 * TrendAnalysisFragment.class when the fragment asks to be injected.
 */
package com.zalronor.android.healthmodule.cholesterol;

import com.zalronor.android.trend_analysis.TrendAnalysisFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = CholesterolTrendActivityModule_BindTrendAnalysisFragment.TrendAnalysisFragmentSubcomponent.class)
public abstract class CholesterolTrendActivityModule_BindTrendAnalysisFragment {

    /**
     * Private constructor, so the module is only read by Dagger and never instantiated.
     */
    private CholesterolTrendActivityModule_BindTrendAnalysisFragment(){}

    @Binds
    @IntoMap
    @ClassKey(TrendAnalysisFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TrendAnalysisFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface TrendAnalysisFragmentSubcomponent extends AndroidInjector<TrendAnalysisFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TrendAnalysisFragment>{

        }
    }
}
