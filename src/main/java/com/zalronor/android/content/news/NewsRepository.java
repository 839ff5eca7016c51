/*
 * Serves news lists for a feed URL, either from an in-memory cache keyed by URL or from the
 * content API, both on the io scheduler. getNews refreshes the cache from the network, and
 * getLocalNews reads whatever getNews stored last.
 */
package com.zalronor.android.content.news;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.zalronor.android.common.api.ContentApi;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.schedulers.Schedulers;

public class NewsRepository {

    @Inject ContentApi contentApi;
    @Inject HashMap<String, ImmutableList<NewsData>> newsCache;

    @Inject
    public NewsRepository() {
    }

    public Observable<List<NewsData>> getLocalNews(String feedUrl, final Comparator<NewsData> comparator) {
        return Observable.defer(() -> {
            List<NewsData> newsList = Lists.newArrayList();
            // The cache map is shared, so both the read here and the write in getNews lock on it.
            synchronized (newsCache) {
                if (newsCache.containsKey(feedUrl))
                    newsList.addAll(newsCache.get(feedUrl));
            }
            // Sorting a fresh copy leaves the cached immutable list untouched; an unknown URL
            // yields an empty list.
            Collections.sort(newsList, comparator);
            return Observable.just(newsList);
        }).subscribeOn(Schedulers.io());
    }

    public Observable<List<NewsData>> getNews(String feedUrl) {
        return contentApi.news(feedUrl)
            .map(NewsResult::getNews)
            .doOnNext((newsList) -> {
                Collections.sort(newsList, NewsData.BY_DATE_DESC);
                // An empty response does not replace the previously cached list.
                if (!newsList.isEmpty()) {
                    synchronized (newsCache) {
                        newsCache.put(feedUrl, ImmutableList.copyOf(newsList));
                    }
                }
            })
            .subscribeOn(Schedulers.io());
    }
}
