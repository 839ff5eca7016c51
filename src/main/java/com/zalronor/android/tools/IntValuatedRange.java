/*
 * A ValuatedRange with Integer values, passing 0 as the superclass's third constructor argument.
 */
package com.zalronor.android.tools;

import com.google.common.collect.Range;

public class IntValuatedRange<R extends Comparable> extends ValuatedRange<R, Integer> {

    public IntValuatedRange(Range<R> range, Integer value) {
        super(range, value, 0);
    }
}
