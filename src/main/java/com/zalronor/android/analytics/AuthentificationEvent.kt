/*
 * Login and sign-up analytics events, each reporting its string as eventName.
 */
package com.zalronor.android.analytics

enum class AuthentificationEvent(val event: String) : ZalronorEvent {
    LOGIN("login"),
    SIGN_UP("sign_up");

    override val eventName: String
        get() = event
}
