package com.zalronor.android.m004_authentification

/**
 * Outcome of a step of sign-in, sign-up or password recovery; each outcome is a subclass in this
 * package, so the view model can switch over them.
 */
sealed class LoginResult
