/*
 * Error tied to a set of fields of one Fields type; it has no title, and the message defaults to
 * -1.
 */
package com.zalronor.android.m004_authentification

class FieldError<T: Fields> (val fields: Set<T>, message: Int = -1): ErrorType(null, message) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        // The star projection is needed because the type argument is not known at runtime, so only
        // the field sets are compared.
        other as FieldError<*>

        if (fields != other.fields) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + fields.hashCode()
        return result
    }
}
