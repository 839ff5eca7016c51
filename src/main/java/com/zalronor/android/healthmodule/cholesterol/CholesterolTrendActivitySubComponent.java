/*
 * Dagger subcomponent that injects CholesterolTrendActivity, with CholesterolTrendActivityModule
 * installed so the activity's fragments get their own injectors.
 */
package com.zalronor.android.healthmodule.cholesterol;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules ={CholesterolTrendActivityModule.class})
public interface CholesterolTrendActivitySubComponent extends AndroidInjector<CholesterolTrendActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CholesterolTrendActivity>{

    }
}
