/*
 * Registers UnhandledSymptomsPopUpActivity with dagger-android: its class keys a map entry holding
 * the subcomponent factory, and injection builds that subcomponent to fill the activity's members.
 */
package com.zalronor.android;

import com.zalronor.android.common.ui.UnhandledSymptomsPopUpActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_BindUnhandledSymptomsPopUpActivity.UnhandledSymptomsPopUpActivitySubcomponent.class)
public abstract class ActivityModule_BindUnhandledSymptomsPopUpActivity{
    private ActivityModule_BindUnhandledSymptomsPopUpActivity() {}

    @Binds
    @IntoMap
    @ClassKey(UnhandledSymptomsPopUpActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UnhandledSymptomsPopUpActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface UnhandledSymptomsPopUpActivitySubcomponent extends AndroidInjector<UnhandledSymptomsPopUpActivity> {
        /**
         * create receives the activity instance to be injected.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<UnhandledSymptomsPopUpActivity> {}
    }
}
