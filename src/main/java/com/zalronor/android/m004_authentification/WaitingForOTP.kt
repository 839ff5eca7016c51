/*
 * Stateless LoginResult singleton; every reference is the same WaitingForOTP instance.
 */
package com.zalronor.android.m004_authentification

object WaitingForOTP: LoginResult()
