/*
 * Models the two periods around a surgery: before it (range [-1, 0)) and after it ([0, 1)). These
 * two are the only instances, since the constructor is private and only they call it. A Provider
 * holds a surgery date and classifies each task into one of the two periods by its completion
 * date. toString gives a capitalised, localised label, and compareTo, equals and hashCode work
 * from the range.
 */
package com.zalronor.android.healthmodule.recommended_medical_task;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Objects;
import com.google.common.collect.Range;
import com.zalronor.android.R;
import com.zalronor.android.healthmodule.surgery.SurgeryInfo;
import com.zalronor.android.m003_healthcare_pathway.RecommendedMedicalTaskData;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;

/**
 * This {@link CompletionPeriod} implementation represents pre- and post-op period relative to a
 * given surgery date.
 */
public class SurgeryCompletionPeriod implements CompletionPeriod {
    public static final SurgeryCompletionPeriod PREOP =
            new SurgeryCompletionPeriod(Range.closedOpen(-1, 0));
    public static final SurgeryCompletionPeriod POSTOP =
            new SurgeryCompletionPeriod(Range.closedOpen(0, 1));

    /**
     * Equality and hashing depend only on this range, and compareTo depends only on its lower
     * endpoint.
     */
    private Range<Integer> range;

    private SurgeryCompletionPeriod(Range<Integer> range) {
        this.range = range;
    }

    /**
     * Factory class used to get the right {@link SurgeryCompletionPeriod} object based on the
     * surgery date.
     */
    public static class Provider {

        private final DateTime surgeryDate;

        private Provider(@NonNull DateTime surgeryDate) {
            this.surgeryDate = surgeryDate;
        }

        @NonNull
        public static Provider of(@NonNull SurgeryInfo surgeryInfo) {
            return new Provider(surgeryInfo.getSurgeryDate());
        }

        @NonNull
        public static Provider of(@NonNull RecommendedMedicalTaskData surgeryTask) {
            // Takes the surgery date from the given task's completion date.
            return new Provider(surgeryTask.getCompletionDate());
        }

        @NonNull
        public static Provider of(@NonNull DateTime scheduledSurgeryDate) {
            return new Provider(scheduledSurgeryDate);
        }

        /** Get the {@link SurgeryCompletionPeriod} for a {@link RecommendedMedicalTaskData}. */
        @NonNull
        public CompletionPeriod get(@NonNull RecommendedMedicalTaskData rmt) {
            CompletionPeriod completionPeriod;
            // A completion date strictly before the surgery date is PREOP. A date equal to or
            // after it is POSTOP, so a task completed at the exact surgery instant counts as
            // post-op.
            if (rmt.getCompletionDate().isBefore(surgeryDate)) {
                completionPeriod = SurgeryCompletionPeriod.PREOP;
            } else {
                completionPeriod = SurgeryCompletionPeriod.POSTOP;
            }

            return completionPeriod;
        }
    }

    @Nullable
    @Override
    public String toString(@NonNull Context context) {
        int resId = 0;
        // The label resource is chosen by identity with the two constants. StringUtils.capitalize
        // upper-cases only the first character of the localised string.
        if (this == PREOP) {
            resId = R.string.surgery_preoperative;
        } else if (this == POSTOP) {
            resId = R.string.surgery_postoperative;
        }

        return (resId != 0) ? StringUtils.capitalize(context.getString(resId)) : null;
    }

    @Override
    public int compareTo(@NonNull CompletionPeriod o) {
        // Compares the other period's lower endpoint with this one's, which gives a descending
        // order. PREOP.compareTo(POSTOP) compares 0 with -1 and returns a positive value, so
        // POSTOP sorts before PREOP.
        return o.getRange().lowerEndpoint().compareTo(range.lowerEndpoint());
    }

    @Override
    public Range<Integer> getRange() {
        return range;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SurgeryCompletionPeriod that = (SurgeryCompletionPeriod) o;
        return Objects.equal(range, that.range);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(range);
    }
}
