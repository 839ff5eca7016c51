/*
 * Lets BleScanningActivity be member-injected: dispatching injection looks up its class in the
 * factory map, finds the subcomponent factory bound here, and builds a subcomponent for that
 * activity instance.
 */
package com.zalronor.android;

import com.zalronor.android.m002_data_sources.ble.BleScanningActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_BindBleScanningActivity.BleScanningActivitySubcomponent.class)
public abstract class ActivityModule_BindBleScanningActivity{
    private ActivityModule_BindBleScanningActivity() {}

    @Binds
    @IntoMap
    @ClassKey(BleScanningActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BleScanningActivitySubcomponent.Factory builder);

    /**
     * No modules are listed, so the parent must provide everything the activity injects.
     */
    @Subcomponent
    public interface BleScanningActivitySubcomponent extends AndroidInjector<BleScanningActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<BleScanningActivity> {}
    }
}
