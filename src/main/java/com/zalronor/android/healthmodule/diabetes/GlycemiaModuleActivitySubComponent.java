/*
 * Dagger subcomponent that injects GlycemiaModuleActivity; it installs
 * GlycemiaModuleActivityModule so the activity's three fragments are injected inside it.
 */
package com.zalronor.android.healthmodule.diabetes;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = GlycemiaModuleActivityModule.class)
public interface GlycemiaModuleActivitySubComponent extends AndroidInjector<GlycemiaModuleActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GlycemiaModuleActivity> {
    }
}
