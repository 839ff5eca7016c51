/*
 * Puts the TutorialPageFragment subcomponent factory into the map of injector factories, keyed by
 * the fragment class. A dispatching injector can then find it and build an injector for each
 * fragment instance. The private constructor keeps the class from being instantiated.
 */
package com.zalronor.android.tutorial;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = TutorialActivityModule_BindTutorailPageFragment.TutorialPageFragmentSubcomponent.class)
public abstract class TutorialActivityModule_BindTutorailPageFragment {

    private TutorialActivityModule_BindTutorailPageFragment() {
    }

    /**
     * Binds the factory as the map value for the fragment class key.
     */
    @Binds
    @IntoMap
    @ClassKey(TutorialPageFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TutorialPageFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface TutorialPageFragmentSubcomponent extends AndroidInjector<TutorialPageFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TutorialPageFragment> {
        }
    }
}
