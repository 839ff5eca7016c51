/*
 * Provides one shared HashMap, keyed by feed URL, that NewsFragment fills with each feed's latest
 * sorted list.
 */
package com.zalronor.android.content.news;

import com.google.common.collect.ImmutableList;

import dagger.Module;
import dagger.Provides;

import java.util.HashMap;

import javax.inject.Singleton;

@Module
public class NewsModule {

    @Singleton
    @Provides
    public HashMap<String, ImmutableList<NewsData>> providesHashMap() {

        return new HashMap<>();
    }
}
