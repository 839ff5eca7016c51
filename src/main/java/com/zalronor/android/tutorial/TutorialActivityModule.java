/*
 * Asks Dagger to generate an injector for TutorialPageFragment, installed under the tutorial
 * activity's subcomponent.
 */
package com.zalronor.android.tutorial;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class TutorialActivityModule {

    @ContributesAndroidInjector
    abstract TutorialPageFragment bindTutorailPageFragment();
}
