/*
 * Supplies the news cache map by calling providesHashMap on the given NewsModule. Each get()
 * returns whatever that method returns; any sharing of a single instance comes from outside this
 * class. A null return is rejected with a NullPointerException carrying the message shown.
 */
package com.zalronor.android.content.news;

import com.google.common.collect.ImmutableList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.HashMap;

public final class NewsModule_ProvidesHashMapFactory implements Factory<HashMap<String, ImmutableList<NewsData>>> {
  private final NewsModule module;

  public NewsModule_ProvidesHashMapFactory(NewsModule module) {
    this.module = module;
  }

  @Override
  public HashMap<String, ImmutableList<NewsData>> get() {
    return providesHashMap(module);
  }

  public static NewsModule_ProvidesHashMapFactory create(NewsModule module) {
    return new NewsModule_ProvidesHashMapFactory(module);
  }

  public static HashMap<String, ImmutableList<NewsData>> providesHashMap(NewsModule instance) {
    return Preconditions.checkNotNull(instance.providesHashMap(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
