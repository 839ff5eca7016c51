/*
 * Singleton exception for unexpected technical failures.
 */
package com.zalronor.android.m002_data_sources

object TechnicalError : RuntimeException("Unexpected error happened")
