/*
 * Static helpers filter, count, summarize and sort lists of TemperatureData, and one injected
 * instance sends edited measures to a MeasureAlertDispatcher. The filters are Guava predicates
 * that all reject null entries, and the predicate factories feed both filter and the counting
 * helpers. Per-symptom counts and per-range counts become display text and colors through
 * buildSymptomsList and getMatchingRangeColor. TemperatureConstants.TEMPERATURE_RANGES sets the
 * order of the ranges. For alerts, the code first decides whether a user or a value calls for one,
 * then dispatchTemperatureAlert picks which stored measure to report.
 */
package com.zalronor.android.healthmodule.temperature;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.common.base.Predicate;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.common.collect.Range;
import com.zalronor.android.R;
import com.zalronor.android.access.ProtectedFeature;
import com.zalronor.android.common.Constants;
import com.zalronor.android.common.alert.MeasureAlertDispatcher;
import com.zalronor.android.common.database.DbSymptomaticDataTable;
import com.zalronor.android.common.snomed.TemperatureConstants;
import com.zalronor.android.measure.temperature.TemperatureData;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.tools.Tools;
import com.zalronor.android.tools.date.DateUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;

public class TemperatureUtils {

    /**
     * Disease codes that userNeedsTemperatureAlert passes to UserData.hasAnyOfDiseases; a user
     * holding any one of them is enough. The list is immutable, so nothing can add codes at
     * runtime.
     */
    public static final ImmutableList<String> TEMPERATURE_ALERT_DISEASES = ImmutableList.of(
            "C-A0102",
            "P2-69400",
            "P2-67010");

    /**
     * Set once by the injecting constructor and used only by dispatchTemperatureAlert; the static
     * helpers never read it.
     */
    private MeasureAlertDispatcher measureAlertDispatcher;

    @Inject
    public TemperatureUtils(MeasureAlertDispatcher measureAlertDispatcher) {
        this.measureAlertDispatcher = measureAlertDispatcher;
    }

    /**
     * The bound is inclusive: 37.5 matches and 37.49 does not. Each call builds a new predicate
     * object.
     */
    public static Predicate<TemperatureData> getTemperatureAbove37_5Predicate() {
        return new Predicate<TemperatureData>() {
            @Override
            public boolean apply(TemperatureData input) {
                return input != null && input.getCelsiusTemperature() >= 37.5;
            }
        };
    }

    /**
     * Whether the ends count depends on how the Range was built; for example,
     * Range.closedOpen(37.5, 38.0) admits 37.5 but not 38.0. The primitive temperature is boxed to
     * Double for contains.
     */
    public static Predicate<TemperatureData> getRangePredicate(final Range<Double> range) {
        return new Predicate<TemperatureData>() {
            @Override
            public boolean apply(TemperatureData input) {
                return input != null && range.contains(input.getCelsiusTemperature());
            }
        };
    }

    /**
     * Both ends are included through DateUtils.isBetweenInclusive, so a measure dated exactly at
     * from or to is kept.
     */
    public static Predicate<TemperatureData> getFromToPredicate(final DateTime from, final DateTime to) {
        return new Predicate<TemperatureData>() {
            @Override
            public boolean apply(TemperatureData input) {
                return input != null && DateUtils.isBetweenInclusive(from, to, input.getDate());
            }
        };
    }

    /**
     * A null list gives null, not an empty list, so callers of filterFromTo and
     * filterTemperatureAbove37_5 must handle null. Otherwise the result is a new ArrayList in
     * input order, so changing it leaves the input untouched.
     */
    private static List<TemperatureData> filter(List<TemperatureData> temperatures,
            Predicate<TemperatureData> predicate) {
        if (temperatures == null) {
            return null;
        }
        return Lists.newArrayList(Iterables.filter(temperatures, predicate));
    }

    /**
     * Counts through the predicate without building an intermediate list, and null entries never
     * count.
     */
    public static int getMatchingCount(List<TemperatureData> temperatures, Range<Double> range) {
        return Tools.countMatching(temperatures, getRangePredicate(range));
    }

    public static List<TemperatureData> filterFromTo(List<TemperatureData> temperatures, DateTime from, DateTime to) {
        return filter(temperatures, getFromToPredicate(from, to));
    }

    public static List<TemperatureData> filterTemperatureAbove37_5(List<TemperatureData> temperatures) {
        return filter(temperatures, getTemperatureAbove37_5Predicate());
    }

    /**
     * Count symptoms occurence in the given measure list
     *
     * @param temperatures the measures list
     * @return Map with the count value for each symptom found
     */
    public static Map<String, Integer> groupBySymptoms(List<TemperatureData> temperatures) {
        // Each symptom string counts once per occurrence in a measure's list; for example,
        // measures with [cough, fever] and [fever] give {cough=1, fever=2}. A measure whose
        // symptom list is null adds nothing. The argument list itself is iterated directly, so it
        // must not be null. Map order follows HashMap, not the order of first appearance.
        Map<String, Integer> occurences = new HashMap<>();
        for (TemperatureData temperatureData : temperatures) {
            List<String> symptoms = temperatureData.getSymptoms();
            if (symptoms != null) {
                for (String symptom : symptoms) {
                    if (occurences.containsKey(symptom)) {
                        occurences.put(symptom, occurences.get(symptom) + 1);
                    } else {
                        occurences.put(symptom, 1);
                    }
                }
            }
        }
        return occurences;
    }

    /**
     * Returns null for a null or empty list, because Collections.max would throw
     * NoSuchElementException on empty input. BY_CELSIUS_TEMPERATURE picks the entry, and only its
     * Celsius value is returned.
     */
    public static Double getMaxTemperature(List<TemperatureData> temperatures) {
        if (temperatures != null && !temperatures.isEmpty()) {
            TemperatureData max = Collections.max(temperatures, TemperatureData.BY_CELSIUS_TEMPERATURE);
            return max.getCelsiusTemperature();
        }
        return null;
    }

    /**
     * Mirrors getMaxTemperature using Collections.min: null for null or empty input, otherwise the
     * smallest Celsius value.
     */
    public static Double getMinTemperature(List<TemperatureData> temperatures) {
        if (temperatures != null && !temperatures.isEmpty()) {
            TemperatureData min = Collections.min(temperatures, TemperatureData.BY_CELSIUS_TEMPERATURE);
            return min.getCelsiusTemperature();
        }
        return null;
    }

    /**
     * Create a Comparator to be used to sort the symptoms list by occurence (the biggest at first)
     *
     * @param symptoms map containing the occurence of each symptom in the current user's measures
     * @return the comparator
     */
    public static Comparator<String> compareByOccurence(final Map<String, Integer> symptoms) {
        // A key absent from the map counts as 0. The comparison is negated so the sort runs in
        // descending order: with {a=3, b=1}, compare(a, b) is -1 and a comes first. Equal counts
        // give 0, and Collections.sort is stable, so tied keys keep their earlier order.
        return new Comparator<String>() {
            @Override
            public int compare(String x, String y) {
                Integer left = symptoms.containsKey(x) ? symptoms.get(x) : 0;
                Integer right = symptoms.containsKey(y) ? symptoms.get(y) : 0;
                return -Integer.valueOf(left).compareTo(right);
            }
        };
    }

    /* Start new temperature edition activity */
    public static void startEditionActivity(FragmentActivity activity) {
        // Delegates with null, so the intent carries no ZALRONOR_TEMPERATURE_DATA extra.
        TemperatureUtils.startEditionActivity(activity, null);
    }

    public static void startEditionActivity(FragmentActivity activity, TemperatureData data) {
        // The extra is added only when data is given. The result comes back to this activity's
        // onActivityResult with request code 1000.
        final Intent intent = new Intent(activity, TemperatureEditionActivity.class);
        if (data != null) {
            intent.putExtra("ZALRONOR_TEMPERATURE_DATA", data);
        }
        activity.startActivityForResult(intent, Constants.REQUEST_MEASURE_EDIT);
    }

    /**
     * Start temperature edition activity for a new temperature
     *
     * @param fragment the fragment using this method
     */
    public static void startEditionActivity(Fragment fragment) {
        TemperatureUtils.startEditionActivity(fragment, null);
    }

    public static void startEditionActivity(Fragment fragment, TemperatureData data) {
        // The fragment starts the activity itself, so the result goes to the fragment's
        // onActivityResult with request code 1000; the intent's context comes from
        // its activity.
        final Intent intent = new Intent(fragment.getActivity(), TemperatureEditionActivity.class);
        if (data != null) {
            intent.putExtra("ZALRONOR_TEMPERATURE_DATA", data);
        }
        fragment.startActivityForResult(intent, Constants.REQUEST_MEASURE_EDIT);
    }

    public static Map<Range<Double>, Integer> getTemperatureDistribution(List<TemperatureData> temperatures) {
        // Every configured range gets an entry, even when its count is zero. Each range is counted
        // on its own, so a measure counts in every range that contains it. The map is presized to
        // the number of ranges, and its keys are the same Range instances as in
        // TemperatureConstants.
        Map<Range<Double>, Integer> distribution = new HashMap<>(TemperatureConstants.TEMPERATURE_RANGES.size());
        for (Range<Double> temperatureRange : TemperatureConstants.TEMPERATURE_RANGES) {
            distribution.put(temperatureRange, TemperatureUtils.getMatchingCount(temperatures, temperatureRange));
        }
        return distribution;
    }

    public static String buildSymptomsList(Context context, Map<String, Integer> symptoms) {
        // Keys are sorted most frequent first. Each key then appends one
        // temperature_symptom_occurence string holding the capitalized symptom title and its
        // count, with no extra separator. Every key needs an entry in TEMPERATURE_SYMPTOMS_MAP. An
        // empty map gives an empty string.
        List<String> keys = Lists.newArrayList(symptoms.keySet());
        Collections.sort(keys, compareByOccurence(symptoms));
        StringBuilder builder = new StringBuilder();
        for (String key : keys) {
            builder.append(context.getString(R.string.temperature_symptom_occurence,
                    StringUtils
                            .capitalize(context
                                    .getString(TemperatureConstants.TEMPERATURE_SYMPTOMS_MAP.get(key).getTitleResId())),
                    Integer.toString(symptoms.get(key))));
        }
        return builder.toString();
    }

    public static int getMatchingRangeColor(double temperatureValue, int[] temperatureRangesColors) {
        // Colors match ranges by index, so temperatureRangesColors[i] belongs to
        // TEMPERATURE_RANGES.get(i). The first range containing the value wins, and a value in no
        // range returns 0.
        int colorStatus = 0;
        for (int i = 0, length = TemperatureConstants.TEMPERATURE_RANGES.size(); i < length; i++) {
            Range<Double> range = TemperatureConstants.TEMPERATURE_RANGES.get(i);
            if (range.contains(temperatureValue)) {
                colorStatus = temperatureRangesColors[i];
                break;
            }
        }
        return colorStatus;
    }

    public static boolean userNeedsTemperatureAlert(UserData session) {
        // Either condition is enough: the CANCER_PATIENT_SNAPSHOT feature or any code in
        // TEMPERATURE_ALERT_DISEASES.
        return session.hasProtectedFeature(ProtectedFeature.CANCER_PATIENT_SNAPSHOT)
                || session.hasAnyOfDiseases(TEMPERATURE_ALERT_DISEASES);
    }

    /**
     * Users with a disease get wider bounds (>= 38.0 or <= 36.0) than other users (>= 37.5 or <
     * 36.5). A reading of 37.8 or 36.3 triggers only for a user without a disease, while 36.0
     * triggers for both. The time test is strict, so a measure dated exactly 240 minutes before
     * nowDateTime does not trigger. A null measure never triggers.
     */
    public static boolean isTemperatureValueAlertTrigger(boolean userWithDisease,
            TemperatureData createdTemperatureData,
            DateTime nowDateTime) {

        // Only measures taken within the last 4 hours can trigger an alert
        return createdTemperatureData != null
                && ((userWithDisease
                        && (createdTemperatureData.getCelsiusTemperature() >= 38.0
                                || createdTemperatureData.getCelsiusTemperature() <= 36.0))
                        || (!userWithDisease
                                && (createdTemperatureData.getCelsiusTemperature() >= 37.5
                                        || createdTemperatureData.getCelsiusTemperature() < 36.5)))
                && createdTemperatureData.getDate().isAfter(nowDateTime.minusMinutes(240));
    }

    public void dispatchTemperatureAlert(FragmentActivity activity, UserData userData,
            DbSymptomaticDataTable symptomaticDataTable, TemperatureData editedTemperatureData) {
        // A null edited measure dispatches nothing.
        if (editedTemperatureData != null) {

            // Read from the table at call time; getLastTemperature decides which stored measure
            // counts as last.
            TemperatureData lastCreatedTemperatureData = symptomaticDataTable.getLastTemperature(userData.getId());

            if (lastCreatedTemperatureData == null) {
                // corner case : temperature was deleted
                measureAlertDispatcher.onTemperatureDeleted(activity, editedTemperatureData);
            } else {
                // check if it's an edition of the last measures
                boolean isLastMeasure = editedTemperatureData.getUuid().equals(lastCreatedTemperatureData.getUuid());

                // check if it was new but new datetime is before older measure
                if (editedTemperatureData.getDate().isBefore(lastCreatedTemperatureData.getDate())) {
                    // The edited measure now comes before the latest stored one, so the edited
                    // measure itself is reported. It is flagged as last only if its UUID matches
                    // the latest measure's UUID.
                    measureAlertDispatcher.onTemperatureUpdated(activity, userData,
                            editedTemperatureData, isLastMeasure);
                } else {
                    // When the edited measure is dated at or after the latest stored one, the
                    // latest stored measure is reported and always flagged as last.
                    measureAlertDispatcher.onTemperatureUpdated(activity, userData,
                            lastCreatedTemperatureData, true);
                }

            }

        }
    }
}
