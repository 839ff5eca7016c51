/*
 * Singleton exception whose message reports an expired user JWT.
 */
package com.zalronor.android.m002_data_sources

object Unauthorized : RuntimeException("User jwt token has expired")
