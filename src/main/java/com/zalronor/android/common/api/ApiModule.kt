/*
 * Dagger module that builds the app's networking graph: an optional disk cache, one OkHttpClient
 * that uses it, an async RxJava call adapter, and three Retrofit instances told apart by
 * qualifier. The unqualified instance and the "Legacy" instance both target the service route, and
 * "ContentApi" targets the content route. API interfaces are created from these instances. The
 * singleton providers give one instance per component. contentApi, weightCommunityApi and userApi
 * are unscoped, so each injection creates a new proxy.
 */
package com.zalronor.android.common.api

import android.content.Context

import com.zalronor.android.m002_data_sources.ProviderApi
import com.zalronor.android.tools.ZalronorNetUtils
import com.zalronor.android.tools.Qlog

import dagger.Module
import dagger.Provides

import java.io.File
import java.util.concurrent.TimeUnit

import javax.inject.Named
import javax.inject.Singleton

import okhttp3.Cache
import okhttp3.OkHttpClient

import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

@Module
open class ApiModule {
    private val OKHTTP_SUBDIR = "okhttp"
    /**
     * 1 MiB (1,048,576 bytes) serves as both the cache's maximum size and the minimum free space
     * required.
     */
    private val CACHE_SIZE = (1024 * 1024).toLong()

    @Provides
    @Singleton
    fun providesCache(context: Context): Cache? {
        val okhttpCacheDir = File(context.cacheDir, OKHTTP_SUBDIR)

        // Make sure the cache dir exists.
        if (!okhttpCacheDir.exists()) {
            okhttpCacheDir.mkdir()
        }

        // Returns null if the directory could not be created, or if free space is at or below 1
        // MiB (exactly 1,048,576 usable bytes fails). The client is then built with no cache.
        if (!okhttpCacheDir.exists()
                || okhttpCacheDir.usableSpace <= CACHE_SIZE) {
            Qlog.e(ZalronorNetUtils::class.java, "unable to create permanent cache")
            return null
        }

        return Cache(okhttpCacheDir, CACHE_SIZE)
    }

    @Provides
    @Singleton
    open fun providesOkHttpClient(cache: Cache?): OkHttpClient {
        // The interceptor is added as a network interceptor, so it replaces the User-Agent that
        // OkHttp sets by default and is skipped for responses served from cache.
        return OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .cache(cache)
                .addNetworkInterceptor(UserAgentInterceptor(ZalronorNetUtils.userAgent))
                .build()
    }

    @Provides
    @Singleton
    open fun providesCallAdapterFactory(): CallAdapter.Factory {
        // createAsync runs calls through OkHttp's enqueue, so subscribing does not block the
        // subscriber's thread.
        return RxJavaCallAdapterFactory.createAsync()
    }

    @Provides
    @Singleton
    open fun providesRetrofitWithISOJsonDates(@Named("ZalronorApi") endpoint: String, callAdapter: CallAdapter.Factory, client: OkHttpClient): Retrofit {
        return Retrofit.Builder().baseUrl(endpoint).client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(ZalronorNetUtils.getZalronorGsonUTC()))
                .addCallAdapterFactory(callAdapter)
                .build()
    }

    @Provides
    @Named("ContentApi")
    @Singleton
    open fun providesRetrofitForContentApi(@Named("ZalronorContent") endpoint: String, callAdapter: CallAdapter.Factory, client: OkHttpClient): Retrofit {
        return Retrofit.Builder().baseUrl(endpoint).client(client)
                .addConverterFactory(GsonConverterFactory.create(ZalronorNetUtils.getZalronorGsonUTC()))
                .addCallAdapterFactory(callAdapter)
                .build()
    }

    @Provides
    @Named("Legacy")
    @Singleton
    fun providesRetrofitWithCustomJsonDateFormat(@Named("ZalronorApi") endpoint: String, callAdapter: CallAdapter.Factory, client: OkHttpClient): Retrofit {
        return Retrofit.Builder().baseUrl(endpoint).client(client)
                .addConverterFactory(GsonConverterFactory.create(ZalronorNetUtils.getZalronorGson()))
                .addCallAdapterFactory(callAdapter)
                .build()
    }

    @Provides
    @Singleton
    @Named("ZalronorApi")
    open fun zalronorApiEndpoint(): String {
        // Read once per component because of @Singleton.
        return ZalronorNetUtils.getApiRoutes().service
    }

    @Provides
    @Singleton
    @Named("ZalronorContent")
    open fun zalronorContentEndpoint(): String {
        return ZalronorNetUtils.getApiRoutes().content
    }

    @Provides
    fun contentApi(@Named("ContentApi") retrofit: Retrofit): ContentApi {
        return retrofit.create(ContentApi::class.java)
    }

    @Provides
    fun weightCommunityApi(@Named("ZalronorApi") endpoint: String, client: OkHttpClient): WeightCommunityApi {
        val retro: Retrofit = Retrofit.Builder()
                .baseUrl(endpoint)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        return retro.create(WeightCommunityApi::class.java)
    }

    @Provides
    fun userApi(@Named("Legacy") retrofit: Retrofit): UserApi {
        return retrofit.create(UserApi::class.java)
    }

    @Provides @Singleton
    fun surgeryApi(retrofit: Retrofit): SurgeryApi {
        return retrofit.create(SurgeryApi::class.java)
    }

    @Provides @Singleton
    fun providerApi(retrofit: Retrofit): ProviderApi {
        return retrofit.create(ProviderApi::class.java)
    }
}
