/*
 * Gson target for the usage counts, mapping the JSON keys last24h and total onto two int fields; a
 * key absent from the response leaves its field at 0.
 */
package com.zalronor.android.measure_portal.zalronor_live.weight;

import com.google.gson.annotations.SerializedName;

public class WeightStatisticsUsageResult {
    @SerializedName("last24h")
    private  int twentyFourHoursLaps;

    @SerializedName("total")
    private  int total;

    public int getTwentyFourHoursLaps() {
        return twentyFourHoursLaps;
    }

    public void setTwentyFourHoursLaps(int twentyFourHoursLaps) {
        this.twentyFourHoursLaps = twentyFourHoursLaps;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
