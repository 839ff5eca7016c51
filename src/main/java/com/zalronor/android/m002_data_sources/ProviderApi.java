package com.zalronor.android.m002_data_sources;

import retrofit2.Response;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Retrofit interface for fetching a provider's account linking URL.
 */
public interface ProviderApi {

    /**
     * Get the provider URL to prompt user to link account
     * @param providerUrl provider auth API URL
     * @param bearer user Zalronor access token
     * @return provider url in string.
     */
    @POST
    @Headers("Content-Type: text/plain; charset=utf-8")
    Observable<Response<String>> getUrlToLinkAccount(@Url String providerUrl, @Header("X-Zalronor-secure-token") String bearer);

}
