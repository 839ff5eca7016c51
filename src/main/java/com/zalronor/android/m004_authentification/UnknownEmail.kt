/*
 * Stateless LoginResult singleton; every reference is the same UnknownEmail instance.
 */
package com.zalronor.android.m004_authentification

object UnknownEmail: LoginResult()
