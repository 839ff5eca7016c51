/*
 * Lets SurgeryGuideActivity be member-injected through a subcomponent that the parent component
 * creates from the factory placed in its class-keyed map.
 */
package com.zalronor.android;

import com.zalronor.android.healthmodule.surgery.SurgeryGuideActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_BindSurgeryGuideActivity.SurgeryGuideActivitySubcomponent.class)
public abstract class ActivityModule_BindSurgeryGuideActivity{
    private ActivityModule_BindSurgeryGuideActivity() {}

    @Binds
    @IntoMap
    @ClassKey(SurgeryGuideActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SurgeryGuideActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface SurgeryGuideActivitySubcomponent extends AndroidInjector<SurgeryGuideActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SurgeryGuideActivity> {}
    }
}
