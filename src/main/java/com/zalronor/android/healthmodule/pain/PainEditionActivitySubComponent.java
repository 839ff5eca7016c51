/*
 * A child component that injects PainEditionActivity and is built through its nested factory. Its
 * module gives the body-map fragment its own injector inside it.
 */
package com.zalronor.android.healthmodule.pain;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = PainEditionActivityModule.class)
public interface PainEditionActivitySubComponent extends AndroidInjector<PainEditionActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PainEditionActivity>{}
}
