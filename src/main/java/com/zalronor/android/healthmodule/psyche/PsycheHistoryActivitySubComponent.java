/*
 * Dagger subcomponent that injects PsycheHistoryActivity and installs PsycheHistoryActivityModule,
 * so the fragment injector is available within it.
 */
package com.zalronor.android.healthmodule.psyche;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = PsycheHistoryActivityModule.class)
public interface PsycheHistoryActivitySubComponent extends AndroidInjector<PsycheHistoryActivity> {

    /**
     * The factory for this subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PsycheHistoryActivity> {

    }
}
