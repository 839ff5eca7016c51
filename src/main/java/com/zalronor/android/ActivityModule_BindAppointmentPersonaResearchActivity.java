/*
 * Adds AppointmentPractitionerResearchActivity to the class-keyed map of injector factories; when
 * the activity asks to be injected, the dispatcher finds this factory and builds a new
 * subcomponent for that instance.
 */
package com.zalronor.android;

import com.zalronor.android.m006_appointments.information.AppointmentPractitionerResearchActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_BindAppointmentPersonaResearchActivity.AppointmentPractitionerResearchActivitySubcomponent.class)
public abstract class ActivityModule_BindAppointmentPersonaResearchActivity{
    private ActivityModule_BindAppointmentPersonaResearchActivity() {}

    @Binds
    @IntoMap
    @ClassKey(AppointmentPractitionerResearchActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AppointmentPractitionerResearchActivitySubcomponent.Factory builder);

    /**
     * The subcomponent lists no modules of its own, so every dependency the activity requests must
     * be resolvable from the parent graph.
     */
    @Subcomponent
    public interface AppointmentPractitionerResearchActivitySubcomponent extends AndroidInjector<AppointmentPractitionerResearchActivity> {
        /**
         * create receives the activity instance to be injected.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AppointmentPractitionerResearchActivity> {}
    }
}
