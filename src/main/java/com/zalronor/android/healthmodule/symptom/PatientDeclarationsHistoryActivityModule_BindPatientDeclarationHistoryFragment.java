/*
 * Registers the fragment's injector factory in the class-keyed map that Dagger Android's
 * dispatching injector looks up. As a result, injecting a PatientDeclarationHistoryFragment
 * creates a subcomponent that fills its fields.
 */
package com.zalronor.android.healthmodule.symptom;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module is declared, with its subcomponent, by
 * {@link PatientDeclarationsHistoryActivityModule}.
 */
@Module(subcomponents = PatientDeclarationsHistoryActivityModule_BindPatientDeclarationHistoryFragment.PatientDeclarationHistoryFragmentSubcomponent.class)
public abstract class PatientDeclarationsHistoryActivityModule_BindPatientDeclarationHistoryFragment {
  /**
   * The class only carries binding declarations and is never instantiated.
   */
  private PatientDeclarationsHistoryActivityModule_BindPatientDeclarationHistoryFragment() {}

  /**
   * Exposes the subcomponent Factory as an AndroidInjector.Factory under the fragment's class key.
   * A second binding for the same key fails as a duplicate.
   */
  @Binds
  @IntoMap
  @ClassKey(PatientDeclarationHistoryFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PatientDeclarationHistoryFragmentSubcomponent.Factory builder);

  /**
   * Its injection runs inside the activity subcomponent's graph, so the fragment can receive the
   * activity's bindings.
   */
  @Subcomponent
  public interface PatientDeclarationHistoryFragmentSubcomponent extends AndroidInjector<PatientDeclarationHistoryFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<PatientDeclarationHistoryFragment> {}
  }
}
