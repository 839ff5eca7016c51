/*
 * Dagger subcomponent that injects WeightCommunityPieActivity and installs
 * WeightCommunityPieActivityModule, so the fragment's injector is available inside the activity's
 * graph; it is built through its Factory.
 */
package com.zalronor.android.healthmodule.weight;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = WeightCommunityPieActivityModule.class)
public interface WeightCommunityPieActivitySubComponent extends AndroidInjector<WeightCommunityPieActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WeightCommunityPieActivity> {
    }
}
