/*
 * Tells Dagger Android that FilteredNoteListFragment and PsycheDataboardFragment hosted by this
 * activity each get their own injector subcomponent.
 */
package com.zalronor.android.healthmodule.psyche;

import com.zalronor.android.healthmodule.FilteredNoteListFragment;

import dagger.android.ContributesAndroidInjector;

@dagger.Module
public abstract class PsycheModuleActivityModule {
    @ContributesAndroidInjector
    abstract FilteredNoteListFragment bindFilteredNoteListFragment();

    @ContributesAndroidInjector
    abstract PsycheDataboardFragment bindPsycheDataboardFragment();
}
