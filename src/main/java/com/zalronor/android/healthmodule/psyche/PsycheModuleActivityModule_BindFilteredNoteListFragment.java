/*
 * Registers an injector factory for FilteredNoteListFragment. The subcomponent's Factory is bound
 * into the multibound map of injector factories under the fragment's class key, so a dispatching
 * injector can find it by that class and inject the fragment.
 */
package com.zalronor.android.healthmodule.psyche;

import com.zalronor.android.healthmodule.FilteredNoteListFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = PsycheModuleActivityModule_BindFilteredNoteListFragment.FilteredNoteListFragmentSubcomponent.class)
public abstract class PsycheModuleActivityModule_BindFilteredNoteListFragment {
  /**
   * Private constructor; the class only carries abstract bindings and is never instantiated.
   */
  private PsycheModuleActivityModule_BindFilteredNoteListFragment() {}

  @Binds
  @IntoMap
  @ClassKey(FilteredNoteListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FilteredNoteListFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface FilteredNoteListFragmentSubcomponent extends AndroidInjector<FilteredNoteListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FilteredNoteListFragment> {}
  }
}
