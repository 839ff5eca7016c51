package com.zalronor.android.content.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.zalronor.android.common.api.ApiModule;
import com.zalronor.android.tools.ZalronorNetUtils;
import com.zalronor.backend.ZalronorBackend;

import java.util.HashMap;
import java.util.List;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The default news feed of the backend replacement, read through the app's content API and news
 * repository: parsed, newest first, and kept for offline reading.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NewsRepositoryTest {

    @Test
    public void theFeedIsParsedSortedNewestFirstAndCached() {
        ZalronorBackend.shared();
        ZalronorNetUtils.configureNetwork(null);
        String feedUrl = ZalronorNetUtils.getApiRoutes().getDefaultNewsFeed();

        ApiModule apiModule = new ApiModule();
        NewsRepository repository = new NewsRepository();
        repository.contentApi = apiModule.contentApi(apiModule.providesRetrofitForContentApi(
                apiModule.zalronorContentEndpoint(), apiModule.providesCallAdapterFactory(), new OkHttpClient()));
        repository.newsCache = new HashMap<>();

        List<NewsData> news = repository.getNews(feedUrl).toBlocking().first();

        assertEquals(2, news.size());
        assertEquals("Bien dormir pour mieux récupérer", news.get(0).getTitle());
        assertEquals("news/fr/bien-dormir", news.get(0).getFolder());
        assertTrue(news.get(0).isCategoryInfo());
        assertTrue(news.get(0).getDateTime().isAfter(news.get(1).getDateTime()));

        // Offline, the same feed comes back from the cache in the order asked for.
        List<NewsData> cached = repository.getLocalNews(feedUrl, NewsData.BY_DATE).toBlocking().first();
        assertEquals("Marcher chaque jour", cached.get(0).getTitle());
    }
}
