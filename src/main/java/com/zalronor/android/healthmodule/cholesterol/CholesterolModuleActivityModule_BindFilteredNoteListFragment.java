/*
 * Registers the filtered notes fragment for Android injection. The nested subcomponent injects one
 * FilteredNoteListFragment, and its factory is bound into the injector-factory map under that
 * class key, so the map lookup for a notes fragment finds this injector. The private constructor
 * prevents instantiation of the module.
 */
package com.zalronor.android.healthmodule.cholesterol;

import com.zalronor.android.healthmodule.FilteredNoteListFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = CholesterolModuleActivityModule_BindFilteredNoteListFragment.FilteredNoteListFragmentSubcomponent.class)
public abstract class CholesterolModuleActivityModule_BindFilteredNoteListFragment {
  private CholesterolModuleActivityModule_BindFilteredNoteListFragment() {}

  @Binds
  @IntoMap
  @ClassKey(FilteredNoteListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FilteredNoteListFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface FilteredNoteListFragmentSubcomponent
      extends AndroidInjector<FilteredNoteListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FilteredNoteListFragment> {}
  }
}
