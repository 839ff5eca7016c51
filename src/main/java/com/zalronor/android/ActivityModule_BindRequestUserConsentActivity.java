/*
 * Contributes RequestUserConsentActivity's injector factory to the class-keyed map, so its
 * injected members are filled through a subcomponent built for each instance it injects.
 */
package com.zalronor.android;

import com.zalronor.android.connection.registration.RequestUserConsentActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_BindRequestUserConsentActivity.RequestUserConsentActivitySubcomponent.class)
public abstract class ActivityModule_BindRequestUserConsentActivity{
    private ActivityModule_BindRequestUserConsentActivity() {}

    @Binds
    @IntoMap
    @ClassKey(RequestUserConsentActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RequestUserConsentActivitySubcomponent.Factory builder);

    /**
     * The subcomponent declares no modules, so each dependency the activity injects must come from
     * the parent graph.
     */
    @Subcomponent
    public interface RequestUserConsentActivitySubcomponent extends AndroidInjector<RequestUserConsentActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<RequestUserConsentActivity> {}
    }
}
