/*
 * Single shared login result that carries no payload.
 */
package com.zalronor.android.m004_authentification

object ResetPasswordSucceed: LoginResult()
