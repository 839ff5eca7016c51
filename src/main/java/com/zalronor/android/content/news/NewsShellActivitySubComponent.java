/*
 * Child graph for one NewsShellActivity, installing NewsShellActivityModule so fragments created
 * inside it can be injected.
 */
package com.zalronor.android.content.news;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = { NewsShellActivityModule.class })
public interface NewsShellActivitySubComponent extends AndroidInjector<NewsShellActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NewsShellActivity> {}
}
