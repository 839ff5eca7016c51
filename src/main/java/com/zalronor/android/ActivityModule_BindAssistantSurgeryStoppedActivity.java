/*
 * Contributes the injector factory for AssistantSurgeryStoppedActivity to the class-keyed factory
 * map, so the activity's injected members can be filled through a per-instance subcomponent.
 */
package com.zalronor.android;

import com.zalronor.android.healthmodule.surgery.assistant.AssistantSurgeryStoppedActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module takes effect only when a component includes it; only then does the map entry exist.
 */
@Module(subcomponents = ActivityModule_BindAssistantSurgeryStoppedActivity.AssistantSurgeryStoppedActivitySubcomponent.class)
public abstract class ActivityModule_BindAssistantSurgeryStoppedActivity{
    private ActivityModule_BindAssistantSurgeryStoppedActivity() {}

    @Binds
    @IntoMap
    @ClassKey(AssistantSurgeryStoppedActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AssistantSurgeryStoppedActivitySubcomponent.Factory builder);

    /**
     * The subcomponent adds no bindings of its own and relies on the parent graph.
     */
    @Subcomponent
    public interface AssistantSurgeryStoppedActivitySubcomponent extends AndroidInjector<AssistantSurgeryStoppedActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AssistantSurgeryStoppedActivity> {}
    }
}
