/*
 * Holds the loading flag; toString prints only that flag, in subclasses too.
 */
package com.zalronor.android.m004_authentification

open class LoadingState(val isLoading: Boolean) {
    override fun toString(): String = "LoadingState(isLoading=$isLoading)"
}
