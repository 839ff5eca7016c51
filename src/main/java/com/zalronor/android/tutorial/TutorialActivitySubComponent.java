/*
 * Subcomponent that injects TutorialActivity and includes TutorialActivityModule, so the
 * activity's fragments get injectors too.
 */
package com.zalronor.android.tutorial;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = TutorialActivityModule.class)
public interface TutorialActivitySubComponent extends AndroidInjector<TutorialActivity> {

    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<TutorialActivity> {}
}
