/*
 * Declares an injector, through ContributesAndroidInjector, for each of the three fragments the
 * glycemia activity hosts. GlycemiaModuleActivitySubComponent installs it, so those fragments are
 * injected inside the activity's scope.
 */
package com.zalronor.android.healthmodule.diabetes;

import com.zalronor.android.healthmodule.FilteredNoteListFragment;

import dagger.android.ContributesAndroidInjector;

@dagger.Module
public abstract class GlycemiaModuleActivityModule {
    @ContributesAndroidInjector
    abstract GlycemiaDataBoardFragment bindGlycemiaDataBoardFragment();

    @ContributesAndroidInjector
    abstract FilteredNoteListFragment bindFilteredNoteListFragment();

    @ContributesAndroidInjector
    abstract GlycemiaPlotFragment bindGlycemiaPlotFragment();
}
