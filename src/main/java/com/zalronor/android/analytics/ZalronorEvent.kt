package com.zalronor.android.analytics

/**
 * Anything with an eventName can be passed to ZalronorAnalytics.logEvent.
 */
interface ZalronorEvent {
    val eventName: String
}
