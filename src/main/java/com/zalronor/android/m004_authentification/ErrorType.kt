/*
 * Error made of an optional title id and a message id, compared by value.
 */
package com.zalronor.android.m004_authentification

open class ErrorType(val title: Int? = null, val message: Int) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact class check keeps a plain ErrorType from equalling a subclass with the same
        // ids.
        if (javaClass != other?.javaClass) return false

        other as ErrorType

        if (title != other.title) return false
        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        // A null title counts as 0, so title null with message 5 hashes to 31 * 0 + 5 = 5.
        var result = title ?: 0
        result = 31 * result + message
        return result
    }
}
