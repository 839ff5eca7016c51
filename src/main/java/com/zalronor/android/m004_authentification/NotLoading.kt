/*
 * Single shared loading state that is inactive.
 */
package com.zalronor.android.m004_authentification

object NotLoading: LoadingState(isLoading = false)
