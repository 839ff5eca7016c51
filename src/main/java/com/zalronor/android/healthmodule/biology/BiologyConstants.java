/*
 * Defines the biology measure catalog and the rules for judging a result against reference limits.
 * Section titles and their item groups are flattened, in order, into ALL_BIOLOGY_MEASURES.
 * ALL_BIOLOGY_CONFIGURATORS maps each of the same code strings to a BiologyItemConfigurator that
 * holds units, formats, conversion factors and a BiologyReferenceValues. A caller takes the
 * reference values for a code and asks them for BiologyLimits for a given UserData. Those limits
 * are fixed, chosen by gender, or chosen by age band and gender; the caller then checks a computed
 * value against them. Every collection is immutable and built once in static initializers.
 */
package com.zalronor.android.healthmodule.biology;

import android.text.InputType;
import android.util.Pair;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Range;
import com.zalronor.android.R;
import com.zalronor.android.healthmodule.cholesterol.CholesterolReferences;
import com.zalronor.android.healthmodule.diabetes.DiabetesReferences;
import com.zalronor.android.measure.MeasureUnit;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.zalronor_user.UserGender;
import com.zalronor.android.tools.NumberFormats;

import java.text.ParseException;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BiologyConstants {

    public static final int BIOLOGY_LEVEL_NORMAL_DOT_COLOR_RES_ID = R.color.Zalronor_level_normal;
    public static final int BIOLOGY_LEVEL_WARNING_COLOR_RES_ID = R.color.Zalronor_level_warning;

    public static final int BIOLOGY_LEVEL_NORMAL_TEXT_COLOR_RES_ID = R.color.Zalronor_dark_text;

    /**
     * Each section header is added to ALL_BIOLOGY_MEASURES just before its own group, and this one
     * instance is what every reader of that list sees.
     */
    public static final BiologySectionTitle SECTION_GLYCEMIA =
            new BiologySectionTitle(R.string.section_glycemia);
    public static final BiologySectionTitle SECTION_LIPIDS =
            new BiologySectionTitle(R.string.section_lipids);
    public static final BiologySectionTitle SECTION_WHITE_BLOOD_CELL =
            new BiologySectionTitle(R.string.section_white_blood_cell);
    public static final BiologySectionTitle SECTION_INFLAMMATION_MARKERS =
            new BiologySectionTitle(R.string.section_inflammation_markers);
    public static final BiologySectionTitle SECTION_RED_BLOOD_CELL =
            new BiologySectionTitle(R.string.section_red_blood_cell);
    public static final BiologySectionTitle SECTION_COAGULATION =
            new BiologySectionTitle(R.string.section_coagulation);

    /**
     * Each item pairs a code string with a title string resource. Every code used in a group also
     * appears as a key of ALL_BIOLOGY_CONFIGURATORS, and the two are kept in step only by hand, so
     * adding an item means adding its configurator too.
     */
    public static final List<BiologyListItem> GLYCEMIA_GROUP = ImmutableList.<BiologyListItem>of(
            new BiologyListItem("P3-72946", R.string.snomed_fasting_glucose),
            new BiologyListItem("P3-72947", R.string.snomed_random_glucose),
            new BiologyListItem("P3-72980", R.string.snomed_glycated_hb)
    );

    public static final List<BiologyListItem> LIPIDS_GROUP = ImmutableList.<BiologyListItem>of(
            new BiologyListItem("P3-73414", R.string.cholesterol_ldl_title),
            new BiologyListItem("P3-73052", R.string.cholesterol_hdl_title),
            new BiologyListItem("P3-72410", R.string.total_cholesterol_title),
            new BiologyListItem("P3-74170", R.string.cholesterol_triglycerides_title)
    );

    public static final List<BiologyListItem> WHITE_BLOOD_CELL_GROUP = ImmutableList.<BiologyListItem>of(
            new BiologyListItem("P3-30520", R.string.snomed_leucocyte),
            new BiologyListItem("P3-30550", R.string.snomed_lymphocyte),
            new BiologyListItem("P3-30560", R.string.snomed_monocyte),
            new BiologyListItem("P3-30580", R.string.snomed_polynuclear_basophil),
            new BiologyListItem("P3-30570", R.string.snomed_polynuclear_eosinophil),
            new BiologyListItem("P3-30540", R.string.snomed_polynuclear_neutrophil)
    );

    public static final List<BiologyListItem> INFLAMMATION_MARKERS_GROUP = ImmutableList.<BiologyListItem>of(
            new BiologyListItem("PX-00004", R.string.snomed_c_reactive_protein),
            new BiologyListItem("P3-34601", R.string.snomed_erythrocyte_sedimentation_rate)
    );

    public static final List<BiologyListItem> RED_BLOOD_CELL_GROUP = ImmutableList.<BiologyListItem>of(
            new BiologyListItem("P3-30510", R.string.snomed_red_blood_cell),
            new BiologyListItem("P3-34080", R.string.snomed_hematocrit),
            new BiologyListItem("P3-34100", R.string.snomed_hemoglobin_rate),
            new BiologyListItem("P3-31083", R.string.snomed_mean_corpuscular_volume)
    );

    public static final List<BiologyListItem> COAGULATION_GROUP = ImmutableList.<BiologyListItem>of(
            new BiologyListItem("P3-10620", R.string.snomed_international_normalized_ratio),
            new BiologyListItem("P3-30600", R.string.snomed_platelet),
            new BiologyListItem("P3-11160", R.string.snomed_prothrombin_time)
    );

    /**
     * A flat, ordered list in which each section title is followed by that section's items, in the
     * order of the add calls below.
     */
    public static final List<BiologyElementInterface> ALL_BIOLOGY_MEASURES;

    static {
        List<BiologyElementInterface> list = Lists.newArrayList();
        list.add(SECTION_GLYCEMIA); list.addAll(GLYCEMIA_GROUP);
        list.add(SECTION_LIPIDS); list.addAll(LIPIDS_GROUP);
        list.add(SECTION_WHITE_BLOOD_CELL); list.addAll(WHITE_BLOOD_CELL_GROUP);
        list.add(SECTION_INFLAMMATION_MARKERS); list.addAll(INFLAMMATION_MARKERS_GROUP);
        list.add(SECTION_RED_BLOOD_CELL); list.addAll(RED_BLOOD_CELL_GROUP);
        list.add(SECTION_COAGULATION); list.addAll(COAGULATION_GROUP);

        // ImmutableList.copyOf fixes the order built above and throws on null elements, so every
        // title and item must be non-null at class initialization.
        ALL_BIOLOGY_MEASURES = ImmutableList.copyOf(list);
    }

    /**
     * Lookup from code string to configurator. The map key and the configurator's first argument
     * carry the same code and must be changed together. Where two factors are given, they are
     * reciprocal: 0.001 × 1000 = 1 and 10 × 0.1 = 1.
     */
    public static final Map<String, BiologyItemConfigurator> ALL_BIOLOGY_CONFIGURATORS;
    static {
        // A plain HashMap, so a repeated put would silently replace the earlier entry; as written,
        // each code is put exactly once.
        Map<String, BiologyItemConfigurator> map = Maps.newHashMap();

        // WhiteBlood cells
        map.put("P3-30520", new BiologyItemConfigurator(
                "P3-30520",
                MeasureUnit.PER_MICROL,
                InputType.TYPE_CLASS_NUMBER, 6,
                NumberFormats.NO_DIGIT_WITH_GROUPING_FORMAT,
                MeasureUnit.GIGA_L,
                0.001d,
                1000d,
                new StaticRefValues(4000, 10000)
                ));
        // The six white-cell entries differ only in code and reference range. For example,
        // StaticRefValues(800, 4000) yields the closed range [800, 4000], which includes both
        // ends.
        map.put("P3-30550", new BiologyItemConfigurator(
                "P3-30550",
                MeasureUnit.PER_MICROL,
                InputType.TYPE_CLASS_NUMBER, 6,
                NumberFormats.NO_DIGIT_WITH_GROUPING_FORMAT,
                MeasureUnit.GIGA_L,
                0.001d,
                1000d,
                new StaticRefValues(800, 4000)));
        map.put("P3-30560", new BiologyItemConfigurator(
                "P3-30560",
                MeasureUnit.PER_MICROL,
                InputType.TYPE_CLASS_NUMBER, 6,
                NumberFormats.NO_DIGIT_WITH_GROUPING_FORMAT,
                MeasureUnit.GIGA_L,
                0.001d,
                1000d,
                new StaticRefValues(160, 1000)));
        map.put("P3-30580", new BiologyItemConfigurator(
                "P3-30580",
                MeasureUnit.PER_MICROL,
                InputType.TYPE_CLASS_NUMBER, 6,
                NumberFormats.NO_DIGIT_WITH_GROUPING_FORMAT,
                MeasureUnit.GIGA_L,
                0.001d,
                1000d,
                new StaticRefValues(20, 80)));
        map.put("P3-30570", new BiologyItemConfigurator(
                "P3-30570",
                MeasureUnit.PER_MICROL,
                InputType.TYPE_CLASS_NUMBER, 6,
                NumberFormats.NO_DIGIT_WITH_GROUPING_FORMAT,
                MeasureUnit.GIGA_L,
                0.001d,
                1000d,
                new StaticRefValues(40, 400)));
        map.put("P3-30540", new BiologyItemConfigurator(
                "P3-30540",
                MeasureUnit.PER_MICROL,
                InputType.TYPE_CLASS_NUMBER, 6,
                NumberFormats.NO_DIGIT_WITH_GROUPING_FORMAT,
                MeasureUnit.GIGA_L,
                0.001d,
                1000d,
                new StaticRefValues(2000, 7000)));

        // Inflammation markers
        map.put("PX-00004", new BiologyItemConfigurator(
                "PX-00004",
                MeasureUnit.MG_L,
                InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, 6,
                NumberFormats.ONE_DIGIT_FORMAT,
                MeasureUnit.G_L,
                0.001d,
                1000d,
                new StaticRefValues(0,5)));
        // This entry and several below use the shorter constructor, which has no second unit and
        // no conversion factors.
        map.put("P3-34601", new BiologyItemConfigurator(
                "P3-34601",
                MeasureUnit.MM_H,
                InputType.TYPE_CLASS_NUMBER, 6,
                NumberFormats.NO_DIGIT_FORMAT,
                new StaticRefValues(0,7)));

        // Red blood cells
        map.put("P3-30510", new BiologyItemConfigurator(
                "P3-30510",
                MeasureUnit.PER_MICROL,
                InputType.TYPE_CLASS_NUMBER, 8,
                NumberFormats.NO_DIGIT_WITH_GROUPING_FORMAT,
                MeasureUnit.TERA_L,
                0.000001d,
                1E6d,
                new ByGenderRefValues(4500000, 5500000, 4200000, 5200000)));
        // Hemoglobin limits depend on gender: men get [13, 17] and women [12, 16]. The factors 10
        // and 0.1 multiply to 1.
        map.put("P3-34100", new BiologyItemConfigurator(
                "P3-34100",
                MeasureUnit.G_DL,
                InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, 4,
                NumberFormats.ONE_DIGIT_OPT_FORMAT,
                MeasureUnit.G_L, 10d, 0.1d,
                new ByGenderRefValues(13, 17, 12, 16)));
        // A percentage with a fixed range of [38, 48] for every user.
        map.put("P3-34080", new BiologyItemConfigurator(
                "P3-34080",
                MeasureUnit.PERCENTAGE,
                InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, 4,
                NumberFormats.ONE_DIGIT_OPT_FORMAT,
                new StaticRefValues(38, 48)));
        map.put("P3-31083", new BiologyItemConfigurator(
                "P3-31083",
                MeasureUnit.FL,
                InputType.TYPE_CLASS_NUMBER, 4,
                NumberFormats.NO_DIGIT_FORMAT,
                new StaticRefValues(80, 100)));

        // Coagulation
        map.put("P3-10620", new BiologyItemConfigurator(
                "P3-10620",
                MeasureUnit.NONE,
                InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, 3,
                NumberFormats.ONE_DIGIT_OPT_FORMAT,
                new StaticRefValues(2,4)));
        // Platelets use the same unit, format, second unit and factors as the white-cell entries,
        // with a range of [150000, 400000].
        map.put("P3-30600", new BiologyItemConfigurator(
                "P3-30600",
                MeasureUnit.PER_MICROL,
                InputType.TYPE_CLASS_NUMBER, 7,
                NumberFormats.NO_DIGIT_WITH_GROUPING_FORMAT,
                MeasureUnit.GIGA_L,
                0.001d,
                1000d,
                new StaticRefValues(150000, 400000)));
        map.put("P3-11160", new BiologyItemConfigurator(
                "P3-11160",
                MeasureUnit.PERCENTAGE,
                InputType.TYPE_CLASS_NUMBER, 3,
                NumberFormats.NO_DIGIT_FORMAT,
                new StaticRefValues(70,100)));

        // Glycemia
        map.put("P3-72946", new BiologyItemConfigurator(
                "P3-72946",
                R.string.zalronor_history_medium_date_time_format,
                MeasureUnit.MG_DL,
                InputType.TYPE_CLASS_NUMBER, 3,
                NumberFormats.NO_DIGIT_FORMAT,
                MeasureUnit.MMOL_L,
                DiabetesReferences.GLUCOSE_MGRAMS_TO_MMOLES, DiabetesReferences.GLUCOSE_MMOLES_TO_MGRAMS,
                new StaticRefValues(70,110)));
        // Glycemia entries also pass a date-time format string resource ahead of the unit. Their
        // factors 0.0555 and 18.018 multiply to 0.999999, close to 1.
        map.put("P3-72947", new BiologyItemConfigurator(
                "P3-72947",
                R.string.zalronor_history_medium_date_time_format,
                MeasureUnit.MG_DL,
                InputType.TYPE_CLASS_NUMBER, 3,
                NumberFormats.NO_DIGIT_FORMAT,
                MeasureUnit.MMOL_L,
                DiabetesReferences.GLUCOSE_MGRAMS_TO_MMOLES, DiabetesReferences.GLUCOSE_MMOLES_TO_MGRAMS,
                new StaticRefValues(70,110)));
        map.put("P3-72980", new BiologyItemConfigurator(
                "P3-72980",
                MeasureUnit.PERCENTAGE,
                InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, 4,
                NumberFormats.ONE_DIGIT_OPT_FORMAT,
                new StaticRefValues(4, 6)));

        // Lipids
        map.put("P3-73414", new BiologyItemConfigurator(
                "P3-73414",
                MeasureUnit.G_L,
                InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, 4,
                NumberFormats.TWO_DIGIT_OPT_FORMAT,
                MeasureUnit.MMOL_L, CholesterolReferences.CHOLES_GRAMS_TO_MMOLES, CholesterolReferences.CHOLES_MMOLES_TO_GRAMS,
                new LipidsLdlRefValues(new ByGenderRefValues(Range.atMost(1.6d), Range.atMost(1.5d)))));

        // HDL and total cholesterol limits depend on the user's age and gender, so the nested
        // classes below rebuild them on each getLimits call.
        map.put("P3-73052", new BiologyItemConfigurator(
                "P3-73052",
                MeasureUnit.G_L,
                InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, 4,
                NumberFormats.TWO_DIGIT_OPT_FORMAT,
                MeasureUnit.MMOL_L, CholesterolReferences.CHOLES_GRAMS_TO_MMOLES, CholesterolReferences.CHOLES_MMOLES_TO_GRAMS,
                new LipidsHdlRefValues()));

        map.put("P3-72410", new BiologyItemConfigurator(
                "P3-72410",
                MeasureUnit.G_L,
                InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, 4,
                NumberFormats.TWO_DIGIT_OPT_FORMAT,
                MeasureUnit.MMOL_L, CholesterolReferences.CHOLES_GRAMS_TO_MMOLES, CholesterolReferences.CHOLES_MMOLES_TO_GRAMS,
                new LipidsTotalRefValues()));

        // Triglycerides have no lower bound: at most 1.75 for men and at most 1.4 for women. The
        // factors satisfy 1.129 × 0.8857396 ≈ 1.
        map.put("P3-74170", new BiologyItemConfigurator(
                "P3-74170",
                MeasureUnit.G_L,
                InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, 4,
                NumberFormats.TWO_DIGIT_OPT_FORMAT,
                MeasureUnit.MMOL_L, CholesterolReferences.TRIGLY_GRAMS_TO_MMOLES, CholesterolReferences.TRIGLY_MMOLES_TO_GRAMS,
                new ByGenderRefValues(Range.atMost(1.75d), Range.atMost(1.4d))));


        // The copy keeps the HashMap's iteration order, which is not the order of the puts above,
        // so callers should look entries up by code and not rely on their order.
        ALL_BIOLOGY_CONFIGURATORS = ImmutableMap.copyOf(map);
    }


    /**
     * The age and gender pairs of LipidsTotalRefValues.LIMITS.
     */
    public static final double CT_UNDER_15_MALE = 2.15d;
    public static final double CT_15_TO_19_MALE = 2.25d;
    public static final double CT_20_TO_44_MALE = 2.3d;
    public static final double CT_45_TO_59_MALE = 2.5d;
    public static final double CT_AT_LEAST_60_MALE = 2.65d;

    public static final double CT_UNDER_15_FEMALE = 2.2d;
    public static final double CT_15_TO_19_FEMALE = 2.1d;
    public static final double CT_20_TO_44_FEMALE = 2.4d;
    public static final double CT_45_TO_59_FEMALE = 2.55d;
    public static final double CT_AT_LEAST_60_FEMALE = 2.65d;


    /**
     * Limits backed by one fixed range. The range must be in the same unit that convertToDisplay
     * returns, because the two are compared directly.
     */
    private static class StaticBiologyLimits implements BiologyLimits {
        /**
         * A single instance may be returned for many users; StaticRefValues and ByGenderRefValues
         * build it once and reuse it.
         */
        private Range<Double> refRange;

        public StaticBiologyLimits(Range<Double> refRange) {
            this.refRange = refRange;
        }

        @Override
        public Range<Double> getReferenceRange() {
            return refRange;
        }

        @Override
        public boolean isConvertedValueWithinLimits(BiologyItemConfigurator configurator,  double computedValue) {
            double checkValue = configurator.convertToDisplay(computedValue);
            try {
                // Formatting and then parsing applies the display rounding, so the value checked
                // is the one the user sees; a result that displays exactly as a bound is tested as
                // that bound. If parsing throws, the unrounded converted value is kept and checked
                // instead.
                checkValue = configurator.parseDisplayValue(configurator.formatDisplayValue(checkValue));
            } catch(ParseException e) {
                // nothing to do
            }
            // Range.contains respects each end's type. Closed ranges include both bounds, atLeast
            // and atMost include their single bound, and a side with no bound accepts any value.
            return refRange.contains(checkValue);
        }
    }

    /**
     * Chooses one of two fixed ranges by gender. Both limit objects are created once in the
     * constructor and returned on every call.
     */
    private static class ByGenderRefValues implements BiologyReferenceValues {
        private BiologyLimits maleLimits;
        private BiologyLimits femaleLimits;

        public ByGenderRefValues(double maleMinRefValue, double maleMaxRefValue, double femaleMinRefValue, double femaleMaxRefValue) {
            // Range.closed throws IllegalArgumentException when min exceeds max, so a swapped pair
            // fails while BiologyConstants is being initialized.
            this(
                    Range.closed(maleMinRefValue, maleMaxRefValue),
                    Range.closed(femaleMinRefValue, femaleMaxRefValue));
        }

        public ByGenderRefValues(Range<Double> maleRefRange, Range<Double> femaleRefRange) {
            maleLimits = new StaticBiologyLimits(maleRefRange);
            femaleLimits = new StaticBiologyLimits(femaleRefRange);
        }


        @Override
        public BiologyLimits getLimits(UserData user, Object... args) {
            // The varargs are ignored and user must be non-null. Any user for whom isMale() is
            // false receives the female limits.
            return user.isMale() ? maleLimits : femaleLimits;
        }
    }

    /**
     * Gives the same limits to every user. Neither user nor args is read, so a null user still
     * returns a result here.
     */
    private static class StaticRefValues implements BiologyReferenceValues {
        private BiologyLimits limits;

        public StaticRefValues(double minRefValue, double maxRefValue) {
            this(Range.closed(minRefValue, maxRefValue));
        }

        public StaticRefValues(Range<Double> refRange) {
            limits = new StaticBiologyLimits(refRange);
        }

        @Override
        public BiologyLimits getLimits(UserData user, Object... args) {
            return limits;
        }
    }

    /**
     * HDL limits are a lower bound taken from an age band and the user's gender, rebuilt as a new
     * object on each call.
     */
    private static class LipidsHdlRefValues implements BiologyReferenceValues {
        /**
         * Each key is an age band and each value holds the men's figure first and the women's
         * second. The four bands cover every int age with no overlap, so exactly one band matches
         * any age.
         */
        private static final Map<Range<Integer>, Pair<Double, Double>> LIMITS;

        static {
            Map<Range<Integer>, Pair<Double, Double>> limits = ImmutableMap.of(
                    Range.<Integer>lessThan(20),         Pair.create(0.31d, 0.41d),
                    Range.<Integer>closedOpen(20,50),    Pair.create(0.37d, 0.50d),
                    Range.<Integer>closedOpen(50,60),    Pair.create(0.42d, 0.58d),
                    Range.<Integer>atLeast(60),          Pair.create(0.40d, 0.60d)
            );
            LIMITS = limits;
        }

        // Lower limit by age, first value for men, second for women
        private BiologyLimits computeHdlLimits(UserData user) {
            int userAge = user.getAge();

            // The starting 0.0 would remain only if no band matched, and with the bands above one
            // always does.
            Double limit = 0.0d;
            // Every band is scanned instead of stopping at the first match; since the bands don't
            // overlap, the result is the same. For example, a 45-year-old woman falls in [20, 50),
            // takes 0.50, and gets Range.atLeast(0.50).
            for(Range<Integer> range : LIMITS.keySet()) {
                if(range.contains(userAge)) {
                    Pair<Double, Double> pair = LIMITS.get(range);
                    // This compares getGender() with MALE, while ByGenderRefValues calls isMale().
                    // Any gender other than MALE takes the second figure.
                    limit = (user.getGender() == UserGender.MALE ? pair.first : pair.second);
                }
            }
            // Only a lower bound is set, so any value at or above the limit passes.
            return new StaticBiologyLimits(Range.atLeast(limit));
        }

        @Override
        public BiologyLimits getLimits(UserData user, Object... args) {

            return computeHdlLimits(user);
        }
    }

    /**
     * Total cholesterol limits are an upper bound chosen by age band and gender, rebuilt on each
     * call.
     */
    private static class LipidsTotalRefValues implements BiologyReferenceValues {
        private static final Map<Range<Integer>, Pair<Double, Double>> LIMITS;

        static {
            // Five bands cover every int age exactly once: under 15, [15, 20), [20, 45), [45, 60),
            // and 60 or over.
            Map<Range<Integer>, Pair<Double, Double>> limits = ImmutableMap.of(
                    Range.<Integer>lessThan(15),         Pair.create(CT_UNDER_15_MALE, CT_UNDER_15_FEMALE),
                    Range.<Integer>closedOpen(15,20),    Pair.create(CT_15_TO_19_MALE, CT_15_TO_19_FEMALE),
                    Range.<Integer>closedOpen(20,45),    Pair.create(CT_20_TO_44_MALE, CT_20_TO_44_FEMALE),
                    Range.<Integer>closedOpen(45, 60),   Pair.create(CT_45_TO_59_MALE, CT_45_TO_59_FEMALE),
                    Range.<Integer>atLeast(60),          Pair.create(CT_AT_LEAST_60_MALE, CT_AT_LEAST_60_FEMALE)
            );
            LIMITS = limits;
        }

        // Upper limit by age, first value for men, second for women
        private BiologyLimits computeTotalLimits(UserData user) {
            int userAge = user.getAge();

            Double limit = 0.0d;
            for(Range<Integer> range : LIMITS.keySet()) {
                if(range.contains(userAge)) {
                    Pair<Double, Double> pair = LIMITS.get(range);
                    limit = (user.getGender() == UserGender.MALE ? pair.first : pair.second);
                }
            }
            // For example, a 17-year-old man falls in [15, 20), takes 2.25, and gets
            // Range.atMost(2.25). A value that displays as 2.25 passes, while one that displays as
            // 2.26 does not.
            return new StaticBiologyLimits(Range.atMost(limit));
        }

        @Override
        public BiologyLimits getLimits(UserData user, Object... args) {

            return computeTotalLimits(user);
        }
    }

    /**
     * An immutable set of date format string resource ids, holding one entry.
     */
    public static final Set<Integer> DATE_ONLY_DATE_FORMAT_RES_IDS = ImmutableSet.of( R.string.zalronor_medium_date_format );
}
