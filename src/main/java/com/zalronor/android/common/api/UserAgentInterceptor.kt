/*
 * Network interceptor that forces each request's User-Agent to the configured value and passes
 * requests through unchanged when they already match.
 */
package com.zalronor.android.common.api

import com.zalronor.android.tools.Tools

import okhttp3.Interceptor
import okhttp3.Response

class UserAgentInterceptor(private val userAgent: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalUserAgent = chain.request().header("User-Agent")

        return if (Tools.areEqual(userAgent, originalUserAgent)) {
            chain.proceed(chain.request())
        } else chain.proceed(chain.request().newBuilder()
                .removeHeader("User-Agent")
                .addHeader("User-Agent", userAgent)
                .build())
    }
}
