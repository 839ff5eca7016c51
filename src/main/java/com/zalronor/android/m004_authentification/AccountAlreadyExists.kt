/*
 * Singleton LoginResult that account creation yields on an HTTP 409 response.
 */
package com.zalronor.android.m004_authentification

object AccountAlreadyExists : LoginResult()
