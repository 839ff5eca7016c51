/*
 * Error with title and message ids plus a set of authentication fields; it equals another only
 * with the same class, ids and fields.
 */
package com.zalronor.android.m004_authentification

class ErrorBlock(title: Int, message: Int, val fields: Set<AuthentificationFields>): ErrorType(title, message) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as ErrorBlock

        if (fields != other.fields) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // The field set is folded into the base hash, so blocks that are equal also hash equally.
        result = 31 * result + fields.hashCode()
        return result
    }
}
