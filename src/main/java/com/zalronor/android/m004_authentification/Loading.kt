/*
 * Loading state that is always active, with an optional title id and a message id.
 */
package com.zalronor.android.m004_authentification

class Loading(val title: Int?, val message: Int): LoadingState(isLoading = true)
