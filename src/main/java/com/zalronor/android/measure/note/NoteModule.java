/*
 * Dagger module that supplies two singletons for notes: a shared in-memory cache of note data
 * keyed by string, and the document endpoint URL read from the API routes.
 */
package com.zalronor.android.measure.note;

import android.util.LruCache;

import com.zalronor.android.measure.note.models.NoteData;
import com.zalronor.android.tools.ZalronorNetUtils;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
public class NoteModule {

    @Provides @Singleton
    public LruCache<String, NoteData> providesLruCache() {
        // Without a sizeOf override each entry counts as one, so the cache holds at most 500 notes
        // and evicts the least recently used.
        return new LruCache<>(500);
    }

    @Provides
    @Named("documentURL")
    @Singleton
    public String documentURL() {
        // Being @Singleton, the route is read once per component, and a null value here fails the
        // generated factory's non-null check.
        return ZalronorNetUtils.getApiRoutes()
                .document();
    }
}
