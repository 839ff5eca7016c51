/*
 * Registers NotesListFragment with Dagger's Android injection, so the list fragment can be
 * injected within this activity.
 */
package com.zalronor.android.measure.note.activities;

import com.zalronor.android.measure.note.fragments.NotesListFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class NotesShellActivityModule {
    @ContributesAndroidInjector
    abstract NotesListFragment bindNotesListFragment();
}
