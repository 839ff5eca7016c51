/*
 * Declares the Dagger subcomponent that injects NotesShellActivity using NotesShellActivityModule,
 * created through its nested Factory.
 */
package com.zalronor.android.measure.note.activities;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Specify dagger configuration for MeasureNote.
 */
@Subcomponent(modules = NotesShellActivityModule.class)
public interface NotesShellActivitySubComponent extends AndroidInjector<NotesShellActivity> {
    
    @Subcomponent.Factory()
    static interface Factory extends AndroidInjector.Factory<NotesShellActivity> {
    }
}
