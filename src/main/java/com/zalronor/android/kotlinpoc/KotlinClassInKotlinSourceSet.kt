/*
 * Holds one method that returns a fixed string literal.
 */
package com.zalronor.android.kotlinpoc

class KotlinClassInKotlinSourceSet {
    fun hello(): String = "String"
}
