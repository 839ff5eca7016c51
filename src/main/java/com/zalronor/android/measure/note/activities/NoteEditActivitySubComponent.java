package com.zalronor.android.measure.note.activities;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects a NoteEditActivity. It includes NoteEditActivityModule so the
 * activity's fragments can be injected too.
 */
@Subcomponent(modules = { NoteEditActivityModule.class })
public interface NoteEditActivitySubComponent extends AndroidInjector<NoteEditActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NoteEditActivity> {
    }

}
