/*
 * Authentication UI state that defaults to sign-in without email, with no error and not loading.
 */
package com.zalronor.android.m004_authentification

data class AuthentificationViewData(
    val screen: AuthentificationScreen? = SignInScreen(null),
    val error: ErrorType? = null,
    val lastConnectedEmail: String? = null,
    val isLoading: LoadingState = LoadingState(isLoading = false)
)
