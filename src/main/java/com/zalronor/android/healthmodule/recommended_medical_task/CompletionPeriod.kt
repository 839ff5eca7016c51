/*
 * A comparable period with an integer range and context-dependent display text.
 */
package com.zalronor.android.healthmodule.recommended_medical_task

import android.content.Context

import com.google.common.collect.Range

interface CompletionPeriod : Comparable<CompletionPeriod> {

    val range: Range<Int>

    fun toString(context: Context): String

}
