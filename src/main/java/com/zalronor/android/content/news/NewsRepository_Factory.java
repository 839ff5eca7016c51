/*
 * Builds NewsRepository instances for the dependency graph: get creates an empty repository, then
 * assigns its two injected fields through NewsRepository_MembersInjector.
 */
package com.zalronor.android.content.news;

import com.google.common.collect.ImmutableList;
import com.zalronor.android.common.api.ContentApi;

import dagger.internal.Factory;

import java.util.HashMap;

import javax.inject.Provider;

public final class NewsRepository_Factory implements Factory<NewsRepository> {
  private final Provider<ContentApi> contentApiProvider;

  private final Provider<HashMap<String, ImmutableList<NewsData>>> newsCacheProvider;

  public NewsRepository_Factory(Provider<ContentApi> contentApiProvider,
      Provider<HashMap<String, ImmutableList<NewsData>>> newsCacheProvider) {
    this.contentApiProvider = contentApiProvider;
    this.newsCacheProvider = newsCacheProvider;
  }

  @Override
  public NewsRepository get() {
    NewsRepository instance = newInstance();
    NewsRepository_MembersInjector.injectContentApi(instance, contentApiProvider.get());
    // The cache map comes from its own provider, so repositories share one cache only if that
    // provider returns the same map each time.
    NewsRepository_MembersInjector.injectNewsCache(instance, newsCacheProvider.get());
    return instance;
  }

  public static NewsRepository_Factory create(Provider<ContentApi> contentApiProvider,
      Provider<HashMap<String, ImmutableList<NewsData>>> newsCacheProvider) {
    return new NewsRepository_Factory(contentApiProvider, newsCacheProvider);
  }

  /**
   * Returns a repository with null fields; it must be injected before use.
   */
  public static NewsRepository newInstance() {
    return new NewsRepository();
  }
}
