/*
 * Stateless LoginResult singleton; every reference is the same WrongOTP instance.
 */
package com.zalronor.android.m004_authentification

object WrongOTP: LoginResult()
