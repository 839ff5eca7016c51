/*
 * Registers the injector for SurgeryCompletedTasksFragment. The nested subcomponent's Factory is
 * bound into a map keyed by the fragment class, so a DispatchingAndroidInjector can find it when
 * that fragment is injected.
 */
package com.zalronor.android.m003_healthcare_pathway;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = SurgeryCompletedTasksActivityModule_BinSurgeryCompletedTasksFragment.SurgeryCompletedTasksFragmentSubcomponent.class
)
public abstract class SurgeryCompletedTasksActivityModule_BinSurgeryCompletedTasksFragment {
  /**
   * The private constructor blocks instantiation; Dagger only reads the abstract binding
   * declarations.
   */
  private SurgeryCompletedTasksActivityModule_BinSurgeryCompletedTasksFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(SurgeryCompletedTasksFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SurgeryCompletedTasksFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SurgeryCompletedTasksFragmentSubcomponent extends AndroidInjector<SurgeryCompletedTasksFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SurgeryCompletedTasksFragment> {
    }
  }
}
