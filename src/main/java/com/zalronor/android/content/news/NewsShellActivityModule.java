/*
 * Declares that NewsFragment gets its own injector within the news shell activity's graph.
 */
package com.zalronor.android.content.news;

import dagger.android.ContributesAndroidInjector;

@dagger.Module
public abstract class NewsShellActivityModule {

    @ContributesAndroidInjector
    abstract NewsFragment bindNewsFragment();
}
