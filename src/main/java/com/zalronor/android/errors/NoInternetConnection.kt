/*
 * One shared exception instance for no internet, with a fixed message.
 */
package com.zalronor.android.errors

object NoInternetConnection : RuntimeException("Application is not connected to internet")
