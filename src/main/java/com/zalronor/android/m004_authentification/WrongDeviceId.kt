/*
 * Stateless LoginResult singleton; every reference is the same WrongDeviceId instance.
 */
package com.zalronor.android.m004_authentification

object WrongDeviceId: LoginResult()
