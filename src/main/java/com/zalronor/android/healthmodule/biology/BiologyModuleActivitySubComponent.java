/*
 * Dagger subcomponent that injects the biology module activity, built through its factory and
 * including the fragment binding module.
 */
package com.zalronor.android.healthmodule.biology;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {BiologyModuleActivityModule.class})
public interface BiologyModuleActivitySubComponent extends AndroidInjector<BiologyModuleActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BiologyModuleActivity> {}
}
