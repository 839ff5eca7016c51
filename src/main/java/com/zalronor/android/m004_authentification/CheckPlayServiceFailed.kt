/*
 * Runtime exception carrying a Play services result code, which also appears in its message.
 */
package com.zalronor.android.m004_authentification

data class CheckPlayServiceFailed(val resultCode: Int): java.lang.RuntimeException("Check Play services failed with code $resultCode")
