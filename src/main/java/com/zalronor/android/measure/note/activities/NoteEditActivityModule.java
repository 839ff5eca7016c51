/*
 * Registers NoteEditionFragment with Dagger's Android injection, so the fragment can be injected
 * within this activity's subcomponent.
 */
package com.zalronor.android.measure.note.activities;

import com.zalronor.android.measure.note.fragments.NoteEditionFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class NoteEditActivityModule {
    @ContributesAndroidInjector
    abstract NoteEditionFragment bindNoteEditionFragment();
}
