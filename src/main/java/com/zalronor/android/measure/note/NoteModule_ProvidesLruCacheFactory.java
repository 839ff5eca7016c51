package com.zalronor.android.measure.note;

import android.util.LruCache;

import com.zalronor.android.measure.note.models.NoteData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for {@link NoteModule#providesLruCache()}.
 *
 * The instance of this factory is available via {@link #create(NoteModule)}.
 */
public final class NoteModule_ProvidesLruCacheFactory implements Factory<LruCache<String, NoteData>> {
  /**
   * The module whose providesLruCache method this factory calls.
   */
  private final NoteModule module;

  public NoteModule_ProvidesLruCacheFactory(NoteModule module) {
    this.module = module;
  }

  @Override
  public LruCache<String, NoteData> get() {
    // Each direct call builds a new cache; the one-instance rule comes from the singleton scope
    // held by the component.
    return providesLruCache(module);
  }

  /** Returns an instance of this factory */
  public static NoteModule_ProvidesLruCacheFactory create(NoteModule module) {
    return new NoteModule_ProvidesLruCacheFactory(module);
  }

  /**
   * Proxies {@link NoteModule#providesLruCache()}
   *
   * This method in the factory is provided to allow calling {@link
   * NoteModule#providesLruCache()} passing only an instance of the module.
   */
  public static LruCache<String, NoteData> providesLruCache(NoteModule instance) {
    // Rejects a null cache at once, because the provider method is not marked nullable.
    return Preconditions.checkNotNull(instance.providesLruCache(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
