/*
 * One shared exception instance for an expired user JWT, with a fixed message.
 */
package com.zalronor.android.errors

object Unauthorized : RuntimeException("User jwt token has expired")
