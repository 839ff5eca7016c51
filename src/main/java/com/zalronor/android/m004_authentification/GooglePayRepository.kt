/*
 * Empty injectable class, built by the injector with no arguments.
 */
package com.zalronor.android.m004_authentification

import javax.inject.Inject

class GooglePayRepository @Inject constructor()
