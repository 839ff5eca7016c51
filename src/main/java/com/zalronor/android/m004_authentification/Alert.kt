/*
 * Wraps an optional title and a message, both Int and passed to ErrorType, together with a string
 * tag that defaults to "DEFAULT_ALERT".
 */
package com.zalronor.android.m004_authentification

class Alert(
        title: Int? = null,
        message: Int,
        val tag: String = "DEFAULT_ALERT"
) : ErrorType(title, message) {

    /**
     * Two alerts are equal only when ErrorType equality holds and their tags match, and hashCode
     * folds the tag into the superclass hash to stay consistent with this.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as Alert

        if (tag != other.tag) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + tag.hashCode()
        return result
    }

    override fun toString(): String {
        return "Alert(tag='$tag')"
    }
}
