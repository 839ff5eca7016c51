/*
 * Builds NewsFragment for dependency injection. get() creates the fragment with its no-argument
 * constructor, then fills its four injected fields from the providers through the static setters
 * of NewsFragment_MembersInjector. Each get() asks every provider again. Sharing across fragments
 * depends on how each value is bound; the news cache map is a singleton in NewsModule.
 */
package com.zalronor.android.content.news;

import com.google.common.collect.ImmutableList;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.database.DbDocumentReadTable;

import dagger.internal.Factory;

import java.util.HashMap;

import javax.inject.Provider;

public final class NewsFragment_Factory implements Factory<NewsFragment> {
  private final Provider<DbDocumentReadTable> dbDocumentReadTableProvider;

  private final Provider<NewsRepository> newsRepositoryProvider;

  private final Provider<HashMap<String, ImmutableList<NewsData>>> newsCacheProvider;

  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  public NewsFragment_Factory(
      Provider<DbDocumentReadTable> dbDocumentReadTableProvider,
      Provider<NewsRepository> newsRepositoryProvider,
      Provider<HashMap<String, ImmutableList<NewsData>>> newsCacheProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    this.dbDocumentReadTableProvider = dbDocumentReadTableProvider;
    this.newsRepositoryProvider = newsRepositoryProvider;
    this.newsCacheProvider = newsCacheProvider;
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
  }

  @Override
  public NewsFragment get() {
    // The constructor already sets an empty arguments bundle, so the with* builders can be chained
    // on the returned instance.
    NewsFragment instance = new NewsFragment();
    NewsFragment_MembersInjector.injectDbDocumentReadTable(instance, dbDocumentReadTableProvider.get());
    NewsFragment_MembersInjector.injectNewsRepository(instance, newsRepositoryProvider.get());
    NewsFragment_MembersInjector.injectNewsCache(instance, newsCacheProvider.get());
    NewsFragment_MembersInjector.injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
    return instance;
  }

  public static NewsFragment_Factory create(
      Provider<DbDocumentReadTable> dbDocumentReadTableProvider,
      Provider<NewsRepository> newsRepositoryProvider,
      Provider<HashMap<String, ImmutableList<NewsData>>> newsCacheProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    return new NewsFragment_Factory(dbDocumentReadTableProvider, newsRepositoryProvider, newsCacheProvider, zalronorAnalyticsProvider);
  }

  /**
   * Returns a fragment with no fields injected. They must be filled before onResume, which uses
   * newsRepository and zalronorAnalytics.
   */
  public static NewsFragment newInstance() {
    return new NewsFragment();
  }
}
