package com.zalronor.android.healthmodule.symptom

import com.google.common.base.Optional

/**
 * The value of a Guava Optional, or null when it is absent, so Kotlin callers can chain it with
 * safe calls (Symptom.fromSnomed(code).nullable()?.text).
 */
fun <T : Any> Optional<T>.nullable(): T? = orNull()
