/*
 * Groups the pain points of one declaration and takes the declaration's UUID and date from the
 * first point. An empty list therefore makes getUuid and getDate throw IndexOutOfBoundsException,
 * while the list itself is kept as passed, without a copy.
 */
package com.zalronor.android.measure.pain;

import com.google.common.collect.ImmutableList;
import com.zalronor.android.measure.SyncedMeasure;

import java.util.List;

import org.joda.time.DateTime;

public class PainDeclaration implements SyncedMeasure {

    private final List<PainData> painDataList;

    public PainDeclaration(List<PainData> painDataList) {
        this.painDataList = painDataList;
    }

    public ImmutableList<PainData> getPainDatas() {
        // Copied on each call. Guava's ImmutableList rejects null elements with a
        // NullPointerException.
        return ImmutableList.copyOf(painDataList);
    }

    public String getUuid() {
        return painDataList.get(0).getUuid();
    }

    @Override
    public String getStringUuid() {
        return getUuid();
    }

    @Override
    public DateTime getDate() {
        return painDataList.get(0).getDate();
    }
}
