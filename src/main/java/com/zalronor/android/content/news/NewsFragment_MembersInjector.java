/*
 * Fills the four @Inject fields of an existing NewsFragment from providers. injectMembers takes
 * one value from each provider in a fixed order and passes it to the matching static setter;
 * NewsFragment_Factory calls the same setters after constructing a fragment. The setters assign
 * the fields directly, which needs package access, so those fields cannot be private and this
 * class must stay in the fragment's package.
 */
package com.zalronor.android.content.news;

import com.google.common.collect.ImmutableList;
import com.zalronor.android.analytics.ZalronorAnalytics;
import com.zalronor.android.common.database.DbDocumentReadTable;

import dagger.MembersInjector;

import java.util.HashMap;

import javax.inject.Provider;

public final class NewsFragment_MembersInjector implements MembersInjector<NewsFragment> {
  private final Provider<DbDocumentReadTable> dbDocumentReadTableProvider;

  private final Provider<NewsRepository> newsRepositoryProvider;

  private final Provider<HashMap<String, ImmutableList<NewsData>>> newsCacheProvider;

  private final Provider<ZalronorAnalytics> zalronorAnalyticsProvider;

  public NewsFragment_MembersInjector(
      Provider<DbDocumentReadTable> dbDocumentReadTableProvider,
      Provider<NewsRepository> newsRepositoryProvider,
      Provider<HashMap<String, ImmutableList<NewsData>>> newsCacheProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    this.dbDocumentReadTableProvider = dbDocumentReadTableProvider;
    this.newsRepositoryProvider = newsRepositoryProvider;
    this.newsCacheProvider = newsCacheProvider;
    this.zalronorAnalyticsProvider = zalronorAnalyticsProvider;
  }

  public static MembersInjector<NewsFragment> create(
      Provider<DbDocumentReadTable> dbDocumentReadTableProvider,
      Provider<NewsRepository> newsRepositoryProvider,
      Provider<HashMap<String, ImmutableList<NewsData>>> newsCacheProvider,
      Provider<ZalronorAnalytics> zalronorAnalyticsProvider) {
    return new NewsFragment_MembersInjector(dbDocumentReadTableProvider, newsRepositoryProvider, newsCacheProvider, zalronorAnalyticsProvider);
  }

  @Override
  public void injectMembers(NewsFragment instance) {
    injectDbDocumentReadTable(instance, dbDocumentReadTableProvider.get());
    injectNewsRepository(instance, newsRepositoryProvider.get());
    injectNewsCache(instance, newsCacheProvider.get());
    injectZalronorAnalytics(instance, zalronorAnalyticsProvider.get());
  }

  /**
   * No null check: whatever the provider returned is stored as is.
   */
  public static void injectDbDocumentReadTable(NewsFragment instance,
      DbDocumentReadTable dbDocumentReadTable) {
    instance.dbDocumentReadTable = dbDocumentReadTable;
  }

  public static void injectNewsRepository(NewsFragment instance, NewsRepository newsRepository) {
    instance.newsRepository = newsRepository;
  }

  public static void injectNewsCache(NewsFragment instance,
      HashMap<String, ImmutableList<NewsData>> newsCache) {
    instance.newsCache = newsCache;
  }

  public static void injectZalronorAnalytics(NewsFragment instance, ZalronorAnalytics zalronorAnalytics) {
    instance.zalronorAnalytics = zalronorAnalytics;
  }
}
