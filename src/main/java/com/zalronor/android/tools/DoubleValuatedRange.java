/*
 * A ValuatedRange with Double values, passing 0.0 as the superclass's third constructor argument.
 */
package com.zalronor.android.tools;

import com.google.common.collect.Range;

public class DoubleValuatedRange<R extends Comparable> extends ValuatedRange<R, Double> {

    public DoubleValuatedRange(Range<R> range, Double value) {
        super(range, value, 0.0);
    }
}
