/*
 * Assigns NewsRepository's two package-visible fields from providers. The static setters let
 * NewsRepository_Factory reuse the same assignments without holding an injector instance.
 */
package com.zalronor.android.content.news;

import com.google.common.collect.ImmutableList;
import com.zalronor.android.common.api.ContentApi;

import dagger.MembersInjector;

import java.util.HashMap;

import javax.inject.Provider;

public final class NewsRepository_MembersInjector implements MembersInjector<NewsRepository> {
  private final Provider<ContentApi> contentApiProvider;

  private final Provider<HashMap<String, ImmutableList<NewsData>>> newsCacheProvider;

  public NewsRepository_MembersInjector(Provider<ContentApi> contentApiProvider,
      Provider<HashMap<String, ImmutableList<NewsData>>> newsCacheProvider) {
    this.contentApiProvider = contentApiProvider;
    this.newsCacheProvider = newsCacheProvider;
  }

  public static MembersInjector<NewsRepository> create(
      Provider<ContentApi> contentApiProvider,
      Provider<HashMap<String, ImmutableList<NewsData>>> newsCacheProvider) {
    return new NewsRepository_MembersInjector(contentApiProvider, newsCacheProvider);
  }

  @Override
  public void injectMembers(NewsRepository instance) {
    // Order does not matter here: neither setter reads the other field, and each provider is
    // called once per injection.
    injectContentApi(instance, contentApiProvider.get());
    injectNewsCache(instance, newsCacheProvider.get());
  }

  public static void injectContentApi(NewsRepository instance, ContentApi contentApi) {
    instance.contentApi = contentApi;
  }

  /**
   * Assigns the map by reference, so the repository reads and writes whatever map is passed in,
   * not a copy.
   */
  public static void injectNewsCache(
      NewsRepository instance, HashMap<String, ImmutableList<NewsData>> newsCache) {
    instance.newsCache = newsCache;
  }
}
