/*
 * Enters CompletedAppointmentFileListActivity into the class-keyed map of injector factories, so
 * injection of that activity runs through a subcomponent made for the instance by the factory
 * bound below.
 */
package com.zalronor.android;

import com.zalronor.android.healthmodule.recommended_medical_task.CompletedAppointmentFileListActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_BindCompletedAppointmentFileListActivity.CompletedAppointmentFileListActivitySubcomponent.class)
public abstract class ActivityModule_BindCompletedAppointmentFileListActivity{
    private ActivityModule_BindCompletedAppointmentFileListActivity() {}

    @Binds
    @IntoMap
    @ClassKey(CompletedAppointmentFileListActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CompletedAppointmentFileListActivitySubcomponent.Factory builder);

    /**
     * Each injected instance gets its own subcomponent from the factory.
     */
    @Subcomponent
    public interface CompletedAppointmentFileListActivitySubcomponent extends AndroidInjector<CompletedAppointmentFileListActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CompletedAppointmentFileListActivity> {}
    }
}
