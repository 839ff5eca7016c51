/*
 * Tells dagger.android how to inject SurgeryRecommendedMedicalTasksFragment: the module declares a
 * subcomponent for that fragment and binds the subcomponent's factory into a map keyed by the
 * fragment's class. The dispatching injector looks up that map when the fragment asks to be
 * injected.
 */
package com.zalronor.android.m003_healthcare_pathway;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = {
      RecommendedMedicalTasksActivityModule_BindSurgeryRecommendedMedicalTasksFragment
          .SurgeryRecommendedMedicalTasksFragmentSubcomponent.class
    }
)
public abstract class RecommendedMedicalTasksActivityModule_BindSurgeryRecommendedMedicalTasksFragment {
  private RecommendedMedicalTasksActivityModule_BindSurgeryRecommendedMedicalTasksFragment() {}

  // @IntoMap adds one entry rather than replacing the map, so each fragment class keeps its own
  // factory under its Class key.
  @Binds
  @IntoMap
  @ClassKey(SurgeryRecommendedMedicalTasksFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SurgeryRecommendedMedicalTasksFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SurgeryRecommendedMedicalTasksFragmentSubcomponent extends AndroidInjector<SurgeryRecommendedMedicalTasksFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SurgeryRecommendedMedicalTasksFragment> {
    }
  }
}
