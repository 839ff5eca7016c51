/*
 * Makes NewsReadingActivity injectable by mapping its class to a factory that builds an injecting
 * subcomponent for each instance.
 */
package com.zalronor.android;

import com.zalronor.android.content.news.NewsReadingActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_BindNewsReadingActivity.NewsReadingActivitySubcomponent.class)
public abstract class ActivityModule_BindNewsReadingActivity{
    private ActivityModule_BindNewsReadingActivity() {}

    /**
     * The entry exists only if this module is included in a component; otherwise injecting the
     * activity fails at run time because no factory is found.
     */
    @Binds
    @IntoMap
    @ClassKey(NewsReadingActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NewsReadingActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface NewsReadingActivitySubcomponent extends AndroidInjector<NewsReadingActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NewsReadingActivity> {}
    }
}
