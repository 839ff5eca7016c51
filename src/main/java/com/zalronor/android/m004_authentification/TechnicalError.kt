/*
 * Stateless LoginResult singleton; every reference is the same TechnicalError instance.
 */
package com.zalronor.android.m004_authentification

object TechnicalError: LoginResult()
