/*
 * Registers a subcomponent factory for AdmissionDocumentEditionFragment in Dagger's class-keyed
 * map of injector factories. A DispatchingAndroidInjector looks up that map by the fragment's
 * runtime class to fill its @Inject fields.
 */
package com.zalronor.android.healthmodule.surgery;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AdmissionDocumentEditionActivityModule_BindAdmissionDocumentEditionFragment.AdmissionDocumentEditionFragmentSubcomponent.class)
public abstract class AdmissionDocumentEditionActivityModule_BindAdmissionDocumentEditionFragment {
    private AdmissionDocumentEditionActivityModule_BindAdmissionDocumentEditionFragment() {}

    /**
     * The key must be the fragment's exact class; an instance of a subclass would find no entry in
     * the map.
     */
    @Binds
    @IntoMap
    @ClassKey(AdmissionDocumentEditionFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AdmissionDocumentEditionFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface AdmissionDocumentEditionFragmentSubcomponent extends AndroidInjector<AdmissionDocumentEditionFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AdmissionDocumentEditionFragment> {}
    }
}
