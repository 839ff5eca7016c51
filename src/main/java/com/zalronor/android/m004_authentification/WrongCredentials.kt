/*
 * Stateless LoginResult singleton; every reference is the same WrongCredentials instance.
 */
package com.zalronor.android.m004_authentification

object WrongCredentials: LoginResult()
