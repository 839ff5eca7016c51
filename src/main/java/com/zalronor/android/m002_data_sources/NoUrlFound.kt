/*
 * Singleton exception whose message reports that no URL was found.
 */
package com.zalronor.android.m002_data_sources

object NoUrlFound : RuntimeException("No url found")
