package com.zalronor.android.tools;

import com.google.common.collect.Range;

/**
 * Associates a value with a range: evaluate() returns the inside value when the
 * given value lies in the range, the outside value otherwise.
 */
public class ValuatedRange<R extends Comparable, V> {

    private Range<R> range;
    private V insideValue;
    private V outsideValue;

    public ValuatedRange(Range<R> range, V insideValue, V outsideValue) {
        this.range = range;
        this.insideValue = insideValue;
        this.outsideValue = outsideValue;
    }

    public V evaluate(R dataValue) {
        // A null range always yields outsideValue; otherwise the result depends only on whether
        // the range contains the value.
        return range != null && range.contains(dataValue) ? insideValue : outsideValue;
    }
}
