/*
 * Puts a factory for a NotesListFragment subcomponent into Dagger's class-keyed injector map, so
 * an injector asked for NotesListFragment can look up its factory by class and inject it.
 */
package com.zalronor.android.measure.note.activities;

import com.zalronor.android.measure.note.fragments.NotesListFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Specify dagger configuration for MeasureNote.
 */
@dagger.Module(subcomponents = NotesShellActivityModule_BindNotesListFragment.NotesListFragmentSubcomponent.class)
public abstract class NotesShellActivityModule_BindNotesListFragment
{
    private NotesShellActivityModule_BindNotesListFragment() {}

    /**
     * Bound into the map under NotesListFragment.class; a second binding with the same key in one
     * component would clash.
     */
    @Binds()
    @ClassKey(NotesListFragment.class)
    @IntoMap()
    abstract AndroidInjector.Factory<? extends Object> bindAndroidInjectorFactory(
            NotesListFragmentSubcomponent.Factory builder);
    
    @Subcomponent()
    public static interface NotesListFragmentSubcomponent extends AndroidInjector<NotesListFragment> {
        
        @Subcomponent.Factory()
        static interface Factory extends AndroidInjector.Factory<NotesListFragment> {
        }
    }
}
