/*
 * Makes AssistantHomeMenuActivity injectable: its class keys a map entry whose value is the
 * factory for a subcomponent that injects members into a given instance.
 */
package com.zalronor.android;

import com.zalronor.android.home.assistant.AssistantHomeMenuActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_BindAssistantHomeMenuActivity.AssistantHomeMenuActivitySubcomponent.class)
public abstract class ActivityModule_BindAssistantHomeMenuActivity{
    private ActivityModule_BindAssistantHomeMenuActivity() {}

    /**
     * The parameter type tells Dagger which factory to place in the map; the return type is the
     * wildcard type shared by every entry.
     */
    @Binds
    @IntoMap
    @ClassKey(AssistantHomeMenuActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AssistantHomeMenuActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface AssistantHomeMenuActivitySubcomponent extends AndroidInjector<AssistantHomeMenuActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AssistantHomeMenuActivity> {}
    }
}
