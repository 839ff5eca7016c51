/*
 * Filters a collection into a new list.
 */
package com.zalronor.android.tools;

import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;

import java.util.Collection;
import java.util.List;

public class ListsUtils {

    public static <E> List<E> filter(Collection<E> unfiltered, Predicate<? super E> retainIfTrue) {
        // Guava's Collections2.filter returns a live view. Copying it into an ArrayList gives a
        // separate, mutable list that later changes to the source do not affect.
        return Lists.newArrayList(Collections2.filter(unfiltered, retainIfTrue));
    }
}
