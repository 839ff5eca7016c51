/*
 * Single shared login result for a failed password replacement, with no payload.
 */
package com.zalronor.android.m004_authentification

object ReplacePasswordFailed: LoginResult()
