/*
 * Registers the injector factory for FilteredNoteListFragment in the class-keyed map that
 * dagger.android searches when that fragment asks to be injected. The factory builds a
 * subcomponent as a child of the installing component, so the fragment can use that component's
 * bindings.
 */
package com.zalronor.android.healthmodule.diabetes;

import com.zalronor.android.healthmodule.FilteredNoteListFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = GlycemiaModuleActivityModule_BindFilteredNoteListFragment.FilteredNoteListFragmentSubcomponent.class)
public abstract class GlycemiaModuleActivityModule_BindFilteredNoteListFragment {
  private GlycemiaModuleActivityModule_BindFilteredNoteListFragment() {}

  /**
   * Binds the subcomponent factory into the map under the fragment's class key.
   */
  @Binds
  @IntoMap
  @ClassKey(FilteredNoteListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FilteredNoteListFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface FilteredNoteListFragmentSubcomponent
      extends AndroidInjector<FilteredNoteListFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<FilteredNoteListFragment> {}
  }
}
