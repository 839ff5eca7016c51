/*
 * Lets dagger-android inject AdvisorsActivity: the class-keyed map entry gives the injection
 * dispatcher a factory, and that factory builds a fresh subcomponent for each activity instance it
 * injects.
 */
package com.zalronor.android;

import com.zalronor.android.advisors.AdvisorsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declaring the subcomponent here is what lets the parent component create it and expose its
 * factory to the binding below.
 */
@Module(subcomponents = ActivityModule_BindAdvisorsActivity.AdvisorsActivitySubcomponent.class)
public abstract class ActivityModule_BindAdvisorsActivity{
    private ActivityModule_BindAdvisorsActivity() {}

    @Binds
    @IntoMap
    @ClassKey(AdvisorsActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AdvisorsActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface AdvisorsActivitySubcomponent extends AndroidInjector<AdvisorsActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AdvisorsActivity> {}
    }
}
