/*
 * Counts how many values fall into each group that the grouping function assigns, and reports each
 * group's count and its share of all values as a percentage. Grouping happens once in the
 * constructor, and the total is counted from the same iterable, so both must see the same
 * elements.
 */
package com.zalronor.android.common.ui.plots;

import com.google.common.base.Function;
import com.google.common.collect.Iterables;
import com.google.common.collect.Maps;
import com.google.common.collect.Multimaps;

import java.util.Collection;
import java.util.Map;

public class Distribution<G, T> {
    public final Map<G, Integer> countByGroup;
    private final double        numberOfValues;

    public Distribution(final Iterable<T> values, final Function<T, G> groupBy) {

        countByGroup =
                Maps.transformValues(Multimaps.index(values, groupBy).asMap(),
                        new Function<Collection<T>, Integer>() {

                            @Override
                            public Integer apply(Collection<T> input) {
                                return input.size();
                            }
                        });
        numberOfValues = Iterables.size(values);
    }

    public Integer getCount(final G group) {
        return countByGroup.get(group);
    }

    /**
     * Unlike getCount, an unknown group gives 0 rather than null. For example, 3 of 12 values in a
     * group gives 3 * 100 / 12 = 25.0. With no values the map is empty, so this never divides by
     * zero.
     */
    public Double getPercentage(final G group) {
        if (countByGroup.get(group) == null) {
            return 0.;
        }
        return (countByGroup.get(group) * 100.) / numberOfValues;
    }
}
