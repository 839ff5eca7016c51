package com.zalronor.android.common.ui.plots;

import android.content.Context;

import com.google.common.base.Function;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.Map;

/**
 * Representing the data contained in a pie plot. A pie plot
 * is represented as a set of pie segments
 * 
 */
public class PiePlotData {

    private List<PieSegment> pieSegments;

    public PiePlotData(List<PieSegment> pieSegments) {
        this.pieSegments = pieSegments;
    }

    public List<PieSegment> getPieSegments() {
        return pieSegments;
    }

    /**
     * Rebuild Pie plotdata from a distribution
     */
    public static <Group extends Colored> PiePlotData from(final Distribution<Group, ?> distribution, final Context context) {
        Iterable<PieSegment> segments =
                Iterables.transform(distribution.countByGroup.entrySet(), new Function<Map.Entry<Group, Integer>, PieSegment>() {

                    @Override
                    public PieSegment apply(Map.Entry<Group, Integer> input) {
                        // The segment takes the raw count, not the percentage.
                        return new PieSegment(input.getValue(), input.getKey().getColor(context));
                    }
                });
        // Copied into a list because the transformed iterable is a lazy view.
        return new PiePlotData(Lists.newArrayList(segments));
    }
}
