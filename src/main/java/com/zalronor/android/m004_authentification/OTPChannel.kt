/*
 * Lists the two OTP channel values, PUSH and EMAIL.
 */
package com.zalronor.android.m004_authentification

enum class OTPChannel {
    PUSH,
    EMAIL
}
