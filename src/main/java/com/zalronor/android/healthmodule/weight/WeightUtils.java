/*
 * Static helpers for body-weight measurements: BMI and body-fat estimates from a UserData profile,
 * averages of WeightData lists overall or per day, lightest, heaviest and spread lookups, a
 * BMI-based limit line for plots, level classification mapped to string resources, kilogram or
 * gram display text, and launching the weight edit screen. Every method and field is static and
 * the fields are constants, so no state is shared between calls. computeBmi feeds computeBfp,
 * computeAverage and the user-aware computeDailyAverages, and the level methods produce the ints
 * that getBfpLevelResId and getBmiLevelResId turn into string ids. The per-day and one-year
 * methods read the list in the order given, so only neighbouring entries can share a day.
 */
package com.zalronor.android.healthmodule.weight;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.google.common.base.Optional;
import com.google.common.collect.Lists;
import com.zalronor.android.R;
import com.zalronor.android.common.Constants;
import com.zalronor.android.measure.weight.WeightData;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.tools.NumberFormats;
import com.zalronor.android.tools.ZalronorMathTools;
import com.zalronor.android.tools.Tools;

import java.text.NumberFormat;
import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class WeightUtils {

    /**
     * Private and empty so the class cannot be instantiated.
     */
    private WeightUtils() {
    }

    /**
     * BMI band edges: computeBmiLevel classifies against them, and the two-argument
     * computePlotLimit turns them into weights for the user's height.
     */
    public static final double BMI_LIMIT_LOW = 18.5;
    public static final double BMI_LIMIT_HIGH = 25;

    /**
     * Body-fat percentage tables, one row per age band (20 and under, bands ending at 25, 30, 35,
     * 40, 45, 50 and 55, then over 55) for each sex, chosen by computeBfpLevel. Within a row LOW <
     * ACCEPTABLE < HIGH, and the ACCEPTABLE value is used as the top of the ideal range, not of
     * the acceptable one.
     */
    public static final double BFP_LIMIT_ATMOST_20_MALE_ACCEPTABLE = 14.3;
    public static final double BFP_LIMIT_ATMOST_25_MALE_ACCEPTABLE = 15.4;
    public static final double BFP_LIMIT_ATMOST_30_MALE_ACCEPTABLE = 16.4;
    public static final double BFP_LIMIT_ATMOST_35_MALE_ACCEPTABLE = 17.5;
    public static final double BFP_LIMIT_ATMOST_40_MALE_ACCEPTABLE = 20.2;
    public static final double BFP_LIMIT_ATMOST_45_MALE_ACCEPTABLE = 21.3;
    public static final double BFP_LIMIT_ATMOST_50_MALE_ACCEPTABLE = 22.4;
    public static final double BFP_LIMIT_ATMOST_55_MALE_ACCEPTABLE = 23.4;
    public static final double BFP_LIMIT_OVER_55_MALE_ACCEPTABLE = 26.0;

    /**
     * A percentage strictly below the row's LOW value is classed LEVEL_LOW; a value equal to it is
     * not.
     */
    public static final double BFP_LIMIT_ATMOST_20_MALE_LOW = 6.2;
    public static final double BFP_LIMIT_ATMOST_25_MALE_LOW = 7.3;
    public static final double BFP_LIMIT_ATMOST_30_MALE_LOW = 10.6;
    public static final double BFP_LIMIT_ATMOST_35_MALE_LOW = 11.7;
    public static final double BFP_LIMIT_ATMOST_40_MALE_LOW = 12.7;
    public static final double BFP_LIMIT_ATMOST_45_MALE_LOW = 13.8;
    public static final double BFP_LIMIT_ATMOST_50_MALE_LOW = 16.9;
    public static final double BFP_LIMIT_ATMOST_55_MALE_LOW = 18.0;
    public static final double BFP_LIMIT_OVER_55_MALE_LOW = 19.1;

    /**
     * Above ACCEPTABLE and up to and including HIGH is LEVEL_ACCEPTABLE; anything above HIGH is
     * LEVEL_HIGH.
     */
    public static final double BFP_LIMIT_ATMOST_20_MALE_HIGH = 20.1;
    public static final double BFP_LIMIT_ATMOST_25_MALE_HIGH = 21.1;
    public static final double BFP_LIMIT_ATMOST_30_MALE_HIGH = 23.3;
    public static final double BFP_LIMIT_ATMOST_35_MALE_HIGH = 24.4;
    public static final double BFP_LIMIT_ATMOST_40_MALE_HIGH = 25.5;
    public static final double BFP_LIMIT_ATMOST_45_MALE_HIGH = 26.5;
    public static final double BFP_LIMIT_ATMOST_50_MALE_HIGH = 28.6;
    public static final double BFP_LIMIT_ATMOST_55_MALE_HIGH = 29.6;
    public static final double BFP_LIMIT_OVER_55_MALE_HIGH = 30.7;

    /**
     * Female rows are read only when computeBfpLevel gets isFemale true; each value is higher than
     * the male value of the same band and kind.
     */
    public static final double BFP_LIMIT_ATMOST_20_FEMALE_ACCEPTABLE = 23.2;
    public static final double BFP_LIMIT_ATMOST_25_FEMALE_ACCEPTABLE = 23.8;
    public static final double BFP_LIMIT_ATMOST_30_FEMALE_ACCEPTABLE = 26.1;
    public static final double BFP_LIMIT_ATMOST_35_FEMALE_ACCEPTABLE = 26.7;
    public static final double BFP_LIMIT_ATMOST_40_FEMALE_ACCEPTABLE = 27.3;
    public static final double BFP_LIMIT_ATMOST_45_FEMALE_ACCEPTABLE = 27.9;
    public static final double BFP_LIMIT_ATMOST_50_FEMALE_ACCEPTABLE = 28.6;
    public static final double BFP_LIMIT_ATMOST_55_FEMALE_ACCEPTABLE = 30.7;
    public static final double BFP_LIMIT_OVER_55_FEMALE_ACCEPTABLE = 31.3;

    public static final double BFP_LIMIT_ATMOST_20_FEMALE_LOW = 17.7;
    public static final double BFP_LIMIT_ATMOST_25_FEMALE_LOW = 18.4;
    public static final double BFP_LIMIT_ATMOST_30_FEMALE_LOW = 20.9;
    public static final double BFP_LIMIT_ATMOST_35_FEMALE_LOW = 21.5;
    public static final double BFP_LIMIT_ATMOST_40_FEMALE_LOW = 22.2;
    public static final double BFP_LIMIT_ATMOST_45_FEMALE_LOW = 22.8;
    public static final double BFP_LIMIT_ATMOST_50_FEMALE_LOW = 25.2;
    public static final double BFP_LIMIT_ATMOST_55_FEMALE_LOW = 25.9;
    public static final double BFP_LIMIT_OVER_55_FEMALE_LOW = 26.5;

    public static final double BFP_LIMIT_ATMOST_20_FEMALE_HIGH = 30.1;
    public static final double BFP_LIMIT_ATMOST_25_FEMALE_HIGH = 30.7;
    public static final double BFP_LIMIT_ATMOST_30_FEMALE_HIGH = 31.4;
    public static final double BFP_LIMIT_ATMOST_35_FEMALE_HIGH = 33.1;
    public static final double BFP_LIMIT_ATMOST_40_FEMALE_HIGH = 33.7;
    public static final double BFP_LIMIT_ATMOST_45_FEMALE_HIGH = 34.3;
    public static final double BFP_LIMIT_ATMOST_50_FEMALE_HIGH = 34.9;
    public static final double BFP_LIMIT_ATMOST_55_FEMALE_HIGH = 36.5;
    public static final double BFP_LIMIT_OVER_55_FEMALE_HIGH = 37.1;

    /**
     * Weight divided by the square of size with no unit conversion, so the inputs set the scale:
     * 70 and 1.75 give 70 / 3.0625 = 22.86. Being double arithmetic, a size of 0 gives infinity,
     * or NaN for a weight of 0, rather than an exception.
     */
    public static double computeBmi(double userWeight, double userSize) {
        return (userWeight) / Math.pow(userSize, 2);
    }

    public static double computeBmi(double userWeight, UserData user) {
        // NaN stands for "no profile", so callers can tell a missing user from a real BMI with
        // Double.isNaN.
        double bmi = Double.NaN;
        if (user != null) {
            bmi = computeBmi(userWeight, user.getHeight());
        }
        return bmi;
    }

    public static double computeBfp(double userWeight, UserData user) {
        double bfp = Double.NaN;
        if (user != null) {
            // Linear estimate 1.2 × BMI + 0.23 × age − 10.83 × gender ordinal − 5.4, so which
            // gender gets the 10.83 reduction follows the enum's declaration order. With weight
            // 70, height 1.75 and age 30: 1.2 × 22.86 + 6.9 − 5.4 = 28.93 for ordinal 0, or 18.10
            // for ordinal 1.
            bfp = (1.2 * computeBmi(userWeight, user) + 0.23 * user.getAge() - 10.83 * user.getGender().ordinal() - 5.4);
        }
        return bfp;
    }

    /**
     * True only when computeBmiLevel returns LEVEL_NORMAL; a NaN from computeBmi with a null user
     * is therefore also reported as normal.
     */
    public static boolean isBmiNormal(double bmi) {
        return computeBmiLevel(bmi) == LEVEL_NORMAL;
    }

    /**
     * Builds one WeightData holding the mean weight, mean BMI and mean IMG of the list, or absent
     * for a null or empty list. BMI is recomputed from each weight and the user's height instead
     * of read from the entries, so a null user makes the mean BMI NaN. The date is the first
     * entry's date, whatever order the list is in.
     */
    public static Optional<WeightData> computeAverage(List<WeightData> weights, UserData user) {
        Optional<WeightData> averageOpt;
        if (weights == null || weights.isEmpty()) {
            averageOpt = Optional.absent();
        } else {
            double sumWeight = 0;
            double sumBmi = 0;
            double sumBfp = 0;
            for (WeightData weightData : weights) {
                sumWeight += weightData.getWeight();
                sumBmi += computeBmi(weightData.getWeight(), user);
                sumBfp += weightData.getIMG();
            }
            WeightData extractedAverage = new WeightData();
            // Size is at least 1 here because the empty case returned above; weights 70 and 72
            // give a mean of 71.
            int weightSize = weights.size();
            extractedAverage.setWeight(sumWeight / weightSize);
            extractedAverage.setIMC(sumBmi / weightSize);
            extractedAverage.setIMG(sumBfp / weightSize);
            extractedAverage.setDate(weights.get(0).getDate()); // on prend le 1er element
            averageOpt = Optional.of(extractedAverage);
        }
        return averageOpt;
    }

    /**
     * Collapses each run of consecutive entries that Tools.areSameDate treats as the same day into
     * one averaged WeightData, reusing the IMC and IMG already stored in each entry. Only
     * neighbouring entries are merged, so a day whose entries are split by another day yields two
     * averages. A null or empty input gives a new empty list.
     */
    public static List<WeightData> computeDailyAverages(List<WeightData> weights) {
        List<WeightData> averageWeights;
        if (weights == null || weights.isEmpty()) {
            averageWeights = Lists.newArrayList();
        } else {
            averageWeights = Lists.newArrayList();
            DateTime currentDay = null;
            double currentDaySumWeight = 0;
            double currentDaySumBMI = 0;
            double currentDaySumBFP = 0;
            int currentDayWeightNb = 0;
            for (WeightData weightData : weights) {

                // The first entry skips this block because no day is open yet.
                if (currentDay != null) {
                    // si on change de jour, on extrait l'average de la journ√©e courante et on r√©initialise les variables
                    if (!Tools.areSameDate(currentDay, weightData.getDate())) {
                        // The finished day is written with its own date and the running sums
                        // divided by its count.
                        WeightData extractedAverage = new WeightData();
                        extractedAverage.setWeight(currentDaySumWeight / currentDayWeightNb);
                        extractedAverage.setIMC(currentDaySumBMI / currentDayWeightNb);
                        extractedAverage.setIMG(currentDaySumBFP / currentDayWeightNb);
                        extractedAverage.setDate(currentDay);
                        averageWeights.add(extractedAverage);

                        // on r√©initialise les variables
                        currentDaySumBFP = currentDaySumBMI = currentDaySumWeight = 0;
                        // Clearing currentDay makes the block below open a new day with the
                        // current entry, so the entry that ended the old day is counted in the new
                        // one rather than dropped.
                        currentDay = null;
                        currentDayWeightNb = 0;
                    } else {
                        // sinon on ajoute la valeur de la pes√©e courante √† la moyenne de la journ√©e
                        currentDaySumWeight += weightData.getWeight();
                        currentDaySumBMI += weightData.getIMC();
                        currentDaySumBFP += weightData.getIMG();
                        ++currentDayWeightNb;
                    }
                }

                // Runs for the first entry and for each entry that started a new day, seeding the
                // sums with that entry's values and the count with 1, so the count is at least 1
                // whenever a day is written.
                if (currentDay == null) {
                    // on inialise la journ√©e courante et ses variables
                    currentDay = weightData.getDate();
                    currentDaySumWeight = weightData.getWeight();
                    currentDaySumBMI = weightData.getIMC();
                    currentDaySumBFP = weightData.getIMG();
                    currentDayWeightNb = 1;
                }
            }

            // pour le dernier jour, si besoin Ècrit son rÈsultat dans la liste
            if (currentDay != null) {
                // The last open day is written here because inside the loop days are only written
                // when a different day follows.
                WeightData extractedAverage = new WeightData();
                extractedAverage.setWeight(currentDaySumWeight / currentDayWeightNb);
                extractedAverage.setIMC(currentDaySumBMI / currentDayWeightNb);
                extractedAverage.setIMG(currentDaySumBFP / currentDayWeightNb);
                extractedAverage.setDate(currentDay);
                averageWeights.add(extractedAverage);
            }
        }
        return averageWeights;
    }


    public static List<WeightData> computeDailyAverages(List<WeightData> weights, UserData user) {
        // Integer.MAX_VALUE leaves the number of days effectively uncapped.
        return computeDailyAverages(weights, Integer.MAX_VALUE, user);
    }

    /**
     * Per-day averaging that recomputes each entry's BMI from the user's height instead of reading
     * its IMC, and stops after maxLineNumber days. For a null or empty input the argument itself
     * is returned, so a null list gives null and an empty list gives that same list object.
     */
    public static List<WeightData> computeDailyAverages(List<WeightData> weights, int maxLineNumber, UserData user) {
        List<WeightData> averageWeights;
        if (weights == null || weights.isEmpty()) {
            averageWeights = weights;
        } else {
            averageWeights = Lists.newArrayList();
            DateTime currentDay = null;
            double currentDaySumWeight = 0;
            double currentDaySumBMI = 0;
            double currentDaySumBFP = 0;
            int currentDayWeightNb = 0;
            for (WeightData weightData : weights) {

                if (currentDay != null) {
                    // si on change de jour, on extrait l'average de la journ√©e courante et on r√©initialise les variables
                    if (!Tools.areSameDate(currentDay, weightData.getDate())) {
                        WeightData extractedAverage = new WeightData();
                        extractedAverage.setWeight(currentDaySumWeight / currentDayWeightNb);
                        extractedAverage.setIMC(currentDaySumBMI / currentDayWeightNb);
                        extractedAverage.setIMG(currentDaySumBFP / currentDayWeightNb);
                        extractedAverage.setDate(currentDay);
                        averageWeights.add(extractedAverage);

                        // on r√©initialise les variables
                        currentDaySumBFP = currentDaySumBMI = currentDaySumWeight = 0;
                        currentDay = null;
                        currentDayWeightNb = 0;

                        // The cap is checked only right after a day is written, and the break
                        // skips opening the next day, so the trailing block adds nothing: with
                        // maxLineNumber 2 and entries on three days, the result holds the first
                        // two days. With fewer days than the cap the loop ends normally and the
                        // last day is added after it.
                        if (averageWeights.size() >= maxLineNumber) {
                            // on a rempli les lignes
                            break;
                        }
                    } else {
                        // sinon on ajoute la valeur de la pes√©e courante √† la moyenne de la journ√©e
                        currentDaySumWeight += weightData.getWeight();
                        // With a null user computeBmi returns NaN, which makes this day's BMI
                        // average NaN.
                        currentDaySumBMI += computeBmi(weightData.getWeight(), user);
                        currentDaySumBFP += weightData.getIMG();
                        ++currentDayWeightNb;
                    }

                }

                if (currentDay == null) {
                    // on inialise la journ√©e courante et ses variables
                    currentDay = weightData.getDate();
                    currentDaySumWeight = weightData.getWeight();
                    currentDaySumBMI = computeBmi(weightData.getWeight(), user);
                    currentDaySumBFP = weightData.getIMG();
                    currentDayWeightNb = 1;
                }
            }

            // pour la derniere journee, si besoin Ècrit son rÈsultat dans la liste
            if (currentDay != null) {
                WeightData extractedAverage = new WeightData();
                extractedAverage.setWeight(currentDaySumWeight / currentDayWeightNb);
                extractedAverage.setIMC(currentDaySumBMI / currentDayWeightNb);
                extractedAverage.setIMG(currentDaySumBFP / currentDayWeightNb);
                extractedAverage.setDate(currentDay);
                averageWeights.add(extractedAverage);
            }
        }
        return averageWeights;
    }

    /**
     * Takes the last entry as the default, then walks back from the one before it, keeping each
     * entry dated more than a year before nowZonedDate and stopping at the first that is not. The
     * last entry is returned even when recent if its neighbour is recent; null comes only from a
     * null or empty list. Example with dates 1, 13, 18 and 24 months ago at indices 0 to 3:
     * indices 2 and 1 are kept, index 0 stops the walk, and the 13-month entry is returned.
     */
    public static WeightData extractLastYearWeightData(List<WeightData> weights, DateTime nowZonedDate) {
        WeightData lastYearWeightData = null;
        if (weights != null && !weights.isEmpty()) {
            // The year is subtracted in the device's default zone, so its calendar and
            // daylight-saving rules set the instant; converting to UTC afterwards keeps that
            // instant, and isBefore compares instants.
            DateTime aYearBeforeNow = nowZonedDate.withZone(DateTimeZone.getDefault()).minusYears(1).withZone(DateTimeZone.UTC);

            lastYearWeightData = weights.get(weights.size() - 1); // on prend le dernier element par defaut
            for (int i = weights.size() - 2; i >= 0; --i) { // -2, on commence à l'élément juste avant le dernier
                final WeightData weightData = weights.get(i);
                if (!weightData.getDate().isBefore(aYearBeforeNow)) { // on s'arrête dès qu'une pesée date de moins d'un an
                    break;
                } else { // sinon, on la retient
                    lastYearWeightData = weightData;
                }
            }
        }
        return lastYearWeightData;
    }

    /**
     * Heaviest entry according to WeightData.BY_WEIGHT, or null for an empty list.
     */
    public static WeightData computeMaxWeight(List<WeightData> weights) {
        return weights.isEmpty() ? null : Collections.max(weights, WeightData.BY_WEIGHT);
    }

    /**
     * Lightest entry according to WeightData.BY_WEIGHT, or null for an empty list.
     */
    public static WeightData computeMinWeight(List<WeightData> weights) {
        return weights.isEmpty() ? null : Collections.min(weights, WeightData.BY_WEIGHT);
    }

    /**
     * Difference between the heaviest and lightest weights, for example 72.4 and 70.1 give about
     * 2.3; absent for an empty list, detected through the null results of the two helpers.
     */
    public static Optional<Double> computeDelta(List<WeightData> weights) {
        WeightData minWeightData = computeMinWeight(weights);
        WeightData maxWeightData = computeMaxWeight(weights);

        Optional<Double> deltaOpt;
        if (maxWeightData == null || minWeightData == null) {
            deltaOpt = Optional.absent();
        } else {
            deltaOpt = Optional.of(maxWeightData.getWeight() - minWeightData.getWeight());
        }
        return deltaOpt;
    }

    public static WeightData computeMaxBfp(List<WeightData> weights) {
        // Entry ranked highest by WeightData.BY_BFP.
        return Collections.max(weights, WeightData.BY_BFP);
    }

    public static void startWeightDataCreationActivity(Activity activity) {
        // Creation reuses the edition screen, launched without a weight extra.
        startWeightDataEditionActivity(activity, null);
    }

    /**
     * Launches WeightEditionActivity for a result under Constants.REQUEST_MEASURE_EDIT; the entry
     * to edit travels as the ZALRONOR_WEIGHT_DATA extra, and a null entry leaves the extra out
     * entirely.
     */
    public static void startWeightDataEditionActivity(Activity activity, WeightData originalWeight) {
        Intent intent = new Intent(activity, WeightEditionActivity.class);
        if (originalWeight != null) {
            intent.putExtra("ZALRONOR_WEIGHT_DATA", originalWeight);
        }
        activity.startActivityForResult(intent, Constants.REQUEST_MEASURE_EDIT);
    }

    /**
     * The intent is built from the host activity, but the request goes through the fragment, so
     * Android delivers the result to the fragment's onActivityResult.
     */
    public static void startWeightDataEditionActivity(Fragment fragment, WeightData originalWeight) {
        Intent intent = new Intent(fragment.getActivity(), WeightEditionActivity.class);
        if (originalWeight != null) {
            intent.putExtra("ZALRONOR_WEIGHT_DATA", originalWeight);
        }
        fragment.startActivityForResult(intent, Constants.REQUEST_MEASURE_EDIT);
    }

    public static String localizeWeight(double weight, Context context) {
        return localizeWeight(weight, false, context);
    }

    /**
     * Picks the kilogram string when the magnitude is at least 1 and the gram string otherwise;
     * formatWeight uses the same threshold, so number and unit always agree. Example: 0.45 goes
     * through weight_value_in_grams with 450, and -1.2 through weight_value_in_kilograms.
     */
    public static String localizeWeight(double weight, boolean forcePlus, Context context) {
        String localizedWeight;
        if (Math.abs(weight) >= 1) {
            localizedWeight = context.getString(R.string.weight_value_in_kilograms, formatWeight(weight, forcePlus));
        } else {
            localizedWeight = context.getString(R.string.weight_value_in_grams, formatWeight(weight, forcePlus));
        }
        return localizedWeight;
    }

    protected static String formatWeight(double weight) {
        return formatWeight(weight, false);
    }

    /**
     * Exactly 1 takes the kilogram branch; values under 1 in magnitude are scaled by 1000, so
     * 0.9995 becomes 999.5 grams before the no-digit format is applied.
     */
    protected static String formatWeight(double weight, boolean forcePlus) {
        String formattedWeight;
        if (Math.abs(weight) >= 1) {
            // Only the kilogram branch is rounded, with ZalronorMathTools.round1decimalPlaces,
            // before the one-digit format.
            double roundedWeight = ZalronorMathTools.round1decimalPlaces(weight);
            // The FORCE_PLUS formats are used only when forcePlus is set.
            NumberFormat format = forcePlus ? NumberFormats.FORCE_PLUS_ONE_DIGIT_OPT_FORMAT : NumberFormats.ONE_DIGIT_OPT_FORMAT;
            formattedWeight = format.format(roundedWeight);
        } else {
            NumberFormat format = forcePlus ? NumberFormats.FORCE_PLUS_NO_DIGIT_FORMAT : NumberFormats.NO_DIGIT_FORMAT;
            formattedWeight = format.format(weight * 1000);
        }
        return formattedWeight;
    }

    /**
     * Ranges checked by isWeightValid, inclusive, and isBfpValid, exclusive.
     */
    private static final double WEIGHT_VALID_MIN = 35;
    private static final double WEIGHT_VALID_MAX = 350;
    private static final double BFP_VALID_MIN = 0;
    private static final double BFP_VALID_MAX = 75;


    /**
     * Weight from which isWeightAboveLimit returns true.
     */
    private static final double WEIGHT_BFP_ESTIMATION_LIMIT = 150;
    /**
     * Smallest change, in the same units as the weights, that isWeightDeltaReached reports.
     */
    private static final double WEIGHT_WARNING_DELTA = 2.0;

    /**
     * False when there is no earlier weight; otherwise true for a change of 2.0 or more in either
     * direction, so 70 to 72 or 72 to 70 counts while 70 to 71.9 does not.
     */
    public static boolean isWeightDeltaReached(Double historyWeight, double currentWeight) {
        return historyWeight != null && Math.abs(currentWeight - historyWeight) >= WEIGHT_WARNING_DELTA;
    }

    public static WeightPlotLimit computePlotLimit(UserData user, List<WeightData> weights) {
        // The high limit is 25 and the low limit 18.5.
        return computePlotLimit(user, weights, BMI_LIMIT_HIGH, BMI_LIMIT_LOW);
    }

    /**
     * Converts both BMI limits to weights for the user's height and compares them with the
     * lightest and heaviest entries to pick the single limit line the plot shows. Returns null
     * when the user or the list is missing or the list is empty.
     */
    public static WeightPlotLimit computePlotLimit(UserData user, List<WeightData> weights, double bmiHighLimit, double bmiLowLimit) {
        WeightPlotLimit weightLimit;
        if (user == null || weights == null || weights.isEmpty()) {
            weightLimit = null;
        } else {
            // compute Weight from Bmi
            double limitWeightByMaxBmi = bmiHighLimit * Math.pow(user.getHeight(), 2);
            double limitWeightByMinBmi = bmiLowLimit * Math.pow(user.getHeight(), 2);

            WeightData maxWeightData = Collections.max(weights, WeightData.BY_WEIGHT);
            WeightData minWeightData = Collections.min(weights, WeightData.BY_WEIGHT);

            // compute delta between weight data
            double maxDelta = maxWeightData.getWeight() - limitWeightByMaxBmi;
            // maxDelta is how far the heaviest entry goes above the upper limit weight and
            // minDelta how far the lightest goes below the lower one; a negative value means that
            // side stays inside the range.
            double minDelta = limitWeightByMinBmi - minWeightData.getWeight();

            // choose which bmi limit weight is shown on the plot
            boolean bMaxBmiClosestToInterval;
            // Example for height 1.80 (squared 3.24), giving limits 81 and 59.94: weights 70 to 85
            // give maxDelta 4 and minDelta -10.06, so 81 is chosen; weights 65 to 75 give -6 and
            // -5.06, so 59.94, being 5.06 away against 6, is chosen.
            if (maxDelta >= 0 && minDelta > 0) {
                // weights exceed both limits: keep the larger overshoot
                bMaxBmiClosestToInterval = maxDelta >= minDelta;
            } else if (maxDelta < 0 && minDelta <= 0) {
                // weights are between both limits: keep the closest one
                bMaxBmiClosestToInterval = -maxDelta <= -minDelta;
            } else if (maxDelta >= 0) {
                // weights exceed the high limit only
                bMaxBmiClosestToInterval = true;
            } else {
                // weights exceed the low limit only
                bMaxBmiClosestToInterval = false;
            }

            // Arguments are the lightest weight, the heaviest weight, the chosen limit as a
            // weight, and whether that limit is the upper BMI one.
            weightLimit = new WeightPlotLimit(minWeightData.getWeight(),
                    maxWeightData.getWeight(),
                    bMaxBmiClosestToInterval ? limitWeightByMaxBmi : limitWeightByMinBmi,
                    bMaxBmiClosestToInterval);
        }
        return weightLimit;
    }

    /**
     * Level codes for both classifiers. LEVEL_IDEAL and LEVEL_NORMAL share 0, so a switch can list
     * only one of them, and LEVEL_ACCEPTABLE (1) sits numerically between LEVEL_IDEAL and
     * LEVEL_HIGH.
     */
    static final int LEVEL_LOW = -1;
    static final int LEVEL_ACCEPTABLE = 1;
    static final int LEVEL_IDEAL = 0;
    static final int LEVEL_HIGH = 2;
    static final int LEVEL_NORMAL = 0;

    /**
     * Picks the row by age band and sex, then classifies: below LOW is LEVEL_LOW, up to ACCEPTABLE
     * inclusive is LEVEL_IDEAL, up to HIGH inclusive is LEVEL_ACCEPTABLE, above is LEVEL_HIGH. A
     * woman of 28 with 27.0 uses 20.9, 26.1 and 31.4 and gets LEVEL_ACCEPTABLE; a man of 40 with
     * exactly 12.7 gets LEVEL_IDEAL. Band edges are inclusive, so 20 falls in the first band and
     * 21 in the second.
     */
    public static int computeBfpLevel(double bfp, int age, boolean isFemale) {
        double low, high, ideal;
        if (age <= 20) {
            if (isFemale) {
                low = BFP_LIMIT_ATMOST_20_FEMALE_LOW;
                ideal = BFP_LIMIT_ATMOST_20_FEMALE_ACCEPTABLE; // ideal is equal to upper accepted ideal limit
                high = BFP_LIMIT_ATMOST_20_FEMALE_HIGH;
            } else {
                low = BFP_LIMIT_ATMOST_20_MALE_LOW;
                ideal = BFP_LIMIT_ATMOST_20_MALE_ACCEPTABLE; // ideal is equal to upper accepted ideal limit
                high = BFP_LIMIT_ATMOST_20_MALE_HIGH;
            }
        } else if (age <= 25) {
            if (isFemale) {
                low = BFP_LIMIT_ATMOST_25_FEMALE_LOW;
                ideal = BFP_LIMIT_ATMOST_25_FEMALE_ACCEPTABLE;
                high = BFP_LIMIT_ATMOST_25_FEMALE_HIGH;
            } else {
                low = BFP_LIMIT_ATMOST_25_MALE_LOW;
                ideal = BFP_LIMIT_ATMOST_25_MALE_ACCEPTABLE;
                high = BFP_LIMIT_ATMOST_25_MALE_HIGH;
            }
        } else if (age <= 30) {
            if (isFemale) {
                low = BFP_LIMIT_ATMOST_30_FEMALE_LOW;
                ideal = BFP_LIMIT_ATMOST_30_FEMALE_ACCEPTABLE;
                high = BFP_LIMIT_ATMOST_30_FEMALE_HIGH;
            } else {
                low = BFP_LIMIT_ATMOST_30_MALE_LOW;
                ideal = BFP_LIMIT_ATMOST_30_MALE_ACCEPTABLE;
                high = BFP_LIMIT_ATMOST_30_MALE_HIGH;
            }
        } else if (age <= 35) {
            if (isFemale) {
                low = BFP_LIMIT_ATMOST_35_FEMALE_LOW;
                ideal = BFP_LIMIT_ATMOST_35_FEMALE_ACCEPTABLE;
                high = BFP_LIMIT_ATMOST_35_FEMALE_HIGH;
            } else {
                low = BFP_LIMIT_ATMOST_35_MALE_LOW;
                ideal = BFP_LIMIT_ATMOST_35_MALE_ACCEPTABLE;
                high = BFP_LIMIT_ATMOST_35_MALE_HIGH;
            }
        } else if (age <= 40) {
            if (isFemale) {
                low = BFP_LIMIT_ATMOST_40_FEMALE_LOW;
                ideal = BFP_LIMIT_ATMOST_40_FEMALE_ACCEPTABLE;
                high = BFP_LIMIT_ATMOST_40_FEMALE_HIGH;
            } else {
                low = BFP_LIMIT_ATMOST_40_MALE_LOW;
                ideal = BFP_LIMIT_ATMOST_40_MALE_ACCEPTABLE;
                high = BFP_LIMIT_ATMOST_40_MALE_HIGH;
            }
        } else if (age <= 45) {
            if (isFemale) {
                low = BFP_LIMIT_ATMOST_45_FEMALE_LOW;
                ideal = BFP_LIMIT_ATMOST_45_FEMALE_ACCEPTABLE;
                high = BFP_LIMIT_ATMOST_45_FEMALE_HIGH;
            } else {
                low = BFP_LIMIT_ATMOST_45_MALE_LOW;
                ideal = BFP_LIMIT_ATMOST_45_MALE_ACCEPTABLE;
                high = BFP_LIMIT_ATMOST_45_MALE_HIGH;
            }
        } else if (age <= 50) {
            if (isFemale) {
                low = BFP_LIMIT_ATMOST_50_FEMALE_LOW;
                ideal = BFP_LIMIT_ATMOST_50_FEMALE_ACCEPTABLE;
                high = BFP_LIMIT_ATMOST_50_FEMALE_HIGH;
            } else {
                low = BFP_LIMIT_ATMOST_50_MALE_LOW;
                ideal = BFP_LIMIT_ATMOST_50_MALE_ACCEPTABLE;
                high = BFP_LIMIT_ATMOST_50_MALE_HIGH;
            }
        } else if (age <= 55) {
            if (isFemale) {
                low = BFP_LIMIT_ATMOST_55_FEMALE_LOW;
                ideal = BFP_LIMIT_ATMOST_55_FEMALE_ACCEPTABLE;
                high = BFP_LIMIT_ATMOST_55_FEMALE_HIGH;
            } else {
                low = BFP_LIMIT_ATMOST_55_MALE_LOW;
                ideal = BFP_LIMIT_ATMOST_55_MALE_ACCEPTABLE;
                high = BFP_LIMIT_ATMOST_55_MALE_HIGH;
            }
        } else {
            if (isFemale) {
                low = BFP_LIMIT_OVER_55_FEMALE_LOW;
                ideal = BFP_LIMIT_OVER_55_FEMALE_ACCEPTABLE;
                high = BFP_LIMIT_OVER_55_FEMALE_HIGH;
            } else {
                low = BFP_LIMIT_OVER_55_MALE_LOW;
                ideal = BFP_LIMIT_OVER_55_MALE_ACCEPTABLE;
                high = BFP_LIMIT_OVER_55_MALE_HIGH;
            }
        }

        // NaN fails every comparison and falls through to LEVEL_HIGH.
        return bfp < low ? LEVEL_LOW : bfp <= ideal ? LEVEL_IDEAL : bfp <= high ? LEVEL_ACCEPTABLE : LEVEL_HIGH;
    }

    public static int computeBmiLevel(double bmi) {
        // A BMI of exactly 18.5 is normal and exactly 25 is high. NaN fails both comparisons and
        // yields LEVEL_NORMAL.
        return bmi < BMI_LIMIT_LOW ? LEVEL_LOW : bmi >= BMI_LIMIT_HIGH ? LEVEL_HIGH : LEVEL_NORMAL;
    }

    /**
     * Maps a BFP level to its title string; the LEVEL_IDEAL case also matches LEVEL_NORMAL because
     * both are 0, and any other value returns 0.
     */
    public static int getBfpLevelResId(int level) {
        int resId = 0;
        switch (level) {
            case LEVEL_LOW:
                resId = R.string.weight_advisor_bfp_low_title;
                break;
            case LEVEL_IDEAL:
                resId = R.string.weight_advisor_bfp_ideal_title;
                break;
            case LEVEL_ACCEPTABLE:
                resId = R.string.weight_advisor_bfp_acceptable_title;
                break;
            case LEVEL_HIGH:
                resId = R.string.weight_advisor_bfp_high_title;
                break;
            default:
                break;
        }
        return resId;
    }

    /**
     * Maps a BMI level to its title string; any other value, LEVEL_ACCEPTABLE included, returns 0.
     */
    public static int getBmiLevelResId(int level) {
        int resId = 0;
        switch (level) {
            case LEVEL_LOW:
                resId = R.string.weight_advisor_bmi_low_title;
                break;
            case LEVEL_NORMAL:
                resId = R.string.weight_advisor_bmi_normal_title;
                break;
            case LEVEL_HIGH:
                resId = R.string.weight_advisor_bmi_high_title;
                break;
            default:
                break;
        }
        return resId;
    }

    public static boolean isBfpValid(double bfp) {
        // Both ends are excluded, so 0 and 75 are invalid while 0.1 and 74.9 are valid.
        return bfp > BFP_VALID_MIN && bfp < BFP_VALID_MAX;
    }

    public static boolean isWeightAboveLimit(double weight) {
        // Inclusive, so 150 itself counts as above the limit.
        return weight >= WEIGHT_BFP_ESTIMATION_LIMIT;
    }

    public static boolean isWeightValid(double weight) {
        // Inclusive at both ends: 35 and 350 pass, 34.9 and 350.1 do not.
        return weight >= WEIGHT_VALID_MIN && weight <= WEIGHT_VALID_MAX;
    }

}
