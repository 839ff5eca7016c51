/*
 * Adds WebViewActivity to the class-keyed injector map, so its injected members are filled from
 * the parent graph through a subcomponent built for each instance.
 */
package com.zalronor.android;

import com.zalronor.android.common.ui.WebViewActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_BindWebviewActivity.WebViewActivitySubcomponent.class)
public abstract class ActivityModule_BindWebviewActivity{
    private ActivityModule_BindWebviewActivity() {}

    /**
     * Contributing this class key a second time in the same component is a Dagger build error.
     */
    @Binds
    @IntoMap
    @ClassKey(WebViewActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WebViewActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface WebViewActivitySubcomponent extends AndroidInjector<WebViewActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<WebViewActivity> {}
    }
}
