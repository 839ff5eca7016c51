/*
 * Token refresh outcome meaning that no refresh failure occurred.
 */
package com.zalronor.android.m002_data_sources

class TokenRefreshNotFailed : TokenRefreshStatus()
