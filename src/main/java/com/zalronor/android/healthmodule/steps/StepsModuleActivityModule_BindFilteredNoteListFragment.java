/*
 * Does the same for FilteredNoteListFragment, which lives in the parent package. Its subcomponent
 * factory is bound into the map under that fragment class, which lets the steps activity inject
 * it.
 */
package com.zalronor.android.healthmodule.steps;

import com.zalronor.android.healthmodule.FilteredNoteListFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = StepsModuleActivityModule_BindFilteredNoteListFragment.FilteredNoteListFragmentSubcomponent.class
)
public abstract class StepsModuleActivityModule_BindFilteredNoteListFragment {
  private StepsModuleActivityModule_BindFilteredNoteListFragment() {}

  /**
   * This binds rather than provides, so no new object is made here. The key must be the class the
   * subcomponent injects, or lookups for that fragment find no factory.
   */
  @Binds
  @IntoMap
  @ClassKey(FilteredNoteListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FilteredNoteListFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface FilteredNoteListFragmentSubcomponent
      extends AndroidInjector<FilteredNoteListFragment> {
    /** This should provide the framework with a factory that creates the subcomponent. */
    @Subcomponent.Factory
	interface Factory extends AndroidInjector.Factory<FilteredNoteListFragment> {}
  }
}
