/*
 * Gson model of a news response, holding the list found under the JSON key news.
 */
package com.zalronor.android.content.news;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewsResult {

    @Expose
    @SerializedName("news")
    List<NewsData> news;

    public List<NewsData> getNews() {
        return news;
    }
}
