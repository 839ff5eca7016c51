/*
 * Registers a factory for the fragment's subcomponent in a map keyed by the fragment class. A
 * dispatching injector looks that factory up to inject each PatientDeclarationEditionFragment
 * instance.
 */
package com.zalronor.android.healthmodule.symptom;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PatientDeclarationEditionActivityModule_BindPatientDeclarationEditionFragment.PatientDeclarationEditionFragmentSubcomponent.class)
public abstract class PatientDeclarationEditionActivityModule_BindPatientDeclarationEditionFragment {
  /**
   * The class is abstract and its constructor is private, so it is never instantiated and is only
   * read for its bindings.
   */
  private PatientDeclarationEditionActivityModule_BindPatientDeclarationEditionFragment() {}

  @Binds
  @IntoMap
  @ClassKey(PatientDeclarationEditionFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PatientDeclarationEditionFragmentSubcomponent.Factory builder);

  /**
   * Each injection builds a fresh subcomponent through this Factory.
   */
  @Subcomponent
  public interface PatientDeclarationEditionFragmentSubcomponent extends AndroidInjector<PatientDeclarationEditionFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<PatientDeclarationEditionFragment> {}
  }
}
