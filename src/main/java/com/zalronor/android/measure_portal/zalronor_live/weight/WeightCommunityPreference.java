/*
 * Caches one WeightCommunityData snapshot in a private shared-preferences file so the weight
 * screen can fall back to it when the service fails. saveWeightCommunityInfo writes every field
 * under its own key, storing the date as text. loadWeightCommunityInfo reads the whole file back,
 * matches entries by key and parses each value into a new snapshot. Both methods must use the same
 * key constants: a key changed on one side only is skipped on load, and that field stays at its
 * default.
 */
package com.zalronor.android.measure_portal.zalronor_live.weight;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

import org.joda.time.LocalDate;

public class WeightCommunityPreference {
    /**
     * Name of the preferences file; save and load both open it with MODE_PRIVATE.
     */
    private static final String PREF_ZALRONOR_WEIGHT_COMMUNITY = "com.zalronor.client.weight.community";
    private static final String PREF_WEIGHT_COMMUNITY_THIN_DATA_ID_KEY = "pref_weight_community_thin_data_id";
    private static final String PREF_WEIGHT_COMMUNITY_NORMAL_DATA_ID_KEY = "pref_weight_community_normal_data_id";
    private static final String PREF_WEIGHT_COMMUNITY_OVERWEIGHT_DATA_ID_KEY = "pref_weight_community_overweight_data_id";
    private static final String PREF_WEIGHT_COMMUNITY_OBESITY_DATA_ID_KEY = "pref_weight_community_obesity_data_id";
    private static final String PREF_WEIGHT_COMMUNITY_SEVERE_OBESITY_DATA_ID_KEY = "pref_weight_community_severe_obesity_data_id";
    private static final String PREF_WEIGHT_COMMUNITY_USAGE_DATA_ID_KEY = "pref_weight_community_usage_data_id";
    private static final String PREF_WEIGHT_COMMUNITY_USAGE_TOTAL_ID_KEY = "pref_weight_community_usage_total_id";
    private static final String PREF_WEIGHT_COMMUNITY_DATE_DATA_ID_KEY = "pref_weight_community_date_data_id";

    /**
     * Helper method to save the weight community data to the app's sharedPreferences file
     *
     * @param ctx               the application context
     * @param weightCommunityData last weight community arrived
     */
    public static void saveWeightCommunityInfo(Context ctx, WeightCommunityData weightCommunityData) {
        // Requires a non-null date on the snapshot, because the date is turned into text with
        // toString() before writing.
        SharedPreferences settings = ctx.getSharedPreferences(PREF_ZALRONOR_WEIGHT_COMMUNITY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        editor.putFloat(PREF_WEIGHT_COMMUNITY_THIN_DATA_ID_KEY, weightCommunityData.getThin());
        editor.putFloat(PREF_WEIGHT_COMMUNITY_NORMAL_DATA_ID_KEY, weightCommunityData.getNormal());
        editor.putFloat(PREF_WEIGHT_COMMUNITY_OVERWEIGHT_DATA_ID_KEY, weightCommunityData.getOverweight());
        editor.putFloat(PREF_WEIGHT_COMMUNITY_OBESITY_DATA_ID_KEY, weightCommunityData.getObesity());
        editor.putFloat(PREF_WEIGHT_COMMUNITY_SEVERE_OBESITY_DATA_ID_KEY, weightCommunityData.getSevereObesity());
        editor.putInt(PREF_WEIGHT_COMMUNITY_USAGE_DATA_ID_KEY, weightCommunityData.getWeightUsageInTwentyFourHoursLaps());
        editor.putInt(PREF_WEIGHT_COMMUNITY_USAGE_TOTAL_ID_KEY, weightCommunityData.getTotal());
        // A Joda LocalDate prints as year-month-day, the ISO form that LocalDate.parse accepts on
        // load, so the date survives the round trip.
        editor.putString(PREF_WEIGHT_COMMUNITY_DATE_DATA_ID_KEY, weightCommunityData.getWeightCommunityDate().toString());

        editor.commit();
        editor.apply();
    }

    /**
     * Helper method to load the saved weight community data from the sharedPreferences
     *
     * @param ctx         the application context
     */
    public static WeightCommunityData loadWeightCommunityInfo(Context ctx) {
        // Starts from an empty snapshot: numeric fields are 0 and the date is null, which is what
        // the caller gets for any key never saved.
        WeightCommunityData result = new WeightCommunityData();
        SharedPreferences settings = ctx.getSharedPreferences(PREF_ZALRONOR_WEIGHT_COMMUNITY, Context.MODE_PRIVATE);
        // getAll returns every stored entry, so the loop walks all keys and ignores any it does
        // not recognise.
        Map<String, Object> weightCommunityDataAll = (Map<String, Object>) settings.getAll();

        for (Map.Entry<String, Object> entry : weightCommunityDataAll.entrySet()) {
            if (entry.getKey().equals(PREF_WEIGHT_COMMUNITY_THIN_DATA_ID_KEY)) {
                // Values come back boxed as Float or Integer, and converting them through
                // toString() and parsing restores the primitive; for example, a stored 23.5f reads
                // back as 23.5.
                result.setThin(Float.parseFloat(entry.getValue().toString()));
            }
            if (entry.getKey().equals(PREF_WEIGHT_COMMUNITY_NORMAL_DATA_ID_KEY)) {
                result.setNormal(Float.parseFloat(entry.getValue().toString()));
            }
            if (entry.getKey().equals(PREF_WEIGHT_COMMUNITY_OVERWEIGHT_DATA_ID_KEY)) {
                result.setOverweight(Float.parseFloat(entry.getValue().toString()));
            }
            if (entry.getKey().equals(PREF_WEIGHT_COMMUNITY_OBESITY_DATA_ID_KEY)) {
                result.setObesity(Float.parseFloat(entry.getValue().toString()));
            }
            if (entry.getKey().equals(PREF_WEIGHT_COMMUNITY_SEVERE_OBESITY_DATA_ID_KEY)) {
                result.setSevereObesity(Float.parseFloat(entry.getValue().toString()));
            }
            if (entry.getKey().equals(PREF_WEIGHT_COMMUNITY_USAGE_DATA_ID_KEY)) {
                result.setWeightUsageInTwentyFourHoursLaps(Integer.parseInt(entry.getValue().toString()));
            }
            if (entry.getKey().equals(PREF_WEIGHT_COMMUNITY_USAGE_TOTAL_ID_KEY)) {
                result.setTotal(Integer.parseInt(entry.getValue().toString()));
            }
            if (entry.getKey().equals(PREF_WEIGHT_COMMUNITY_DATE_DATA_ID_KEY)) {
                // A file with no date key yields a null date, which the fragment treats as nothing
                // to show.
                result.setWeightCommunityDate(LocalDate.parse(entry.getValue().toString()));
            }
        }
        return result;
    }
}
