/*
 * Registers the subcomponent factory for FilteredNoteListFragment in Dagger's class-keyed map of
 * AndroidInjector factories. A DispatchingAndroidInjector looks up the fragment's class in that
 * map and creates the subcomponent that injects its members.
 */
package com.zalronor.android.healthmodule.blood_pressure;

import com.zalronor.android.healthmodule.FilteredNoteListFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = BloodPressureModuleActivityModule_BindFilteredNoteListFragment.FilteredNoteListFragmentSubcomponent.class
)
public abstract class BloodPressureModuleActivityModule_BindFilteredNoteListFragment {
  /**
   * The private constructor blocks instantiation. Dagger only uses the abstract binding below.
   */
  private BloodPressureModuleActivityModule_BindFilteredNoteListFragment() {}

  @Binds
  @IntoMap
  @ClassKey(FilteredNoteListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FilteredNoteListFragmentSubcomponent.Factory builder);

  /**
   * This has no modules of its own, so the fragment's dependencies must come from the enclosing
   * activity's component graph.
   */
  @Subcomponent
  public interface FilteredNoteListFragmentSubcomponent extends AndroidInjector<FilteredNoteListFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<FilteredNoteListFragment> {}
  }
}
