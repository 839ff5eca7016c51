/*
 * Single shared screen instance displayed by CGUFragment.
 */
package com.zalronor.android.m004_authentification

import com.zalronor.android.home.cgu.CGUFragment

object CGUScreen: AuthentificationScreen(CGUFragment::class)
