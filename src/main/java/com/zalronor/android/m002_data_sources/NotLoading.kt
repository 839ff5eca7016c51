/*
 * Idle loading state: loading is false and the message resource is -1 rather than a string ID.
 */
package com.zalronor.android.m002_data_sources

object NotLoading : LoadingState(false, -1)
