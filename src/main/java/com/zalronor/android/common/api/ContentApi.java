/*
 * Retrofit interface that fetches news from a URL given per call, sending Cache-Control: no-cache
 * on the request.
 */
package com.zalronor.android.common.api;

import com.zalronor.android.content.news.NewsResult;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Url;

import rx.Observable;

public interface ContentApi {

    @Headers("Cache-Control: no-cache")
    @GET
    Observable<NewsResult> news(@Url String url);
}
