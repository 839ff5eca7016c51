/*
 * Groups completed recommended medical tasks by the user's age at completion, in five-year bands.
 * Provider is built once from a user's birthday and turns each task into a closed-open range
 * [lower, lower + 5). AgeCompletionPeriod wraps that range and labels it with history_age_group.
 * Equality and hashing use only the range, so tasks in the same band give equal periods and can
 * share a map key.
 */
package com.zalronor.android.healthmodule.recommended_medical_task;

import android.content.Context;

import com.google.common.base.Objects;
import com.google.common.collect.Range;
import com.zalronor.android.R;
import com.zalronor.android.m003_healthcare_pathway.RecommendedMedicalTaskData;
import com.zalronor.android.zalronor_user.UserData;

import org.joda.time.LocalDate;
import org.joda.time.Years;

public class AgeCompletionPeriod implements CompletionPeriod
{
    private Range<Integer> range;

    public AgeCompletionPeriod(Range<Integer> range)
    {
        this.range = range;
    }

    public String toString (Context context)
    {
        // Both endpoints are printed, but the range is closed-open, so the upper number shown is
        // the first age outside the band.
        return context.getString (R.string.history_age_group,
                getRange ().lowerEndpoint (), getRange ().upperEndpoint ());
    }

    public Range<Integer> getRange ()
    {
        return range;
    }

    public int compareTo (CompletionPeriod completionPeriod)
    {
        // Other's lower endpoint is compared with this one's, the reverse of natural order, so
        // sorting puts older age bands first: this at 20 and other at 30 gives a positive result,
        // and 20 sorts after 30.
        return completionPeriod.getRange ().lowerEndpoint ().compareTo (range.lowerEndpoint ());
    }

    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (o == null || getClass () != o.getClass ())
            return false;
        AgeCompletionPeriod that = (AgeCompletionPeriod) o;
        return Objects.equal (range, that.range);
    }

    public int hashCode ()
    {
        return Objects.hashCode (range);
    }

    public static class Provider
    {
        private final LocalDate birthday;

        private Provider (LocalDate birthday)
        {
            this.birthday = birthday;
        }

        public static Provider of (UserData user)
        {
            return new Provider (user.getBirthday ());
        }

        public CompletionPeriod get (RecommendedMedicalTaskData task)
        {
            Years between = Years.yearsBetween (birthday, task.getCompletionDate ().toLocalDate ());

            // 5y granularity
            int completionYears = between.getYears ();
            // Whole years are rounded down to a multiple of five, e.g. 37 gives 37 - 2 = 35 and
            // the range [35, 40). Java's remainder keeps the sign, so a completion date 3 years
            // before the birthday gives -3 - (-3) = 0 and [0, 5).
            int lowerBound = completionYears - (completionYears % 5);
            int upperBound = lowerBound + 5;

            Range<Integer> range = Range.closedOpen (lowerBound, upperBound);

            return new AgeCompletionPeriod (range);
        }
    }
}
